/*
 * Binds the change_email_dialog layout: a CardView root holding a confirm button, an email input,
 * two images, a notification area, and title, info and validation texts. Callers either inflate
 * through one of the inflate overloads or pass an existing tree to bind. Both paths end in bind's
 * nine id lookups, which must all succeed before the private constructor runs. If any child is
 * absent, bind throws a NullPointerException carrying that child's resource name, and no binding
 * is returned.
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

public final class ChangeEmailDialogBinding implements ViewBinding {
  /**
   * The CardView root. No public field aliases it, so it is reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirmChangeEmail;

  /**
   * A RelativeLayout found inside the card, not the card itself; the CardView is the root.
   */
  @NonNull
  public final RelativeLayout cardViewChangeEmail;

  @NonNull
  public final EditText etChangeMail;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvChangeEmailInfo;

  @NonNull
  public final TextView tvChangeEmailTitle;

  @NonNull
  public final TextView tvValidationExtraInfo;

  /**
   * Private and reached only from bind once all nine lookups have succeeded, so every field of an
   * instance is non-null.
   */
  private ChangeEmailDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConfirmChangeEmail, @NonNull RelativeLayout cardViewChangeEmail,
      @NonNull EditText etChangeMail, @NonNull ImageView imgEmail, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvChangeEmailInfo,
      @NonNull TextView tvChangeEmailTitle, @NonNull TextView tvValidationExtraInfo) {
    this.rootView = rootView;
    this.btnConfirmChangeEmail = btnConfirmChangeEmail;
    this.cardViewChangeEmail = cardViewChangeEmail;
    this.etChangeMail = etChangeMail;
    this.imgEmail = imgEmail;
    this.ivClose = ivClose;
    this.rlNotification = rlNotification;
    this.tvChangeEmailInfo = tvChangeEmailInfo;
    this.tvChangeEmailTitle = tvChangeEmailTitle;
    this.tvValidationExtraInfo = tvValidationExtraInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so the returned root stays the dialog's CardView; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.change_email_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // An R.id constant exists as soon as any layout declares that id, so code still compiles if
      // this layout lacks one. The absence only shows at run time, as a null lookup that ends
      // bind.
      id = R.id.btn_confirm_change_email;
      AppCompatButton btnConfirmChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmChangeEmail == null) {
        break missingId;
      }

      id = R.id.card_view_change_email;
      RelativeLayout cardViewChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChangeEmail == null) {
        break missingId;
      }

      id = R.id.etChangeMail;
      EditText etChangeMail = ViewBindings.findChildViewById(rootView, id);
      if (etChangeMail == null) {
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

      id = R.id.tvChangeEmailInfo;
      TextView tvChangeEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmailInfo == null) {
        break missingId;
      }

      id = R.id.tvChangeEmailTitle;
      TextView tvChangeEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvValidationExtraInfo;
      TextView tvValidationExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationExtraInfo == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws a ClassCastException here, even though
      // every child was found.
      return new ChangeEmailDialogBinding((CardView) rootView, btnConfirmChangeEmail,
          cardViewChangeEmail, etChangeMail, imgEmail, ivClose, rlNotification, tvChangeEmailInfo,
          tvChangeEmailTitle, tvValidationExtraInfo);
    }
    // id names the first failed lookup. For example, if etChangeMail is absent after the first two
    // children were found, the message reports etChangeMail, and img_email and the later ids are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
