/*
 * Binds the advertising row layout: a RelativeLayout root holding one androidx ViewPager. inflate
 * passes the parent only so the root gets matching layout params, then bind finds the pager by id
 * or throws naming it.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dordatia.R;

/**
 * Binds R.layout.advertising_home_row. The pager's parent is a RelativeLayout, since HomeAdapter casts
 * its layout params to RelativeLayout.LayoutParams.
 */
public final class AdvertisingHomeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only locates the pager; no adapter or listener is set on it in this class.
   */
  @NonNull
  public final ViewPager sponsorViewPager;

  private AdvertisingHomeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager sponsorViewPager) {
    this.rootView = rootView;
    this.sponsorViewPager = sponsorViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingHomeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingHomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row's own root, which bind expects.
    View root = inflater.inflate(R.layout.advertising_home_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingHomeRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The resource id uses the snake_case name sponsor_view_pager while the field is camelCase,
      // so an error message names sponsor_view_pager, not sponsorViewPager.
      id = R.id.sponsor_view_pager;
      ViewPager sponsorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sponsorViewPager == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after the pager has been found.
      return new AdvertisingHomeRowBinding((RelativeLayout) rootView, sponsorViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
