/*
 * Gives typed access to a web widget: a WebView, a ProgressBar and a separate clickableArea view,
 * all under a RelativeLayout. inflate inflates the layout unattached, adds it to the parent if
 * asked, and calls bind. bind resolves clickableArea, progressBar and webView in that order and
 * throws NullPointerException naming the first absent id.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds home_js_widget.
 */
public final class HomeJsWidgetBinding implements ViewBinding {
  /**
   * Assigned from a cast in bind, so a root that is not a RelativeLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view type that carries the clickableArea id satisfies the
   * lookup.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private HomeJsWidgetBinding(@NonNull RelativeLayout rootView, @NonNull View clickableArea,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeJsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeJsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the root itself; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.home_js_widget, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeJsWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.clickableArea;
      View clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // As with the other lookups, the generic result is assigned to WebView without a check. A
      // non-WebView carrying this id fails with ClassCastException here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all three children are found; the RelativeLayout cast is the last point of
      // failure.
      return new HomeJsWidgetBinding((RelativeLayout) rootView, clickableArea, progressBar,
          webView);
    }
    // Resolves the id of the failed lookup to a name such as package:id/webView for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
