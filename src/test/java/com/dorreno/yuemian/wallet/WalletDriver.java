package com.dorreno.yuemian.wallet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dorreno.yuemian.AppDriver.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the wallet, verification and invite tests do as the user: tabs, taps, lists, the gallery. */
final class WalletDriver {
  private WalletDriver() {}

  /** Taps the "我的" tab of the main tabs and waits for its fragment's view. */
  static Fragment profileTab(Activity main) {
    // The audit home scrolls its barrage by the height of its first laid-out row, taken 2 s after the barrage
    // arrives; the user looks at it until it shows (Home2Fragment's handler fails if the row was never laid out).
    RecyclerView barrage = main.findViewById(R.id.home_barrage_rv);
    if (!SharedUtil.isNormalMode() && barrage != null) AppDriver.waitUntil(() -> barrage.getChildCount() > 0, 3000);
    TabLayout tabs = main.findViewById(R.id.tabLayout);
    tabs.getTabAt(3).view.performClick();
    Fragment[] found = new Fragment[1];
    assertTrue(AppDriver.waitUntil(() -> {
      for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
        if (f.getClass().getSimpleName().startsWith("Profile") && f.isResumed() && f.getView() != null) found[0] = f;
      return found[0] != null;
    }, 5000));
    return found[0];
  }

  /** From the main tabs: the "我的" tab, then the row with this id; returns the screen it opens. */
  static Activity fromProfile(Activity main, int rowId) throws Exception {
    profileTab(main).getView().findViewById(rowId).performClick();
    return opened(main);
  }

  static Activity opened(Activity from) throws Exception {
    Activity next = AppDriver.next(from, 5000);
    assertNotNull("no screen opened from " + from, next);
    return next;
  }

  static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  static void type(Activity screen, int id, String value) {
    ((TextView) screen.findViewById(id)).setText(value);
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** Taps, then runs the app until a toast with this text shows. */
  static boolean tapForToast(View v, String expected) {
    ShadowToast.reset();
    v.performClick();
    return AppDriver.waitUntil(() -> expected.equals(toast()), 5000);
  }

  /** The part of a row's description that is highlighted (the nickname in quotes in the server's text). */
  static String highlighted(View row, int id) {
    Spanned tip = (Spanned) ((TextView) row.findViewById(id)).getText();
    ClickableSpan span = tip.getSpans(0, tip.length(), ClickableSpan.class)[0];
    return tip.subSequence(tip.getSpanStart(span), tip.getSpanEnd(span)).toString();
  }

  /** Waits for the list to show at least n rows. */
  static RecyclerView rows(View root, int listId, int n) {
    RecyclerView[] list = new RecyclerView[1];
    assertTrue("list never got " + n + " rows", AppDriver.waitUntil(() -> (list[0] = root.findViewById(listId)) != null
        && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= n, 5000));
    return list[0];
  }

  /** Lays the list out tall enough to hold every row, as scrolling through it would. */
  static void layoutAll(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 320, 4000);
  }

  static void tapRow(RecyclerView list, int position) {
    layoutAll(list);
    for (int i = 0; i < list.getChildCount(); i++)
      if (list.getChildAdapterPosition(list.getChildAt(i)) == position) {
        list.getChildAt(i).performClick();
        return;
      }
    throw new AssertionError("no row " + position);
  }

  /** Row position of the list item showing this text (in any of its views), or -1. */
  static int rowWithText(RecyclerView list, String text) {
    layoutAll(list);
    for (int i = 0; i < list.getChildCount(); i++)
      if (withText(list.getChildAt(i), text) != null) return list.getChildAdapterPosition(list.getChildAt(i));
    return -1;
  }

  /** The signed-in user as the server now sees it, read through the app's own API. */
  static LoginUserInfoBean.DataDTO.UserMessageDTO me() {
    return IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(SharedUtil.getAccessToken()).blockingFirst().getData().getUserMessage();
  }

  /** A photo file on the device, as the gallery holds it. */
  static File photo(String name, int color) throws Exception {
    Bitmap b = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
    new Canvas(b).drawColor(color == 0 ? Color.GRAY : color);
    File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name + ".png");
    f.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return f;
  }

  /**
   * Taps a view that opens the gallery (PictureSelector). The library ignores a tap that comes within 600 ms
   * (SystemClock) of its last one; Robolectric restarts that clock for every test while the library's static
   * last-tap time stays, so it is set back first, as if the last tap was long ago.
   */
  static void tapToOpenGallery(View v) throws Exception {
    java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
    last.setAccessible(true);
    last.setLong(null, android.os.SystemClock.elapsedRealtime() - 60_000);
    v.performClick();
  }

  /** The app screens started since the last look (skipping system intents such as permission requests). */
  static java.util.List<String> screensStarted(Activity any) {
    java.util.List<String> out = new ArrayList<>();
    for (Intent i; (i = shadowOf(any).getNextStartedActivity()) != null; )
      if (i.getComponent() != null) out.add(i.getComponent().getClassName());
    return out;
  }

  /**
   * The user picks this photo in the gallery the screen opened (PictureSelector): the gallery screen
   * itself can't list device media here, so its result goes straight to the screen's listener.
   */
  static void pickInGallery(Activity screen, File photo) throws Exception {
    assertTrue("the gallery did not open", screensStarted(screen).contains("com.luck.picture.lib.basic.PictureSelectorSupporterActivity"));
    LocalMedia media = new LocalMedia();
    media.setPath(photo.getAbsolutePath());
    media.setRealPath(photo.getAbsolutePath());
    media.setMimeType("image/png");
    ArrayList<LocalMedia> picked = new ArrayList<>();
    picked.add(media);
    SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
  }

  /** Hands a finished screen's result back to the screen that started it for a result. */
  static void returnResult(Activity caller, Activity started) {
    assertTrue(AppDriver.waitUntil(started::isFinishing, 5000));
    shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
  }
}
