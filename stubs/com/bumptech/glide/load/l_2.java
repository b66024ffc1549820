// Stand-in for Glide's key (empty marker type).
package com.bumptech.glide.load;

public interface l_2 {
}
