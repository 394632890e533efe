/*
 * Exposes the RelativeLayout, RadioGroup, TextView and ViewPager of an inflated
 * home_tournament_widget_layout through final fields. Instances are made only in bind, which the
 * inflate overloads call after parsing the layout. bind checks the four ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Because the root is cast to
 * LinearLayout, a layout whose root is another class fails at that cast instead.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dordatia.R;

/**
 * Binds home_tournament_widget_layout.
 */
public final class HomeTournamentWidgetLayoutBinding implements ViewBinding {
  /**
   * The tree's root, which getRoot returns as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAllGames;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textAllGames;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after all four children were found.
   */
  private HomeTournamentWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAllGames, @NonNull RadioGroup radioGroup,
      @NonNull TextView textAllGames, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAllGames = btnAllGames;
    this.radioGroup = radioGroup;
    this.textAllGames = textAllGames;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTournamentWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTournamentWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root because attachment is left to the code below.
    View root = inflater.inflate(R.layout.home_tournament_widget_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTournamentWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnAllGames;
      RelativeLayout btnAllGames = ViewBindings.findChildViewById(rootView, id);
      if (btnAllGames == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The generic result is checked against RadioGroup at this assignment, so a view of another
      // class with this id throws ClassCastException here.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textAllGames;
      TextView textAllGames = ViewBindings.findChildViewById(rootView, id);
      if (textAllGames == null) {
        break missingId;
      }

      // Example: with btnAllGames, radioGroup and textAllGames present but no viewPager, id ends
      // as R.id.viewPager and the exception names it.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeTournamentWidgetLayoutBinding((LinearLayout) rootView, btnAllGames, radioGroup,
          textAllGames, viewPager);
    }
    // The id's resource name, not its integer value, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
