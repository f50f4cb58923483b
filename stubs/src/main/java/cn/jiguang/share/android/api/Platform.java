// Stand-in for JIGUANG JShare (not served; social share/login service): a share/login platform, as passed to the
// listeners, and the share types.
package cn.jiguang.share.android.api;

public class Platform {
    public static final int SHARE_WEBPAGE = 3;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
