// Stand-in for Android-PickerView (not served): inflates the picker's custom layout, hands it to the app's
// CustomListener, and shows it in a dialog (a bottom sheet unless isDialog(true)).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final View contentView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        if (options.customListener != null) options.customListener.customLayout(contentView);
    }

    /** The WheelView with the given id name in the custom layout, set up with the builder's look. */
    protected WheelView wheel(String idName) {
        int id = options.context.getResources().getIdentifier(idName, "id", options.context.getPackageName());
        WheelView wheel = contentView.findViewById(id);
        if (wheel != null) {
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setBackgroundColor(options.bgColor);
        }
        return wheel;
    }

    public void show() {
        if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        if (!options.isDialog) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Passes the current selection to the app's listener. */
    public abstract void returnData();
}
