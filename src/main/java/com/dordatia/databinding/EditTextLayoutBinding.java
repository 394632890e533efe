/*
 * Wraps a layout whose root is itself an EditText, so there are no child lookups. bind only checks
 * the root and casts it. Both inflate overloads pass the inflated view straight to bind.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordatia.R;

public final class EditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private EditTextLayoutBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the EditText itself. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no child id to report here. A null root throws NullPointerException with the message
   * rootView, and a root that is not an EditText throws ClassCastException at the cast.
   */
  @NonNull
  public static EditTextLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EditTextLayoutBinding((EditText) rootView);
  }
}
