// Stand-in for the Baidu face liveness SDK (not served; native): liveness settings.
package com.baidu.idl.face.platform;

public class FaceConfig {
    private boolean livenessRandom;

    public void setLivenessRandom(boolean livenessRandom) {
        this.livenessRandom = livenessRandom;
    }
}
