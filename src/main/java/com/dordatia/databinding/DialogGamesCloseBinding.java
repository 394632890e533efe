/*
 * Inflates the dialog_games_close layout, whose root is a CardView, and binds nine descendants:
 * two AppCompatButtons, three ImageViews, a LinearLayout, a RelativeLayout, a TextView and a plain
 * View. Both inflate overloads finish in bind. bind looks up each id in turn and passes the views
 * to the private constructor. If any view is missing, bind throws an exception naming the first
 * missing id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class DialogGamesCloseBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnNotSure;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llClose;

  /**
   * The field type is RelativeLayout, so bind requires the view with id ll_image_holder_layout to
   * be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llImageHolderLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the nine views that bind found, with no checks of its own. All arguments must be
   * non-null.
   */
  private DialogGamesCloseBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnNotSure,
      @NonNull AppCompatButton btnYes, @NonNull View centerView, @NonNull ImageView imgClose,
      @NonNull ImageView imgLogo, @NonNull ImageView ivBackground, @NonNull LinearLayout llClose,
      @NonNull RelativeLayout llImageHolderLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotSure = btnNotSure;
    this.btnYes = btnYes;
    this.centerView = centerView;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.ivBackground = ivBackground;
    this.llClose = llClose;
    this.llImageHolderLayout = llImageHolderLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use CardView methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamesCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the CardView root itself. Attachment
   * happens afterwards through addView, which requires parent to be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static DialogGamesCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_games_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, or the final cast throws ClassCastException. The lookups run from
   * btn_not_sure to tv_title, and that order decides which id is named when several are missing.
   */
  @NonNull
  public static DialogGamesCloseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Every failed lookup breaks out of this block with id set to the id that failed, skipping the
    // constructor call.
    missingId: {
      id = R.id.btn_not_sure;
      AppCompatButton btnNotSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSure == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      RelativeLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new DialogGamesCloseBinding((CardView) rootView, btnNotSure, btnYes, centerView,
          imgClose, imgLogo, ivBackground, llClose, llImageHolderLayout, tvTitle);
    }
    // For example, if btn_not_sure and btn_yes are found but centerView is not, id is
    // R.id.centerView and the message ends with id/centerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
