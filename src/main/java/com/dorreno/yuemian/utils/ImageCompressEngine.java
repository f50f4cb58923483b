package com.dorreno.yuemian.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

/**
 * Compression step of the picture selector: each picked image is re-encoded with
 * CompressUtils.compressToWebp (plain Bitmap compression) and reported back under the key the
 * selector knows it by (its path, or its Uri string for content Uris).
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            String path = HelperUtils.getRealPathFromUri(context, uri);
            String compressed = path == null ? null : CompressUtils.compressToWebp(path);
            if (call != null) call.onCallback(key, compressed);
        }
    }
}
