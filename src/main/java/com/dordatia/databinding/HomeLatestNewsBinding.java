/*
 * Turns the home_latest_news layout into typed view references. inflate builds the view tree from
 * R.layout.home_latest_news and hands its root to bind. bind looks up each required child by id in
 * field order and either returns a binding holding all of them or throws, naming the first id it
 * could not find. The userInteraction view is not kept as a plain view: it goes to
 * UserInteractionNewsLayoutBinding.bind, so that binding's own children are resolved as well. The
 * constructor is private and called only after every lookup succeeds, so no field of a returned
 * binding is null.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds home_latest_news. userInteraction is an included layout, exposed as its own binding.
 */
public final class HomeLatestNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView newTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final UserInteractionNewsLayoutBinding userInteraction;

  private HomeLatestNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mainImage,
      @NonNull TextView newTxt, @NonNull TextView title, @NonNull TextView tvSectionTitle,
      @NonNull UserInteractionNewsLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.mainImage = mainImage;
    this.newTxt = newTxt;
    this.title = title;
    this.tvSectionTitle = tvSectionTitle;
    this.userInteraction = userInteraction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the layout_
    // attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent and makes it return the inflated root itself, which bind needs; any attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.home_latest_news, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLatestNewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.newTxt;
      TextView newTxt = ViewBindings.findChildViewById(rootView, id);
      if (newTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root view is found, and any exception it
      // throws propagates out of this bind unchanged.
      UserInteractionNewsLayoutBinding binding_userInteraction =
          UserInteractionNewsLayoutBinding.bind(userInteraction);

      // rootView must be the layout's RelativeLayout root; any other view type fails this cast
      // with ClassCastException.
      return new HomeLatestNewsBinding((RelativeLayout) rootView, mainImage, newTxt, title,
          tvSectionTitle, binding_userInteraction);
    }
    // Example: if only newTxt is absent, id still holds R.id.newTxt here, and the message ends
    // with that entry in package:id/newTxt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
