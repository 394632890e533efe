/*
 * Binds the news list layout, whose root is a LinearLayout rather than a RelativeLayout, holding a
 * header text, a see-all text, a RecyclerView and a RelativeLayout. inflate builds the tree and
 * calls bind, which checks the four ids in declaration order and returns a binding only when all
 * are found.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.all_news_layout.
 */
public final class AllNewsLayoutBinding implements ViewBinding {
  /**
   * A LinearLayout here, so getRoot returns LinearLayout and bind casts its argument to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsHeader;

  @NonNull
  public final TextView newsSeeAllTxt;

  /**
   * Only located by bind; no layout manager or adapter is set here, and a RecyclerView shows no
   * items until callers supply both.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlSeeFullVideos;

  private AllNewsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView newsHeader,
      @NonNull TextView newsSeeAllTxt, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlSeeFullVideos) {
    this.rootView = rootView;
    this.newsHeader = newsHeader;
    this.newsSeeAllTxt = newsSeeAllTxt;
    this.recycler = recycler;
    this.rlSeeFullVideos = rlSeeFullVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's LinearLayout root; with true it would
    // return parent, which bind could not cast.
    View root = inflater.inflate(R.layout.all_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A miss breaks to the throw with id left at the failed lookup; a missing recycler, for
    // example, yields a message ending in id/recycler.
    missingId: {
      id = R.id.newsHeader;
      TextView newsHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsHeader == null) {
        break missingId;
      }

      id = R.id.newsSeeAllTxt;
      TextView newsSeeAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsSeeAllTxt == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlSeeFullVideos;
      RelativeLayout rlSeeFullVideos = ViewBindings.findChildViewById(rootView, id);
      if (rlSeeFullVideos == null) {
        break missingId;
      }

      // A root that is not a LinearLayout, even one holding all four children, fails on this cast
      // with ClassCastException.
      return new AllNewsLayoutBinding((LinearLayout) rootView, newsHeader, newsSeeAllTxt, recycler,
          rlSeeFullVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
