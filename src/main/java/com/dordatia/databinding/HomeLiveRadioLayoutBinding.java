/*
 * Binds the home_live_radio_layout layout: inflate creates the tree, and bind resolves image,
 * newTxt and tvSectionTitle under the RelativeLayout root in that order. A null lookup breaks out
 * of the labeled block, after which the last assigned id is turned into a resource name for the
 * NullPointerException message. When all three are found, they are wrapped in a new binding.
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
 * Binds home_live_radio_layout.
 */
public final class HomeLiveRadioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView newTxt;

  @NonNull
  public final TextView tvSectionTitle;

  private HomeLiveRadioLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView newTxt, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.image = image;
    this.newTxt = newTxt;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the XML root's layout_ attributes are ignored and no layout params are
    // set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes inflate return the layout root itself; parent is passed so that root
    // still gets layout params suited to it.
    View root = inflater.inflate(R.layout.home_live_radio_layout, parent, false);
    // attachToParent true with a null parent fails here, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveRadioLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.newTxt;
      TextView newTxt = ViewBindings.findChildViewById(rootView, id);
      if (newTxt == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other view type throws
      // ClassCastException.
      return new HomeLiveRadioLayoutBinding((RelativeLayout) rootView, image, newTxt,
          tvSectionTitle);
    }
    // Example: if image is missing, the first check breaks out with id equal to R.id.image, and
    // the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
