/*
 * Inflates fragment_choose_league and binds four required children: a logo image, a
 * RelativeLayout, a RecyclerView and an AutoResizeBoldTextView from the com.qualania.fonts
 * package. inflate passes the inflated root to bind. bind resolves each id in turn under the root
 * and builds the binding only if every one is found; the first absent id is named in a
 * NullPointerException.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualania.fonts.AutoResizeBoldTextView;
import com.dordatia.R;

public final class FragmentChooseLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final RelativeLayout moreLeagues;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as AutoResizeBoldTextView, so the view under tvLeagueName in the layout must be that
   * class or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AutoResizeBoldTextView tvLeagueName;

  private FragmentChooseLeagueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeagueLogo, @NonNull RelativeLayout moreLeagues,
      @NonNull RecyclerView recyclerView, @NonNull AutoResizeBoldTextView tvLeagueName) {
    this.rootView = rootView;
    this.ivLeagueLogo = ivLeagueLogo;
    this.moreLeagues = moreLeagues;
    this.recyclerView = recyclerView;
    this.tvLeagueName = tvLeagueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLeagueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Example: if more_leagues and recycler_view are both absent, the block exits at more_leagues
    // and only that resource name appears in the message; recycler_view is never looked up.
    missingId: {
      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.more_leagues;
      // moreLeagues is a RelativeLayout child, separate from the RelativeLayout root that getRoot
      // returns.
      RelativeLayout moreLeagues = ViewBindings.findChildViewById(rootView, id);
      if (moreLeagues == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      AutoResizeBoldTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentChooseLeagueBinding((RelativeLayout) rootView, ivLeagueLogo, moreLeagues,
          recyclerView, tvLeagueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
