/*
 * Wraps the item_official_voice layout: inflate creates the view tree, and bind collects the
 * iv_official_src and system_src image views and the tv_official_content and tv_official_time text
 * views into final public fields. No play image is bound here, unlike ItemOfficialVideoBinding,
 * which otherwise binds the same children. Instances only come from bind, so each field is
 * non-null once one is returned.
 */
package com.dorreno.yuemian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorreno.yuemian.R;

public final class ItemOfficialVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOfficialSrc;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialContent;

  @NonNull
  public final TextView tvOfficialTime;

  private ItemOfficialVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOfficialSrc,
      @NonNull ImageView systemSrc, @NonNull TextView tvOfficialContent,
      @NonNull TextView tvOfficialTime) {
    this.rootView = rootView;
    this.ivOfficialSrc = ivOfficialSrc;
    this.systemSrc = systemSrc;
    this.tvOfficialContent = tvOfficialContent;
    this.tvOfficialTime = tvOfficialTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout params; the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false the returned view is the
    // item root, which bind needs.
    View root = inflater.inflate(R.layout.item_official_voice, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialVoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    view: {
      id = R.id.iv_official_src;
      ImageView ivOfficialSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialSrc == null) {
        break view;
      }
      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break view;
      }
      id = R.id.tv_official_content;
      TextView tvOfficialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialContent == null) {
        break view;
      }
      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break view;
      }
      // The root cast to RelativeLayout must succeed, or a ClassCastException is thrown after all
      // four lookups passed.
      return new ItemOfficialVoiceBinding((RelativeLayout) rootView, ivOfficialSrc, systemSrc,
          tvOfficialContent, tvOfficialTime);
    }
    // For example, "Missing required view with ID: com.dorreno.yuemian:id/tv_official_content".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_official_time is absent but the first three are found, id is
    // R.id.tv_official_time when this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
