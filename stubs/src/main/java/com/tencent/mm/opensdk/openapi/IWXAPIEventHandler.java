// Stand-in for the WeChat OpenSDK (served, but its classes fail JVM bytecode verification under Robolectric;
// payment goes through the WeChat app, which does not run here): receives requests and results the WeChat app sends back.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
