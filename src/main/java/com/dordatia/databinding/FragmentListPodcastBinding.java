/*
 * Gives typed access to the podcast list layout's views: an included header, an empty-state
 * RelativeLayout, a RecyclerView and two TextViews. inflate builds the RelativeLayout tree and
 * hands it to bind. bind resolves the ids in a fixed order and wraps the header view in its own
 * UserInfoLayoutBinding. It then either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. The instance holds only these view
 * references, each set once in the private constructor.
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
 * Binds R.layout.fragment_list_podcast. header is an included layout bound as UserInfoLayoutBinding.
 */
public final class FragmentListPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View, built by UserInfoLayoutBinding.bind from the view found
   * under the header id. Reach the included layout's children through it.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNoBets;

  @NonNull
  public final TextView tvTitle;

  private FragmentListPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull RelativeLayout noData,
      @NonNull RecyclerView recycler, @NonNull TextView tvNoBets, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.noData = noData;
    this.recycler = recycler;
    this.tvNoBets = tvNoBets;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and false, giving a root with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root still gets the parent's layout params.
    // The manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPodcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, with id naming the
    // view that was missing. Lookups run header, noData, recycler, tvNoBets, tvTitle. If both
    // recycler and tvTitle are absent, only recycler is named.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. Any exception from this nested bind
      // propagates before noData and the later ids are checked.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.noData;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvNoBets;
      TextView tvNoBets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBets == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentListPodcastBinding((RelativeLayout) rootView, binding_header, noData,
          recycler, tvNoBets, tvTitle);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
