/*
 * Binds the dialog_block_user layout to typed fields. inflate produces the view tree from the
 * resource, and bind finds block and cancel buttons, a logo image, an inner RelativeLayout and an
 * info text view, then builds the binding around the CardView root. Each field is set only after
 * its lookup returned non-null. The first failed lookup ends bind with a NullPointerException
 * naming that id.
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

public final class DialogBlockUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlBlockUser;

  @NonNull
  public final TextView tvBlockInfo;

  private DialogBlockUserBinding(@NonNull CardView rootView, @NonNull Button btnBlock,
      @NonNull Button btnCancel, @NonNull ImageView ivLogo, @NonNull RelativeLayout rlBlockUser,
      @NonNull TextView tvBlockInfo) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCancel = btnCancel;
    this.ivLogo = ivLogo;
    this.rlBlockUser = rlBlockUser;
    this.tvBlockInfo = tvBlockInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_block_user, parent, false);
    // With attachToParent true, the root is added to parent after inflation; a null parent in that
    // case fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups search only within rootView, so ids such as btn_cancel or iv_logo that the
      // delete-media layout also uses resolve to the views in this tree.
      id = R.id.btn_block;
      Button btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rlBlockUser;
      RelativeLayout rlBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockUser == null) {
        break missingId;
      }

      id = R.id.tvBlockInfo;
      TextView tvBlockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockInfo == null) {
        break missingId;
      }

      // Needs the inflated root to be a CardView, as getRoot declares; another root type gives a
      // ClassCastException here.
      return new DialogBlockUserBinding((CardView) rootView, btnBlock, btnCancel, ivLogo,
          rlBlockUser, tvBlockInfo);
    }
    // id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
