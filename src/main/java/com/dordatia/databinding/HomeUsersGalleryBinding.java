/*
 * Binds the text view and horizontal RecyclerView of an inflated home_users_gallery tree, rooted
 * in a LinearLayout, to final fields. Callers either inflate through this type, which then calls
 * bind, or pass an existing root to bind directly. bind finds both children in order and only then
 * constructs the binding. Otherwise it throws with the missing id's name.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds home_users_gallery.
 */
public final class HomeUsersGalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView galleryEventTxt;

  @NonNull
  public final RecyclerView horizontalRecycler;

  private HomeUsersGalleryBinding(@NonNull LinearLayout rootView, @NonNull TextView galleryEventTxt,
      @NonNull RecyclerView horizontalRecycler) {
    this.rootView = rootView;
    this.galleryEventTxt = galleryEventTxt;
    this.horizontalRecycler = horizontalRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUsersGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUsersGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag check below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.home_users_gallery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUsersGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.galleryEventTxt;
      // A missing galleryEventTxt exits at once with id still at its value, so horizontalRecycler
      // is never looked up.
      TextView galleryEventTxt = ViewBindings.findChildViewById(rootView, id);
      if (galleryEventTxt == null) {
        break missingId;
      }

      id = R.id.horizontalRecycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other class throws
      // ClassCastException.
      return new HomeUsersGalleryBinding((LinearLayout) rootView, galleryEventTxt,
          horizontalRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
