/*
 * Holds typed references to the views of the video stories fragment layout, so callers look each
 * child up once instead of calling findViewById repeatedly. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent if asked, and pass the root to bind. bind is
 * the only place that resolves children: it makes eighteen lookups in a fixed order, wraps the
 * included userInteraction layout in its own binding, and builds the instance through the private
 * constructor. The first absent view stops the process with a NullPointerException that names its
 * resource.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dordatia.R;

/**
 * Binds R.layout.fragment_video_stories. bottomSheet is a direct child of the root CoordinatorLayout
 * and carries the BottomSheetBehavior; userInteraction is an included layout.
 */
public final class FragmentVideoStoriesBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to CoordinatorLayout,
   * so binding a layout with a different root type fails with ClassCastException once all lookups
   * have passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button btnPostComment;

  @NonNull
  public final EditText etUserPictureComment;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvEmoticons;

  @NonNull
  public final RecyclerView rvUserImageComments;

  @NonNull
  public final TextView scrollForCommentsTxt;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescriptionBottom;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding for the included layout, so its children are reached as fields of
   * userInteraction rather than as fields of this class.
   */
  @NonNull
  public final UserInteractionVideoStoriesBinding userInteraction;

  @NonNull
  public final RelativeLayout visibleBottomSheet;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found before it is stored.
   */
  private FragmentVideoStoriesBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomView,
      @NonNull Button btnPostComment, @NonNull EditText etUserPictureComment,
      @NonNull ImageView ivUserAvatar, @NonNull StyledPlayerView playerView,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvEmoticons,
      @NonNull RecyclerView rvUserImageComments, @NonNull TextView scrollForCommentsTxt,
      @NonNull ImageView thumbnail, @NonNull TextView tvCommentsTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDescriptionBottom, @NonNull TextView tvTitle,
      @NonNull UserInteractionVideoStoriesBinding userInteraction,
      @NonNull RelativeLayout visibleBottomSheet) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomSheet = bottomSheet;
    this.bottomView = bottomView;
    this.btnPostComment = btnPostComment;
    this.etUserPictureComment = etUserPictureComment;
    this.ivUserAvatar = ivUserAvatar;
    this.playerView = playerView;
    this.rlNotification = rlNotification;
    this.rvEmoticons = rvEmoticons;
    this.rvUserImageComments = rvUserImageComments;
    this.scrollForCommentsTxt = scrollForCommentsTxt;
    this.thumbnail = thumbnail;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvDate = tvDate;
    this.tvDescriptionBottom = tvDescriptionBottom;
    this.tvTitle = tvTitle;
    this.userInteraction = userInteraction;
    this.visibleBottomSheet = visibleBottomSheet;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers can use
   * coordinator APIs without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout attributes on the root are then not resolved against any
   * container, and the result is never attached.
   */
  @NonNull
  public static FragmentVideoStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so that inflate returns the layout root
    // rather than the parent, which bind needs. The parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_video_stories, parent, false);
    // Attaching needs a non-null parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in declaration order, so when several views are absent the exception
   * names the first one. For example, with both tvDate and tvTitle missing, tvDate is reported.
   */
  @NonNull
  public static FragmentVideoStoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every successful path returns inside this block. Reaching the code after it therefore means
    // a lookup returned null, and id still holds that lookup's resource id.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnPostComment;
      Button btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.etUserPictureComment;
      EditText etUserPictureComment = ViewBindings.findChildViewById(rootView, id);
      if (etUserPictureComment == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvEmoticons;
      RecyclerView rvEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoticons == null) {
        break missingId;
      }

      id = R.id.rvUserImageComments;
      RecyclerView rvUserImageComments = ViewBindings.findChildViewById(rootView, id);
      if (rvUserImageComments == null) {
        break missingId;
      }

      id = R.id.scrollForCommentsTxt;
      TextView scrollForCommentsTxt = ViewBindings.findChildViewById(rootView, id);
      if (scrollForCommentsTxt == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescriptionBottom;
      TextView tvDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // Found as a plain View and passed to UserInteractionVideoStoriesBinding.bind, which
      // resolves the included layout's own children. This depends on the include tag's root
      // keeping the id userInteraction.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // The included layout is bound before visibleBottomSheet is looked up, so anything this call
      // throws propagates ahead of a missing visibleBottomSheet.
      UserInteractionVideoStoriesBinding binding_userInteraction =
          UserInteractionVideoStoriesBinding.bind(userInteraction);

      id = R.id.visibleBottomSheet;
      RelativeLayout visibleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (visibleBottomSheet == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup has passed, so a root of the wrong type
      // fails with ClassCastException rather than with the missing-view message.
      return new FragmentVideoStoriesBinding((CoordinatorLayout) rootView, arrow, bottomSheet,
          bottomView, btnPostComment, etUserPictureComment, ivUserAvatar, playerView,
          rlNotification, rvEmoticons, rvUserImageComments, scrollForCommentsTxt, thumbnail,
          tvCommentsTitle, tvDate, tvDescriptionBottom, tvTitle, binding_userInteraction,
          visibleBottomSheet);
    }
    // getResourceName returns the qualified name in package:type/entry form, for example
    // package:id/tvDate, which makes the message readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so code that catches layout
    // mismatches has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
