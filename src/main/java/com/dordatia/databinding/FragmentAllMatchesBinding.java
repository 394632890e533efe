/*
 * Binds the all-matches fragment layout under a RelativeLayout root: a progress bar, a
 * RecyclerView, two RelativeLayout panels, two text views, and an included header that gets its
 * own nested binding. bind first finds the header view by id and hands it to
 * UserInfoLayoutBinding.bind, then looks up the remaining six ids in order before constructing the
 * instance. A missing id at this level is reported through the labeled-block break, while a
 * failure inside the header comes from the nested bind.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.fragment_all_matches. header is an included layout bound as UserInfoLayoutBinding.
 */
public final class FragmentAllMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding of type UserInfoLayoutBinding, not a View; this class stores the object that
   * bind obtained for the header view.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNoBets;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvAllMatches;

  @NonNull
  public final TextView tvNoBets;

  @NonNull
  public final TextView tvTitle;

  private FragmentAllMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNoBets, @NonNull RelativeLayout rlNotification,
      @NonNull RecyclerView rvAllMatches, @NonNull TextView tvNoBets, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.rlNoBets = rlNoBets;
    this.rlNotification = rlNotification;
    this.rvAllMatches = rvAllMatches;
    this.tvNoBets = tvNoBets;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMatchesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View, since the included layout's own children are resolved by the
      // nested bind rather than here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the header surfaces from
      // UserInfoLayoutBinding.bind even if progressBar or later views are also missing; the id
      // variable plays no part in that failure.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNoBets;
      RelativeLayout rlNoBets = ViewBindings.findChildViewById(rootView, id);
      if (rlNoBets == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvAllMatches;
      RecyclerView rvAllMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvAllMatches == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The header argument is the nested binding, not the View found above; the cast of rootView
      // happens only after all seven lookups succeed.
      return new FragmentAllMatchesBinding((RelativeLayout) rootView, binding_header, progressBar,
          rlNoBets, rlNotification, rvAllMatches, tvNoBets, tvTitle);
    }
    // id names the missing view at this level only; a missing header, for example, gives a name
    // ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
