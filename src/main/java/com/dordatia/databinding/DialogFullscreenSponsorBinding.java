/*
 * Inflates the dialog_fullscreen_sponsor layout and binds its RelativeLayout root with five
 * descendants. One descendant has the app's own VideoSponsorView type. Either inflate overload
 * passes the new root to bind. bind looks up the five ids in order and builds the instance, or
 * throws an exception naming the first id it could not find.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;
import com.dordatia.customviews.VideoSponsorView;

public final class DialogFullscreenSponsorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as VideoSponsorView, so the view with id pvSponsor must be that class or a subclass.
   * Otherwise the inferred cast in bind throws ClassCastException.
   */
  @NonNull
  public final VideoSponsorView pvSponsor;

  /**
   * Private and reached only from bind, which passes exactly the five views it found, in field
   * order.
   */
  private DialogFullscreenSponsorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull ImageView ivSponsor,
      @NonNull ProgressBar progressBar, @NonNull VideoSponsorView pvSponsor) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivSponsor = ivSponsor;
    this.progressBar = progressBar;
    this.pvSponsor = pvSponsor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so root is the layout's own top view. When attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static DialogFullscreenSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fullscreen_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the cast at the end. For example, if both ivClose and
   * progressBar are missing, only ivClose is reported, because its lookup comes first.
   */
  @NonNull
  public static DialogFullscreenSponsorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pvSponsor;
      VideoSponsorView pvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (pvSponsor == null) {
        break missingId;
      }

      // Runs only once all five lookups have returned non-null views.
      return new DialogFullscreenSponsorBinding((RelativeLayout) rootView, ivBackground, ivClose,
          ivSponsor, progressBar, pvSponsor);
    }
    // Converts the numeric id to a package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
