/*
 * Wraps the inflated no_games_available tree so callers get its root typed as a LinearLayout; both
 * inflate overloads end in bind, which only checks and casts the root because the binding exposes
 * no child views.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordatia.R;

/**
 * Binding for no_games_available, the empty state included by fragment_poll_entry. Only the root.
 */
public final class NoGamesAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoGamesAvailableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoGamesAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoGamesAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent;
    // the add below happens only on request and fails at addView if parent is null.
    View root = inflater.inflate(R.layout.no_games_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoGamesAvailableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast with a ClassCastException.
    return new NoGamesAvailableBinding((LinearLayout) rootView);
  }
}
