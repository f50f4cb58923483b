// Stand-in for the WeChat OpenSDK (served, but its classes fail JVM bytecode verification under Robolectric;
// payment goes through the WeChat app, which does not run here): a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** True when the request carries what the WeChat app needs. */
    public abstract boolean checkArgs();
}
