/*
 * Inflates fragment_comments and binds its thirteen required children, among them a post button, a
 * text field, two image views, two recycler views and several layout containers. Both inflate
 * overloads hand the inflated root to bind. bind resolves ids one by one and returns a new
 * instance only when every lookup succeeds. Otherwise it throws a NullPointerException that names
 * the first id not found. The constructor only stores the views, and getRoot gives back the
 * RelativeLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds fragment_comments. All thirteen child views are required, and several share a type: two
 * ImageViews, two LinearLayouts, two RelativeLayouts besides the root, two RecyclerViews
 * and three TextViews.
 */
public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Not the same view as rlRoot: findChildViewById searches below the root, so rlRoot is a
   * descendant RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPostComment;

  /**
   * The view under etUserComment must be an EditText or a subclass for the lookup to succeed.
   */
  @NonNull
  public final EditText etUserComment;

  /**
   * Mapped from the snake_case id flying_coin, unlike most ids here, which match their field
   * names.
   */
  @NonNull
  public final ImageView flyingCoin;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAddComment;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvEmoticons;

  @NonNull
  public final RecyclerView rvUserImageComments;

  @NonNull
  public final TextView tvCommentFirstTerm;

  @NonNull
  public final TextView tvCommentsTitle;

  @NonNull
  public final TextView tvNoCommentTerm;

  /**
   * Parameter order follows the field order. Because types repeat in pairs and a triple, swapping
   * two arguments of the same type would still compile and bind the wrong views.
   */
  private FragmentCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPostComment, @NonNull EditText etUserComment,
      @NonNull ImageView flyingCoin, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llAddComment, @NonNull LinearLayout llNoInternet,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvEmoticons, @NonNull RecyclerView rvUserImageComments,
      @NonNull TextView tvCommentFirstTerm, @NonNull TextView tvCommentsTitle,
      @NonNull TextView tvNoCommentTerm) {
    this.rootView = rootView;
    this.btnPostComment = btnPostComment;
    this.etUserComment = etUserComment;
    this.flyingCoin = flyingCoin;
    this.ivUserAvatar = ivUserAvatar;
    this.llAddComment = llAddComment;
    this.llNoInternet = llNoInternet;
    this.rlNotification = rlNotification;
    this.rlRoot = rlRoot;
    this.rvEmoticons = rvEmoticons;
    this.rvUserImageComments = rvUserImageComments;
    this.tvCommentFirstTerm = tvCommentFirstTerm;
    this.tvCommentsTitle = tvCommentsTitle;
    this.tvNoCommentTerm = tvNoCommentTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params from parent without
    // being added; the caller then adds the view itself.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      // Happens before bind, so the view is already in parent's hierarchy when the lookups run,
      // whether or not they succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The thirteen lookups run in alphabetical field order. If llNoInternet and rvEmoticons were
    // both absent, the block would leave at llNoInternet and the message would name only that id.
    missingId: {
      id = R.id.btnPostComment;
      Button btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.etUserComment;
      EditText etUserComment = ViewBindings.findChildViewById(rootView, id);
      if (etUserComment == null) {
        break missingId;
      }

      id = R.id.flying_coin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llAddComment;
      LinearLayout llAddComment = ViewBindings.findChildViewById(rootView, id);
      if (llAddComment == null) {
        break missingId;
      }

      id = R.id.llNoInternet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // Searched like every other id, under the root; if only the layout's top element carried
      // this id, the lookup would return null.
      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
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

      id = R.id.tvCommentFirstTerm;
      TextView tvCommentFirstTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentFirstTerm == null) {
        break missingId;
      }

      id = R.id.tvCommentsTitle;
      TextView tvCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTitle == null) {
        break missingId;
      }

      id = R.id.tvNoCommentTerm;
      TextView tvNoCommentTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCommentTerm == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so none of the constructor's
      // arguments is null.
      return new FragmentCommentsBinding((RelativeLayout) rootView, btnPostComment, etUserComment,
          flyingCoin, ivUserAvatar, llAddComment, llNoInternet, rlNotification, rlRoot, rvEmoticons,
          rvUserImageComments, tvCommentFirstTerm, tvCommentsTitle, tvNoCommentTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that catches this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
