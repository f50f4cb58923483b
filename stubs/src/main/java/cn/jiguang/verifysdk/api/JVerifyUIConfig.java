// Stand-in for JIGUANG JVerification (not served; carrier one-tap login service): the look of the one-tap login
// page. The builder records each setting by name; the stand-in never shows the page, so nothing reads them.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    final Map<String, Object> settings;
    final List<View> customViews;

    private JVerifyUIConfig(Builder b) {
        settings = b.settings;
        customViews = b.customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setStatusBarDarkMode(boolean v) { return put("statusBarDarkMode", v); }
        public Builder setAuthBGImgPath(String v) { return put("authBGImgPath", v); }
        public Builder setNavHidden(boolean v) { return put("navHidden", v); }
        public Builder setStatusBarTransparent(boolean v) { return put("statusBarTransparent", v); }
        public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
        public Builder setLogoImgPath(String v) { return put("logoImgPath", v); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumberSize(Number v) { return put("numberSize", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setLogBtnText(String v) { return put("logBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setLogBtnImgPath(String v) { return put("logBtnImgPath", v); }
        public Builder setPrivacyTextCenterGravity(boolean v) { return put("privacyTextCenterGravity", v); }
        public Builder setSloganHidden(boolean v) { return put("sloganHidden", v); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", name, url); }
        public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
        public Builder setPrivacyCheckboxHidden(boolean v) { return put("privacyCheckboxHidden", v); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setPrivacyCheckboxSize(int v) { return put("privacyCheckboxSize", v); }
        public Builder setPrivacyWithBookTitleMark(boolean v) { return put("privacyWithBookTitleMark", v); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", base, link); }
        public Builder enableHintToast(boolean enable, Toast toast) { return put("hintToast", enable, toast); }
        public Builder setPrivacyOffsetY(int v) { return put("privacyOffsetY", v); }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
