/*
 * Binds the dialog_delete_media layout. inflate builds the views from the resource, and bind finds
 * cancel and delete buttons, a logo image, an inner RelativeLayout and an info text view under the
 * CardView root. The resulting holder exposes them as public final fields. bind throws a
 * NullPointerException naming the first id it could not find rather than return an incomplete
 * binding.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class DialogDeleteMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlDeleteMedia;

  @NonNull
  public final TextView tvDeleteInfo;

  private DialogDeleteMediaBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull ImageView ivLogo, @NonNull RelativeLayout rlDeleteMedia,
      @NonNull TextView tvDeleteInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.ivLogo = ivLogo;
    this.rlDeleteMedia = rlDeleteMedia;
    this.tvDeleteInfo = tvDeleteInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the returned root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_cancel is checked before btn_delete, so if both are missing the cancel button's id is
      // the one reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_delete_media;
      RelativeLayout rlDeleteMedia = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteMedia == null) {
        break missingId;
      }

      id = R.id.tvDeleteInfo;
      TextView tvDeleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteInfo == null) {
        break missingId;
      }

      // Reached once all five lookups succeeded; the cast expects the layout root to be a
      // CardView.
      return new DialogDeleteMediaBinding((CardView) rootView, btnCancel, btnDelete, ivLogo,
          rlDeleteMedia, tvDeleteInfo);
    }
    // id is left at the failed lookup's value when the labeled block is exited by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
