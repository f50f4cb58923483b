// Stand-in for the Baidu face liveness SDK (not served; native): liveness settings.
package com.baidu.idl.face.platform;

public class FaceConfig {
    public void setLivenessRandom(boolean livenessRandom) {
    }
}
