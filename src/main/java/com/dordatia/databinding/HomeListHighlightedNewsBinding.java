/*
 * Binds the home_list_highlighted_news layout, whose LinearLayout root holds a text view, a
 * RadioGroup and a ViewPager. inflate creates the tree, and bind looks up highlightedTxt,
 * radioGroup and viewPager in that order, throwing at the first one absent. The binding only holds
 * the references; it sets up no link between the pager and the radio group.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dordatia.R;

/**
 * Binds home_list_highlighted_news.
 */
public final class HomeListHighlightedNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView highlightedTxt;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewPager viewPager;

  private HomeListHighlightedNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView highlightedTxt, @NonNull RadioGroup radioGroup,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.highlightedTxt = highlightedTxt;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListHighlightedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's XML layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListHighlightedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater create matching layout params and
    // return the new root for bind.
    View root = inflater.inflate(R.layout.home_list_highlighted_news, parent, false);
    // Requires parent to be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListHighlightedNewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.highlightedTxt;
      TextView highlightedTxt = ViewBindings.findChildViewById(rootView, id);
      if (highlightedTxt == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast demands a LinearLayout root and throws
      // ClassCastException otherwise.
      return new HomeListHighlightedNewsBinding((LinearLayout) rootView, highlightedTxt, radioGroup,
          viewPager);
    }
    // Example: a tree that has highlightedTxt and radioGroup but no viewPager leaves id at
    // R.id.viewPager, so the message ends in package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
