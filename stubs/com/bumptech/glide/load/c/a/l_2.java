// Stand-in for Glide's downsample strategy (empty marker type).
package com.bumptech.glide.load.c.a;

public class l_2 {
}
