// Stand-in for SmartRefreshLayout 1.x (not served): the "three balls" footer shown below the content while loading more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BallPulseFooter(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
        setBackgroundColor(Color.WHITE);
    }

    /** The footer looks the same in every style, so the style is not kept. */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getResources().getDisplayMetrics().density * 4;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int i = -1; i <= 1; i++) {
            canvas.drawCircle(cx + i * r * 4, cy, r, paint);
        }
    }
}
