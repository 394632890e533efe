/*
 * Binds the fragment_profile_holder layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required child by id
 * and, only when all are found, passes them with the root to the private constructor. The
 * resulting object keeps one final field per child plus the root RelativeLayout returned by
 * getRoot, so callers reach views without their own findViewById calls. Instances can only come
 * from inflate or bind. A missing child stops bind at the first absent id and throws a
 * NullPointerException naming it.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

public final class FragmentProfileHolderBinding implements ViewBinding {
  /**
   * Top of the inflated tree: set from the view bind receives, after its cast to RelativeLayout,
   * and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allBetsImg;

  @NonNull
  public final RelativeLayout allBetsRelative;

  /**
   * Bound from fantasy_ranking_txt, while tvFantasyRankingText is bound from a separate id, so the
   * two fields are distinct views even though their names are close.
   */
  @NonNull
  public final TextView fantasyRankingTxt;

  @NonNull
  public final LinearLayout globalFantasyHolder;

  @NonNull
  public final RelativeLayout headerFantasy;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCommentsLayout;

  @NonNull
  public final LinearLayout llLikesLayout;

  @NonNull
  public final LinearLayout llMainInfo;

  @NonNull
  public final LinearLayout llMiddleLayout;

  @NonNull
  public final LinearLayout llUserPhotos;

  @NonNull
  public final LinearLayout llUserVideos;

  @NonNull
  public final ImageView logoutPlaceholder;

  @NonNull
  public final RelativeLayout logoutRelative;

  @NonNull
  public final TextView logoutTxt;

  /**
   * Bound from the id progressBar, while progressBar1 is bound from progress_bar; only the suffix,
   * not the name, tells the two fields apart, so check the id before using either.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressFantasy;

  @NonNull
  public final LinearLayout rankingFantasyHolder;

  /**
   * Typed as LinearLayout despite its rl prefix, and bind reads it as a LinearLayout, so code that
   * treats it as a RelativeLayout will not compile.
   */
  @NonNull
  public final LinearLayout rlLikeUploadsCommentsLayout;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlProfileLayout;

  @NonNull
  public final RelativeLayout rlProfileTop;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * bind only finds this RecyclerView; nothing in this class sets an adapter or layout manager, so
   * the caller must supply both before any item is shown.
   */
  @NonNull
  public final RecyclerView rvUserPhotos;

  @NonNull
  public final RecyclerView rvUserVideos;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView seeAllPhotosIcon;

  @NonNull
  public final ImageView seeAllRankingIcon;

  @NonNull
  public final ImageView seeAllVideosIcon;

  @NonNull
  public final TextView tvAllBets;

  @NonNull
  public final TextView tvAllPhotos;

  @NonNull
  public final TextView tvAllVideos;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentsStatic;

  @NonNull
  public final TextView tvFantasyRankingText;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLikesStatic;

  @NonNull
  public final TextView tvOverallStatic;

  @NonNull
  public final TextView tvUploads;

  @NonNull
  public final TextView tvUploadsStatic;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhotosTerm;

  @NonNull
  public final TextView tvUserVideosTerm;

  private FragmentProfileHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allBetsImg,
      @NonNull RelativeLayout allBetsRelative, @NonNull TextView fantasyRankingTxt,
      @NonNull LinearLayout globalFantasyHolder, @NonNull RelativeLayout headerFantasy,
      @NonNull ImageView imgBack, @NonNull ImageView imgCoins, @NonNull ImageView imgSettings,
      @NonNull ImageView ivCamera, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llCommentsLayout, @NonNull LinearLayout llLikesLayout,
      @NonNull LinearLayout llMainInfo, @NonNull LinearLayout llMiddleLayout,
      @NonNull LinearLayout llUserPhotos, @NonNull LinearLayout llUserVideos,
      @NonNull ImageView logoutPlaceholder, @NonNull RelativeLayout logoutRelative,
      @NonNull TextView logoutTxt, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressFantasy,
      @NonNull LinearLayout rankingFantasyHolder, @NonNull LinearLayout rlLikeUploadsCommentsLayout,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlProfileLayout,
      @NonNull RelativeLayout rlProfileTop, @NonNull RelativeLayout rlUser,
      @NonNull RecyclerView rvUserPhotos, @NonNull RecyclerView rvUserVideos,
      @NonNull ScrollView scrollView, @NonNull ImageView seeAllPhotosIcon,
      @NonNull ImageView seeAllRankingIcon, @NonNull ImageView seeAllVideosIcon,
      @NonNull TextView tvAllBets, @NonNull TextView tvAllPhotos, @NonNull TextView tvAllVideos,
      @NonNull TextView tvCoins, @NonNull TextView tvComments, @NonNull TextView tvCommentsStatic,
      @NonNull TextView tvFantasyRankingText, @NonNull TextView tvLikes,
      @NonNull TextView tvLikesStatic, @NonNull TextView tvOverallStatic,
      @NonNull TextView tvUploads, @NonNull TextView tvUploadsStatic,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhotosTerm,
      @NonNull TextView tvUserVideosTerm) {
    // Plain field stores with no checks, which is why all validation has to happen in bind before
    // this constructor runs.
    this.rootView = rootView;
    this.allBetsImg = allBetsImg;
    this.allBetsRelative = allBetsRelative;
    this.fantasyRankingTxt = fantasyRankingTxt;
    this.globalFantasyHolder = globalFantasyHolder;
    this.headerFantasy = headerFantasy;
    this.imgBack = imgBack;
    this.imgCoins = imgCoins;
    this.imgSettings = imgSettings;
    this.ivCamera = ivCamera;
    this.ivUserAvatar = ivUserAvatar;
    this.llCommentsLayout = llCommentsLayout;
    this.llLikesLayout = llLikesLayout;
    this.llMainInfo = llMainInfo;
    this.llMiddleLayout = llMiddleLayout;
    this.llUserPhotos = llUserPhotos;
    this.llUserVideos = llUserVideos;
    this.logoutPlaceholder = logoutPlaceholder;
    this.logoutRelative = logoutRelative;
    this.logoutTxt = logoutTxt;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.progressFantasy = progressFantasy;
    this.rankingFantasyHolder = rankingFantasyHolder;
    this.rlLikeUploadsCommentsLayout = rlLikeUploadsCommentsLayout;
    this.rlNotification = rlNotification;
    this.rlProfileLayout = rlProfileLayout;
    this.rlProfileTop = rlProfileTop;
    this.rlUser = rlUser;
    this.rvUserPhotos = rvUserPhotos;
    this.rvUserVideos = rvUserVideos;
    this.scrollView = scrollView;
    this.seeAllPhotosIcon = seeAllPhotosIcon;
    this.seeAllRankingIcon = seeAllRankingIcon;
    this.seeAllVideosIcon = seeAllVideosIcon;
    this.tvAllBets = tvAllBets;
    this.tvAllPhotos = tvAllPhotos;
    this.tvAllVideos = tvAllVideos;
    this.tvCoins = tvCoins;
    this.tvComments = tvComments;
    this.tvCommentsStatic = tvCommentsStatic;
    this.tvFantasyRankingText = tvFantasyRankingText;
    this.tvLikes = tvLikes;
    this.tvLikesStatic = tvLikesStatic;
    this.tvOverallStatic = tvOverallStatic;
    this.tvUploads = tvUploads;
    this.tvUploadsStatic = tvUploadsStatic;
    this.tvUserName = tvUserName;
    this.tvUserPhotosTerm = tvUserPhotosTerm;
    this.tvUserVideosTerm = tvUserVideosTerm;
  }

  /**
   * Returns the stored field itself, so adding this view to a parent or detaching it acts on the
   * same tree the other fields belong to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the LayoutInflater cannot resolve the root's layout_
   * attributes against a parent; the three-argument form keeps them when a parent is given.
   */
  @NonNull
  public static FragmentProfileHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false because with true the inflater would return the parent, and bind would then
    // search and cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_profile_holder, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach and searches only beneath root, so attaching does not change
    // which views it finds.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated. rootView must be the layout's
   * RelativeLayout root, and each required id must appear beneath it.
   */
  @NonNull
  public static FragmentProfileHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Java keeps statement labels apart from variable names, so this label and the String
    // missingId declared after the block do not clash.
    missingId: {
      // Each step sets id before its lookup, so on a break id names exactly the view that failed.
      // If ivCamera and tv_coins are both absent, id stays R.id.ivCamera, because that step runs
      // first and its break skips every later lookup.
      id = R.id.all_bets_img;
      // findChildViewById has a generic return type, so a view found under this id but of a
      // different class fails at this assignment with ClassCastException, not through the
      // missing-view path.
      ImageView allBetsImg = ViewBindings.findChildViewById(rootView, id);
      if (allBetsImg == null) {
        break missingId;
      }

      id = R.id.all_bets_relative;
      RelativeLayout allBetsRelative = ViewBindings.findChildViewById(rootView, id);
      if (allBetsRelative == null) {
        break missingId;
      }

      id = R.id.fantasy_ranking_txt;
      TextView fantasyRankingTxt = ViewBindings.findChildViewById(rootView, id);
      if (fantasyRankingTxt == null) {
        break missingId;
      }

      id = R.id.global_fantasy_holder;
      LinearLayout globalFantasyHolder = ViewBindings.findChildViewById(rootView, id);
      if (globalFantasyHolder == null) {
        break missingId;
      }

      id = R.id.header_fantasy;
      RelativeLayout headerFantasy = ViewBindings.findChildViewById(rootView, id);
      if (headerFantasy == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_coins;
      ImageView imgCoins = ViewBindings.findChildViewById(rootView, id);
      if (imgCoins == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_comments_layout;
      LinearLayout llCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsLayout == null) {
        break missingId;
      }

      id = R.id.ll_likes_layout;
      LinearLayout llLikesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLikesLayout == null) {
        break missingId;
      }

      id = R.id.llMainInfo;
      LinearLayout llMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMainInfo == null) {
        break missingId;
      }

      id = R.id.ll_middle_layout;
      LinearLayout llMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLayout == null) {
        break missingId;
      }

      id = R.id.llUserPhotos;
      LinearLayout llUserPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhotos == null) {
        break missingId;
      }

      id = R.id.llUserVideos;
      LinearLayout llUserVideos = ViewBindings.findChildViewById(rootView, id);
      if (llUserVideos == null) {
        break missingId;
      }

      id = R.id.logout_placeholder;
      ImageView logoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (logoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.logout_relative;
      RelativeLayout logoutRelative = ViewBindings.findChildViewById(rootView, id);
      if (logoutRelative == null) {
        break missingId;
      }

      id = R.id.logout_txt;
      TextView logoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (logoutTxt == null) {
        break missingId;
      }

      // The camel-case id progressBar feeds the progressBar field.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The snake-case id progress_bar feeds progressBar1.
      id = R.id.progress_bar;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_fantasy;
      ProgressBar progressFantasy = ViewBindings.findChildViewById(rootView, id);
      if (progressFantasy == null) {
        break missingId;
      }

      id = R.id.ranking_fantasy_holder;
      LinearLayout rankingFantasyHolder = ViewBindings.findChildViewById(rootView, id);
      if (rankingFantasyHolder == null) {
        break missingId;
      }

      id = R.id.rl_like_uploads_comments_layout;
      LinearLayout rlLikeUploadsCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeUploadsCommentsLayout == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_profile_layout;
      RelativeLayout rlProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileLayout == null) {
        break missingId;
      }

      id = R.id.rlProfileTop;
      RelativeLayout rlProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileTop == null) {
        break missingId;
      }

      id = R.id.rlUser;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rvUserPhotos;
      RecyclerView rvUserPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvUserPhotos == null) {
        break missingId;
      }

      id = R.id.rvUserVideos;
      RecyclerView rvUserVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvUserVideos == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.see_all_photos_icon;
      ImageView seeAllPhotosIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeAllPhotosIcon == null) {
        break missingId;
      }

      id = R.id.see_all_ranking_icon;
      ImageView seeAllRankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeAllRankingIcon == null) {
        break missingId;
      }

      id = R.id.see_all_videos_icon;
      ImageView seeAllVideosIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeAllVideosIcon == null) {
        break missingId;
      }

      id = R.id.tvAllBets;
      TextView tvAllBets = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBets == null) {
        break missingId;
      }

      id = R.id.tvAllPhotos;
      TextView tvAllPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPhotos == null) {
        break missingId;
      }

      id = R.id.tvAllVideos;
      TextView tvAllVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvAllVideos == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_comments_static;
      TextView tvCommentsStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsStatic == null) {
        break missingId;
      }

      id = R.id.tvFantasyRankingText;
      TextView tvFantasyRankingText = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyRankingText == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes_static;
      TextView tvLikesStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesStatic == null) {
        break missingId;
      }

      id = R.id.tv_overall_static;
      TextView tvOverallStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatic == null) {
        break missingId;
      }

      id = R.id.tv_uploads;
      TextView tvUploads = ViewBindings.findChildViewById(rootView, id);
      if (tvUploads == null) {
        break missingId;
      }

      id = R.id.tv_uploads_static;
      TextView tvUploadsStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadsStatic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhotosTerm;
      TextView tvUserPhotosTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhotosTerm == null) {
        break missingId;
      }

      id = R.id.tvUserVideosTerm;
      TextView tvUserVideosTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVideosTerm == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView is applied last, so a root
      // that is not a RelativeLayout throws ClassCastException even though all children were
      // found.
      return new FragmentProfileHolderBinding((RelativeLayout) rootView, allBetsImg,
          allBetsRelative, fantasyRankingTxt, globalFantasyHolder, headerFantasy, imgBack, imgCoins,
          imgSettings, ivCamera, ivUserAvatar, llCommentsLayout, llLikesLayout, llMainInfo,
          llMiddleLayout, llUserPhotos, llUserVideos, logoutPlaceholder, logoutRelative,
          logoutTxt, progressBar, progressBar1, progressFantasy, rankingFantasyHolder,
          rlLikeUploadsCommentsLayout, rlNotification, rlProfileLayout, rlProfileTop, rlUser,
          rvUserPhotos, rvUserVideos, scrollView, seeAllPhotosIcon, seeAllRankingIcon,
          seeAllVideosIcon, tvAllBets, tvAllPhotos, tvAllVideos, tvCoins, tvComments,
          tvCommentsStatic, tvFantasyRankingText, tvLikes, tvLikesStatic, tvOverallStatic,
          tvUploads, tvUploadsStatic, tvUserName, tvUserPhotosTerm, tvUserVideosTerm);
    }
    // getResourceName yields the full name, for example "com.dordatia:id/img_back" when img_back
    // is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this point only through a break, since the block otherwise ends in return. A
    // layout that lacks a view therefore surfaces as a NullPointerException whose message carries
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
