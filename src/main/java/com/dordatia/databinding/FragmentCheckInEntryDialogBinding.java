/*
 * Inflates fragment_check_in_entry_dialog and wraps its FrameLayout root. The layout exposes no
 * child views, so bind does no id lookups and only checks and casts the root.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordatia.R;

public final class FragmentCheckInEntryDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCheckInEntryDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_in_entry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInEntryDialogBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation, which is not enforced at run time; a null
    // root fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FrameLayout throws ClassCastException.
    return new FragmentCheckInEntryDialogBinding((FrameLayout) rootView);
  }
}
