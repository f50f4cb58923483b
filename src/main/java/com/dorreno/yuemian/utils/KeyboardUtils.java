/*
 * Hides the soft keyboard when a touch event's raw screen coordinates fall outside a given
 * EditText; a null view or any other view type is ignored, and any exception is only printed.
 */
package com.dorreno.yuemian.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(MotionEvent ev, View view, Activity targetActivity) {
        try {
            if (view != null && (view instanceof EditText)) {
                int[] coordinate = {0, 0};
                // The screen position plus the view size gives the rectangle that a touch must
                // fall outside of before the keyboard is hidden.
                view.getLocationOnScreen(coordinate);
                int left = coordinate[0];
                int top = coordinate[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();
                // The comparisons are strict, so the edges count as inside: a field at (100, 200)
                // sized 300x80 spans x 100..400 and y 200..280, so a touch at raw x 50 hides the
                // keyboard but one at x 400 does not.
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getRawY() < top || ev.getRawY() > bottom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager mInputMethodManager = (InputMethodManager) targetActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
