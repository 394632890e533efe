/*
 * Binds the home_lineup_layout layout, whose one required child is the lineup ImageView: inflate
 * builds the tree, and bind either wraps the RelativeLayout root with that view or throws naming
 * the missing id.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds home_lineup_layout.
 */
public final class HomeLineupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lineup;

  private HomeLineupLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lineup) {
    this.rootView = rootView;
    this.lineup = lineup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLineupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root carries no layout params until a container assigns
    // some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLineupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns it; attaching follows separately when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_lineup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLineupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.lineup;
      ImageView lineup = ViewBindings.findChildViewById(rootView, id);
      if (lineup == null) {
        break missingId;
      }

      // Only reached when lineup was found; rootView must be a RelativeLayout for this cast to
      // succeed.
      return new HomeLineupLayoutBinding((RelativeLayout) rootView, lineup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
