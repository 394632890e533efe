/*
 * Binds the registration layout: seven child views under a RelativeLayout root, including a
 * LinearLayout container, a done button, a back image and several text views. inflate builds the
 * tree and hands it to bind, which checks the seven ids in order and builds the instance, or
 * throws naming the first id it could not find.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.activity_register. linearEditText receives the registration fields built in code.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDone;

  @NonNull
  public final TextView condition;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout, so children added to it in code are stacked along its orientation; bind only
   * checks that it exists, not what it contains.
   */
  @NonNull
  public final LinearLayout linearEditText;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvRequiredFields;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Its parameter order mirrors the lookup order in bind, which is its only caller.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btDone,
      @NonNull TextView condition, @NonNull ImageView ivBack, @NonNull LinearLayout linearEditText,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvRequiredFields,
      @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.condition = condition;
    this.ivBack = ivBack;
    this.linearEditText = linearEditText;
    this.rlNotification = rlNotification;
    this.tvRequiredFields = tvRequiredFields;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so callers get a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent,
    // which bind needs as its rootView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done here instead, which needs parent to be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // btDone is searched first, so if it and tvSubHeader are both missing the message names
    // btDone.
    missingId: {
      id = R.id.btDone;
      Button btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearEditText;
      LinearLayout linearEditText = ViewBindings.findChildViewById(rootView, id);
      if (linearEditText == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvRequiredFields;
      TextView tvRequiredFields = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredFields == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; otherwise
      // ClassCastException is thrown here after all seven lookups have succeeded.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btDone, condition, ivBack,
          linearEditText, rlNotification, tvRequiredFields, tvSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
