/*
 * Runs the gold-coin withdrawal screen: it loads the user's coin balance, exchange ratio, fee rate
 * and saved Alipay receiver, previews the cash as the user types, and submits a withdrawal.
 * mGoldNumBean is the shared state; it stays null until getLoginUserResponse stores a bean with a
 * non-null payload, and the text watcher and the submit button both depend on it. The submit path
 * checks the amount, the receiver fields and both authentication flags in a fixed order, then
 * sends a whole-coin amount through the presenter. A missing authentication opens a dialog that
 * can lead to the authentication center.
 */
package com.dorreno.yuemian.profile.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.CashReceiverBean;
import com.dorreno.yuemian.bean.GetGoldNumBean;
import com.dorreno.yuemian.bean.MallWithdrawBody;
import com.dorreno.yuemian.databinding.ActivityGoldWithdrawalBinding;
import com.dorreno.yuemian.profile.presenter.GoldWithdrawalPresenter;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.widget.PersonAuthDialog;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.Locale;

public class GoldWithdrawalActivity extends BaseActivity<GoldWithdrawalPresenter> implements PersonAuthDialog.OnClickListener {

    private ActivityGoldWithdrawalBinding binding;
    private String accessToken;  //公共参数
    private GetGoldNumBean mGoldNumBean;
    /**
     * Holds the most recent dialog so authDialogCancel can dismiss it; each authDialogShow call
     * replaces it with a new one.
     */
    private PersonAuthDialog authDialog;

