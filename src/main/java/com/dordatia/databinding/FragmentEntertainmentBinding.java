/*
 * Gives typed access to the entertainment layout's views: a LinearLayout root holding a ViewPager2
 * and a TabLayout. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each child by id and stops at the first id it cannot find. Only when both lookups succeed
 * does it create the binding, whose fields are assigned once and never change.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dordatia.R;

/**
 * Binds R.layout.fragment_entertainment.
 */
public final class FragmentEntertainmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException once the lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 entertainmentViewPager;

  @NonNull
  public final TabLayout tabLayoutEntertainment;

  private FragmentEntertainmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 entertainmentViewPager, @NonNull TabLayout tabLayoutEntertainment) {
    this.rootView = rootView;
    this.entertainmentViewPager = entertainmentViewPager;
    this.tabLayoutEntertainment = tabLayoutEntertainment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent supply layout params without attaching. Attaching
    // is then done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_entertainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntertainmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id still set to the id that failed. Only the
    // first missing view is reported.
    missingId: {
      id = R.id.entertainmentViewPager;
      ViewPager2 entertainmentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (entertainmentViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayoutEntertainment;
      TabLayout tabLayoutEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutEntertainment == null) {
        break missingId;
      }

      return new FragmentEntertainmentBinding((LinearLayout) rootView, entertainmentViewPager,
          tabLayoutEntertainment);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
