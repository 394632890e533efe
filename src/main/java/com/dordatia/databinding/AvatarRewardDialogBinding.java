/*
 * Binds the avatar_reward_dialog layout, whose root is a CardView, and exposes its done button,
 * avatar and coin images, reward and coin texts and the layouts around them. The inflate overloads
 * build the view tree and pass it to bind. bind resolves twelve children by id in a fixed order
 * and fails with a NullPointerException that names the first missing one. One more field, llMain,
 * is not looked up at all: it is the root itself, so llMain and getRoot() return the same object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class AvatarRewardDialogBinding implements ViewBinding {
  /**
   * Same CardView instance as llMain; kept private and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAvatarDone;

  /**
   * Looked up by the card_view_change_email id, which the change-email dialog's binding also uses;
   * each binding searches only its own view tree, so the shared id name causes no mix-up.
   */
  @NonNull
  public final RelativeLayout cardViewChangeEmail;

  @NonNull
  public final ImageView imageAvatarSmall;

  @NonNull
  public final ImageView imgCoinsIcon;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  /**
   * An alias of the root rather than a separate child, so anything set through it applies to the
   * whole dialog card.
   */
  @NonNull
  public final CardView llMain;

  @NonNull
  public final LinearLayout llPrizeLayout;

  @NonNull
  public final LinearLayout rlCoins;

  @NonNull
  public final TextView tvAvatarReward;

  @NonNull
  public final TextView tvAvatarRewardHeader;

  @NonNull
  public final TextView tvAvatarRewardSub;

  @NonNull
  public final TextView tvGeneralCoins;

  @NonNull
  public final TextView tvGeneralCoinsStatic;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field of an instance
   * is null.
   */
  private AvatarRewardDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAvatarDone, @NonNull RelativeLayout cardViewChangeEmail,
      @NonNull ImageView imageAvatarSmall, @NonNull ImageView imgCoinsIcon,
      @NonNull LinearLayout llImageHolderLayout, @NonNull CardView llMain,
      @NonNull LinearLayout llPrizeLayout, @NonNull LinearLayout rlCoins,
      @NonNull TextView tvAvatarReward, @NonNull TextView tvAvatarRewardHeader,
      @NonNull TextView tvAvatarRewardSub, @NonNull TextView tvGeneralCoins,
      @NonNull TextView tvGeneralCoinsStatic) {
    this.rootView = rootView;
    this.btnAvatarDone = btnAvatarDone;
    this.cardViewChangeEmail = cardViewChangeEmail;
    this.imageAvatarSmall = imageAvatarSmall;
    this.imgCoinsIcon = imgCoinsIcon;
    this.llImageHolderLayout = llImageHolderLayout;
    this.llMain = llMain;
    this.llPrizeLayout = llPrizeLayout;
    this.rlCoins = rlCoins;
    this.tvAvatarReward = tvAvatarReward;
    this.tvAvatarRewardHeader = tvAvatarRewardHeader;
    this.tvAvatarRewardSub = tvAvatarRewardSub;
    this.tvGeneralCoins = tvGeneralCoins;
    this.tvGeneralCoinsStatic = tvGeneralCoinsStatic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false so that the returned root is this layout's CardView and
    // not the parent; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.avatar_reward_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarRewardDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_avatar_done;
      // Lookups run in this fixed order, so when several children are absent only the first one in
      // the sequence is reported.
      AppCompatButton btnAvatarDone = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarDone == null) {
        break missingId;
      }

      id = R.id.card_view_change_email;
      RelativeLayout cardViewChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChangeEmail == null) {
        break missingId;
      }

      id = R.id.image_avatar_small;
      ImageView imageAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarSmall == null) {
        break missingId;
      }

      id = R.id.img_coins_icon;
      ImageView imgCoinsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinsIcon == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      // llMain is the root view itself. findChildViewById searches only below the root, so the
      // root is cast instead. This entry therefore never triggers the missing-view error.
      CardView llMain = (CardView) rootView;

      id = R.id.ll_prize_layout;
      LinearLayout llPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrizeLayout == null) {
        break missingId;
      }

      id = R.id.rl_coins;
      LinearLayout rlCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlCoins == null) {
        break missingId;
      }

      id = R.id.tv_avatar_reward;
      TextView tvAvatarReward = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarReward == null) {
        break missingId;
      }

      id = R.id.tv_avatar_reward_header;
      TextView tvAvatarRewardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarRewardHeader == null) {
        break missingId;
      }

      id = R.id.tv_avatar_reward_sub;
      TextView tvAvatarRewardSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarRewardSub == null) {
        break missingId;
      }

      id = R.id.tv_general_coins;
      TextView tvGeneralCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralCoins == null) {
        break missingId;
      }

      id = R.id.tv_general_coins_static;
      TextView tvGeneralCoinsStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralCoinsStatic == null) {
        break missingId;
      }

      // This cast yields the same CardView already stored in llMain. A root of another type has
      // already failed at the llMain cast with a ClassCastException, which can happen only after
      // the first five children were found.
      return new AvatarRewardDialogBinding((CardView) rootView, btnAvatarDone, cardViewChangeEmail,
          imageAvatarSmall, imgCoinsIcon, llImageHolderLayout, llMain, llPrizeLayout, rlCoins,
          tvAvatarReward, tvAvatarRewardHeader, tvAvatarRewardSub, tvGeneralCoins,
          tvGeneralCoinsStatic);
    }
    // id holds the lookup that failed. For example, if every child up to rl_coins is found but
    // tv_avatar_reward is absent, the message names tv_avatar_reward. id is never assigned for
    // llMain, so the root can never be the view reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
