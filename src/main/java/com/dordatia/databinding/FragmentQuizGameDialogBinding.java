/*
 * Gives typed access to the quiz game dialog layout's fourteen views: two ImageViews, two
 * ProgressBars, a RelativeLayout, a RecyclerView and eight TextViews. inflate creates the
 * RelativeLayout tree and passes it to bind. bind looks up every id in alphabetical order of the
 * names. It builds the binding only after all fourteen are found, and otherwise throws a
 * NullPointerException naming the first missing id. No nested bindings are involved, and every
 * field is final and set once by the private constructor.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.fragment_quiz_game_dialog. progressBarCircular runs up to 1000, the timer animation's
 * range.
 */
public final class FragmentQuizGameDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a different root type
   * fails with ClassCastException after the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgClose;

  /**
   * One of two ProgressBars of the same type. The constructor call in bind is what keeps it from
   * being swapped with progressBarCircularBottom.
   */
  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final ProgressBar progressBarCircularBottom;

  @NonNull
  public final RelativeLayout rlStreakLayout;

  @NonNull
  public final RecyclerView rvAnswersRecycler;

  @NonNull
  public final TextView tvCorrectAnswersNumber;

  @NonNull
  public final TextView tvCorrectAnswersStatic;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressBottom;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final TextView tvStreakStatic;

  @NonNull
  public final TextView tvTotalPagesNumber;

  private FragmentQuizGameDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgClose,
      @NonNull ProgressBar progressBarCircular, @NonNull ProgressBar progressBarCircularBottom,
      @NonNull RelativeLayout rlStreakLayout, @NonNull RecyclerView rvAnswersRecycler,
      @NonNull TextView tvCorrectAnswersNumber, @NonNull TextView tvCorrectAnswersStatic,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressBottom,
      @NonNull TextView tvQuestion, @NonNull TextView tvStreak, @NonNull TextView tvStreakStatic,
      @NonNull TextView tvTotalPagesNumber) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.progressBarCircular = progressBarCircular;
    this.progressBarCircularBottom = progressBarCircularBottom;
    this.rlStreakLayout = rlStreakLayout;
    this.rvAnswersRecycler = rvAnswersRecycler;
    this.tvCorrectAnswersNumber = tvCorrectAnswersNumber;
    this.tvCorrectAnswersStatic = tvCorrectAnswersStatic;
    this.tvProgress = tvProgress;
    this.tvProgressBottom = tvProgressBottom;
    this.tvQuestion = tvQuestion;
    this.tvStreak = tvStreak;
    this.tvStreakStatic = tvStreakStatic;
    this.tvTotalPagesNumber = tvTotalPagesNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false: the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using parent only for layout params. attachToParent is applied through addView,
    // which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_quiz_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizGameDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labelled block: each null result breaks here with id left at the failing lookup. Lookups run
    // imgBackground through tvTotalPagesNumber alphabetically, so if tvQuestion and tvStreak are
    // both missing, only tvQuestion is named.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The two progress bars are separate lookups. Finding one does not imply the other exists,
      // and either missing aborts the bind.
      id = R.id.progressBarCircular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.progressBarCircularBottom;
      ProgressBar progressBarCircularBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircularBottom == null) {
        break missingId;
      }

      id = R.id.rlStreakLayout;
      RelativeLayout rlStreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStreakLayout == null) {
        break missingId;
      }

      id = R.id.rvAnswersRecycler;
      RecyclerView rvAnswersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswersRecycler == null) {
        break missingId;
      }

      // From here on every lookup is a TextView, so a renamed or retyped id in the layout is
      // reported at the first TextView it affects.
      id = R.id.tvCorrectAnswersNumber;
      TextView tvCorrectAnswersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswersNumber == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswersStatic;
      TextView tvCorrectAnswersStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswersStatic == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressBottom;
      TextView tvProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBottom == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvStreak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.tvStreakStatic;
      TextView tvStreakStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakStatic == null) {
        break missingId;
      }

      id = R.id.tvTotalPagesNumber;
      TextView tvTotalPagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPagesNumber == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Nine TextViews are passed in a
      // row, and the two ImageViews and two ProgressBars also share types, so a swap among them
      // compiles while binding fields to the wrong views.
      return new FragmentQuizGameDialogBinding((RelativeLayout) rootView, imgBackground, imgClose,
          progressBarCircular, progressBarCircularBottom, rlStreakLayout, rvAnswersRecycler,
          tvCorrectAnswersNumber, tvCorrectAnswersStatic, tvProgress, tvProgressBottom, tvQuestion,
          tvStreak, tvStreakStatic, tvTotalPagesNumber);
    }
    // Turns the recorded id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
