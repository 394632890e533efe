/*
 * Inflates the tournament_item layout and binds its RelativeLayout root and four child views into
 * public final fields. The inflate overloads build the hierarchy and hand it to bind. bind looks
 * up the four ids in a fixed order and either constructs the instance or throws a
 * NullPointerException naming the first missing id. The fields are set once in the private
 * constructor and point at the views found in that single bind call.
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

public final class TournamentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeagueDetails;

  @NonNull
  public final ImageView ivTournamentIcon;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTournament;

  private TournamentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeagueDetails, @NonNull ImageView ivTournamentIcon,
      @NonNull View line, @NonNull TextView tvTournament) {
    this.rootView = rootView;
    this.ivLeagueDetails = ivLeagueDetails;
    this.ivTournamentIcon = ivTournamentIcon;
    this.line = line;
    this.tvTournament = tvTournament;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the view unattached with no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent. The addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tournament_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If line and
    // tvTournament are both absent, line's id is reported because it is checked first.
    missingId: {
      id = R.id.ivLeagueDetails;
      ImageView ivLeagueDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueDetails == null) {
        break missingId;
      }

      id = R.id.ivTournamentIcon;
      ImageView ivTournamentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTournamentIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTournament;
      TextView tvTournament = ViewBindings.findChildViewById(rootView, id);
      if (tvTournament == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new TournamentItemBinding((RelativeLayout) rootView, ivLeagueDetails,
          ivTournamentIcon, line, tvTournament);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tvTournament gives a message ending in id/tvTournament.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
