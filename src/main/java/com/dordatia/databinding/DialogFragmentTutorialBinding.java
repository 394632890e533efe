/*
 * Inflates the dialog_fragment_tutorial layout and binds its LinearLayout root plus one
 * FrameLayout with id fragment_tutorial. Both inflate overloads pass the inflated root to bind.
 * bind either builds the instance or throws an exception naming that id.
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

public final class DialogFragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentTutorial;

  /**
   * Private, so only bind creates instances, and bind has already confirmed that both views are
   * non-null when this runs.
   */
  private DialogFragmentTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentTutorial) {
    this.rootView = rootView;
    this.fragmentTutorial = fragmentTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's own root, not parent. Attachment is then
    // done with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTutorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.fragment_tutorial;
      FrameLayout fragmentTutorial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorial == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of any other type makes this cast throw
      // ClassCastException.
      return new DialogFragmentTutorialBinding((LinearLayout) rootView, fragmentTutorial);
    }
    // With a single lookup, id here is always R.id.fragment_tutorial, so the message always ends
    // with id/fragment_tutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
