package com.dorreno.yuemian.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorreno.yuemian.R;

/**
 * Frame whose background image scrolls endlessly behind its children (the login screens). XML
 * attributes (R.styleable.SrcScrollFrameLayout): src (the image), isScroll (default true),
 * scrollOrientation (enum toTop=0, toBottom=1, toLeft=2, toRight=3; default toTop), speed (enum
 * slow=0, ordinary=1, fast=2; default ordinary) and maskLayerColor (drawn over the image, default
 * none). The image is scaled to fill the frame across the scroll direction and repeated along it.
 */
public class SrcScrollFrameLayout extends FrameLayout {
    private static final int TO_TOP = 0, TO_BOTTOM = 1, TO_LEFT = 2, TO_RIGHT = 3;
    private static final int[] SPEED_PX_PER_FRAME = {1, 2, 4};

    private Bitmap mSrc;
    private final boolean mScroll;
    private final int mOrientation;
    private final int mSpeed;
    private final int mMaskColor;
    private float mOffset;
    private final Rect mDst = new Rect();

    public SrcScrollFrameLayout(Context context) {
        this(context, null);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SrcScrollFrameLayout);
        Drawable src = a.getDrawable(R.styleable.SrcScrollFrameLayout_src);
        mScroll = a.getBoolean(R.styleable.SrcScrollFrameLayout_isScroll, true);
        mOrientation = a.getInt(R.styleable.SrcScrollFrameLayout_scrollOrientation, TO_TOP);
        int speed = a.getInt(R.styleable.SrcScrollFrameLayout_speed, 1);
        mSpeed = SPEED_PX_PER_FRAME[Math.max(0, Math.min(speed, SPEED_PX_PER_FRAME.length - 1))];
        mMaskColor = a.getColor(R.styleable.SrcScrollFrameLayout_maskLayerColor, Color.TRANSPARENT);
        a.recycle();
        if (src instanceof BitmapDrawable) mSrc = ((BitmapDrawable) src).getBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (mSrc != null && w > 0 && h > 0) {
            boolean vertical = mOrientation == TO_TOP || mOrientation == TO_BOTTOM;
            // One tile: the image scaled to the frame's width (vertical) or height (horizontal).
            int tile = vertical ? Math.max(1, mSrc.getHeight() * w / mSrc.getWidth())
                    : Math.max(1, mSrc.getWidth() * h / mSrc.getHeight());
            mOffset %= tile;
            int start = (mOrientation == TO_TOP || mOrientation == TO_LEFT) ? -(int) mOffset : (int) mOffset - tile;
            int end = vertical ? h : w;
            for (int pos = start; pos < end; pos += tile) {
                if (vertical) mDst.set(0, pos, w, pos + tile);
                else mDst.set(pos, 0, pos + tile, h);
                canvas.drawBitmap(mSrc, null, mDst, null);
            }
        }
        if (mMaskColor != Color.TRANSPARENT) canvas.drawColor(mMaskColor);
        if (mScroll && mSrc != null) {
            mOffset += mSpeed;
            postInvalidateOnAnimation();
        }
    }
}
