// Stand-in for ImagePicker (com.lzy.imagepicker), not the library's code: written from the app's calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked image: path is a local file. */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public String mimeType;
    public long addTime;
}
