/*
 * Binds the dialog_delete_account layout. inflate creates the view tree, and bind gathers eight
 * views under the RelativeLayout root: a check box with its holder and label, continue and staying
 * buttons, and three text views. Callers use the public final fields once bind has returned, and
 * bind returns only when all eight were found. Otherwise it stops at the first missing one and
 * throws a NullPointerException with that id's resource name.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * checkBox, checkBoxHolder and checkBoxTxt are separate views found by separate ids. No link
   * between them is set up here, so any coupling of their state is left to the caller.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkBoxHolder;

  @NonNull
  public final TextView checkBoxTxt;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView firstTxt;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final TextView secondTxt;

  @NonNull
  public final Button stayingBtn;

  private DialogDeleteAccountBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout checkBoxHolder, @NonNull TextView checkBoxTxt,
      @NonNull Button continueBtn, @NonNull TextView firstTxt, @NonNull TextView headerTxt,
      @NonNull TextView secondTxt, @NonNull Button stayingBtn) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxHolder = checkBoxHolder;
    this.checkBoxTxt = checkBoxTxt;
    this.continueBtn = continueBtn;
    this.firstTxt = firstTxt;
    this.headerTxt = headerTxt;
    this.secondTxt = secondTxt;
    this.stayingBtn = stayingBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_holder;
      RelativeLayout checkBoxHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHolder == null) {
        break missingId;
      }

      id = R.id.check_box_txt;
      TextView checkBoxTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTxt == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // first_txt and header_txt are also ids in dialog_account_deleted. The search is limited to
      // this rootView, so the views of this layout are the ones bound.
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

      id = R.id.second_txt;
      TextView secondTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondTxt == null) {
        break missingId;
      }

      id = R.id.staying_btn;
      Button stayingBtn = ViewBindings.findChildViewById(rootView, id);
      if (stayingBtn == null) {
        break missingId;
      }

      // Only reached with all eight views non-null; the cast requires a RelativeLayout root.
      return new DialogDeleteAccountBinding((RelativeLayout) rootView, checkBox, checkBoxHolder,
          checkBoxTxt, continueBtn, firstTxt, headerTxt, secondTxt, stayingBtn);
    }
    // For example, if continue_btn were absent, the three check box lookups succeed, the fourth
    // leaves id at R.id.continue_btn, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
