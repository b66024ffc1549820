// Stand-in for Glide's base request options: chainable setters; only the override size is kept
// (RequestBuilder.into uses it), the rest just return this.
package com.bumptech.glide.f;

import android.graphics.Bitmap;

@SuppressWarnings("unchecked")
public abstract class a_2<T extends a_2<T>> implements Cloneable {
    protected int overrideWidth = -1;
    protected int overrideHeight = -1;

    /**
     * Only the override size is copied, and only when both sides are positive, whereas Glide's
     * apply merges every option set on the other.
     */
    public T a(a_2<?> other) {
        if (other.overrideWidth > 0 && other.overrideHeight > 0) {
            a(other.overrideWidth, other.overrideHeight);
        }
        return (T) this;
    }

    public T a(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return (T) this;
    }

    public T C() { return (T) this; }

    public T D() { return (T) this; }

    public T E() { return (T) this; }

    public T F() { return (T) this; }

    public T b() { return (T) this; }

    public T a(com.bumptech.glide.load.a.s strategy) { return (T) this; }

    public <Y> T a(com.bumptech.glide.load.n<Y> option, Y value) { return (T) this; }

    public T a(Class<?> resourceClass) { return (T) this; }

    public T a(com.bumptech.glide.load.c.a.l_2 strategy) { return (T) this; }

    public T a(com.bumptech.glide.load.l_2 key) { return (T) this; }

    public T a(boolean flag) { return (T) this; }

    public T b(boolean flag) { return (T) this; }

    public T a(com.bumptech.glide.load.s<Bitmap> transformation) { return (T) this; }

    public T a(float multiplier) { return (T) this; }

    public T a(com.bumptech.glide.i_2 priority) { return (T) this; }

    @Override
    public T clone() {
        try {
            return (T) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
