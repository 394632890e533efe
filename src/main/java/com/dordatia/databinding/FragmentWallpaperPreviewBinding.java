/*
 * Gives typed access to the twenty-three required child views of the fragment_wallpaper_preview
 * layout, whose root is a RelativeLayout. Either inflate overload builds the tree and passes its
 * root to bind. Bind looks up each child by ID in a fixed order and, only when all are present,
 * passes them with the cast root to the private constructor. The first ID not found ends the
 * search and is reported in a NullPointerException carrying its resource name. Every field is
 * final and set once, so an instance keeps the same view references for its whole life.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dordatia.R;

public final class FragmentWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, like the view field, so any element class in the layout satisfies this
   * lookup, and callers get no widget-specific methods from it.
   */
  @NonNull
  public final View blueView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCost;

  @NonNull
  public final ImageView ivDownload;

  /**
   * A Material ShapeableImageView, so the layout element with this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final LinearLayout llImageDetails;

  /**
   * The six RelativeLayout fields are adjacent in the constructor, so swapping two of those
   * arguments still compiles; keep the order in bind's constructor call matched to the parameter
   * list.
   */
  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlFreeItems;

  @NonNull
  public final RelativeLayout rlItemCost;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlUserData;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * The seven TextView fields are also adjacent, so the same care applies: a swapped pair compiles
   * and silently binds the wrong text views.
   */
  @NonNull
  public final TextView tvItemCost;

  @NonNull
  public final TextView tvItemCostTitle;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextView tvWallpaperCost;

  @NonNull
  public final TextView tvWallpaperDescription;

  @NonNull
  public final TextView tvWallpaperTitle;

  @NonNull
  public final View view;

  /**
   * Stores its twenty-four arguments, the root plus twenty-three children, one to one with no
   * lookups or checks of its own, because bind has already found every view.
   */
  private FragmentWallpaperPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull View blueView, @NonNull Button btnBuy, @NonNull Button btnCancel,
      @NonNull ImageView ivCoin, @NonNull ImageView ivCost, @NonNull ImageView ivDownload,
      @NonNull ShapeableImageView ivPhoto, @NonNull ImageView ivWallpaper,
      @NonNull LinearLayout llImageDetails, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlFreeItems, @NonNull RelativeLayout rlItemCost,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlUserData,
      @NonNull RelativeLayout rlWallet, @NonNull TextView tvItemCost,
      @NonNull TextView tvItemCostTitle, @NonNull TextView tvWalletAmount,
      @NonNull TextView tvWalletTitle, @NonNull TextView tvWallpaperCost,
      @NonNull TextView tvWallpaperDescription, @NonNull TextView tvWallpaperTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.blueView = blueView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.ivCoin = ivCoin;
    this.ivCost = ivCost;
    this.ivDownload = ivDownload;
    this.ivPhoto = ivPhoto;
    this.ivWallpaper = ivWallpaper;
    this.llImageDetails = llImageDetails;
    this.rlBuy = rlBuy;
    this.rlFreeItems = rlFreeItems;
    this.rlItemCost = rlItemCost;
    this.rlNotification = rlNotification;
    this.rlUserData = rlUserData;
    this.rlWallet = rlWallet;
    this.tvItemCost = tvItemCost;
    this.tvItemCostTitle = tvItemCostTitle;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWallpaperCost = tvWallpaperCost;
    this.tvWallpaperDescription = tvWallpaperDescription;
    this.tvWallpaperTitle = tvWallpaperTitle;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the class bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because an attaching inflate returns the parent instead of this root;
    // the parent argument is still used to build fitting layout params.
    View root = inflater.inflate(R.layout.fragment_wallpaper_preview, parent, false);
    // Callers passing true must supply a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding bind(@NonNull View rootView) {
    // id is read only on the error path, and the branch that broke out has always assigned it
    // first.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If both btnBuy and view are absent,
      // only btnBuy is named in the error, and later IDs are never searched.
      View blueView = ViewBindings.findChildViewById(rootView, R.id.blueView);
      if (blueView == null) {
        id = R.id.blueView;
        break missingId;
      }

      Button btnBuy = ViewBindings.findChildViewById(rootView, R.id.btnBuy);
      if (btnBuy == null) {
        id = R.id.btnBuy;
        break missingId;
      }

      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      ImageView ivCoin = ViewBindings.findChildViewById(rootView, R.id.ivCoin);
      if (ivCoin == null) {
        id = R.id.ivCoin;
        break missingId;
      }

      ImageView ivCost = ViewBindings.findChildViewById(rootView, R.id.ivCost);
      if (ivCost == null) {
        id = R.id.ivCost;
        break missingId;
      }

      ImageView ivDownload = ViewBindings.findChildViewById(rootView, R.id.ivDownload);
      if (ivDownload == null) {
        id = R.id.ivDownload;
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. An element of an unrelated class throws ClassCastException here instead of
      // returning null.
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.ivPhoto);
      if (ivPhoto == null) {
        id = R.id.ivPhoto;
        break missingId;
      }

      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, R.id.ivWallpaper);
      if (ivWallpaper == null) {
        id = R.id.ivWallpaper;
        break missingId;
      }

      LinearLayout llImageDetails = ViewBindings.findChildViewById(rootView, R.id.llImageDetails);
      if (llImageDetails == null) {
        id = R.id.llImageDetails;
        break missingId;
      }

      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, R.id.rlBuy);
      if (rlBuy == null) {
        id = R.id.rlBuy;
        break missingId;
      }

      RelativeLayout rlFreeItems = ViewBindings.findChildViewById(rootView, R.id.rlFreeItems);
      if (rlFreeItems == null) {
        id = R.id.rlFreeItems;
        break missingId;
      }

      RelativeLayout rlItemCost = ViewBindings.findChildViewById(rootView, R.id.rlItemCost);
      if (rlItemCost == null) {
        id = R.id.rlItemCost;
        break missingId;
      }

      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, R.id.rlNotification);
      if (rlNotification == null) {
        id = R.id.rlNotification;
        break missingId;
      }

      RelativeLayout rlUserData = ViewBindings.findChildViewById(rootView, R.id.rlUserData);
      if (rlUserData == null) {
        id = R.id.rlUserData;
        break missingId;
      }

      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, R.id.rlWallet);
      if (rlWallet == null) {
        id = R.id.rlWallet;
        break missingId;
      }

      TextView tvItemCost = ViewBindings.findChildViewById(rootView, R.id.tvItemCost);
      if (tvItemCost == null) {
        id = R.id.tvItemCost;
        break missingId;
      }

      TextView tvItemCostTitle = ViewBindings.findChildViewById(rootView, R.id.tvItemCostTitle);
      if (tvItemCostTitle == null) {
        id = R.id.tvItemCostTitle;
        break missingId;
      }

      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, R.id.tvWalletAmount);
      if (tvWalletAmount == null) {
        id = R.id.tvWalletAmount;
        break missingId;
      }

      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, R.id.tvWalletTitle);
      if (tvWalletTitle == null) {
        id = R.id.tvWalletTitle;
        break missingId;
      }

      TextView tvWallpaperCost = ViewBindings.findChildViewById(rootView, R.id.tvWallpaperCost);
      if (tvWallpaperCost == null) {
        id = R.id.tvWallpaperCost;
        break missingId;
      }

      TextView tvWallpaperDescription = ViewBindings.findChildViewById(rootView, R.id.tvWallpaperDescription);
      if (tvWallpaperDescription == null) {
        id = R.id.tvWallpaperDescription;
        break missingId;
      }

      TextView tvWallpaperTitle = ViewBindings.findChildViewById(rootView, R.id.tvWallpaperTitle);
      if (tvWallpaperTitle == null) {
        id = R.id.tvWallpaperTitle;
        break missingId;
      }

      // Last of the twenty-three child lookups; the binding is built only after this one succeeds.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // children were found.
      return new FragmentWallpaperPreviewBinding((RelativeLayout) rootView, blueView, btnBuy,
          btnCancel, ivCoin, ivCost, ivDownload, ivPhoto, ivWallpaper, llImageDetails, rlBuy,
          rlFreeItems, rlItemCost, rlNotification, rlUserData, rlWallet, tvItemCost, tvItemCostTitle,
          tvWalletAmount, tvWalletTitle, tvWallpaperCost, tvWallpaperDescription, tvWallpaperTitle,
          view);
    }
    // The resource name has the form package:id/entry, so an absent btnCancel gives a message
    // ending in ":id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
