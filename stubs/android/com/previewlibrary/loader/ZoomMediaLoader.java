// Stand-in for ZoomPreviewPicture (com.previewlibrary), not the library's code: written from the app's calls.
package com.previewlibrary.loader;

/** Holds the app's image loader for the preview screens. */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() { return INSTANCE; }

    public void init(IZoomMediaLoader loader) { this.loader = loader; }

    public IZoomMediaLoader getLoader() {
        if (loader == null) throw new IllegalStateException("ZoomMediaLoader.getInstance().init(loader) was not called");
        return loader;
    }
}
