/*
 * Inflates fragment_bets and binds its six required children, one of which is an included layout
 * handed to UserInfoLayoutBinding.bind, so it is held as a nested binding rather than a plain
 * View. The inflate overloads pass the inflated root to bind. bind looks views up by id in a fixed
 * order and returns a new instance when all are found. Otherwise it throws NullPointerException
 * with the first missing id's resource name. getRoot returns the RelativeLayout root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordatia.R;

public final class FragmentBetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 betsViewPager;

  /**
   * Typed as the nested binding, so the included layout's own views are reached through this
   * object rather than through a View.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TabLayout tabLayoutBets;

  @NonNull
  public final TextView tvTitle;

  private FragmentBetsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 betsViewPager, @NonNull UserInfoLayoutBinding header,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llBack,
      @NonNull TabLayout tabLayoutBets, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.betsViewPager = betsViewPager;
    this.header = header;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.tabLayoutBets = tabLayoutBets;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.betsViewPager;
      // findChildViewById's result is cast to the variable's type, so a view of another type under
      // this id throws ClassCastException instead of reaching the null check.
      ViewPager2 betsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (betsViewPager == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only its presence is checked here; its child views are
      // bound by the call below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before iv_back and the later ids are checked, so any exception it raises comes out
      // ahead of a missing-view report for those ids.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // llBack is a RelativeLayout child, a separate view from the RelativeLayout root that
      // getRoot returns.
      id = R.id.llBack;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tabLayoutBets;
      TabLayout tabLayoutBets = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBets == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBetsBinding((RelativeLayout) rootView, betsViewPager, binding_header,
          ivBack, llBack, tabLayoutBets, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
