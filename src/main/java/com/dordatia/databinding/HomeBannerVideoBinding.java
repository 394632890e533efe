/*
 * Wraps the home banner video layout and exposes its one child as a VideoSponsorView, so callers
 * can use that view's own API without a cast. The inflate overloads inflate the layout unattached,
 * add it to the parent if asked, and call bind. bind throws NullPointerException naming videoView
 * if that child is absent.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.customviews.VideoSponsorView;
import com.dordatia.R;

/**
 * Binds R.layout.home_banner_video.
 */
public final class HomeBannerVideoBinding implements ViewBinding {
  /**
   * Assigned from a cast in bind, so a root that is not a RelativeLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoSponsorView videoView;

  private HomeBannerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoSponsorView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root itself comes back, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.home_banner_video, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.videoView;
      // findChildViewById is generic, so its result is assigned here without a type check. A view
      // with this id but of another type fails with ClassCastException at this assignment, not
      // with the missing-view message.
      VideoSponsorView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new HomeBannerVideoBinding((RelativeLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
