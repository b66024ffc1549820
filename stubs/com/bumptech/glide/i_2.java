// Stand-in for Glide's priority (empty marker type).
package com.bumptech.glide;

public class i_2 {
}
