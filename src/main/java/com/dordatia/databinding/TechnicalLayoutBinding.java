/*
 * Inflates the technical_layout layout and holds typed references to its CardView root and nine
 * public view fields, one of which, llRoot, is the root itself. The inflate overloads pass the new
 * hierarchy to bind. bind looks up eight views by id in a fixed order, casts the root once for
 * llRoot, and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first missing id. Every field is assigned once, so it always
 * refers to the view found during that bind call.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class TechnicalLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final TextView birthPlace;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llPicLayout;

  /**
   * Holds the root view itself, not a looked-up child, so llRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final RelativeLayout rlPosition;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so bind is the only way to create an instance, and it passes only arguments that have
   * already been null-checked.
   */
  private TechnicalLayoutBinding(@NonNull CardView rootView, @NonNull TextView birthDate,
      @NonNull TextView birthPlace, @NonNull ImageView image, @NonNull LinearLayout llPicLayout,
      @NonNull CardView llRoot, @NonNull LinearLayout llUserInfo, @NonNull TextView playerName,
      @NonNull RelativeLayout rlPosition, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.birthPlace = birthPlace;
    this.image = image;
    this.llPicLayout = llPicLayout;
    this.llRoot = llRoot;
    this.llUserInfo = llUserInfo;
    this.playerName = playerName;
    this.rlPosition = rlPosition;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs. The parent only
    // supplies LayoutParams, so a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.technical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. If both
    // player_name and tvPosition are absent, player_name is reported because it is checked first.
    missingId: {
      id = R.id.birthDate;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birthPlace;
      TextView birthPlace = ViewBindings.findChildViewById(rootView, id);
      if (birthPlace == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llPicLayout;
      LinearLayout llPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPicLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a CardView throws
      // ClassCastException, so llUserInfo and the later views are never checked.
      CardView llRoot = (CardView) rootView;

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.rlPosition;
      RelativeLayout rlPosition = ViewBindings.findChildViewById(rootView, id);
      if (rlPosition == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast repeats the earlier one and cannot
      // fail here.
      return new TechnicalLayoutBinding((CardView) rootView, birthDate, birthPlace, image,
          llPicLayout, llRoot, llUserInfo, playerName, rlPosition, tvPosition);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For a missing
    // player_name, the message ends in id/player_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
