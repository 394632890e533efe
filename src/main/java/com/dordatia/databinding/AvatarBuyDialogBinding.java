/*
 * Holds typed references to the views of the avatar_buy_dialog layout, so callers can reach its
 * two buttons, its cost and wallet texts, its image and its containers without repeated lookups.
 * Both inflate overloads lead into bind. bind looks up each child by id, stops at the first one
 * that is absent and throws; otherwise it hands every view to the private constructor. Because
 * that constructor is reached only through bind, every public field of a built instance refers to
 * a view that was actually found.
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

import com.dordatia.R;

public final class AvatarBuyDialogBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the inflated root to that
   * class; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView costAmount;

  @NonNull
  public final TextView costText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout linearCost;

  @NonNull
  public final LinearLayout linearWallet;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final TextView walletText;

  /**
   * Private, so instances come only from bind after all ten lookups succeeded; it stores the
   * references without checking them again.
   */
  private AvatarBuyDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView costAmount, @NonNull TextView costText, @NonNull ImageView image,
      @NonNull RelativeLayout layoutImage, @NonNull LinearLayout linearCost,
      @NonNull LinearLayout linearWallet, @NonNull Button save, @NonNull TextView walletAmount,
      @NonNull TextView walletText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.costAmount = costAmount;
    this.costText = costText;
    this.image = image;
    this.layoutImage = layoutImage;
    this.linearCost = linearCost;
    this.linearWallet = linearWallet;
    this.save = save;
    this.walletAmount = walletAmount;
    this.walletText = walletText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false, so the parent only supplies layout params; attaching is
    // done separately below because inflating with attach set to true would return the parent
    // instead of the layout's own root.
    View root = inflater.inflate(R.layout.avatar_buy_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null; a null parent makes this call
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBuyDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cost_amount;
      TextView costAmount = ViewBindings.findChildViewById(rootView, id);
      if (costAmount == null) {
        break missingId;
      }

      id = R.id.cost_text;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.linear_cost;
      LinearLayout linearCost = ViewBindings.findChildViewById(rootView, id);
      if (linearCost == null) {
        break missingId;
      }

      id = R.id.linear_wallet;
      LinearLayout linearWallet = ViewBindings.findChildViewById(rootView, id);
      if (linearWallet == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.wallet_amount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.wallet_text;
      TextView walletText = ViewBindings.findChildViewById(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type fails
      // here with a ClassCastException, even when all children were found.
      return new AvatarBuyDialogBinding((RelativeLayout) rootView, cancel, costAmount, costText,
          image, layoutImage, linearCost, linearWallet, save, walletAmount, walletText);
    }
    // Reached only through a break, with id holding the first failed lookup. For example, if
    // cancel is present and cost_amount is absent, the message names cost_amount and the later ids
    // are never searched; getResourceName gives the full package:type/entry form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
