/*
 * Gives typed access to an exclusive news card: a main image, a title, a label text and an
 * included interaction bar, all under a LinearLayout. inflate inflates the layout unattached, adds
 * it to the parent if asked, and passes the root to bind. bind resolves mainImage, title,
 * tvExcLusiveNews and the include in that order. It wraps the include in
 * UserInteractionNewsLayoutBinding and throws NullPointerException naming the first absent id.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.home_exclusive_news_layout. userInteraction is an included layout bound as
 * UserInteractionNewsLayoutBinding.
 */
public final class HomeExclusiveNewsLayoutBinding implements ViewBinding {
  /**
   * Assigned from a cast in bind, so a root that is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvExcLusiveNews;

  /**
   * A nested binding, so the interaction bar's views are reached through this field. Its own bind
   * validates those inner views.
   */
  @NonNull
  public final UserInteractionNewsLayoutBinding userInteraction;

  /**
   * Private, so instances come only from bind once all four lookups have succeeded.
   */
  private HomeExclusiveNewsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainImage, @NonNull TextView title, @NonNull TextView tvExcLusiveNews,
      @NonNull UserInteractionNewsLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.mainImage = mainImage;
    this.title = title;
    this.tvExcLusiveNews = tvExcLusiveNews;
    this.userInteraction = userInteraction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeExclusiveNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeExclusiveNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the root itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.home_exclusive_news_layout, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeExclusiveNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id keeps its mixed case, tvExcLusiveNews, and the field and message use it exactly as
      // written.
      id = R.id.tvExcLusiveNews;
      TextView tvExcLusiveNews = ViewBindings.findChildViewById(rootView, id);
      if (tvExcLusiveNews == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // The include is found as a plain View and handed to the nested binding's bind, which checks
      // the included layout's children.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      UserInteractionNewsLayoutBinding binding_userInteraction =
          UserInteractionNewsLayoutBinding.bind(userInteraction);

      // Reached only after every lookup and the nested bind have succeeded; the LinearLayout cast
      // is the last step that can fail.
      return new HomeExclusiveNewsLayoutBinding((LinearLayout) rootView, mainImage, title,
          tvExcLusiveNews, binding_userInteraction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
