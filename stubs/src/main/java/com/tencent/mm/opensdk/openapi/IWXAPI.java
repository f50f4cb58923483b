// Stand-in for the WeChat OpenSDK (served, but its classes fail JVM bytecode verification under Robolectric;
// payment goes through the WeChat app, which does not run here): the app-side API object.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands a request to the WeChat app; false when it could not be handed over. */
    boolean sendReq(BaseReq req);

    /** Reads a WeChat result out of an intent and reports it to the handler; false when the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
