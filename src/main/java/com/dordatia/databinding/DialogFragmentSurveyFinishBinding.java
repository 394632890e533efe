/*
 * Inflates the dialog_fragment_survey_finish layout and holds typed references to its
 * RelativeLayout root and nineteen descendant views, each found by a fixed id. Either inflate
 * overload produces the root view and hands it to bind. bind can also be called directly on a view
 * inflated elsewhere. bind looks up every id in a set order and passes all nineteen views to the
 * private constructor. Callers then read the public final fields instead of repeating id lookups,
 * and the fields never change after construction. If any required id is absent, bind throws
 * instead of returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Code that works with any ViewBinding can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class DialogFragmentSurveyFinishBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It is kept private and exposed through getRoot with its
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * Declared as a plain View, so bind accepts a widget of any type that carries the centerView id.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoints;

  @NonNull
  public final ImageView imgThanksBg;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llSurveyCompleted;

  @NonNull
  public final RelativeLayout rlCoinsLayout;

  @NonNull
  public final RelativeLayout rlPointsCoinsLayout;

  @NonNull
  public final RelativeLayout rlPointsLayout;

  @NonNull
  public final RelativeLayout rlUpperLayout;

  @NonNull
  public final TextView tvCoinsValue;

  @NonNull
  public final TextView tvPointsReward;

  @NonNull
  public final TextView tvPointsTerm;

  @NonNull
  public final TextView tvSurveyCompleted;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final TextView tvWinCoins;

  /**
   * Only stores references and does no lookups or null checks of its own. Each argument must
   * already be the non-null view that bind found for the matching id.
   */
  private DialogFragmentSurveyFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull View centerView, @NonNull ImageView imgCoins,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPoints, @NonNull ImageView imgThanksBg,
      @NonNull ImageView ivBackground, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llSurveyCompleted, @NonNull RelativeLayout rlCoinsLayout,
      @NonNull RelativeLayout rlPointsCoinsLayout, @NonNull RelativeLayout rlPointsLayout,
      @NonNull RelativeLayout rlUpperLayout, @NonNull TextView tvCoinsValue,
      @NonNull TextView tvPointsReward, @NonNull TextView tvPointsTerm,
      @NonNull TextView tvSurveyCompleted, @NonNull TextView tvThanks, @NonNull TextView tvWinCoins) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.centerView = centerView;
    this.imgCoins = imgCoins;
    this.imgLogo = imgLogo;
    this.imgPoints = imgPoints;
    this.imgThanksBg = imgThanksBg;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.llSurveyCompleted = llSurveyCompleted;
    this.rlCoinsLayout = rlCoinsLayout;
    this.rlPointsCoinsLayout = rlPointsCoinsLayout;
    this.rlPointsLayout = rlPointsLayout;
    this.rlUpperLayout = rlUpperLayout;
    this.tvCoinsValue = tvCoinsValue;
    this.tvPointsReward = tvPointsReward;
    this.tvPointsTerm = tvPointsTerm;
    this.tvSurveyCompleted = tvSurveyCompleted;
    this.tvThanks = tvThanks;
    this.tvWinCoins = tvWinCoins;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static DialogFragmentSurveyFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, because with attachment on it would return parent
   * instead of the layout's own top view, which is what bind needs. Passing parent still lets the
   * inflater build LayoutParams for the root.
   */
  @NonNull
  public static DialogFragmentSurveyFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_survey_finish, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so parent must be non-null whenever attachToParent is
      // true. The root is attached before bind runs, so if bind then throws, the root stays added
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means. The root must be a RelativeLayout, or
   * the final cast throws ClassCastException. Ids are checked in constructor-parameter order, so
   * when several are missing only the earliest one is named.
   */
  @NonNull
  public static DialogFragmentSurveyFinishBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block lets each failed lookup jump past the return with a single break, while
    // id still holds the value just tried. Control cannot fall out of the block normally, because
    // the block ends in a return.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById infers its result type from the local variable, so no cast is written. A
      // view of the wrong type at this id fails at the assignment.
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.img_coins;
      ImageView imgCoins = ViewBindings.findChildViewById(rootView, id);
      if (imgCoins == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_points;
      ImageView imgPoints = ViewBindings.findChildViewById(rootView, id);
      if (imgPoints == null) {
        break missingId;
      }

      id = R.id.img_thanks_bg;
      ImageView imgThanksBg = ViewBindings.findChildViewById(rootView, id);
      if (imgThanksBg == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llSurveyCompleted;
      LinearLayout llSurveyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llSurveyCompleted == null) {
        break missingId;
      }

      id = R.id.rl_coins_layout;
      RelativeLayout rlCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinsLayout == null) {
        break missingId;
      }

      id = R.id.rl_points_coins_layout;
      RelativeLayout rlPointsCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsCoinsLayout == null) {
        break missingId;
      }

      id = R.id.rl_points_layout;
      RelativeLayout rlPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPointsLayout == null) {
        break missingId;
      }

      id = R.id.rl_upper_layout;
      RelativeLayout rlUpperLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlUpperLayout == null) {
        break missingId;
      }

      id = R.id.tvCoinsValue;
      TextView tvCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsValue == null) {
        break missingId;
      }

      id = R.id.tvPointsReward;
      TextView tvPointsReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsReward == null) {
        break missingId;
      }

      id = R.id.tvPointsTerm;
      TextView tvPointsTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTerm == null) {
        break missingId;
      }

      id = R.id.tvSurveyCompleted;
      TextView tvSurveyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyCompleted == null) {
        break missingId;
      }

      id = R.id.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.tvWinCoins;
      TextView tvWinCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCoins == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every constructor argument is
      // non-null.
      return new DialogFragmentSurveyFinishBinding((RelativeLayout) rootView, btnDone, centerView,
          imgCoins, imgLogo, imgPoints, imgThanksBg, ivBackground, ivLogo, llSurveyCompleted,
          rlCoinsLayout, rlPointsCoinsLayout, rlPointsLayout, rlUpperLayout, tvCoinsValue,
          tvPointsReward, tvPointsTerm, tvSurveyCompleted, tvThanks, tvWinCoins);
    }
    // Turns the numeric id into a resource name of the form package:type/entry. For example, if
    // btnDone and centerView are found but img_coins is not, id is R.id.img_coins and the message
    // ends with id/img_coins.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so a caller gets either a complete instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
