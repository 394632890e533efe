/*
 * Gives typed access to the news detail dialog layout's fifteen fields. Eleven are direct views of
 * several types, among them a ScrollView, a WebView and a plain placeholder View. Three are
 * included layouts, each wrapped in its own binding class. inflate creates the RelativeLayout tree
 * and hands it to bind. bind checks fourteen ids in alphabetical order of their names and binds
 * each include as soon as its view is found. It returns a complete binding, or throws a
 * NullPointerException naming the first id it did not find. The constructor is private, so bind is
 * the only way an instance is created, and every field is final.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * Binds R.layout.fragment_news_details_dialog. header, userInteraction and userCommentLayout are
 * included layouts, each bound as its own binding.
 */
public final class FragmentNewsDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flComments;

  @NonNull
  public final ImageView flyingCoin;

  /**
   * Included layout bound through UserInfoLayoutBinding.bind. It is a binding object, so its views
   * are one level further in, for example header followed by one of its fields.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvNewsDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Included comment-entry layout, held as the BottomAddCommentSectionBinding created from the
   * view found under the userCommentLayout id.
   */
  @NonNull
  public final BottomAddCommentSectionBinding userCommentLayout;

  /**
   * Included interaction layout, held as the UserInteractionNewsLayoutBinding created from the
   * view found under the userInteraction id.
   */
  @NonNull
  public final UserInteractionNewsLayoutBinding userInteraction;

  /**
   * Typed as plain View, so any view class can carry this id in the layout without breaking the
   * lookup.
   */
  @NonNull
  public final View vCommentPlaceholder;

  @NonNull
  public final WebView webViewNews;

  private FragmentNewsDetailsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flComments, @NonNull ImageView flyingCoin,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivNews, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rlNotification,
      @NonNull ScrollView svRoot, @NonNull TextView tvNewsDescription, @NonNull TextView tvTitle,
      @NonNull BottomAddCommentSectionBinding userCommentLayout,
      @NonNull UserInteractionNewsLayoutBinding userInteraction, @NonNull View vCommentPlaceholder,
      @NonNull WebView webViewNews) {
    this.rootView = rootView;
    this.flComments = flComments;
    this.flyingCoin = flyingCoin;
    this.header = header;
    this.ivNews = ivNews;
    this.ivPlay = ivPlay;
    this.llShare = llShare;
    this.rlNotification = rlNotification;
    this.svRoot = svRoot;
    this.tvNewsDescription = tvNewsDescription;
    this.tvTitle = tvTitle;
    this.userCommentLayout = userCommentLayout;
    this.userInteraction = userInteraction;
    this.vCommentPlaceholder = vCommentPlaceholder;
    this.webViewNews = webViewNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false: the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but unattached. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id left at that view's id. Lookups
    // run alphabetically from flComments to webViewNews, so if ivPlay and webViewNews are both
    // missing, the message names ivPlay.
    missingId: {
      id = R.id.flComments;
      FrameLayout flComments = ViewBindings.findChildViewById(rootView, id);
      if (flComments == null) {
        break missingId;
      }

      id = R.id.flyingCoin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is bound before ivNews and the rest are looked up, so an exception from
      // this nested bind stops the method before the later ids are checked.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivNews;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tvNewsDescription;
      TextView tvNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userCommentLayout;
      View userCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCommentLayout == null) {
        break missingId;
      }
      // Binds the comment-entry include immediately. It is found after tvTitle, so the direct
      // views before it in the order have already been checked.
      BottomAddCommentSectionBinding binding_userCommentLayout =
          BottomAddCommentSectionBinding.bind(userCommentLayout);

      id = R.id.userInteraction;
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // Third and last include. A failure in this nested bind leaves vCommentPlaceholder and
      // webViewNews unchecked.
      UserInteractionNewsLayoutBinding binding_userInteraction =
          UserInteractionNewsLayoutBinding.bind(userInteraction);

      id = R.id.vCommentPlaceholder;
      View vCommentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vCommentPlaceholder == null) {
        break missingId;
      }

      id = R.id.webViewNews;
      WebView webViewNews = ViewBindings.findChildViewById(rootView, id);
      if (webViewNews == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. flyingCoin, ivNews and ivPlay
      // share the type ImageView, and tvNewsDescription and tvTitle share TextView, so swapping
      // any of them still compiles while pointing fields at the wrong views.
      return new FragmentNewsDetailsDialogBinding((RelativeLayout) rootView, flComments, flyingCoin,
          binding_header, ivNews, ivPlay, llShare, rlNotification, svRoot, tvNewsDescription,
          tvTitle, binding_userCommentLayout, binding_userInteraction, vCommentPlaceholder,
          webViewNews);
    }
    // The missing id is converted to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
