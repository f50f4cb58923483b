package com.dorreno.yuemian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorreno.yuemian.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Re-encodes picked images as WebP in the cache directory before upload. Each method returns the
 * new file's path, or the source path unchanged when it cannot be decoded or written.
 */
public class CompressUtils {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /** Photos for posts, reports and albums: scaled down to at most 1280 px on the long side. */
    public static String compressToWebp(String path) {
        return compress(path, MAX_SIDE);
    }

    /** Already cropped images (avatar, profile background): kept at their size, only re-encoded. */
    public static String compressCutToWebp(String path) {
        return compress(path, 0);
    }

    private static String compress(String path, int maxSide) {
        if (path == null) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        if (maxSide > 0) {
            while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxSide) sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return path;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > 0 && longSide > maxSide) {
            float scale = (float) maxSide / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        Context app = MyApplication.getApplication();
        File dir = app != null ? app.getCacheDir() : new File(path).getAbsoluteFile().getParentFile();
        File out = new File(dir, "compress_" + System.nanoTime() + ".webp");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, QUALITY, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
