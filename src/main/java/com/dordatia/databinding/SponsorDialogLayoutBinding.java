/*
 * Binds sponsor_dialog_layout to six typed child views, btn, icon, ivClose, sponsorName, text and
 * title, plus its RelativeLayout root. The inflate overloads create the tree and pass it to bind,
 * which looks each child up in a fixed order and builds the binding only when all six exist.
 * Callers then read the public final fields instead of searching the tree themselves.
 */
package com.dordatia.databinding;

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

import com.dordatia.R;

/**
 * Binds sponsor_dialog_layout.
 */
public final class SponsorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView sponsorName;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private SponsorDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btn,
      @NonNull ImageView icon, @NonNull ImageView ivClose, @NonNull TextView sponsorName,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.icon = icon;
    this.ivClose = ivClose;
    this.sponsorName = sponsorName;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sponsor_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run btn, icon, iv_close, sponsor_name, text, title; if btn and icon are found but
      // iv_close is not, id still holds R.id.iv_close at the break, so the message names iv_close
      // and the last three are never searched.
      id = R.id.btn;
      // The found view is assigned through a generic return, so a view with this id but of another
      // type fails with ClassCastException rather than the missing-view error.
      RelativeLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The XML id iv_close maps to the field ivClose, as sponsor_name maps to sponsorName.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sponsor_name;
      TextView sponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorName == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SponsorDialogLayoutBinding((RelativeLayout) rootView, btn, icon, ivClose,
          sponsorName, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
