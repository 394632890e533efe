/*
 * Gives typed access to the news list layout's views: an included header, an empty-state container
 * with its TextView, a second RelativeLayout and a RecyclerView. inflate creates the
 * RelativeLayout tree and passes it to bind. bind checks five ids in the order header, noData,
 * rlNotification, rvNews, tvNoBets, and converts the header view into a UserInfoLayoutBinding on
 * the way. A complete binding is returned only when every lookup succeeds. Otherwise a
 * NullPointerException names the first missing id.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.fragment_news. header is an included layout bound as UserInfoLayoutBinding.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included layout's own binding, not its root View. The header's child views are
   * reached through this object's fields.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvNoBets;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull RelativeLayout noData,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvNews,
      @NonNull TextView tvNoBets) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.rlNotification = rlNotification;
    this.rvNews = rvNews;
    this.tvNoBets = tvNoBets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded: the inflater only uses parent for layout
    // params. Attachment then happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labelled block whose early breaks skip the constructor and leave id at the failing lookup.
    // Later ids are never checked once one is missing.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the include here means a failure inside UserInfoLayoutBinding.bind surfaces before
      // noData, rlNotification, rvNews and tvNoBets are looked up.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the layout's root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new FragmentNewsBinding((RelativeLayout) rootView, binding_header, noData,
          rlNotification, rvNews, tvNoBets);
    }
    // Resolves the recorded id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
