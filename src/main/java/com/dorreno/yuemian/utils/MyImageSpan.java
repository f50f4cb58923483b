/*
 * An ImageSpan that centres its drawable vertically against the surrounding text: getSize reshapes
 * the line's font metrics around the image, and draw moves the canvas so the image sits in the
 * middle of the line.
 */
package com.dorreno.yuemian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Drawable b) {
        super(b);
    }

    public MyImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public MyImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            Rect bounds = getDrawable().getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = bounds.bottom - bounds.top;
                // With font height 40 and drawable height 60, centerY is 10, top 40 and bottom 20,
                // so the line reserves 60 pixels and the image's midpoint sits 10 pixels above the
                // baseline.
                int centerY = fontHeight / 4;
                int top = drHeight / 2 + centerY;
                int bottom = drHeight / 2 - centerY;
                fm.ascent = -top;
                fm.top = -top;
                fm.bottom = bottom;
                fm.descent = bottom;
            }
            // The span is as wide as the drawable's right bound; if any of this throws, a width of
            // 20 is reported instead.
            return bounds.right;
        } catch (Exception e) {
            return 20;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable b = getDrawable();
            canvas.save();
            // This is half the spare line height: a line from top 0 to bottom 80 with a drawable
            // bottom of 60 gives 10, so the image is drawn 10 pixels below the line top.
            int trY = (bottom - top - b.getBounds().bottom) / 2;
            canvas.translate(x, top + trY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception e) {

        }
    }
}
