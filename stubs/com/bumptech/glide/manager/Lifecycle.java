// Stand-in for Glide's lifecycle (empty marker type).
package com.bumptech.glide.manager;

public interface Lifecycle {
}
