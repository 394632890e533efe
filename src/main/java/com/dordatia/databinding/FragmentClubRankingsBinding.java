/*
 * Inflates fragment_club_rankings and binds nine required children under a FrameLayout root: an
 * icon, a RecyclerView, an included layout bound through UserInfoLayoutBinding, and six TextViews.
 * Each inflate overload returns bind's result. bind resolves ids in a fixed order, stops at the
 * first missing one and throws NullPointerException with its resource name. Callers then read the
 * public fields directly; the binding holds references into the inflated hierarchy.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class FragmentClubRankingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under club_icon must be an AppCompatImageView or a subclass, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView clubIcon;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubRank;

  /**
   * Holds the nested binding for the included layout rather than its root View.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvClubRankingTitle;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGuestTitle;

  @NonNull
  public final TextView tvHomeTitle;

  private FragmentClubRankingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView clubIcon, @NonNull TextView clubName, @NonNull TextView clubRank,
      @NonNull UserInfoLayoutBinding header, @NonNull RecyclerView recycler,
      @NonNull TextView tvClubRankingTitle, @NonNull TextView tvGeneral,
      @NonNull TextView tvGuestTitle, @NonNull TextView tvHomeTitle) {
    this.rootView = rootView;
    this.clubIcon = clubIcon;
    this.clubName = clubName;
    this.clubRank = clubRank;
    this.header = header;
    this.recycler = recycler;
    this.tvClubRankingTitle = tvClubRankingTitle;
    this.tvGeneral = tvGeneral;
    this.tvGuestTitle = tvGuestTitle;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true the call would return the parent, not the
    // inflated root. Attaching, when asked for, is done with addView, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_club_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubRankingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order matches the field order, and it decides which id is reported: with club_rank
    // and tvGeneral both absent, the message names club_rank.
    missingId: {
      id = R.id.club_icon;
      AppCompatImageView clubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubIcon == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_rank;
      TextView clubRank = ViewBindings.findChildViewById(rootView, id);
      if (clubRank == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the include here means any exception from UserInfoLayoutBinding.bind surfaces
      // before the five later lookups, recycler through tvHomeTitle, run.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvClubRankingTitle;
      TextView tvClubRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubRankingTitle == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvGuestTitle;
      TextView tvGuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // Six of the arguments are TextViews. Their order must match the constructor's, since
      // swapping two of them still compiles but binds the wrong views.
      return new FragmentClubRankingsBinding((FrameLayout) rootView, clubIcon, clubName, clubRank,
          binding_header, recycler, tvClubRankingTitle, tvGeneral, tvGuestTitle, tvHomeTitle);
    }
    // Reached only through a break, so id holds the absent view's id; getResourceName turns it
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