    @Override
    protected View getLayoutID() {
        binding = ActivityGoldWithdrawalBinding.inflate(getLayoutInflater());
        binding.withdrawalTop.tvOneTitle.setText("金币提现");
        // Both the back arrow and the withdraw button are handled by this activity's onClick,
        // which tells them apart by view id.
        binding.withdrawalTop.oneTitleReturn.setOnClickListener(this);
        binding.rlWithdrawBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        if(SharedUtil.isNormalMode()){
            binding.tip.setVisibility(View.GONE);
        }else{
            binding.tip.setVisibility(View.VISIBLE);
        }

        accessToken = SharedUtil.getAccessToken();
        // Both requests start together with the same token; the gold data and the receiver prefill
        // can arrive in either order.
        mPresenter.getLoginUser(accessToken);
        mPresenter.withdrawReceiver(accessToken);

        binding.edIntputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The preview needs the balance, ratio and fee, so it stays blank until the gold
                // data has been loaded or while the box is empty.
                if (!TextUtils.isEmpty(editable) && mGoldNumBean != null){
                    double n;
                    try {
                        n = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        binding.tvCashRmb.setText("");
                        return;
                    }
                    double gold = mGoldNumBean.getData().getGoldNum();//持有金币数
                    int ratio = mGoldNumBean.getData().getWithdrawRatio();//兑换比例
                    double rate = mGoldNumBean.getData().getWithdrawCost();;//提现费率

                    // With fewer coins than the ratio nothing can be withdrawn: an entry at or
                    // above the ratio is replaced with the balance, and setText fires this watcher
                    // again with that lower value, so the preview stays blank.
                    if(gold<ratio){
                        if(n<ratio){
                                //金币少于兑换比例
                        }else{
                            binding.edIntputNum.setText(gold+"");
                        }
                        binding.tvCashRmb.setText("");

                    }
                    else{
                        if(n<ratio){
                            binding.tvCashRmb.setText("");
                        }else{
                            // Cash is coins / ratio * (1 - fee), shown with two decimals; with
                            // ratio 100 and fee 0.2, typing 120 gives 1.2 * 0.8 = "0.96".
                            DecimalFormat df = new DecimalFormat("#0.00");
                            if(gold<n){
                                // An entry above the balance is replaced with the balance as a
                                // double string such as "150.0"; the re-fired watcher then takes
                                // the else branch and shows 1.5 * 0.8 = "1.20" for the same ratio
                                // and fee.
                                binding.edIntputNum.setText(gold+"");
                                binding.tvCashRmb.setText(df.format(gold/ratio*(1-rate)) + "");
                            }else{
                                binding.tvCashRmb.setText(df.format(n/ratio*(1-rate)) + "");
                            }
                        }
                    }
                }else{
                    binding.tvCashRmb.setText("");
                }
            }
        });

    }


    @Override
    public GoldWithdrawalPresenter getmPresenterInstance() {
        return new GoldWithdrawalPresenter();
    }

    @Override
    public void reponseError(String errorMsg) {
        myToast(errorMsg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_withdraw_btn) {
            String goldN = binding.edIntputNum.getText().toString();
            String aliName = binding.edBindAliName.getText().toString();
            String aliNumber = binding.edBindAliNumber.getText().toString();

            // Checks run in this order and each failure stops the submit: empty amount, gold data
            // not yet loaded (silent), unparsable amount, amount below the ratio, empty name,
            // empty account, then the two authentication flags.
            if (TextUtils.isEmpty(goldN)){
                myToast("提现金额不能为空");
                return;
            }
            if (mGoldNumBean == null) {
                return;
            }
            try {
                Double.parseDouble(goldN);
            } catch (NumberFormatException e) {
                myToast("提现金额需要大于"+mGoldNumBean.getData().getWithdrawRatio()+"金币");
                return;
            }
            // 输入框可能被回填为带小数的金币数，按整数金币提交
            if((int) Double.parseDouble(goldN)<mGoldNumBean.getData().getWithdrawRatio()){
                myToast("提现金额需要大于"+mGoldNumBean.getData().getWithdrawRatio()+"金币");
                return;
            }
            if (TextUtils.isEmpty(aliName)){
                myToast("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(aliNumber)){
                myToast("账号不能为空");
                return;
            }

            // Real-person authentication is checked before real-name authentication, so only the
            // first one that is missing gets a dialog.
            if(!mGoldNumBean.getData().isPersonAuthentication()){
                String content = "未完成真人认证无法提现，请完成真人认证！";
                authDialogShow(content);
                return;
            }
            if(!mGoldNumBean.getData().isNameAuthentication()){
                String content = "未完成实名认证无法提现，请完成实名认证！";
                authDialogShow(content);
                return;
            }

            // The amount is sent as truncated whole coins, so "150.9" is submitted as 150,
            // together with the typed Alipay account and name.
            MallWithdrawBody withdrawBody = new MallWithdrawBody((int) Double.parseDouble(goldN), aliNumber, aliName);
            mPresenter.goldMallWithdraw(accessToken, withdrawBody);
        }
    }

    /**
     * 个人认证状态弹窗
     * @param str
     */
    public void authDialogShow(String str) {
        authDialog = new PersonAuthDialog(mContext, str);
        // Because the dialog is neither cancelable nor dismissed by an outside touch, only the
        // onNotifySure and onNotifyCancel callbacks close it.
        authDialog.setCanceledOnTouchOutside(false);//取消默认触摸周围取消dialog的方式
        authDialog.setDialogListener(this);
        authDialog.setCancelable(false);
        authDialog.show();
    }

    /**
     * 认证弹窗消失
     */
    public void authDialogCancel() {
        authDialog.dismiss();
    }

    @Override
    public void onNotifySure() {
        // Opens the authentication center first, then closes the dialog.
        startActivity(AuthenticationCenterNormalActivity.class);
        authDialogCancel();
    }

    @Override
    public void onNotifyCancel() {
        authDialogCancel();
    }

    /**
     * 加载用户金币数量
     * @param getGoldNumBean
     */
    public void getLoginUserResponse(GetGoldNumBean getGoldNumBean) {
        // A response with no payload is ignored, and any gold data loaded earlier is kept.
        if (getGoldNumBean.getData() == null) {
            return;
        }
        mGoldNumBean = getGoldNumBean;
        // Shows the balance with two decimals in the device locale, for example 150 as "150.00".
        binding.goldCoinsNumber.setText(String.format(Locale.getDefault(), "%.2f", getGoldNumBean.getData().getGoldNum()));

        double rate = getGoldNumBean.getData().getWithdrawCost();//提现费率
        // Turns the fee fraction into a percent for the tip, so 0.25 appears as "25.0%" because r
        // is a double.
        double r = rate*100;
        binding.tvGoldCoinsTip.setText("金币兑换比例为【"+getGoldNumBean.getData().getWithdrawRatio()+":1】，收取"+r+"%手续费");
    }

    /**
     * 获取用户提现收款信息
     * @param cashReceiverBean
     */
    public void withdrawReceiverResponse(CashReceiverBean cashReceiverBean) {
        if (cashReceiverBean.getData() == null) {
            return;
        }

        String name = cashReceiverBean.getData().getAlipayRealName();
        String num = cashReceiverBean.getData().getAlipayAccount();
        // Only non-empty saved values are filled in; empty ones leave whatever is already in the
        // fields.
        if(!TextUtils.isEmpty(name)){
            binding.edBindAliName.setText(name);
        }
        if(!TextUtils.isEmpty(num)){
            binding.edBindAliNumber.setText(num);
        }
    }

    /**
     * 商城金币体现
     * @param baseResponseBean
     */
    public void goldMallWithdrawResponse(BaseResponseBean baseResponseBean) {
        // Shows the submitted message and closes the screen without reading the response body.
        myToast("您的申请已经提交！请耐心等待。");
        finish();
    }

    @Override
    public void destroy() {

    }
}
