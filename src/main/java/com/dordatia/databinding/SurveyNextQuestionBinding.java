/*
 * Inflates the survey_next_question layout and binds its RelativeLayout root and a single Button,
 * btnNextPage. Both inflate overloads hand the new hierarchy to bind, which either finds the
 * button by id or throws a NullPointerException naming that id.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class SurveyNextQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNextPage;

  private SurveyNextQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextPage) {
    this.rootView = rootView;
    this.btnNextPage = btnNextPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyNextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left unattached and gets no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyNextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachment is deferred. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_next_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyNextQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // With only one lookup, a break always reports btnNextPage's id.
    missingId: {
      id = R.id.btnNextPage;
      Button btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SurveyNextQuestionBinding((RelativeLayout) rootView, btnNextPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
