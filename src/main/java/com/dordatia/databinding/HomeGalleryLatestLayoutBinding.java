/*
 * Gives typed access to a gallery row: a title bar, a title, a description, event text, a
 * see-full-gallery label and a horizontal RecyclerView of items, under a LinearLayout. inflate
 * inflates the layout unattached, adds it to the parent if asked, and passes the root to bind.
 * bind resolves the six children in field order and constructs the binding only when all are
 * present. Otherwise it throws NullPointerException naming the first absent id.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds R.layout.home_gallery_latest_layout, shared by the latest and most liked gallery rows.
 */
public final class HomeGalleryLatestLayoutBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView galleryDesc;

  @NonNull
  public final TextView galleryEventTxt;

  @NonNull
  public final TextView galleryTitle;

  /**
   * No adapter is set here. Because more than one row uses this layout, each caller has to set its
   * own adapter on this recycler.
   */
  @NonNull
  public final RecyclerView horizontalRecycler;

  /**
   * The container around the title, held as a RelativeLayout so callers can reach it as one unit,
   * for example to change its visibility.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView seeFullGalleryTxt;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private HomeGalleryLatestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView galleryDesc, @NonNull TextView galleryEventTxt,
      @NonNull TextView galleryTitle, @NonNull RecyclerView horizontalRecycler,
      @NonNull RelativeLayout rlTitle, @NonNull TextView seeFullGalleryTxt) {
    this.rootView = rootView;
    this.galleryDesc = galleryDesc;
    this.galleryEventTxt = galleryEventTxt;
    this.galleryTitle = galleryTitle;
    this.horizontalRecycler = horizontalRecycler;
    this.rlTitle = rlTitle;
    this.seeFullGalleryTxt = seeFullGalleryTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGalleryLatestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGalleryLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind, while the parent still decides the root's
    // layout params.
    View root = inflater.inflate(R.layout.home_gallery_latest_layout, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported. For example, if galleryTitle and
   * seeFullGalleryTxt are both missing, galleryTitle is named because it is checked third and
   * seeFullGalleryTxt sixth.
   */
  @NonNull
  public static HomeGalleryLatestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.galleryDesc;
      TextView galleryDesc = ViewBindings.findChildViewById(rootView, id);
      if (galleryDesc == null) {
        break missingId;
      }

      id = R.id.galleryEventTxt;
      TextView galleryEventTxt = ViewBindings.findChildViewById(rootView, id);
      if (galleryEventTxt == null) {
        break missingId;
      }

      id = R.id.galleryTitle;
      TextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.horizontalRecycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.seeFullGalleryTxt;
      TextView seeFullGalleryTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeFullGalleryTxt == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; only the LinearLayout cast of the root can
      // still fail.
      return new HomeGalleryLatestLayoutBinding((LinearLayout) rootView, galleryDesc,
          galleryEventTxt, galleryTitle, horizontalRecycler, rlTitle, seeFullGalleryTxt);
    }
    // Maps the id of the failed lookup to a name such as package:id/rlTitle for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
