/*
 * Collects the main screen's thirteen child views, among them a Material BottomNavigationView,
 * coin and avatar images, a progress bar and several RelativeLayout panels, behind one object
 * rooted at a RelativeLayout. Inflation in either overload ends in bind, which walks the thirteen
 * ids one after another and constructs the binding only once each lookup has returned a view. The
 * first id with no matching view stops the walk, and its resource name goes into the thrown
 * message. The public fields are final, so a binding stays tied to the tree it was built from.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dordatia.R;

/**
 * Binds R.layout.activity_main. The nav host fragment_main is a fragment tag and has no field here;
 * MainActivity finds it by id.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material components BottomNavigationView, so the assignment in bind requires the
   * view under this id to be that class or a subclass.
   */
  @NonNull
  public final BottomNavigationView activityMainBottomNavigationView;

  @NonNull
  public final RelativeLayout dropDownNotification;

  @NonNull
  public final ImageView flyingCoin;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivZoomableImage;

  @NonNull
  public final TextView newCoins;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSplashScreenMessageNotification;

  @NonNull
  public final RelativeLayout rlZoomable;

  @NonNull
  public final RelativeLayout rluserAvatar;

  /**
   * Typed as RelativeLayout, not as a toolbar widget class, so only RelativeLayout methods are
   * reachable through it without a cast.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView tourIcon;

  @NonNull
  public final TextView tvCoins;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView activityMainBottomNavigationView,
      @NonNull RelativeLayout dropDownNotification, @NonNull ImageView flyingCoin,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView ivZoomableImage,
      @NonNull TextView newCoins, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlSplashScreenMessageNotification, @NonNull RelativeLayout rlZoomable,
      @NonNull RelativeLayout rluserAvatar, @NonNull RelativeLayout toolbar,
      @NonNull ImageView tourIcon, @NonNull TextView tvCoins) {
    this.rootView = rootView;
    this.activityMainBottomNavigationView = activityMainBottomNavigationView;
    this.dropDownNotification = dropDownNotification;
    this.flyingCoin = flyingCoin;
    this.ivUserAvatar = ivUserAvatar;
    this.ivZoomableImage = ivZoomableImage;
    this.newCoins = newCoins;
    this.progressBar = progressBar;
    this.rlSplashScreenMessageNotification = rlSplashScreenMessageNotification;
    this.rlZoomable = rlZoomable;
    this.rluserAvatar = rluserAvatar;
    this.toolbar = toolbar;
    this.tourIcon = tourIcon;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the returned root is
   * detached and carries no parent LayoutParams.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent instead of the layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent fails on this call with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // On a miss control leaves this block by break and falls to the throw; on success the return
    // inside it means the code after the block never runs.
    missingId: {
      id = R.id.activityMainBottomNavigationView;
      BottomNavigationView activityMainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dropDownNotification;
      RelativeLayout dropDownNotification = ViewBindings.findChildViewById(rootView, id);
      if (dropDownNotification == null) {
        break missingId;
      }

      id = R.id.flyingCoin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivZoomableImage;
      ImageView ivZoomableImage = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableImage == null) {
        break missingId;
      }

      id = R.id.newCoins;
      TextView newCoins = ViewBindings.findChildViewById(rootView, id);
      if (newCoins == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSplashScreenMessageNotification;
      RelativeLayout rlSplashScreenMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashScreenMessageNotification == null) {
        break missingId;
      }

      id = R.id.rlZoomable;
      RelativeLayout rlZoomable = ViewBindings.findChildViewById(rootView, id);
      if (rlZoomable == null) {
        break missingId;
      }

      id = R.id.rluserAvatar;
      RelativeLayout rluserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rluserAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tourIcon;
      ImageView tourIcon = ViewBindings.findChildViewById(rootView, id);
      if (tourIcon == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // The cast of rootView is reached only when none of the thirteen lookups missed.
      return new ActivityMainBinding((RelativeLayout) rootView, activityMainBottomNavigationView,
          dropDownNotification, flyingCoin, ivUserAvatar, ivZoomableImage, newCoins, progressBar,
          rlSplashScreenMessageNotification, rlZoomable, rluserAvatar, toolbar, tourIcon, tvCoins);
    }
    // Builds the message from whichever id was assigned last; a missing toolbar, for example,
    // yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the name after the fixed prefix; the exception is unchecked, so it
    // propagates out of inflate and bind without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
