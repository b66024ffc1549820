// Stand-in for Glide's disk cache strategy (empty marker type).
package com.bumptech.glide.load.a;

public class s {
}
