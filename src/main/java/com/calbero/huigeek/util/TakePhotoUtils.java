/*
 * Gets an avatar image from the camera or the gallery and crops it, all through activities started
 * from a fragment. The fragment's onActivityResult receives code 0 for a photo, 1 for a gallery
 * pick and the caller's code for a crop. The shared INSTANCE keeps mImageFile between these calls:
 * takePhoto points it at the file the camera writes, and cropImageUri replaces it with the crop's
 * output file. The caller reads mImageFile after each result. File URIs pass through shareable
 * before they are handed to another app.
 */
package com.calbero.huigeek.util;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像图片：拍照(请求码 0)或从相册选择(请求码 1)，再裁剪；结果回到 fragment 的 onActivityResult。
 */
public class TakePhotoUtils {

    private static final TakePhotoUtils INSTANCE = new TakePhotoUtils();

    /**
     * 拍照得到的图片，裁剪后为裁剪结果
     */
    public File mImageFile;

    public static TakePhotoUtils getInstance() {
        return INSTANCE;
    }

    public void takePhoto(Fragment fragment) {
        // Without the camera permission it is requested (code 0); the fragment calls again once granted.
        if (!PermissionsUtils.startRequestPermission(fragment, PermissionsUtils.CAMERA_PERMISSIONS, 0)) {
            return;
        }
        Context context = fragment.getContext();
        // Each shot gets a new file named by the current time, so an earlier photo is not
        // overwritten.
        mImageFile = newImageFile(context);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(context, Uri.fromFile(mImageFile)));
        // The write grant lets the camera app fill the content URI produced by shareable.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, 0);
    }

    public void pickPhoto(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * 裁剪 uri 所指图片为 outputX × outputY，结果写入新的 mImageFile
     */
    public void cropImageUri(Context context, Fragment fragment, Uri uri, int outputX, int outputY, int requestCode) {
        // The crop writes to a new file of its own and leaves the source untouched, even when the
        // source is the previous mImageFile.
        mImageFile = newImageFile(context);
        Uri output = shareable(context, Uri.fromFile(mImageFile));
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The input is converted too, so the file URI of a photo from takePhoto becomes readable
        // by the crop activity.
        intent.setDataAndType(shareable(context, uri), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // The cropper is asked to write to EXTRA_OUTPUT instead of returning the bitmap inside the
        // result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Putting the output URI in ClipData makes the read and write grant flags apply to it as
        // well as to the data URI.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    public Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        // The stream is closed by try-with-resources; a failure to open gives null, and
        // BitmapFactory also returns null for content it cannot decode.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File newImageFile(Context context) {
        // Inside the FileProvider's external-cache-path (res/xml/file_paths.xml).
        File dir = new File(context.getExternalCacheDir(), "HuigeekAndroidClient");
        // The mkdirs result is ignored, so an existing directory is fine.
        dir.mkdirs();
        return new File(dir, "avatar" + System.currentTimeMillis() + ".png");
    }

    /**
     * Android 7 起 file:// 不能交给别的应用，改用 FileProvider 的 content://
     */
    private static Uri shareable(Context context, Uri uri) {
        // Null, non-file URIs and devices before Android 7 get the URI back unchanged; only file
        // URIs from Android 7 on are converted.
        if (uri == null || !"file".equals(uri.getScheme()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return uri;
        }
        // The authority is the package name plus ".fileprovider", and the file must lie under a
        // path the provider maps.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(uri.getPath()));
    }
}
