/*
 * Gives typed access to the highlighted news header row: a picture, a play icon, a notification
 * container, a title and an included interaction bar. inflate inflates the layout unattached, adds
 * it to the given parent if asked, and passes the root to bind. bind resolves the five children in
 * order and nests the included layout's binding. It throws NullPointerException naming the first
 * absent id, and the root must be a RelativeLayout for the final cast to succeed.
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
 * Binds R.layout.header_home_news_item_highlited. userInteraction is an included layout bound as
 * UserInteractionNewsLayoutBinding.
 */
public final class HeaderHomeNewsItemHighlitedBinding implements ViewBinding {
  /**
   * Set only from bind's cast argument. A root that is not a RelativeLayout fails with
   * ClassCastException after all lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding, so the interaction bar's children are reached through this field rather than
   * directly on this class.
   */
  @NonNull
  public final UserInteractionNewsLayoutBinding userInteraction;

  /**
   * Private, so instances exist only once bind has found all five children.
   */
  private HeaderHomeNewsItemHighlitedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvTitle,
      @NonNull UserInteractionNewsLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPlay = ivPlay;
    this.rlNotification = rlNotification;
    this.tvTitle = tvTitle;
    this.userInteraction = userInteraction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeNewsItemHighlitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeNewsItemHighlitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself while still deriving its
    // layout params from parent.
    View root = inflater.inflate(R.layout.header_home_news_item_highlited, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeNewsItemHighlitedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // The include is found as a plain View and then bound by
      // UserInteractionNewsLayoutBinding.bind, which checks its inner children.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      UserInteractionNewsLayoutBinding binding_userInteraction =
          UserInteractionNewsLayoutBinding.bind(userInteraction);

      // Reached only when all lookups succeeded; the RelativeLayout cast is the last thing that
      // can fail.
      return new HeaderHomeNewsItemHighlitedBinding((RelativeLayout) rootView, ivPicture, ivPlay,
          rlNotification, tvTitle, binding_userInteraction);
    }
    // Converts the numeric id left over from the failed lookup into its resource name, so the
    // message shows a form like package:id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
