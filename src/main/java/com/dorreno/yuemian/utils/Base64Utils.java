package com.dorreno.yuemian.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of text, e.g. the user id carried in shared invitation links.
 */
public class Base64Utils {

    /** The UTF-8 bytes of the text in Base64, on one line; "" for null. */
    public static String getBase64(String str) {
        if (str == null) return "";
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
