/*
 * Binds the dialog_fragment_gallery_albums layout. inflate creates the view tree, and bind looks
 * up a floating action button, an ImageView, a LinearLayout, a RecyclerView, a ShimmerFrameLayout
 * and a TextView under a RelativeLayout root. The binding only hands these views to its caller and
 * sets no adapter, visibility or animation state. bind returns only when all six were found;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordatia.R;

public final class DialogFragmentGalleryAlbumsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabUpload;

  @NonNull
  public final ImageView ivNoImages;

  @NonNull
  public final LinearLayout llNoImages;

  @NonNull
  public final RecyclerView rvUserGalleryItems;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view with this id in the layout must
   * be that class or a subclass for the assignment from findChildViewById to succeed without a
   * ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvNoImagesTerm;

  private DialogFragmentGalleryAlbumsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabUpload, @NonNull ImageView ivNoImages,
      @NonNull LinearLayout llNoImages, @NonNull RecyclerView rvUserGalleryItems,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvNoImagesTerm) {
    this.rootView = rootView;
    this.fabUpload = fabUpload;
    this.ivNoImages = ivNoImages;
    this.llNoImages = llNoImages;
    this.rvUserGalleryItems = rvUserGalleryItems;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvNoImagesTerm = tvNoImagesTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGalleryAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout
    // attributes from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGalleryAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater. Attaching is done by addView below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_gallery_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGalleryAlbumsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fabUpload;
      FloatingActionButton fabUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabUpload == null) {
        break missingId;
      }

      id = R.id.ivNoImages;
      ImageView ivNoImages = ViewBindings.findChildViewById(rootView, id);
      if (ivNoImages == null) {
        break missingId;
      }

      id = R.id.llNoImages;
      LinearLayout llNoImages = ViewBindings.findChildViewById(rootView, id);
      if (llNoImages == null) {
        break missingId;
      }

      id = R.id.rvUserGalleryItems;
      RecyclerView rvUserGalleryItems = ViewBindings.findChildViewById(rootView, id);
      if (rvUserGalleryItems == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvNoImagesTerm;
      TextView tvNoImagesTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImagesTerm == null) {
        break missingId;
      }

      // All six views are non-null here; the cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogFragmentGalleryAlbumsBinding((RelativeLayout) rootView, fabUpload, ivNoImages,
          llNoImages, rvUserGalleryItems, shimmerFrameLayout, tvNoImagesTerm);
    }
    // id names the lookup that failed, for example R.id.fabUpload if the button is absent, since
    // that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
