/*
 * Gives typed access to the views of the fragment_wall_stickers_host layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. Bind
 * finds each required child by ID, wraps the header child in a nested UserInfoLayoutBinding, and
 * passes the results to the private constructor. The first ID that is not found stops the search
 * and is reported in a NullPointerException.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class FragmentWallStickersHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final FrameLayout wallStickerHost;

  /**
   * Private, so every instance comes from bind, which has already found each argument under
   * rootView.
   */
  private FragmentWallStickersHostBinding(@NonNull LinearLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull FrameLayout wallStickerHost) {
    this.rootView = rootView;
    this.header = header;
    this.wallStickerHost = wallStickerHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallStickersHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallStickersHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because an attaching inflate returns the parent instead of the
    // layout root; passing parent still lets the inflater build layout params for it before the
    // optional manual addView below.
    View root = inflater.inflate(R.layout.fragment_wall_stickers_host, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallStickersHostBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block to the error path;
    // reaching the return inside means every lookup succeeded.
    missingId: {
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      FrameLayout wallStickerHost = ViewBindings.findChildViewById(rootView, R.id.wall_sticker_host);
      if (wallStickerHost == null) {
        id = R.id.wall_sticker_host;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWallStickersHostBinding((LinearLayout) rootView, binding_header,
          wallStickerHost);
    }
    // getResourceName gives the full package:type/entry form, so a header that cannot be found is
    // reported with a name ending in ":id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
