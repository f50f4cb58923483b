package com.dorreno.yuemian.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crop step of the picture selector. The crop screen (uCrop) is not available, so the picked image
 * passes through uncropped: it is copied to the output Uri the selector asked for and reported as
 * the crop result, as a crop screen would have done.
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent data = new Intent();
        try {
            if (dataSource == null || dataSource.size() <= 1) {
                try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri);
                     OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destinationUri)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                data.putExtra("output", destinationUri);
            } else {
                // Several images: each keeps its own file as its "crop".
                JSONArray outputs = new JSONArray();
                for (String path : dataSource) {
                    outputs.put(new JSONObject().put("outPutPath", HelperUtils.getRealPathFromUri(
                            fragment.requireContext(), Uri.parse(path))));
                }
                data.putExtra("output", outputs.toString());
            }
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, data);
        }
    }
}
