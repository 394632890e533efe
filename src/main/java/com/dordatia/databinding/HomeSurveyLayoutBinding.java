/*
 * Gives typed access to the back image and three text views of an inflated home_survey_layout.
 * Inflation and binding are separate steps: the inflate overloads build the view tree and then
 * delegate to bind, which can also be called on a tree inflated elsewhere. bind checks the four
 * ids in order and constructs the binding only when all are present. The root is cast to
 * RelativeLayout, so a root of another class fails with a ClassCastException.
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
 * Binds home_survey_layout.
 */
public final class HomeSurveyLayoutBinding implements ViewBinding {
  /**
   * Held so getRoot can return the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView surveyDate;

  @NonNull
  public final TextView survyFirst;

  @NonNull
  public final TextView tvSectionTitle;

  private HomeSurveyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView surveyDate, @NonNull TextView survyFirst,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.back = back;
    this.surveyDate = surveyDate;
    this.survyFirst = survyFirst;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's own root; with true it would return parent,
    // which is not the tree bind expects.
    View root = inflater.inflate(R.layout.home_survey_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSurveyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView, so an id set on rootView itself would
      // not satisfy this lookup.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.surveyDate;
      TextView surveyDate = ViewBindings.findChildViewById(rootView, id);
      if (surveyDate == null) {
        break missingId;
      }

      id = R.id.survyFirst;
      TextView survyFirst = ViewBindings.findChildViewById(rootView, id);
      // Example: if back and surveyDate are found but survyFirst is not, the break leaves id set
      // to R.id.survyFirst and tvSectionTitle is never looked up.
      if (survyFirst == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // surveyDate, survyFirst and tvSectionTitle share a type, so a swapped argument would still
      // compile; this order must match the constructor's parameters.
      return new HomeSurveyLayoutBinding((RelativeLayout) rootView, back, surveyDate, survyFirst,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
