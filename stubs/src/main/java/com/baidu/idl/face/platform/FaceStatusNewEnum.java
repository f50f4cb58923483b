// Stand-in for the Baidu face liveness SDK (not served; native, needs a camera): outcome codes of a liveness run.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
