/*
 * Binds the comment_item layout under a RelativeLayout root: an avatar image, a user nickname, the
 * comment text, the date-time and approve texts, and the containers around them. inflate creates
 * the tree and hands it to bind. bind looks up seven children by id in order and throws a
 * NullPointerException naming the first one missing, so a returned binding always has every field
 * set. Each call builds a fresh set of references, and nothing is cached between bindings.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCommentInfo;

  /**
   * A RelativeLayout found below the root. Because the lookup searches only descendants, it is
   * always a different view from rootView, even though both have the same type.
   */
  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvCommentDateTime;

  @NonNull
  public final TextView tvCommentValue;

  @NonNull
  public final TextView tvUserNick;

  /**
   * Private and invoked only by bind after all seven lookups succeed, so no field of an instance
   * is null.
   */
  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llCommentInfo, @NonNull RelativeLayout rlComments,
      @NonNull TextView tvApprove, @NonNull TextView tvCommentDateTime,
      @NonNull TextView tvCommentValue, @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llCommentInfo = llCommentInfo;
    this.rlComments = rlComments;
    this.tvApprove = tvApprove;
    this.tvCommentDateTime = tvCommentDateTime;
    this.tvCommentValue = tvCommentValue;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so the returned root is the comment item's own layout and not
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llCommentInfo;
      LinearLayout llCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCommentInfo == null) {
        break missingId;
      }

      id = R.id.rlComments;
      RelativeLayout rlComments = ViewBindings.findChildViewById(rootView, id);
      if (rlComments == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvCommentDateTime;
      TextView tvCommentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDateTime == null) {
        break missingId;
      }

      id = R.id.tvCommentValue;
      TextView tvCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentValue == null) {
        break missingId;
      }

      id = R.id.tvUserNick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws a ClassCastException at this
      // cast.
      return new CommentItemBinding((RelativeLayout) rootView, ivAvatar, llCommentInfo, rlComments,
          tvApprove, tvCommentDateTime, tvCommentValue, tvUserNick);
    }
    // For example, if ivAvatar and llCommentInfo are found but rlComments is absent, id is
    // R.id.rlComments, and the four text views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
