/*
 * Exposes the RelativeLayout, RadioGroup, TextView and ViewPager inside an inflated
 * home_widget_layout, rooted in a LinearLayout, as final fields. The inflate overloads parse the
 * layout and pass its root to bind, the only place where instances are made. bind resolves the
 * four ids in order, throws a NullPointerException naming the first absent one, and casts the root
 * before construction.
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
 * Binds home_widget_layout.
 */
public final class HomeWidgetLayoutBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAllMatches;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textAllMatches;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after every required view has been found.
   */
  private HomeWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAllMatches, @NonNull RadioGroup radioGroup,
      @NonNull TextView textAllMatches, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAllMatches = btnAllMatches;
    this.radioGroup = radioGroup;
    this.textAllMatches = textAllMatches;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachment is not requested from the inflater.
    View root = inflater.inflate(R.layout.home_widget_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnAllMatches;
      // The generic result is cast to RelativeLayout at this assignment, so a view of another
      // class under this id throws ClassCastException rather than being reported as missing.
      RelativeLayout btnAllMatches = ViewBindings.findChildViewById(rootView, id);
      if (btnAllMatches == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Example: if btnAllMatches and radioGroup are present but textAllMatches is not, id stays
      // at R.id.textAllMatches and viewPager is not looked up.
      id = R.id.textAllMatches;
      TextView textAllMatches = ViewBindings.findChildViewById(rootView, id);
      if (textAllMatches == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeWidgetLayoutBinding((LinearLayout) rootView, btnAllMatches, radioGroup,
          textAllMatches, viewPager);
    }
    // Turns the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
