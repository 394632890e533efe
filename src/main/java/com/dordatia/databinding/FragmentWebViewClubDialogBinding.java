/*
 * Gives typed access to the views of the fragment_web_view_club_dialog layout, whose root is a
 * RelativeLayout. Either inflate overload builds the tree and passes its root to bind. Bind finds
 * seven required children in a fixed order and, if all are present, passes them with the cast root
 * to the private constructor. The first ID that cannot be found is reported in a
 * NullPointerException with its resource name.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class FragmentWebViewClubDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout in this binding, though FragmentWebViewBinding expects a LinearLayout
   * under the same ID. A lookup that finds an element of another class throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout controlButtons;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivArrowRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeaderLayout;

  /**
   * Located only; this class configures nothing on the WebView.
   */
  @NonNull
  public final WebView webview;

  /**
   * Stores the found views one to one. The root and the two RelativeLayout children are adjacent
   * parameters of the same type, so argument order must stay matched to the call in bind.
   */
  private FragmentWebViewClubDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controlButtons, @NonNull ImageView imgClose,
      @NonNull ImageView ivArrowBack, @NonNull ImageView ivArrowRefresh,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHeaderLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.controlButtons = controlButtons;
    this.imgClose = imgClose;
    this.ivArrowBack = ivArrowBack;
    this.ivArrowRefresh = ivArrowRefresh;
    this.progressBar = progressBar;
    this.rlHeaderLayout = rlHeaderLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewClubDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewClubDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root itself is returned, with the parent used only for
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_web_view_club_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewClubDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. If both control_buttons and webview are absent, only
      // control_buttons is reported.
      RelativeLayout controlButtons = ViewBindings.findChildViewById(rootView, R.id.control_buttons);
      if (controlButtons == null) {
        id = R.id.control_buttons;
        break missingId;
      }

      // The ID img_close maps to the field imgClose, and error messages show the ID form.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        id = R.id.img_close;
        break missingId;
      }

      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, R.id.ivArrowBack);
      if (ivArrowBack == null) {
        id = R.id.ivArrowBack;
        break missingId;
      }

      ImageView ivArrowRefresh = ViewBindings.findChildViewById(rootView, R.id.ivArrowRefresh);
      if (ivArrowRefresh == null) {
        id = R.id.ivArrowRefresh;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      // A lookup that finds an element of another class throws ClassCastException at this
      // assignment instead of returning null.
      RelativeLayout rlHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.rl_header_layout);
      if (rlHeaderLayout == null) {
        id = R.id.rl_header_layout;
        break missingId;
      }

      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        id = R.id.webview;
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new FragmentWebViewClubDialogBinding((RelativeLayout) rootView, controlButtons,
          imgClose, ivArrowBack, ivArrowRefresh, progressBar, rlHeaderLayout, webview);
    }
    // An absent rl_header_layout, for example, produces a message ending in
    // ":id/rl_header_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
