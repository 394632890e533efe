/*
 * Gives typed access to the sub-menu layout: an included header and a RecyclerView under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind finds header, wraps it
 * in a UserInfoLayoutBinding, then finds recycler. It returns a binding only when both exist, and
 * otherwise throws naming the first missing id.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.fragment_sub_menu. header is an included layout bound as UserInfoLayoutBinding.
 */
public final class FragmentSubMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included layout, not a View, created by UserInfoLayoutBinding.bind from the
   * view under the header id.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final RecyclerView recycler;

  private FragmentSubMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.header = header;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. The addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labelled block: a null lookup breaks here with id set to that view's id, and later lookups
    // are skipped.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the include before looking up recycler means an exception from this nested bind
      // propagates before recycler is checked.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentSubMenuBinding((RelativeLayout) rootView, binding_header, recycler);
    }
    // Converts the recorded id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
