// Stand-in for Glide's transformation (empty marker type).
package com.bumptech.glide.load;

public interface s<T> {
}
