/*
 * Maps the home_latest_videos_layout layout onto four typed views under a LinearLayout root.
 * inflate builds the tree and delegates to bind, which fetches horizontal_recycler,
 * latest_videos_txt, rlSeeFullVideos and see_full_videos_txt in that order. The snake_case ids
 * appear as camelCase fields, so horizontal_recycler is read through horizontalRecycler. A missing
 * child stops bind with a NullPointerException naming it, and no partially filled binding is
 * returned.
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
 * Binds home_latest_videos_layout.
 */
public final class HomeLatestVideosLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final TextView latestVideosTxt;

  @NonNull
  public final RelativeLayout rlSeeFullVideos;

  @NonNull
  public final TextView seeFullVideosTxt;

  private HomeLatestVideosLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalRecycler, @NonNull TextView latestVideosTxt,
      @NonNull RelativeLayout rlSeeFullVideos, @NonNull TextView seeFullVideosTxt) {
    this.rootView = rootView;
    this.horizontalRecycler = horizontalRecycler;
    this.latestVideosTxt = latestVideosTxt;
    this.rlSeeFullVideos = rlSeeFullVideos;
    this.seeFullVideosTxt = seeFullVideosTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLatestVideosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes from the XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLatestVideosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params and
    // returns that root, which bind then searches.
    View root = inflater.inflate(R.layout.home_latest_videos_layout, parent, false);
    // parent is dereferenced only on this branch; it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLatestVideosLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.horizontal_recycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.latest_videos_txt;
      TextView latestVideosTxt = ViewBindings.findChildViewById(rootView, id);
      if (latestVideosTxt == null) {
        break missingId;
      }

      id = R.id.rlSeeFullVideos;
      RelativeLayout rlSeeFullVideos = ViewBindings.findChildViewById(rootView, id);
      if (rlSeeFullVideos == null) {
        break missingId;
      }

      id = R.id.see_full_videos_txt;
      TextView seeFullVideosTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeFullVideosTxt == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new HomeLatestVideosLayoutBinding((LinearLayout) rootView, horizontalRecycler,
          latestVideosTxt, rlSeeFullVideos, seeFullVideosTxt);
    }
    // Example: if horizontal_recycler is found but latest_videos_txt is not, id is
    // R.id.latest_videos_txt and the message shows the XML name latest_videos_txt, not the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
