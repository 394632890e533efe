/*
 * Wraps an inflated latest_video_layout whose root is a RelativeLayout and which has no child
 * views to bind, so the binding holds only the root. The inflate overloads parse the layout and
 * then call bind, which checks for null and casts the root.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordatia.R;

/**
 * Binds latest_video_layout. The layout has no child views to look up.
 */
public final class LatestVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LatestVideoLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.latest_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestVideoLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new LatestVideoLayoutBinding((RelativeLayout) rootView);
  }
}
