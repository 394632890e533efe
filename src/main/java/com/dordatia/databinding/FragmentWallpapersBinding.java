/*
 * Gives typed access to the views of the fragment_wallpapers layout, whose root is a
 * RelativeLayout. Either inflate overload builds the tree and hands the root to bind. Bind finds
 * the header child and wraps it in a nested UserInfoLayoutBinding, then finds seven more children
 * in a fixed order. It builds the binding only when every lookup succeeds and otherwise throws a
 * NullPointerException naming the first ID not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dordatia.R;

public final class FragmentWallpapersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the header child rather than the raw header view.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWallpapers;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, so the layout element with this ID
   * must be that class for the cast in bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvNoImagesTitle;

  /**
   * Stores the already-found views as they are; the nested header binding is passed in ready-made.
   */
  private FragmentWallpapersBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivBackground,
      @NonNull ImageView ivPlaceholder, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlPlaceholder, @NonNull RecyclerView rvWallpapers,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvNoImagesTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivBackground = ivBackground;
    this.ivPlaceholder = ivPlaceholder;
    this.rlNotification = rlNotification;
    this.rlPlaceholder = rlPlaceholder;
    this.rvWallpapers = rvWallpapers;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvNoImagesTitle = tvNoImagesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned root is the layout itself and not the parent;
    // attaching, if asked, happens through addView.
    View root = inflater.inflate(R.layout.fragment_wallpapers, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpapersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is searched first, so if it is absent the error names header even when later
      // views are also absent.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      // The nested bind runs as soon as the header is found, before any of the remaining siblings
      // are looked up.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      ImageView ivBackground = ViewBindings.findChildViewById(rootView, R.id.ivBackground);
      if (ivBackground == null) {
        id = R.id.ivBackground;
        break missingId;
      }

      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, R.id.ivPlaceholder);
      if (ivPlaceholder == null) {
        id = R.id.ivPlaceholder;
        break missingId;
      }

      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, R.id.rlNotification);
      if (rlNotification == null) {
        id = R.id.rlNotification;
        break missingId;
      }

      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, R.id.rlPlaceholder);
      if (rlPlaceholder == null) {
        id = R.id.rlPlaceholder;
        break missingId;
      }

      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, R.id.rvWallpapers);
      if (rvWallpapers == null) {
        id = R.id.rvWallpapers;
        break missingId;
      }

      // The generic lookup casts to ShimmerFrameLayout at this assignment, so a differently typed
      // element throws ClassCastException rather than yielding null.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, R.id.shimmerFrameLayout);
      if (shimmerFrameLayout == null) {
        id = R.id.shimmerFrameLayout;
        break missingId;
      }

      TextView tvNoImagesTitle = ViewBindings.findChildViewById(rootView, R.id.tvNoImagesTitle);
      if (tvNoImagesTitle == null) {
        id = R.id.tvNoImagesTitle;
        break missingId;
      }

      // Requires a RelativeLayout root; another root class throws ClassCastException here.
      return new FragmentWallpapersBinding((RelativeLayout) rootView, binding_header, ivBackground,
          ivPlaceholder, rlNotification, rlPlaceholder, rvWallpapers, shimmerFrameLayout,
          tvNoImagesTitle);
    }
    // An absent tvNoImagesTitle, for example, yields a message ending in ":id/tvNoImagesTitle",
    // the full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
