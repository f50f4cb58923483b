/*
 * Presenter for MyProfitActivity that loads an earnings overview and a list of entries for a date
 * range. It also provides static helpers that show a bottom dialog for choosing that range. The
 * dialog's enter button checks both fields, reformats them as yyyy-MM-dd and returns them through
 * DialogCallBack; the pair can then be passed to getProfitViewList. That method gives the view the
 * list together with the same dates. The network methods hand a ProfileApi call and an anonymous
 * BaseObserver to addDisposable. They route code 200 to the view and send every other code, and
 * every onError, to reponseError.
 */
package com.dorreno.yuemian.profile.presenter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.base.BasePresenter;
import com.dorreno.yuemian.base.EmptyModel;
import com.dorreno.yuemian.bean.normal.OverviewList;
import com.dorreno.yuemian.bean.normal.OverviewOrderBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.MyProfitActivity;
import com.dorreno.yuemian.utils.SharedUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyProfitActPresenter extends BasePresenter<EmptyModel, MyProfitActivity> {

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * The token comes from the caller here, unlike in getProfitViewList; non-200 codes get no
     * special case and go straight to reponseError.
     */
    public void queryOverview(String token) {
        addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getOverview(token),new BaseObserver<OverviewOrderBean>() {
            @Override
            public void onSuccess(OverviewOrderBean baseBodyBean) {
                switch (baseBodyBean.getCode()) {
                    case 200:
                        mView.updateViewDate(baseBodyBean);
                        break;
                    default:
                        mView.reponseError(baseBodyBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                mView.reponseError(msg);
            }
        });
    }

    public void getProfitViewList(String startDate,String endDate){
        // The token is read from SharedUtil when the call is made. startDate and endDate are
        // captured so that the view receives the range that produced this list.
        addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getOverviewList(SharedUtil.getAccessToken(),startDate,endDate),new BaseObserver<OverviewList>() {
            @Override
            public void onSuccess(OverviewList baseBodyBean) {
                switch (baseBodyBean.getCode()) {
                    case 200:
                        mView.getUpdateViewList(baseBodyBean,startDate,endDate);
                        break;
                    default:
                        mView.reponseError(baseBodyBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                mView.reponseError(msg);
            }
        });
    }


    /**
     * Round-trips a date string through yyyy-MM-dd. The parse accepts the picker's unpadded month
     * and day, and format pads them, so month 3 and day 5 come back as 03 and 05. Text that does
     * not parse throws a RuntimeException wrapping the ParseException. A new SimpleDateFormat is
     * created on every call.
     */
    private static String getStringToDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = "";
        Date date;
        try {
            date = sdf.parse(time);// 这条语句的作用正好与SimpleDateFormat.format()的作用相反
            currentTime = sdf.format(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return currentTime;
    }

    /**
     * Opens a date picker preset to today and blocks days after the current moment. It writes the
     * chosen date into editText as year-month-day, with no zero padding on month or day.
     */
    private static void showDatePicker(Context context, EditText editText) {
        Calendar calendar = Calendar.getInstance(); // 创建具有默认语言环境的时区的日历
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            // 注意：月份从0开始，所以需要加1
            editText.setText(String.format("%d-%d-%d", year, month + 1, dayOfMonth));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());// 设置最大日期为当前时间
        datePickerDialog.show();
    }

    /**
     * Builds and shows the range dialog, then wires its views. After a validation error the dialog
     * stays open, so the user can fix the fields. It is dismissed only by the back view or by a
     * valid enter, and in the second case before onSuccess runs.
     */
    public static void showBottomPopDialog(Context context, DialogCallBack dialogCallBack) {
        View bottomPopView = LayoutInflater.from(context).inflate(R.layout.dialog_profit_time, null);
        Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        // Gravity, content and full width are set on the window before show, so the layout appears
        // as a bottom sheet spanning the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(bottomPopView);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置属性
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//窗口宽度设置
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景显示成透明效果，这样就不会显示边框
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // 事件
        bottomPopView.findViewById(R.id.dialog_back).setOnClickListener(v -> dialog.dismiss());
        EditText dialogStartDate  = bottomPopView.findViewById(R.id.dialog_startDate);
        EditText dialogEndDate = bottomPopView.findViewById(R.id.dialog_endDate);
        // Both fields open the picker on click, so their text normally has the picker's unpadded
        // year-month-day form before getStringToDate pads it.
        dialogStartDate.setOnClickListener(v -> showDatePicker(context,dialogStartDate));
        dialogEndDate.setOnClickListener(v -> showDatePicker(context,dialogEndDate));
        bottomPopView.findViewById(R.id.dialog_enter).setOnClickListener(v -> {
            String startDate = dialogStartDate.getText().toString();
            String endDate = dialogEndDate.getText().toString();
            // Start is checked before end, so with both fields empty only the start-date message
            // is sent.
            if (TextUtils.isEmpty(startDate)) {
                dialogCallBack.onError("请选择开始日期");
                return;
            }

            if (TextUtils.isEmpty(endDate)) {
                dialogCallBack.onError("请选择结束日期");
                return;
            }
            dialog.dismiss();
            // Both values pass through getStringToDate, so text that does not parse throws from
            // inside this click handler after the dialog has been dismissed.
            dialogCallBack.onSuccess(getStringToDate(startDate),getStringToDate(endDate));
        });
    }

    /**
     * Result of the range dialog: onSuccess receives both dates as yyyy-MM-dd, and onError
     * receives a message naming the first empty field.
     */
    public interface DialogCallBack{
        public void onSuccess(String startDate, String endDate);
        public void onError(String error);
    }

}
