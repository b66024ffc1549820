// Stand-in for the image picker's picked-image bean: a path, equal by path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;
import java.util.Objects;

public class ImageItem implements Serializable {
    public String path;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && Objects.equals(path, ((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
