// Stand-in for the image picker's crop view: only its crop style enum is used.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum c_2 { RECTANGLE, CIRCLE }
}
