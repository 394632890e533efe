/*
 * Inflates the top_icon_layout layout and binds its RelativeLayout root, a TextView badge and an
 * ImageView image into final fields. The inflate overloads hand the hierarchy to bind. bind looks
 * up badge, then image, by id and either constructs the instance or throws a NullPointerException
 * naming the first id it could not find.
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

public final class TopIconLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView image;

  private TopIconLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView badge,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.badge = badge;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the view stays unattached with no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. The later addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.top_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopIconLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // badge is checked before image, so if both are absent, badge's id is the one reported.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have passed.
      return new TopIconLayoutBinding((RelativeLayout) rootView, badge, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
