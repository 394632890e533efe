/*
 * Binds small_video_news_layout by finding one child, userInteraction, and handing it to
 * UserInteractionSmallNewsLayoutBinding.bind, so the nested binding checks its own five children.
 * A failure there throws from the nested bind with that layout's missing id, while the message
 * below can only ever name userInteraction.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds small_video_news_layout. userInteraction is an included layout, exposed as its own binding.
 */
public final class SmallVideoNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserInteractionSmallNewsLayoutBinding userInteraction;

  private SmallVideoNewsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInteractionSmallNewsLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.userInteraction = userInteraction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallVideoNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallVideoNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then adds only if asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.small_video_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallVideoNewsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.userInteraction;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      UserInteractionSmallNewsLayoutBinding binding_userInteraction =
          UserInteractionSmallNewsLayoutBinding.bind(userInteraction);

      // The root must be a RelativeLayout; any other type fails this cast.
      return new SmallVideoNewsLayoutBinding((RelativeLayout) rootView, binding_userInteraction);
    }
    // getResourceName gives the full resource name (package, type and entry) of id, which here can
    // only be userInteraction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
