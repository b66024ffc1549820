// Stand-in for Glide's option (empty marker type).
package com.bumptech.glide.load;

public class n<T> {
}
