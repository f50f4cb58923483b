// Stand-in for JIGUANG JShare (not served; social share/login service): what to share (nothing is shared, so it
// keeps none of it).
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setShareType(int shareType) {
    }

    public void setUrl(String url) {
    }

    public void setImageData(Bitmap imageData) {
    }
}
