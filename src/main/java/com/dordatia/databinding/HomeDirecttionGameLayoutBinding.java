/*
 * Gives typed access to a row made of an image and three text views, rooted in a LinearLayout.
 * inflate inflates the layout unattached, adds it to the parent if asked, and passes the root to
 * bind. bind looks up image, tvHeader, tvSectionTitle and tvTitle in that order. It throws
 * NullPointerException naming the first one that is absent.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.home_directtion_game_layout.
 */
public final class HomeDirecttionGameLayoutBinding implements ViewBinding {
  /**
   * Cast from bind's argument after all lookups, so a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance holds four children that bind has already found.
   */
  private HomeDirecttionGameLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvHeader, @NonNull TextView tvSectionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvHeader = tvHeader;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDirecttionGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDirecttionGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.home_directtion_game_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first miss. With tvHeader and tvTitle both missing, only tvHeader is named;
   * tvTitle is reported once tvHeader is restored.
   */
  @NonNull
  public static HomeDirecttionGameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeDirecttionGameLayoutBinding((LinearLayout) rootView, image, tvHeader,
          tvSectionTitle, tvTitle);
    }
    // Turns the id left by the failed lookup into its name, for example package:id/tvSectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
