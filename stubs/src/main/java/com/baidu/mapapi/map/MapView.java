// Stand-in for the Baidu Map SDK (not served; the real view renders natively): a plain View showing the map's
// "my location" point relative to the map centre; dragging it moves the map centre (reported as a gesture).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * This stub draws only the location dot, between onResume and onPause, and pans once per touch, on
 * release, when the drag exceeds touch slop, with no pinch zoom; the SDK's MapView renders map
 * tiles, pans as the finger moves and zooms by pinch.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean resumed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xF5, 0xF1, 0xE8));
        dot.setColor(Color.rgb(0x3B, 0x82, 0xF6));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.hypot(dx, dy) > touchSlop) {
                    map.dragBy(dx, dy);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData loc = map.shownLocation();
        MapStatus status = map.status();
        if (!resumed || loc == null || status.target == null) {
            return;
        }
        double m = map.metersPerPixel();
        double cos = Math.cos(Math.toRadians(status.target.latitude));
        float x = getWidth() / 2f + (float) ((loc.longitude - status.target.longitude) * 111320d * cos / m);
        float y = getHeight() / 2f - (float) ((loc.latitude - status.target.latitude) * 111320d / m);
        canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, dot);
    }
}
