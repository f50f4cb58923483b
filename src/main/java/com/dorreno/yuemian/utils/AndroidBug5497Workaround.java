package com.dorreno.yuemian.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * With a full-screen (layout-behind-status-bar) window, adjustResize does not shrink the content
 * when the soft keyboard opens. This watches the visible frame and resizes the content view's
 * child itself, so the input box stays above the keyboard.
 */
public class AndroidBug5497Workaround {
    private final ViewGroup content;
    private int usableHeightPrevious;

    /** content is the activity's android.R.id.content view; its child may be set later. */
    public static void assistActivity(View content) {
        if (content instanceof ViewGroup) new AndroidBug5497Workaround((ViewGroup) content);
    }

    private AndroidBug5497Workaround(ViewGroup content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    private void resizeChild() {
        View child = content.getChildAt(0);
        if (child == null) return;
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        if (usableHeight == usableHeightPrevious) return;
        int fullHeight = child.getRootView().getHeight();
        int keyboard = fullHeight - usableHeight;
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // A difference over a quarter of the screen is the keyboard, anything less is system bars.
        lp.height = keyboard > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
