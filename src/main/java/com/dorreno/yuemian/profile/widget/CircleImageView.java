/*
 * Clips image drawing to a circle: onSizeChanged rebuilds the circular path whenever the view is
 * resized, and onDraw applies it only around the ImageView's own drawing.
 */
package com.dorreno.yuemian.profile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView shown as a circle (avatars): whatever the image is, only the largest circle centred
 * in the view is drawn.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mClip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.reset();
        // For a 200×120 view the circle sits at (100, 60) with radius 60, so the parts of the
        // image beyond it on the left and right are cut off.
        mClip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        // Restoring to the saved count keeps the clip from reaching anything drawn after onDraw,
        // such as the foreground.
        canvas.restoreToCount(save);
    }
}
