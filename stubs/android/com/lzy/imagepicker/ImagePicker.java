// Stand-in for ImagePicker (com.lzy.imagepicker), not the library's code: written from the app's calls.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Settings for ImageGridActivity. Start it with startActivityForResult; it returns RESULT_CODE_ITEMS with an
 * ArrayList of bean.ImageItem under EXTRA_RESULT_ITEMS. Extra ImageGridActivity.EXTRAS_TAKE_PICKERS = true takes a photo.
 */
public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker INSTANCE = new ImagePicker();
    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;

    public static ImagePicker getInstance() { return INSTANCE; }

    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader loader) { imageLoader = loader; }
    public boolean isMultiMode() { return multiMode; }
    public void setMultiMode(boolean multi) { multiMode = multi; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int limit) { selectLimit = limit; }
}
