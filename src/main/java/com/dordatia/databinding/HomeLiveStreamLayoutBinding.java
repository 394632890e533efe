/*
 * Binds the home_live_stream_layout layout, which has two required children, image and
 * tvWatchLiveStream. bind checks them in that order after inflate has built the tree, and throws a
 * NullPointerException naming whichever one is missing.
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

/**
 * Binds home_live_stream_layout.
 */
public final class HomeLiveStreamLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvWatchLiveStream;

  private HomeLiveStreamLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvWatchLiveStream) {
    this.rootView = rootView;
    this.image = image;
    this.tvWatchLiveStream = tvWatchLiveStream;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveStreamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveStreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root, which bind searches; parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.home_live_stream_layout, parent, false);
    // On this branch parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveStreamLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvWatchLiveStream;
      TextView tvWatchLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchLiveStream == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new HomeLiveStreamLayoutBinding((RelativeLayout) rootView, image, tvWatchLiveStream);
    }
    // Example: with image present and tvWatchLiveStream absent, id is R.id.tvWatchLiveStream and
    // the message ends in package:id/tvWatchLiveStream.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
