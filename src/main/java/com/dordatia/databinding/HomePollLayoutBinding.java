/*
 * Binds the home_poll_layout layout. inflate creates the tree from R.layout.home_poll_layout, and
 * bind resolves five children of the RelativeLayout root in a fixed order: anwserHolder,
 * imgBackground, newTxt, pollHeader, pollTitle. Each lookup must succeed before the next one runs.
 * The first failure throws a NullPointerException naming its id, so a returned binding holds all
 * five views.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds home_poll_layout.
 */
public final class HomePollLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout anwserHolder;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView newTxt;

  @NonNull
  public final TextView pollHeader;

  @NonNull
  public final TextView pollTitle;

  private HomePollLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout anwserHolder, @NonNull ImageView imgBackground,
      @NonNull TextView newTxt, @NonNull TextView pollHeader, @NonNull TextView pollTitle) {
    this.rootView = rootView;
    this.anwserHolder = anwserHolder;
    this.imgBackground = imgBackground;
    this.newTxt = newTxt;
    this.pollHeader = pollHeader;
    this.pollTitle = pollTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's XML layout_ attributes yield no layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes inflate return the layout root itself, which bind needs; parent still
    // lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.home_poll_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePollLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.anwserHolder;
      LinearLayout anwserHolder = ViewBindings.findChildViewById(rootView, id);
      if (anwserHolder == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.newTxt;
      TextView newTxt = ViewBindings.findChildViewById(rootView, id);
      if (newTxt == null) {
        break missingId;
      }

      id = R.id.pollHeader;
      TextView pollHeader = ViewBindings.findChildViewById(rootView, id);
      if (pollHeader == null) {
        break missingId;
      }

      id = R.id.pollTitle;
      TextView pollTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the root must be a RelativeLayout or this cast
      // raises ClassCastException.
      return new HomePollLayoutBinding((RelativeLayout) rootView, anwserHolder, imgBackground,
          newTxt, pollHeader, pollTitle);
    }
    // Example: if anwserHolder, imgBackground and newTxt resolve but pollHeader does not, id is
    // R.id.pollHeader and pollTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
