/*
 * Wraps the YouTube layout, which holds one YouTubePlayerView from the YouTube Android Player API
 * under a RelativeLayout root. inflate produces a detached tree, optionally adds it to a parent,
 * then bind finds the player by id or throws naming the missing id.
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

import com.google.android.youtube.player.YouTubePlayerView;
import com.dordatia.R;

/**
 * Binds R.layout.activity_youtube. YoutubeActivity also finds ytPlayerView by id.
 */
public final class ActivityYoutubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The assignment in bind casts to YouTubePlayerView, so the layout must place that class, or a
   * subclass, under ytPlayerView.
   */
  @NonNull
  public final YouTubePlayerView ytPlayerView;

  private ActivityYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull YouTubePlayerView ytPlayerView) {
    this.rootView = rootView;
    this.ytPlayerView = ytPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube, parent, false);
    // Needs a non-null parent when true; with false the root is returned unattached whatever
    // parent is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ytPlayerView;
      YouTubePlayerView ytPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (ytPlayerView == null) {
        break missingId;
      }

      // The single lookup succeeded; the root cast requires the layout's top element to be a
      // RelativeLayout.
      return new ActivityYoutubeBinding((RelativeLayout) rootView, ytPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
