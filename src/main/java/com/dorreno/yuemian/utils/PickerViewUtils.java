/*
 * Builds and shows three pickers from the pickerview library: a province-then-city picker, a
 * year-month-day picker and a single-list picker, each passing the chosen value to a caller
 * callback as a String. Each picker uses a custom layout whose finish button calls returnData and
 * then dismiss, so the listener given to the builder receives the current wheel selection. The
 * built picker is kept in a field because that button's click handler refers to it, and every call
 * replaces the field with a new picker.
 */
package com.dorreno.yuemian.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ChinaAreaBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PickerViewUtils {
    private static final Logger log = LoggerFactory.getLogger(PickerViewUtils.class);

    /**
     * The singleton is created when this holder class is first initialised, on the first
     * getInstance call.
     */
    private static final class InstanceHolder {
        private static final PickerViewUtils INSTANCE = new PickerViewUtils();
    }

    public static PickerViewUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each of these three fields holds the picker most recently built by its method, and that
     * picker's finish button reads it.
     */
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvCustomOptions;

    private OptionsPickerView pvOptionsCity;

    public interface PickerCityCallBack {
        void cityResponse(String city);
    }

    public void CustomCityPicker(Context context, PickerCityCallBack mCallBack) {
        Log.i("whtest", "CustomCityPicker::");
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        // area.json is read through HelperUtils and parsed with Gson into provinces, each of which
        // holds a list of cities.
        String json = HelperUtils.getJson("area.json", context);
        Gson gson = new Gson();
        ChinaAreaBean chinaAreaBean = gson.fromJson(json, ChinaAreaBean.class);
        // Builds two lists with matching indexes: options1Items holds the province names, and
        // options2Items holds each province's city names at the same index, which lets the
        // listener look up a city by the two wheel positions.
        for(int i =0; i<chinaAreaBean.getArea().size();i++){
            options1Items.add(chinaAreaBean.getArea().get(i).getProvinceName());
            List<String> options2List = new ArrayList<>();
            for(int j = 0;j<chinaAreaBean.getArea().get(i).getMallCityList().size();j++){
                options2List.add(chinaAreaBean.getArea().get(i).getMallCityList().get(j).getCityName());
            }
            options2Items.add(options2List);
        }
        pvOptionsCity = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the city name is returned; for wheel positions 2 and 0 it is the first city
                // of the third province.
                mCallBack.cityResponse(options2Items.get(options1).get(options2));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        final RelativeLayout tvFinish = v.findViewById(R.id.tv_finish);
                        tvTitle.setText("请选择您所在的城市");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptionsCity.returnData();
                                pvOptionsCity.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(17)
                .isDialog(false)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(1.8f)
                .setItemVisibleCount(5)
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        // Because a nested list is passed, the second wheel shows the cities of whichever province
        // the first wheel has selected.
        pvOptionsCity.setPicker(options1Items,options2Items);
        pvOptionsCity.show();
    }

    public interface PickerTimeCallBack {
        void timeResponse(String time);
    }

    /**
     * Shows a year-month-day picker that runs from a fixed start date to a date 18 years before
     * today, and reports the choice as a yyyy-MM-dd string through getTime.
     */
    public void CustomTimePicker(Context context, PickerTimeCallBack mCallBack) {
        Calendar selectedDate = Calendar.getInstance();
        int mYear = selectedDate.get(Calendar.YEAR);
        int mMonth = selectedDate.get(Calendar.MONTH);
        int mDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1940, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The latest selectable date has today's month and day, 18 years back; setDate also opens
        // the picker on this date.
        endDate.set(mYear - 18, mMonth, mDay);
        //制作日期选择器
        pvCustomTime = new TimePickerBuilder(context, (date, v) -> mCallBack.timeResponse(getTime(date)))
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current selection to the lambda given to
                                // the builder, which formats it and calls timeResponse; the picker
                                // is dismissed only after that.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(17)//滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})//显示(年、月、日、时、分、秒)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        pvCustomTime.show();
    }

    public interface PickerOptionCallBack {
        void optionResponse(String option);
    }

    /**
     * Shows a one-wheel picker titled btnTitle over btnOptions and returns the chosen string; the
     * wheel index is looked up in this same list, so the list has to stay unchanged while the
     * picker is open.
     */
    public void CustomOptionPicker(Context context, String btnTitle, List<String> btnOptions, PickerOptionCallBack mCallBack) {
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mCallBack.optionResponse(btnOptions.get(options1));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText(btnTitle);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(17)//滚轮文字大小
                .isDialog(false)//是否弹窗类型显示
                .setOutSideCancelable(true)//点击外部dismiss
                .setLineSpacingMultiplier(1.8f)//行间距
                .setBgColor(Color.WHITE)
                .setDividerType(WheelView.DividerType.WRAP)
                .build();
        // Only the first wheel is filled, so the listener does not use options2 or options3.
        pvCustomOptions.setPicker(btnOptions);
        pvCustomOptions.show();
    }

    /**
     * Formats the date as a four-digit year and two-digit month and day, using the default locale
     * and time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


}
