// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; native-only): a render target for a user's video (nothing is rendered).
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.uid = uid;
    }
}
