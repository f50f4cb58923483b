package com.dorreno.yuemian.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity sent with logins: a random UUID made once and kept in SharedUtil, so it stays
 * the same until the app data is cleared.
 */
public class DeviceUUIDUtils {

    private static final DeviceUUIDUtils INSTANCE = new DeviceUUIDUtils();

    public static DeviceUUIDUtils getInstance() {
        return INSTANCE;
    }

    /** Stores a new UUID when none is stored yet. */
    public void setUUIDtoSp() {
        if (TextUtils.isEmpty(SharedUtil.getUuid())) {
            SharedUtil.setUuid(UUID.randomUUID().toString());
        }
    }

    public String getUUID(Context context) {
        setUUIDtoSp();
        return SharedUtil.getUuid();
    }
}
