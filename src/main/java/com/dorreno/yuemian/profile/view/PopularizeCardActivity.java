/*
 * Builds a shareable promotion card from the profile values cached in SharedUtil, draws a QR code
 * for the user's invite code onto it, and can save the card as an image. initData fills the card
 * from the cache and asks the presenter for the invite code using the stored access token.
 * inviteCodeResponse receives that result and renders the QR bitmap. Tapping save either saves
 * right away when write-storage permission is held, or first runs the PermissionX request. When
 * the user has blocked the permission, that request shows a dialog offering to open the app's
 * settings page.
 */
package com.dorreno.yuemian.profile.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.InviteCodeBean;
import com.dorreno.yuemian.databinding.ActivityPopularizeCardBinding;
import com.dorreno.yuemian.profile.presenter.PopularizeCardPresenter;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.QRCodeUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.io.File;

public class PopularizeCardActivity extends BaseActivity<PopularizeCardPresenter> implements RequestPermissionDialog.OnClickListener {


    private ActivityPopularizeCardBinding binding;
    private RequestPermissionDialog permissionDialog;

    @Override
    protected View getLayoutID() {
        // The binding is created here and kept in a field, because every later method reads or
        // writes the card's views through it.
        binding = ActivityPopularizeCardBinding.inflate(getLayoutInflater());
        binding.titleBtnReturn.setOnClickListener(this);
        binding.rlSaveCode.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        String gender = SharedUtil.getGender();
        String headImage = SharedUtil.getHeadImage();
        String city = SharedUtil.getCity();
        String name = SharedUtil.getNickname();
        String token = SharedUtil.getAccessToken();
        Glide.with(PopularizeCardActivity.this).load(headImage).placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder).into(binding.ivCardHead);

        binding.tvCardName.setText(name);
        // Only the exact value "1" selects the man icon; every other gender value, including an
        // empty one, shows the woman icon.
        if (gender.equals("1")) {
            binding.ivCardSex.setImageResource(R.mipmap.page_profile_man);
        } else {
            binding.ivCardSex.setImageResource(R.mipmap.page_profile_woman);
        }
        // A null or empty city leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(city)) {
            binding.tvCardCity.setText(city);
        }

        // The QR code is not drawn here; it is drawn when the invite code result comes back
        // through inviteCodeResponse.
        mPresenter.inviteCode(token);
    }

    /**
     * The code is appended to the sign-up link as a query value, so the code "AB12" becomes a link
     * ending in "?code=AB12", and that link is encoded into a 600 by 600 image.
     */
    private void createQRCode(String code) {
        //参数 1.二维码链接  2.二维码的宽 3.二维码高 4.中心图标
        Bitmap bitmap = QRCodeUtils.createQRCode2("https://invite.example/sign-up/?code=" + code, 600, 600, BitmapFactory.decodeResource(getResources(), R.mipmap.page_jpush_logo));
        binding.ivCardCode.setImageBitmap(bitmap);
    }


    @Override
    public PopularizeCardPresenter getmPresenterInstance() {
        return new PopularizeCardPresenter();
    }

    @Override
    public void reponseError(String error) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These are two separate checks rather than else-if, but the ids differ, so at most one
        // branch runs per click.
        if (id == R.id.title_btn_return) { // 返回
            finish();
        }
        if (id == R.id.rl_save_code) {
            // With the permission already held the card is saved at once; otherwise
            // checkPermission saves it only after every requested permission is granted.
            if (HelperUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImageFile();
            } else {
                checkPermission();
            }

        }

    }

    private void saveImageFile() {
        // The whole llCard view, with head image, name, city and QR code, is rendered to one
        // bitmap, so the saved image shows whatever the card displays at that moment.
        Bitmap bitmap = HelperUtils.createBitmap(binding.llCard);
        File imageFile = HelperUtils.saveBitmap(bitmap);
        // A null file means the save failed, so the failure toast is shown and no media scan is
        // sent.
        if (imageFile == null) {
            ToastUtil.showShort(mContext, "保存失败");
            return;
        }
        // The scan broadcast asks the system to index the new file so that gallery apps can find
        // the saved card.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imageFile);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        ToastUtil.showShort(mContext, "保存成功");
    }

    private void checkPermission() {
        // Both the write and read storage permissions are requested. The explain callback does
        // nothing, the settings callback shows the custom dialog, and saving happens only when all
        // of them are granted; a partial grant does nothing.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

                })
                .onForwardToSettings((scope, deniedList) -> {
                    initPermissionDialog();
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        saveImageFile();
                    }
                });

    }

    public void initPermissionDialog() {
        // A new dialog is created on each call and replaces the field, so the cancel handlers
        // below dismiss the most recently shown one.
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
        // Opens the app's details screen in system settings, where the user can grant the
        // permission by hand, and then closes the dialog.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    public void inviteCodeResponse(InviteCodeBean inviteCodeBean) {
        // When the response has no data, no QR code is drawn and the card keeps its empty code
        // area.
        if (inviteCodeBean.getData() != null) {
            String inivite = inviteCodeBean.getData().getCode();
            createQRCode(inivite);
        }
    }

    @Override
    public void destroy() {

    }
}
