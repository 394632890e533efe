/*
 * Inflates the survey_answer_items layout and binds its LinearLayout root and four child views
 * into public final fields. The inflate overloads build the hierarchy and pass it to bind. bind
 * checks the four ids in a fixed order and either calls the private constructor or throws a
 * NullPointerException naming the first missing id. The fields are set once, so they always point
 * at the views found during that single bind call.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class SurveyAnswerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNumberIndicator;

  /**
   * Typed as a LinearLayout. If the view with this id had another type, assigning the lookup
   * result in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSurveyAnswer;

  @NonNull
  public final TextView tvNumberIndicator;

  @NonNull
  public final TextView tvSurveyAnswers;

  private SurveyAnswerItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNumberIndicator, @NonNull LinearLayout rlSurveyAnswer,
      @NonNull TextView tvNumberIndicator, @NonNull TextView tvSurveyAnswers) {
    this.rootView = rootView;
    this.llNumberIndicator = llNumberIndicator;
    this.rlSurveyAnswer = rlSurveyAnswer;
    this.tvNumberIndicator = tvNumberIndicator;
    this.tvSurveyAnswers = tvSurveyAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyAnswerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyAnswerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root. Attaching is done here instead, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.survey_answer_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyAnswerItemsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. For
    // example, if tvNumberIndicator and tvSurveyAnswers are both absent, tvNumberIndicator's id is
    // the one reported.
    missingId: {
      id = R.id.llNumberIndicator;
      LinearLayout llNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llNumberIndicator == null) {
        break missingId;
      }

      id = R.id.rlSurveyAnswer;
      LinearLayout rlSurveyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlSurveyAnswer == null) {
        break missingId;
      }

      id = R.id.tvNumberIndicator;
      TextView tvNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberIndicator == null) {
        break missingId;
      }

      id = R.id.tvSurveyAnswers;
      TextView tvSurveyAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyAnswers == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new SurveyAnswerItemsBinding((LinearLayout) rootView, llNumberIndicator, rlSurveyAnswer,
          tvNumberIndicator, tvSurveyAnswers);
    }
    // The numeric id is resolved to its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
