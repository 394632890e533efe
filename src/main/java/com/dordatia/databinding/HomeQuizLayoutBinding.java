/*
 * Binds the home_quiz_layout layout: inflate produces the views, and bind resolves back, quizDate,
 * quizTitle and tvSectionTitle beneath the RelativeLayout root in that order. A null lookup leaves
 * the labeled block with id still set to that view's id, which becomes the resource name in the
 * thrown NullPointerException. When all four are present, they are passed to the private
 * constructor.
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
 * Binds home_quiz_layout.
 */
public final class HomeQuizLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView quizDate;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final TextView tvSectionTitle;

  private HomeQuizLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView quizDate, @NonNull TextView quizTitle, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.back = back;
    this.quizDate = quizDate;
    this.quizTitle = quizTitle;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root give the inflated root no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent, while parent still lets
    // the inflater derive layout params for it.
    View root = inflater.inflate(R.layout.home_quiz_layout, parent, false);
    // parent is dereferenced only when attachToParent is true and must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeQuizLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.quizDate;
      TextView quizDate = ViewBindings.findChildViewById(rootView, id);
      if (quizDate == null) {
        break missingId;
      }

      id = R.id.quizTitle;
      TextView quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new HomeQuizLayoutBinding((RelativeLayout) rootView, back, quizDate, quizTitle,
          tvSectionTitle);
    }
    // Example: if back is found but quizDate is not, id is R.id.quizDate and the message ends in
    // package:id/quizDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
