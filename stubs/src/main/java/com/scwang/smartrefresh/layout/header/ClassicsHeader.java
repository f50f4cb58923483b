// Stand-in for SmartRefreshLayout 1.x (not served): the classic text header shown above the content while pulling/refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public static final String PULLING = "下拉可以刷新";
    public static final String RELEASE = "释放立即刷新";
    public static final String REFRESHING = "正在刷新...";

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(14);
        setBackgroundColor(Color.WHITE);
        setText(PULLING);
    }
}
