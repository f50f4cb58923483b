/*
 * Binds include_data_analysis: a RelativeLayout root with four count text views, two title rows
 * and a nested header. The header's own children are bound by IncludeHeadNormaBinding. bind looks
 * up the head view first and hands it to IncludeHeadNormaBinding.bind. It then resolves the
 * remaining views in field order. The inflate overloads only produce the tree and call bind. A
 * missing view at either level ends in a NullPointerException naming its resource.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class IncludeDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding, not a view. head.getRoot() is the view found under R.id.head, and
   * head.icBack and head.tvOneTitle come from that subtree.
   */
  @NonNull
  public final IncludeHeadNormaBinding head;

  @NonNull
  public final TextView itemGiftCount;

  @NonNull
  public final TextView itemTextChat;

  @NonNull
  public final TextView itemVideoChat;

  @NonNull
  public final TextView itemVoiceChat;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTitle1;

  private IncludeDataAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeHeadNormaBinding head, @NonNull TextView itemGiftCount,
      @NonNull TextView itemTextChat, @NonNull TextView itemVideoChat,
      @NonNull TextView itemVoiceChat, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutTitle1) {
    this.rootView = rootView;
    this.head = head;
    this.itemGiftCount = itemGiftCount;
    this.itemTextChat = itemTextChat;
    this.itemVideoChat = itemVideoChat;
    this.itemVoiceChat = itemVoiceChat;
    this.layoutTitle = layoutTitle;
    this.layoutTitle1 = layoutTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDataAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Found as a plain View because the nested bind does the type check: it casts this view to
      // RelativeLayout.
      View head = ViewBindings.findChildViewById(rootView, R.id.head);
      if (head == null) {
        id = R.id.head;
        break missingId;
      }
      // Runs before the remaining lookups. A header that lacks ic_back or tv_one_title throws from
      // the nested bind, naming that inner ID, even if item_giftCount is also missing.
      IncludeHeadNormaBinding binding_head = IncludeHeadNormaBinding.bind(head);

      TextView itemGiftCount = ViewBindings.findChildViewById(rootView, R.id.item_giftCount);
      if (itemGiftCount == null) {
        id = R.id.item_giftCount;
        break missingId;
      }

      TextView itemTextChat = ViewBindings.findChildViewById(rootView, R.id.item_textChat);
      if (itemTextChat == null) {
        id = R.id.item_textChat;
        break missingId;
      }

      TextView itemVideoChat = ViewBindings.findChildViewById(rootView, R.id.item_videoChat);
      if (itemVideoChat == null) {
        id = R.id.item_videoChat;
        break missingId;
      }

      TextView itemVoiceChat = ViewBindings.findChildViewById(rootView, R.id.item_voiceChat);
      if (itemVoiceChat == null) {
        id = R.id.item_voiceChat;
        break missingId;
      }

      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }

      // layout_title_1 is a separate ID from layout_title, and both rows are required.
      LinearLayout layoutTitle1 = ViewBindings.findChildViewById(rootView, R.id.layout_title_1);
      if (layoutTitle1 == null) {
        id = R.id.layout_title_1;
        break missingId;
      }

      // All six lookups and the nested bind have succeeded. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new IncludeDataAnalysisBinding((RelativeLayout) rootView, binding_head, itemGiftCount,
          itemTextChat, itemVideoChat, itemVoiceChat, layoutTitle, layoutTitle1);
    }
    // Only the first missing ID is named. Fixing it may reveal the next one on a later call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
