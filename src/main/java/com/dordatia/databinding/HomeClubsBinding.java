/*
 * Wraps the home clubs row and exposes its horizontal RecyclerView so callers can attach an
 * adapter. inflate inflates the layout unattached, adds the root to the parent if asked, and calls
 * bind. bind throws NullPointerException naming horizontalRecycler if it is absent.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.home_clubs. The layout sets the recycler's horizontal LinearLayoutManager.
 */
public final class HomeClubsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is held here; no adapter is set, so callers must supply one before any items
   * appear.
   */
  @NonNull
  public final RecyclerView horizontalRecycler;

  private HomeClubsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView horizontalRecycler) {
    this.rootView = rootView;
    this.horizontalRecycler = horizontalRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeClubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.home_clubs, parent, false);
    // parent must be non-null here, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeClubsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.horizontalRecycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the recycler is found, so a wrong root type
      // surfaces as ClassCastException.
      return new HomeClubsBinding((RelativeLayout) rootView, horizontalRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
