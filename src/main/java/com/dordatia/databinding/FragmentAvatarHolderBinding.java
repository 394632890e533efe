/*
 * Inflates fragment_avatar_holder and holds references to its five required child views: two
 * LinearLayouts, two TextViews and a RecyclerView under a RelativeLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each view by id under that
 * root and builds the binding only when all five are present. A missing view ends bind with a
 * NullPointerException naming its id, so a layout edit that drops or renames one of these ids
 * fails at bind time, not at first use.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class FragmentAvatarHolderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final RecyclerView rvAvatarsType;

  @NonNull
  public final TextView skipForNow;

  private FragmentAvatarHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull TextView headerTxt, @NonNull LinearLayout llSkip,
      @NonNull RecyclerView rvAvatarsType, @NonNull TextView skipForNow) {
    this.rootView = rootView;
    this.header = header;
    this.headerTxt = headerTxt;
    this.llSkip = llSkip;
    this.rvAvatarsType = rvAvatarsType;
    this.skipForNow = skipForNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout_ attributes are not turned into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; with attachToRoot false the call returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_avatar_holder, parent, false);
    if (attachToParent) {
      // attachToParent may only be true with a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first view not found. id still holds that view's id when the block is
    // left, so only the first missing view is reported.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.llSkip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.rvAvatarsType;
      RecyclerView rvAvatarsType = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarsType == null) {
        break missingId;
      }

      // The id is skip_for_now while the field is skipForNow, so the lookup has to use the id as
      // written in the layout, not the field name.
      id = R.id.skip_for_now;
      TextView skipForNow = ViewBindings.findChildViewById(rootView, id);
      if (skipForNow == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root throws
      // ClassCastException here even when all five children were found.
      return new FragmentAvatarHolderBinding((RelativeLayout) rootView, header, headerTxt, llSkip,
          rvAvatarsType, skipForNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
