// Stand-in for Glide's request listener (empty marker type).
package com.bumptech.glide.f;

public interface e_2<R> {
}
