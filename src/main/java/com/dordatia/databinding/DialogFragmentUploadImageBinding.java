/*
 * Inflates the dialog_fragment_upload_image layout and gathers its RelativeLayout root and fifteen
 * descendants into public final fields. The descendants include two Buttons, an EditText, an
 * AppCompatImageView and a ProgressBar. Both inflate overloads end in bind, which looks up the
 * fifteen ids one after another. bind then passes the views to the private constructor in the same
 * order. The fields are fixed for the life of the instance, so re-inflating the layout requires a
 * new instance to reach the new views.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * The constructor is private, so instances exist only after every one of the fifteen lookups in
 * bind has succeeded.
 */
public final class DialogFragmentUploadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btPost;

  @NonNull
  public final EditText etUserImageDescription;

  @NonNull
  public final RelativeLayout imageHolder;

  /**
   * The view at id imageShow must be an AppCompatImageView or a subclass of it, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageShow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUploadIcon;

  /**
   * Typed as a plain View, so any widget carrying the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvPrizeTerm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to the field of the same name and checks nothing. Its callers must pass
   * views already confirmed non-null.
   */
  private DialogFragmentUploadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull Button btCancel, @NonNull Button btPost,
      @NonNull EditText etUserImageDescription, @NonNull RelativeLayout imageHolder,
      @NonNull AppCompatImageView imageShow, @NonNull ImageView ivBack,
      @NonNull ImageView ivUploadIcon, @NonNull View line, @NonNull LinearLayout llTitleLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvPrizeTerm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btCancel = btCancel;
    this.btPost = btPost;
    this.etUserImageDescription = etUserImageDescription;
    this.imageHolder = imageHolder;
    this.imageShow = imageShow;
    this.ivBack = ivBack;
    this.ivUploadIcon = ivUploadIcon;
    this.line = line;
    this.llTitleLayout = llTitleLayout;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.rlNotification = rlNotification;
    this.tvPrizeTerm = tvPrizeTerm;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a RelativeLayout rather than the View that ViewBinding declares, so no
   * cast is needed to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root to a container itself.
   */
  @NonNull
  public static DialogFragmentUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses false, so root is the layout's top view and not parent. When
   * attachToParent is true, parent must be non-null because addView is called on it before bind.
   */
  @NonNull
  public static DialogFragmentUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the final cast to succeed. The lookups run in field
   * order, so bottomView is reported first if it is missing along with later ids.
   */
  @NonNull
  public static DialogFragmentUploadImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out with id still set to the id just tried. That value is all the
    // error path below needs.
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btPost;
      Button btPost = ViewBindings.findChildViewById(rootView, id);
      if (btPost == null) {
        break missingId;
      }

      id = R.id.etUserImageDescription;
      EditText etUserImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (etUserImageDescription == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      RelativeLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.imageShow;
      AppCompatImageView imageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_upload_icon;
      ImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvPrizeTerm;
      TextView tvPrizeTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTerm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found, so none of the constructor arguments is
      // null.
      return new DialogFragmentUploadImageBinding((RelativeLayout) rootView, bottomView, btCancel,
          btPost, etUserImageDescription, imageHolder, imageShow, ivBack, ivUploadIcon, line,
          llTitleLayout, progressBar, rlHeader, rlNotification, tvPrizeTerm, tvTitle);
    }
    // For example, if bottomView through etUserImageDescription are found but imageHolder is not,
    // id is R.id.imageHolder and the message ends with id/imageHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
