package com.dorreno.yuemian.discover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame clipped to a circle (the round "my location" button over the map): background and
 * children are drawn only inside the largest circle centred in the view.
 */
public class CircleFrameLayout2 extends FrameLayout {
    private final Path mClip = new Path();

    public CircleFrameLayout2(Context context) {
        super(context);
    }

    public CircleFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleFrameLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
