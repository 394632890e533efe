/*
 * Gives typed access to the views of the fragment_web_view layout, whose root is a RelativeLayout.
 * Either inflate overload builds the tree and passes its root to bind. Bind looks up seven
 * required children in a fixed order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Expected as a LinearLayout here, while FragmentWebViewClubDialogBinding expects a
   * RelativeLayout under the same R.id.control_buttons. The ID constant is shared app-wide, but
   * each layout fixes its own class.
   */
  @NonNull
  public final LinearLayout controlButtons;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivArrowForward;

  @NonNull
  public final ImageView ivArrowRefresh;

  @NonNull
  public final ImageView ivArrowStop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The WebView is only located; no settings, client or URL are applied in this class.
   */
  @NonNull
  public final WebView wvWeb;

  /**
   * Stores the found views one to one; it has no checks because bind has already confirmed every
   * view.
   */
  private FragmentWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout controlButtons, @NonNull ImageView ivArrowBack,
      @NonNull ImageView ivArrowForward, @NonNull ImageView ivArrowRefresh,
      @NonNull ImageView ivArrowStop, @NonNull ProgressBar progressBar, @NonNull WebView wvWeb) {
    this.rootView = rootView;
    this.controlButtons = controlButtons;
    this.ivArrowBack = ivArrowBack;
    this.ivArrowForward = ivArrowForward;
    this.ivArrowRefresh = ivArrowRefresh;
    this.ivArrowStop = ivArrowStop;
    this.progressBar = progressBar;
    this.wvWeb = wvWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflated root, not the parent, comes back; addView
    // performs the attach when requested.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Snake-case IDs map to camelCase fields, such as control_buttons to controlButtons. Error
      // messages use the ID form, not the field name.
      LinearLayout controlButtons = ViewBindings.findChildViewById(rootView, R.id.control_buttons);
      if (controlButtons == null) {
        id = R.id.control_buttons;
        break missingId;
      }

      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, R.id.ivArrowBack);
      if (ivArrowBack == null) {
        id = R.id.ivArrowBack;
        break missingId;
      }

      ImageView ivArrowForward = ViewBindings.findChildViewById(rootView, R.id.ivArrowForward);
      if (ivArrowForward == null) {
        id = R.id.ivArrowForward;
        break missingId;
      }

      ImageView ivArrowRefresh = ViewBindings.findChildViewById(rootView, R.id.ivArrowRefresh);
      if (ivArrowRefresh == null) {
        id = R.id.ivArrowRefresh;
        break missingId;
      }

      ImageView ivArrowStop = ViewBindings.findChildViewById(rootView, R.id.ivArrowStop);
      if (ivArrowStop == null) {
        id = R.id.ivArrowStop;
        break missingId;
      }

      // An absent progress bar is reported as ":id/progress_bar" at the end of the resource name,
      // not as progressBar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      WebView wvWeb = ViewBindings.findChildViewById(rootView, R.id.wvWeb);
      if (wvWeb == null) {
        id = R.id.wvWeb;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentWebViewBinding((RelativeLayout) rootView, controlButtons, ivArrowBack,
          ivArrowForward, ivArrowRefresh, ivArrowStop, progressBar, wvWeb);
    }
    // getResourceName returns package:type/entry, giving the full name of whichever ID broke out
    // of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
