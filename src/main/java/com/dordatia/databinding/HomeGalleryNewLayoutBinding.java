/*
 * Wraps the home gallery new layout without resolving any children, so its only use is to hand out
 * the inflated root through getRoot. The inflate overloads inflate the layout unattached, add it
 * to the parent if asked, and call bind.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordatia.R;

/**
 * Binds R.layout.home_gallery_new_layout, a root view with no children.
 */
public final class HomeGalleryNewLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View, so getRoot offers only View methods and callers that need a specific
   * layout type must cast.
   */
  @NonNull
  private final View rootView;

  private HomeGalleryNewLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGalleryNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGalleryNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.home_gallery_new_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no lookups and no cast, so it never throws for a mismatched layout and accepts any
   * View.
   */
  @NonNull
  public static HomeGalleryNewLayoutBinding bind(@NonNull View rootView) {
    return new HomeGalleryNewLayoutBinding(rootView);
  }
}
