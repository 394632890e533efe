/*
 * Binds user_info_layout to its LinearLayout root and two children, ivBack and vAvatar, which bind
 * finds in that order. bind throws a NullPointerException naming the first absent id, so a layout
 * edit that drops either view shows up when the binding is created rather than at first use.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binding for user_info_layout, the top bar (back button and avatar) included as "header".
 */
public final class UserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View vAvatar;

  private UserInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull View vAvatar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; the add below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      // vAvatar is typed as plain View, so any widget type carrying this id is accepted.
      View vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      return new UserInfoLayoutBinding((LinearLayout) rootView, ivBack, vAvatar);
    }
    // Reached only after a break, when id holds ivBack's or vAvatar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
