// Stand-in for the image picker's image folder: a name, a path and its images.
package com.lzy.imagepicker.b;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class a_2 {
    public String name;
    public String path;
    public ArrayList<ImageItem> d;
}
