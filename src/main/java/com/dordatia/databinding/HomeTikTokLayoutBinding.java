/*
 * Holds typed references to the horizontal RecyclerView and the text view inside an inflated
 * home_tik_tok_layout, rooted in a LinearLayout. The inflate overloads parse the layout and then
 * call bind, which can also wrap a tree inflated by other means. bind looks up both ids in turn
 * and returns a binding only when both are found. Otherwise it throws with the missing id's name.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds home_tik_tok_layout.
 */
public final class HomeTikTokLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final TextView videoStoriesNewTxt;

  private HomeTikTokLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalRecycler, @NonNull TextView videoStoriesNewTxt) {
    this.rootView = rootView;
    this.horizontalRecycler = horizontalRecycler;
    this.videoStoriesNewTxt = videoStoriesNewTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTikTokLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTikTokLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; passing parent still
    // lets its layout params be generated.
    View root = inflater.inflate(R.layout.home_tik_tok_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTikTokLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.horizontalRecycler;
      // If this lookup fails, id already holds R.id.horizontalRecycler, so that name is the one
      // reported.
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.videoStoriesNewTxt;
      TextView videoStoriesNewTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoStoriesNewTxt == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new HomeTikTokLayoutBinding((LinearLayout) rootView, horizontalRecycler,
          videoStoriesNewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
