/*
 * Inflates fragment_bets_tournaments_holder, whose LinearLayout root holds two required children:
 * an included layout bound through UserInfoLayoutBinding and a FrameLayout. Both inflate overloads
 * end in bind. bind finds the include first and the FrameLayout second, and throws
 * NullPointerException naming the first id not found.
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

public final class FragmentBetsTournamentsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserInfoLayoutBinding header;

  /**
   * Mapped from the id wall_sticker_host; renaming that id in the layout requires changing the
   * lookup in bind.
   */
  @NonNull
  public final FrameLayout wallStickerHost;

  private FragmentBetsTournamentsHolderBinding(@NonNull LinearLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull FrameLayout wallStickerHost) {
    this.rootView = rootView;
    this.header = header;
    this.wallStickerHost = wallStickerHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetsTournamentsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetsTournamentsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound whether or not it is attached; with attachToParent false the
    // caller must add it to a hierarchy itself.
    View root = inflater.inflate(R.layout.fragment_bets_tournaments_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetsTournamentsHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the FrameLayout lookup; if wall_sticker_host
      // is then missing, this nested binding is dropped and the exception is thrown.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.wall_sticker_host;
      FrameLayout wallStickerHost = ViewBindings.findChildViewById(rootView, id);
      if (wallStickerHost == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentBetsTournamentsHolderBinding((LinearLayout) rootView, binding_header,
          wallStickerHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
