/*
 * Inflates the sticker_packs_list_item layout and holds typed, non-null references to its CardView
 * root and twelve public view fields, so callers reach each view as a field instead of repeating
 * lookups. Both inflate overloads pass the new hierarchy to bind. bind looks up each view by id in
 * a fixed order, then either builds the instance through the private constructor or throws on the
 * first id it cannot find. The fields are filled once and never looked up again, so a view swapped
 * into the hierarchy later is not reflected here.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class StickerPacksListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addButtonOnList;

  @NonNull
  public final View blueView;

  /**
   * Not a descendant: bind fills this with the root view itself, so cardViewWallpaper and
   * getRoot() are the same object.
   */
  @NonNull
  public final CardView cardViewWallpaper;

  @NonNull
  public final View clickableArea;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout llRecycler;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout stickerPackInfo;

  @NonNull
  public final TextView stickerPackTitle;

  @NonNull
  public final RecyclerView stickerPacksListItemImageList;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private StickerPacksListItemBinding(@NonNull CardView rootView, @NonNull ImageView addButtonOnList,
      @NonNull View blueView, @NonNull CardView cardViewWallpaper, @NonNull View clickableArea,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDownload, @NonNull LinearLayout llRecycler,
      @NonNull RelativeLayout rlPrice, @NonNull RelativeLayout stickerPackInfo,
      @NonNull TextView stickerPackTitle, @NonNull RecyclerView stickerPacksListItemImageList,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.addButtonOnList = addButtonOnList;
    this.blueView = blueView;
    this.cardViewWallpaper = cardViewWallpaper;
    this.clickableArea = clickableArea;
    this.ivCoin = ivCoin;
    this.ivDownload = ivDownload;
    this.llRecycler = llRecycler;
    this.rlPrice = rlPrice;
    this.stickerPackInfo = stickerPackInfo;
    this.stickerPackTitle = stickerPackTitle;
    this.stickerPacksListItemImageList = stickerPacksListItemImageList;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerPacksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerPacksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, instead of the
    // parent. The parent still supplies matching LayoutParams. Attaching happens only through the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sticker_packs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerPacksListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // Each step sets id before its lookup, so when a lookup fails and breaks out, id still holds
    // that view's id. If several views are missing, the first one in this order is the one
    // reported.
    missingId: {
      id = R.id.add_button_on_list;
      ImageView addButtonOnList = ViewBindings.findChildViewById(rootView, id);
      if (addButtonOnList == null) {
        break missingId;
      }

      id = R.id.blueView;
      View blueView = ViewBindings.findChildViewById(rootView, id);
      if (blueView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a CardView throws
      // ClassCastException here, before the remaining lookups run.
      CardView cardViewWallpaper = (CardView) rootView;

      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.llRecycler;
      LinearLayout llRecycler = ViewBindings.findChildViewById(rootView, id);
      if (llRecycler == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.sticker_pack_info;
      RelativeLayout stickerPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackInfo == null) {
        break missingId;
      }

      id = R.id.sticker_pack_title;
      TextView stickerPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackTitle == null) {
        break missingId;
      }

      id = R.id.sticker_packs_list_item_image_list;
      RecyclerView stickerPacksListItemImageList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPacksListItemImageList == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. This cast repeats the one above, so it
      // cannot fail at this point.
      return new StickerPacksListItemBinding((CardView) rootView, addButtonOnList, blueView,
          cardViewWallpaper, clickableArea, ivCoin, ivDownload, llRecycler, rlPrice, stickerPackInfo,
          stickerPackTitle, stickerPacksListItemImageList, tvPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so for a missing
    // tvPrice the message ends in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
