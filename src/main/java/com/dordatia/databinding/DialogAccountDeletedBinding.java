/*
 * Binds the dialog_account_deleted layout. inflate builds the views, and bind looks up a close
 * button and two text views by id under the root, then wraps them with the RelativeLayout root.
 * Callers reach these views through the public final fields. If any of the three is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class DialogAccountDeletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView firstTxt;

  @NonNull
  public final TextView headerTxt;

  private DialogAccountDeletedBinding(@NonNull RelativeLayout rootView, @NonNull Button closeBtn,
      @NonNull TextView firstTxt, @NonNull TextView headerTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.firstTxt = firstTxt;
    this.headerTxt = headerTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attachment happens only through the addView below
    // and only if attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_account_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountDeletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error: close_btn is checked first, so it is the id named when
      // more than one view is missing.
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.first_txt;
      TextView firstTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstTxt == null) {
        break missingId;
      }

      id = R.id.header_txt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new DialogAccountDeletedBinding((RelativeLayout) rootView, closeBtn, firstTxt,
          headerTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
