// Stand-in for ImagePicker (com.lzy.imagepicker), not the library's code: written from the app's calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Picks images through the system gallery (or takes a photo through the camera) and returns them as ImageItems. */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_PICK = 1, REQUEST_TAKE = 2;
    private File photo;

    /**
     * This stub hands picking to the system gallery (ACTION_GET_CONTENT) or to the camera, unlike
     * ImagePicker, whose ImageGridActivity lists the device's images in its own grid and draws
     * them with the ImageLoader set on ImagePicker; that loader is never read here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            photo = newFile(".jpg");
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
            Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(take, REQUEST_TAKE);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().isMultiMode());
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    /** A new file where FileProvider may hand it out (external-cache-path HuigeekAndroidClient/). */
    private File newFile(String suffix) {
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "HuigeekAndroidClient");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + suffix);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == REQUEST_TAKE && photo != null && photo.length() > 0) {
            items.add(item(photo, "image/jpeg"));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            else if (data.getData() != null) uris.add(data.getData());
            int limit = ImagePicker.getInstance().isMultiMode() ? ImagePicker.getInstance().getSelectLimit() : 1;
            for (Uri uri : uris) {
                if (items.size() >= limit) break;
                File f = copy(uri);
                if (f != null) items.add(item(f, getContentResolver().getType(uri)));
            }
        }
        if (items.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /** The picked content as a local file (callers compress and upload files). */
    private File copy(Uri uri) {
        // Content URIs are copied into a cache file so that path names a local file, whereas the
        // library's items take their path from the media store's file column.
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File f = newFile(".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return f;
        } catch (Exception e) {
            return null;
        }
    }

    private static ImageItem item(File f, String mimeType) {
        ImageItem item = new ImageItem();
        item.name = f.getName();
        item.path = f.getAbsolutePath();
        item.size = f.length();
        item.mimeType = mimeType;
        item.addTime = f.lastModified();
        return item;
    }
}
