// Stand-in for Android-PickerView (not served): date/time picker. Each wheel lists the values allowed by the
// range given the wheels before it (e.g. the days of the chosen month); returnData reports the chosen Date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : yearStart(2101);
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        if (initial.before(start)) initial = start;
        if (initial.after(end)) initial = end;
        for (int i = 0; i < 6; i++) {
            values[i] = initial.get(FIELDS[i]);
            wheels[i] = wheel(IDS[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int column = i;
            wheels[i].setOnItemSelectedListener(index -> {
                values[column] = mins[column] + index;
                fill();
            });
        }
        fill();
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    /** Recomputes every wheel's range from start/end and the values chosen in the wheels before it. */
    private void fill() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            Calendar probe = Calendar.getInstance();
            probe.clear();
            probe.set(values[0], values[1], 1);
            int lo = atStart ? start.get(FIELDS[i]) : probe.getActualMinimum(FIELDS[i]);
            int hi = atEnd ? end.get(FIELDS[i]) : probe.getActualMaximum(FIELDS[i]);
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            mins[i] = lo;
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                items.add((FIELDS[i] == Calendar.MONTH ? v + 1 : v) + options.labels[i]);
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(values[i] - lo);
            atStart &= values[i] == start.get(FIELDS[i]);
            atEnd &= values[i] == end.get(FIELDS[i]);
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) return;
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
}
