// Stand-in for Android-PickerView (not served): picker of one option list, or of two linked lists
// (the second column lists options2Items.get(first column's index)).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel("options1");
        wheel2 = wheel("options2");
        WheelView wheel3 = wheel("options3");
        if (wheel3 != null) wheel3.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(index -> fillSecond());
    }

    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setItems(options1Items);
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    private void fillSecond() {
        if (options2Items == null || options2Items.isEmpty()) return;
        wheel2.setItems(options2Items.get(wheel1.getCurrentItem()));
        wheel2.setCurrentItem(0);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener == null) return;
        int second = options2Items == null ? 0 : wheel2.getCurrentItem();
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), second, 0, null);
    }
}
