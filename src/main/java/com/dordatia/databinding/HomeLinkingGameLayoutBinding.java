/*
 * Gives typed access to the home_linking_game_layout tree. inflate produces the views, and bind
 * resolves image, tvHeader, tvSectionTitle and tvTitle against the RelativeLayout root in that
 * order. The first lookup that returns null ends the labeled block, and the id assigned last names
 * the missing view in the thrown NullPointerException. Only a fully resolved set reaches the
 * private constructor, so callers can use every field without null checks.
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
 * Binds home_linking_game_layout.
 */
public final class HomeLinkingGameLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTitle;

  private HomeLinkingGameLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvHeader, @NonNull TextView tvSectionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvHeader = tvHeader;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLinkingGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container, so the XML root's layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLinkingGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, not parent, which is the view
    // bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.home_linking_game_layout, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLinkingGameLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views are non-null at this point; a root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new HomeLinkingGameLayoutBinding((RelativeLayout) rootView, image, tvHeader,
          tvSectionTitle, tvTitle);
    }
    // Example: if image and tvHeader resolve but tvSectionTitle does not, id is
    // R.id.tvSectionTitle and the message ends in package:id/tvSectionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
