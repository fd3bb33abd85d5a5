/*
 * Shrinks bitmaps and writes them as size-limited JPEG files; the two methods work independently.
 */
package com.calbero.huigeek.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放与压缩
 */
public class ImageFactory {

    /**
     * 按比例缩小到 pixelW × pixelH 以内，不放大；bitmap 为 null 时返回 null
     */
    public static Bitmap ratio(Bitmap bitmap, float pixelW, float pixelH) {
        if (bitmap == null) {
            return null;
        }
        // Example: 4000×3000 into 1080×1080 gives min(0.27, 0.36) = 0.27, so 1080×810; the outer
        // min with 1 keeps small images from being enlarged.
        float scale = Math.min(1f, Math.min(pixelW / bitmap.getWidth(), pixelH / bitmap.getHeight()));
        // The max with 1 keeps a very thin image from rounding a side to 0.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * 压缩为 JPEG 写入 outPath，质量逐步降低直到不超过 maxSizeKb
     */
    public static void compressAndGenImage(Bitmap bitmap, String outPath, int maxSizeKb) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Quality falls by 10 per round and stops at 10, so the file can still exceed maxSizeKb;
        // the integer division also lets up to 1023 bytes over the limit pass.
        while (os.size() / 1024 > maxSizeKb && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        try (FileOutputStream fos = new FileOutputStream(outPath)) {
            os.writeTo(fos);
        }
    }
}
