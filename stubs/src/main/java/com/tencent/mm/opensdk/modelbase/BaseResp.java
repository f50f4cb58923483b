// Stand-in for the WeChat OpenSDK (served, but its classes fail JVM bytecode verification under Robolectric;
// payment goes through the WeChat app, which does not run here): a result from the WeChat app (errCode 0 ok, -1 error, -2 cancelled).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
