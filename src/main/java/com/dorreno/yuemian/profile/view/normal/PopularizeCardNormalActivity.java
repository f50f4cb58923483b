/*
 * Shows the current user's promotion card, built from locally stored profile fields, and draws a
 * QR code once the presenter returns an invite code. The back arrow and the save button both go to
 * onClick. Saving draws the card layout into a bitmap, writes it to a file and asks the media
 * scanner to index it. If the write-storage permission is missing, PermissionX asks for it first;
 * a permanent denial opens a dialog that can send the user to the app settings page.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.InviteCodeBean;
import com.dorreno.yuemian.databinding.ActivityPopularizeCardNormalBinding;
import com.dorreno.yuemian.profile.presenter.normal.PopularizeCardNormalPresenter;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.QRCodeUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.List;

public class PopularizeCardNormalActivity extends BaseNormalActivity<PopularizeCardNormalPresenter> implements RequestPermissionDialog.OnClickListener{

    private ActivityPopularizeCardNormalBinding binding;

    @Override
    protected View getLayoutID() {
        binding = ActivityPopularizeCardNormalBinding.inflate(getLayoutInflater());

        // Both click targets use this activity as their listener, and onClick tells them apart by
        // view id.
        binding.cardTop.icBack.setOnClickListener(this);
        binding.cardTop.tvOneTitle.setText("我的推广码");

        binding.rlSaveCode.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Every field is read from local shared storage; sex.equals throws NullPointerException if
        // no gender is stored.
        String sex = SharedUtil.getGender();
        String avatar = SharedUtil.getHeadImage();
        String areaInfo = SharedUtil.getCity();
        String nickname = SharedUtil.getNickname();
        String birthday = SharedUtil.getAge();
        String accessToken = SharedUtil.getAccessToken();

        Glide.with(this)
                .load(avatar)
                .placeholder(R.mipmap.ic_person_deault_logo)
                .error(R.mipmap.ic_person_deault_logo)
                .into(binding.ivCardHead);
        binding.tvCardName.setText(nickname);
        // The age shown is worked out from the stored birthday, not read from a stored age.
        String age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(birthday));
        binding.tvCardAge.setText(String.valueOf(age));
        // "1" picks the blue icon, background and text colour; any other value picks the pink set.
        if (sex.equals("1")) {
            binding.ivCardSex.setImageDrawable(getDrawable(R.mipmap.ic_nan));
            binding.rlSex.setBackground(getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            binding.tvCardAge.setTextColor(getColor(R.color.color_4885FF));
        } else {
            binding.ivCardSex.setImageDrawable(getDrawable(R.mipmap.iv_nv));
            binding.rlSex.setBackground(getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            binding.tvCardAge.setTextColor(getColor(R.color.color_FF487C));
        }

        if (!TextUtils.isEmpty(areaInfo)) {
            binding.tvCardCity.setText(areaInfo);
        }

        // The QR code is drawn only after inviteCodeResponse arrives with data.
        mPresenter.inviteCode(accessToken);
    }

    private void createQRCode(String qrcode) {
        // The invite code is added as a query parameter to a fixed sign-up address.
        String content = "https://www.app.example/sign-up/?code=" + qrcode;
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.page_jpush_logo);
        // The QR bitmap is 600 by 600 pixels with the app logo drawn on top.
        Bitmap correctImage = QRCodeUtils.createQRCode2(content, 600, 600, logo);
        binding.ivCardCode.setImageBitmap(correctImage);
    }

    @NonNull
    @Override
    public PopularizeCardNormalPresenter getmPresenterInstance() {
        return new PopularizeCardNormalPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.ic_back) {
            finish();
        }

        if (id == R.id.rl_save_code) {
            // The card is saved straight away if write permission is already granted; otherwise
            // the request flow below runs first.
            boolean w = HelperUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (w) {
                saveImageFile();
            } else {
                checkPermission();
            }
        }
    }

    private void saveImageFile(){
        // Draws the whole card layout, not just the QR image, into a bitmap; a null file shows a
        // save-failed toast.
        Bitmap bitmap = HelperUtils.createBitmap(binding.llCard);
        File file = HelperUtils.saveBitmap(bitmap);
        if (file == null) {
            ToastUtil.showShort(mContext,"保存失败");
            return;
        }

        // The scan broadcast makes the saved image show up in gallery apps.
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(Uri.fromFile(file));
        mContext.sendBroadcast(scannerIntent);

        ToastUtil.showShort(mContext,"保存成功");
    }

    private void checkPermission() {
        // Both write and read storage are requested, and the card is saved only when both are
        // granted; a permanent denial routes to the settings dialog.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                        initPermissionDialog())
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        saveImageFile();
                    }
                });
    }

    private RequestPermissionDialog permissionDialog;
    public void initPermissionDialog() {
        // The dialog tells the user that storage permission was denied; tapping outside it closes
        // it.
        permissionDialog = new RequestPermissionDialog(mContext, "读取内存卡权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }

    @Override
    public void onPermissionSure() {
        // Opens the app's system settings page and then closes the dialog.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    public void inviteCodeResponse(InviteCodeBean bean) {
        // With null data no QR code is drawn and the code image stays empty.
        if (bean.getData() != null) {
            createQRCode(bean.getData().getCode());
        }
    }

    @Override
    public void reponseError(String error) {

    }
}
