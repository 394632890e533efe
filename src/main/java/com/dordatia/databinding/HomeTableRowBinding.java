/*
 * Binds an inflated home_table_row tree to typed fields for its ten required children: a
 * RecyclerView, a RelativeLayout and eight text views. The inflate overloads create the tree and
 * delegate to bind, and bind can also be given a tree that was inflated elsewhere. bind resolves
 * the ten ids one after another and stops at the first that is absent, so a binding exists only
 * with every field filled. The root must be a LinearLayout, because bind casts it before
 * construction.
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

/**
 * Binds home_table_row.
 */
public final class HomeTableRowBinding implements ViewBinding {
  /**
   * Root view, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlSeeFullTable;

  @NonNull
  public final TextView seeFullTableTxt;

  @NonNull
  public final TextView tableTxt;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvGamesDraw;

  @NonNull
  public final TextView tvGamesLost;

  @NonNull
  public final TextView tvGamesPlayed;

  @NonNull
  public final TextView tvGamesWon;

  @NonNull
  public final TextView tvPoints;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; that is what lets
   * the fields be final and non-null.
   */
  private HomeTableRowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlSeeFullTable, @NonNull TextView seeFullTableTxt,
      @NonNull TextView tableTxt, @NonNull TextView tvClubName, @NonNull TextView tvGamesDraw,
      @NonNull TextView tvGamesLost, @NonNull TextView tvGamesPlayed, @NonNull TextView tvGamesWon,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.rlSeeFullTable = rlSeeFullTable;
    this.seeFullTableTxt = seeFullTableTxt;
    this.tableTxt = tableTxt;
    this.tvClubName = tvClubName;
    this.tvGamesDraw = tvGamesDraw;
    this.tvGamesLost = tvGamesLost;
    this.tvGamesPlayed = tvGamesPlayed;
    this.tvGamesWon = tvGamesWon;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so this returns the row's own root rather than parent;
    // attachment, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.home_table_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers that attach must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTableRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.recycler;
      // The lookup result is cast to the variable's type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out of the block.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlSeeFullTable;
      RelativeLayout rlSeeFullTable = ViewBindings.findChildViewById(rootView, id);
      if (rlSeeFullTable == null) {
        break missingId;
      }

      id = R.id.seeFullTableTxt;
      TextView seeFullTableTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeFullTableTxt == null) {
        break missingId;
      }

      id = R.id.tableTxt;
      TextView tableTxt = ViewBindings.findChildViewById(rootView, id);
      if (tableTxt == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      // The lookups run in declaration order; if tvGamesDraw is absent, id is left at
      // R.id.tvGamesDraw and the four lookups after it never run.
      id = R.id.tvGamesDraw;
      TextView tvGamesDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesDraw == null) {
        break missingId;
      }

      id = R.id.tvGamesLost;
      TextView tvGamesLost = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesLost == null) {
        break missingId;
      }

      id = R.id.tvGamesPlayed;
      TextView tvGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesPlayed == null) {
        break missingId;
      }

      id = R.id.tvGamesWon;
      TextView tvGamesWon = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesWon == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The eight TextView arguments are positional and interchangeable to the compiler, so this
      // order must keep matching the constructor's parameters.
      return new HomeTableRowBinding((LinearLayout) rootView, recycler, rlSeeFullTable,
          seeFullTableTxt, tableTxt, tvClubName, tvGamesDraw, tvGamesLost, tvGamesPlayed,
          tvGamesWon, tvPoints);
    }
    // Converts the failing integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
