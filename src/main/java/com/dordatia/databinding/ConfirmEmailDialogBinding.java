/*
 * Wraps the confirm_email_dialog layout in a typed holder. inflate builds the view tree from the
 * layout resource and hands its root to bind, which finds nine child views by id and passes them,
 * with the root, to the private constructor. Callers reach the views through the public final
 * fields and the CardView root through getRoot. Bind is the only path to the constructor, so every
 * field comes from a lookup already checked for null. If any lookup fails, no binding is returned
 * and a NullPointerException names the missing id.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class ConfirmEmailDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirmEmail;

  @NonNull
  public final RelativeLayout cardViewConfirmEmail;

  @NonNull
  public final EditText etConfirmMail;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvConfirmEmailInfo;

  @NonNull
  public final TextView tvConfirmEmailTitle;

  @NonNull
  public final TextView tvValidationExtraInfo;

  private ConfirmEmailDialogBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnConfirmEmail,
      @NonNull RelativeLayout cardViewConfirmEmail, @NonNull EditText etConfirmMail,
      @NonNull ImageView imgEmail, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvConfirmEmailInfo,
      @NonNull TextView tvConfirmEmailTitle, @NonNull TextView tvValidationExtraInfo) {
    this.rootView = rootView;
    this.btnConfirmEmail = btnConfirmEmail;
    this.cardViewConfirmEmail = cardViewConfirmEmail;
    this.etConfirmMail = etConfirmMail;
    this.imgEmail = imgEmail;
    this.ivClose = ivClose;
    this.rlNotification = rlNotification;
    this.tvConfirmEmailInfo = tvConfirmEmailInfo;
    this.tvConfirmEmailTitle = tvConfirmEmailTitle;
    this.tvValidationExtraInfo = tvValidationExtraInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets it build layout params for the root, and the explicit addView below does
    // the attaching. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.confirm_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmEmailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnConfirmEmail;
      // Lookups run in field order and stop at the first miss. If both btnConfirmEmail and
      // etConfirmMail were absent, only R.id.btnConfirmEmail would be reported.
      AppCompatButton btnConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEmail == null) {
        break missingId;
      }

      id = R.id.card_view_confirm_email;
      RelativeLayout cardViewConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmEmail == null) {
        break missingId;
      }

      id = R.id.etConfirmMail;
      EditText etConfirmMail = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMail == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvConfirmEmailInfo;
      TextView tvConfirmEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmailInfo == null) {
        break missingId;
      }

      id = R.id.tvConfirmEmailTitle;
      TextView tvConfirmEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvValidationExtraInfo;
      TextView tvValidationExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationExtraInfo == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ConfirmEmailDialogBinding((CardView) rootView, btnConfirmEmail,
          cardViewConfirmEmail, etConfirmMail, imgEmail, ivClose, rlNotification,
          tvConfirmEmailInfo, tvConfirmEmailTitle, tvValidationExtraInfo);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
