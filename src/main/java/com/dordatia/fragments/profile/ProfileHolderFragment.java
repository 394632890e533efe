/*
 * Builds a user profile screen, either the signed-in user's own or another user's, and fills it
 * from one rankings request. onCreateView reads the arguments, sets the texts and click handlers,
 * and calls downloadGlobalAndFantasyRanking. On success, that request's response is passed to the
 * header, ranking, photo, video, activity, poll and quiz builders. refreshIcons and onLikeSent
 * repeat the same request, so every builder clears or replaces what it drew before. State is
 * shared through the MyApplication singleton: the fragment registers itself there, keeps its
 * scroll offset there across view recreation, and caches coins, points, rankings and media lists
 * under fixed keys. Child screens are added on top of R.id.fragment_profile in the parent fragment
 * manager, each with a back-stack entry.
 */
package com.dordatia.fragments.profile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.homepage.MediaInfo;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesXml;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoXml;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.network.profile.PollProfile;
import com.qualania.network.profile.QuizProfile;
import com.qualania.network.profile.UserRankList;
import com.qualania.network.profile.UserRankings;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.home.MostLikedPhotosAdapter;
import com.dordatia.adapters.home.TikTokHomeAdapter;
import com.dordatia.databinding.FragmentProfileHolderBinding;
import com.dordatia.dialogs.ProgressBarDialog;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.avatars.AvatarFragment;
import com.dordatia.fragments.poll.PollDialogFragment;
import com.dordatia.fragments.ranking.FantasyRankingFragment;
import com.dordatia.fragments.ranking.QuizRankingFragment;
import com.dordatia.fragments.tournaments.BetsFragment;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile screen for either the signed-in user (no "selected_user_id" argument) or another user
 * (argument set). The null check on selectedUserId decides which controls are shown, which texts
 * are used and what is sent as "other_user". It implements GalleryActionsInterface so it can pass
 * itself to the photo list and the gallery screen. Of those callbacks, only onLikeAction (a like
 * from the photo row) and onLikeSent do anything here.
 */
public class ProfileHolderFragment extends Fragment implements GalleryActionsInterface {

    /**
     * View binding created in onCreateView. Every network callback writes through it, so it has to
     * exist before any request is started, which is why inflation comes first in onCreateView.
     */
    private FragmentProfileHolderBinding binding;
    /**
     * Taken from the root view in onCreateView rather than from onAttach. It is used for Settings
     * lookups, inflation and Glide. updateGlobalRankList falls back to getContext() if it is still
     * null.
     */
    private Context context;
    /**
     * Created on the first logout click and reused on later clicks, so repeated taps show the same
     * dialog instead of stacking new ones.
     */
    private ProgressBarDialog progressBarDialog;
    /**
     * Set from the arguments and by refreshIcons. It is read only in
     * downloadGlobalAndFantasyRanking, where an empty value together with a non-null rankings
     * object lets the given data be drawn without a request.
     */
    private String screenName = "";
    /**
     * Replaced on every rankings response. Only its first three entries become rows.
     */
    private List<PollProfile> pollsList;
    /**
     * Replaced on every rankings response. Like the polls, only its first three entries become
     * rows.
     */
    private List<QuizProfile> quizzesList;
    /**
     * The parent fragment, cast in onAttach. The parent must implement OnDataPass or the cast
     * throws. The back button reports to it before popping the back stack.
     */
    OnDataPass dataPasser;
    /**
     * Null means the signed-in user's own profile. Any value means another user's profile, and
     * that id is sent as other_user and forwarded to every child screen.
     */
    private String selectedUserId;
    /**
     * Filled from the rankings response and passed to both report dialogs for another user's
     * profile.
     */
    private String selectedUserNickname = "";
    /**
     * Holds this fragment. Inside the anonymous Callback classes, this refers to the callback, so
     * the field is what lets them hand the fragment to PhotoAndVideoUserFragment and the photo
     * adapter.
     */
    private GalleryActionsInterface galleryActionsInterface;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The fragment manager attaches the returned
        // root itself.
        binding = FragmentProfileHolderBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        this.context = root.getContext();
        galleryActionsInterface = this;
        // getArguments() must not be null here. A missing key only yields a null string.
        screenName = getArguments().getString("screenName");
        selectedUserId = getArguments().getString("selected_user_id");
        // The request is asynchronous, so the texts and listeners set below are in place before
        // its response is handled. Every call in this class passes null, so this always goes to
        // the network.
        downloadGlobalAndFantasyRanking(null);
        setupClickListeners();
        setTerms();
        // Another user's profile hides logout, all bets and the camera icon. Settings is made
        // INVISIBLE rather than GONE, so it keeps its place in the header layout.
        if (selectedUserId != null) {
            binding.logoutRelative.setVisibility(View.GONE);
            binding.allBetsRelative.setVisibility(View.GONE);
            binding.ivCamera.setVisibility(View.GONE);
            binding.imgSettings.setVisibility(View.INVISIBLE);
        } else {
            // No disk cache is used, so a new avatar uploaded under the same URL is fetched again
            // instead of being read from disk.
            Glide.with(this.context)
                    .load(Settings.getUserAvatarImageUrl(this.context))
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivUserAvatar);

            binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins"));
            binding.tvUserName.setText(Settings.getUserNick(context));
        }
        // Lets other code reach this instance through MyApplication. onDestroy removes it again.
        MyApplication.getInstance().set(AppConstants.profileHolder, this);
        // Restores the offset saved in onStop. The key is shared by every instance, so whichever
        // profile stopped last provides the offset. The stored value is an autoboxed Integer,
        // which the cast unboxes.
        if (MyApplication.getInstance().get(AppConstants.profileYScroll) != null) {
            int scroll = (int) MyApplication.getInstance().get(AppConstants.profileYScroll);
            binding.scrollView.scrollTo(0, scroll);
        }
        return root;
    }

    /**
     * The parent fragment is read here, before any click can reach the back button.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dataPasser = (OnDataPass) getParentFragment();
    }

    /**
     * All labels come from AppUtil.getTerm. Only the photo and video headings differ between the
     * two modes: "my" terms on the user's own profile, plain ones for others.
     */
    private void setTerms() {
        binding.fantasyRankingTxt.setText(AppUtil.getTerm("profile_fantasy_title"));
        binding.tvFantasyRankingText.setText(AppUtil.getTerm("prof_fantasy_all"));
        binding.tvAllBets.setText(AppUtil.getTerm("profile_all_bets"));
        binding.tvOverallStatic.setText(AppUtil.getTerm("prof_overall_title"));
        binding.tvAllPhotos.setText(AppUtil.getTerm("profile_all_photos"));
        binding.tvAllVideos.setText(AppUtil.getTerm("profile_all_videos"));
        binding.logoutTxt.setText(AppUtil.getTerm(AppConstants.profile_logout));
        binding.tvLikesStatic.setText(AppUtil.getTerm("prof_like"));
        binding.tvUploadsStatic.setText(AppUtil.getTerm("prof_upload"));
        binding.tvCommentsStatic.setText(AppUtil.getTerm("prof_comment"));

        if (selectedUserId != null) {
            binding.tvUserPhotosTerm.setText(AppUtil.getTerm("prof_photos_title"));
            binding.tvUserVideosTerm.setText(AppUtil.getTerm("prof_videos_title"));
        } else {
            binding.tvUserPhotosTerm.setText(AppUtil.getTerm("prof_my_photos_title"));
            binding.tvUserVideosTerm.setText(AppUtil.getTerm("prof_my_videos_title"));
        }
    }

    /**
     * Collect user stats for the profile section
     */
    @Override
    public void onResume() {
        super.onResume();
        // The context is only set once onCreateView has run, so this check keeps the stats call
        // from receiving null.
        if (context != null) {
            Util.collectUserStats(context, "550");
        }
    }

    /**
     * The scroll position is saved when the screen stops, so a view recreated later, such as after
     * a child screen is popped, can scroll back to it in onCreateView.
     */
    @Override
    public void onStop() {
        super.onStop();
        MyApplication.getInstance().set(AppConstants.profileYScroll, binding.scrollView.getScrollY());
    }

    /**
     * Clears the registration made in onCreateView so MyApplication no longer holds a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().set(AppConstants.profileHolder, null);
    }

    /**
     * Change user data
     *
     * @param screenName the parameter to change data (views)
     */
    public void refreshIcons(String screenName) {
        // Uses binding and context, so it must only be called while the view exists. The request
        // at the end reloads every section, and the response overwrites the coin text set here.
        this.screenName = screenName;
        Glide.with(this.context)
                .load(Settings.getUserAvatarImageUrl(this.context))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivUserAvatar);

        // Unlike onCreateView, a trailing space is appended to the coin text here.
        binding.tvCoins.setText((String) MyApplication.getInstance().get("walletCoins") + " ");
        binding.tvUserName.setText(Settings.getUserNick(context));
        downloadGlobalAndFantasyRanking(null);
    }

    /**
     * This function is used to set View Click Listeners
     */
    private void setupClickListeners() {

        // The parent is told first, then the parent manager's back stack is popped at once rather
        // than on a later frame.
        binding.imgBack.setOnClickListener(v -> {
            dataPasser.backClicked(true);
            getParentFragmentManager().popBackStackImmediate();
        });

        //settings
        binding.imgSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                // The settings screen is added on top of fragment_profile with a back-stack entry,
                // so back returns to this profile with its views intact. commitAllowingStateLoss
                // lets the commit run even after state has been saved.
                if (selectedUserId == null) {
                    Fragment settingsFragment = new SettingsFragment();
                    getParentFragmentManager().beginTransaction().setCustomAnimations( R.anim.fade_in_activity, R.anim.fade_out_activity , R.anim.fade_in_activity,  R.anim.fade_out_activity).add(R.id.fragment_profile, settingsFragment).addToBackStack(null).commitAllowingStateLoss();
                }
            }
        });

        //User Avatar
        if (!Settings.getUserId(context).equals("0")) {
            binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.handleMultipleClicks(v);
                    // The avatar dialog opens only on the user's own profile. For another user,
                    // setSelectedUserInfo passes the same avatar view to AppUtil.openReportDialog.
                    if (selectedUserId == null) {
                        AvatarFragment dialog = new AvatarFragment();
                        dialog.show(getParentFragmentManager(), "avatar_fragment");
                    }
                }
            });
        }

        //Logout
        binding.logoutRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                //this will show the Progress dialog
                if (progressBarDialog == null) {
                    progressBarDialog = new ProgressBarDialog(context);
                    progressBarDialog.show();
                } else {
                    progressBarDialog.show();
                }
                // Assumes the host activity is MainActivity. The cast throws for any other
                // activity.
                if (getActivity() != null)
                    ((MainActivity) getActivity()).logout();
            }
        });

        //All bets
        binding.allBetsRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bets screen gets "fromProfile" set to 1 through a new Bundle set after
                // newInstance(false).
                Bundle bundle = new Bundle();
                bundle.putInt("fromProfile", 1);

                BetsFragment allBetsFragment = BetsFragment.newInstance(false);
                allBetsFragment.setArguments(bundle);
                getParentFragmentManager().beginTransaction().setCustomAnimations( R.anim.fade_in_activity, R.anim.fade_out_activity , R.anim.fade_in_activity,  R.anim.fade_out_activity).add(R.id.fragment_profile, allBetsFragment).addToBackStack(null).commitAllowingStateLoss();
            }
        });

        // user Photos
        binding.tvAllPhotos.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            downloadUserPictures();
        });
        //user Videos
        binding.tvAllVideos.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            downloadUserVideos();
        });
    }


    /**
     * This function is used to download all Pictures of user
     */
    private void downloadUserPictures() {

        // Builds the form for the picture request. other_user is "0" on the user's own profile and
        // the selected id otherwise. user_id is always the signed-in user.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_USER_PICTURES_API_KEY");
        map.put("app_id", "7");
        map.put("action", "8");
        map.put("user_id", Settings.getUserId(context));

        if (selectedUserId != null) {
            map.put("other_user", selectedUserId);
        } else {
            map.put("other_user", "0");
        }

        // User pictures download
        RetrofitUtil.getUserGalleryPictures().downloadUserPictures(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserGalleryPicturesXml>() {
            @Override
            public void onResponse(Call<UserGalleryPicturesXml> call, Response<UserGalleryPicturesXml> response) {
                if (response.isSuccessful()) {
                    // The list travels through MyApplication under Constants.userImages, not
                    // through the Bundle. The Bundle only says which media kind to show and for
                    // whom.
                    MyApplication.getInstance().set(Constants.userImages, response.body().getPictures());
                    // Passing galleryActionsInterface routes the child screen's gallery callbacks
                    // to this fragment.
                    PhotoAndVideoUserFragment photoAndVideoUserFragment = new PhotoAndVideoUserFragment(galleryActionsInterface);
                    Bundle bundle = new Bundle();
                    bundle.putString("object", "photos");
                    bundle.putString("selected_user_id", selectedUserId);
                    photoAndVideoUserFragment.setArguments(bundle);
                    // Nothing is added once the profile has been left.
                    if (getActivity() == null) return;
                    getParentFragmentManager().beginTransaction().setCustomAnimations( R.anim.fade_in_activity, R.anim.fade_out_activity , R.anim.fade_in_activity,  R.anim.fade_out_activity).add(R.id.fragment_profile, photoAndVideoUserFragment).addToBackStack(null).commitAllowingStateLoss();
                } else {
                    //Global error
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserGalleryPicturesXml> call, Throwable t) {
                // A network failure prints the stack trace and shows the same error as a non-2xx
                // response.
                t.printStackTrace();
                //Global error
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });
    }


    /**
     * This function is used to download all Videos of user
     */
    private void downloadUserVideos() {

        // Same as downloadUserPictures except for the service, the key value, the media kind
        // "videos" and the cache key Constants.userVideos.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_USER_VIDEOS_API_KEY");
        map.put("app_id", "7");
        map.put("action", "8");
        map.put("user_id", Settings.getUserId(context));

        if (selectedUserId != null) {
            map.put("other_user", selectedUserId);
        } else {
            map.put("other_user", "0");
        }

        // User videos download
        RetrofitUtil.getUserGalleryVideos().getVideoList(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserGalleryVideoXml>() {
            @Override
            public void onResponse(Call<UserGalleryVideoXml> call, Response<UserGalleryVideoXml> response) {
                if (response.isSuccessful()) {
                    // Stored under Constants.userVideos, and the Bundle below only names the kind
                    // "videos" and the user.
                    MyApplication.getInstance().set(Constants.userVideos, response.body().getVideos());
                    PhotoAndVideoUserFragment photoAndVideoUserFragment = new PhotoAndVideoUserFragment(galleryActionsInterface);
                    Bundle bundle = new Bundle();
                    bundle.putString("object", "videos");
                    bundle.putString("selected_user_id", selectedUserId);
                    photoAndVideoUserFragment.setArguments(bundle);
                    // Nothing is added once the profile has been left.
                    if (getActivity() == null) return;
                    getParentFragmentManager().beginTransaction().setCustomAnimations( R.anim.fade_in_activity, R.anim.fade_out_activity , R.anim.fade_in_activity,  R.anim.fade_out_activity).add(R.id.fragment_profile, photoAndVideoUserFragment).addToBackStack(null).commitAllowingStateLoss();
                } else {
                    //Global error
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserGalleryVideoXml> call, Throwable t) {
                t.printStackTrace();
                //Global error
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });
    }


    /**
     * Download user ranking from server
     */
    private void downloadGlobalAndFantasyRanking(UserRankings rankings) {
        // Both the spinner and the ranking block are shown first. Every failure path below hides
        // them again. With a non-null rankings and an empty screenName, the given data is drawn
        // through updateRankLists alone, with no request and no update to the header, media or
        // history.
        binding.progressFantasy.setVisibility(View.VISIBLE);
        binding.globalFantasyHolder.setVisibility(View.VISIBLE);
        if (rankings != null && screenName.equals("")) {
            updateRankLists(rankings);
        } else {

            HashMap<String, String> map = new HashMap<>();
            map.put("key", "YOUR_USER_RANKINGS_API_KEY");
            // The other_user rule matches the media requests: "0" for the user's own profile, the
            // selected id otherwise.
            map.put("action", "2");//Download global/fantasy ranking
            map.put("app_id", "7");
            map.put("user_id", Settings.getUserId(context));

            if (selectedUserId != null) {
                map.put("other_user", selectedUserId);
            } else {
                map.put("other_user", "0");
            }


            // Each reply either hides the ranking spinner or fills the whole profile. Any
            // response, successful or not, hides the spinner.
            RetrofitUtil.getUserInfoService().getRankings(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserRankings>() {
                @Override
                public void onResponse(Call<UserRankings> call, Response<UserRankings> response) {
                    binding.progressFantasy.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (selectedUserId != null) {
                            setSelectedUserInfo(response.body());
                        } else {
                            MyApplication.getInstance().set("walletCoins", response.body().getUserInfo().getCoins());
                            MyApplication.getInstance().set("virtualPoints", response.body().getUserInfo().getPoints());
                            binding.tvCoins.setText(response.body().getUserInfo().getCoins());
                            binding.tvUserName.setText(response.body().getUserInfo().getUserNick());
                        }

                        // The builders run only while attached. The history holder is cleared
                        // between the activity counts and the polls, so a repeated load does not
                        // add a second set of rows. Polls are appended before quizzes, which fixes
                        // their order in the holder.
                        if (getActivity() != null) {
                            updateRankLists(response.body());
                            setUserPhotos(response.body());
                            setUserVideos(response.body());
                            setUserActivity(response.body());
                            ((LinearLayout) binding.getRoot().findViewById(R.id.profile_history_holder)).removeAllViews();
                            setUserPolls(response.body());
                            setUserQuizzes(response.body());
                        }

                        //hide progress bar
                        binding.progressBar.setVisibility(View.GONE);
                        binding.llMainInfo.setVisibility(View.VISIBLE);

                        // Runs after the coin cache was updated above, so the activity header can
                        // pick up the new values.
                        if (getActivity() != null)
                            ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("update_header_data");

                    } else {
                        binding.globalFantasyHolder.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<UserRankings> call, Throwable t) {
                    // A network failure hides the ranking spinner and the whole ranking block. The
                    // rest of the profile is left unchanged.
                    t.printStackTrace();
                    binding.progressFantasy.setVisibility(View.GONE);
                    binding.globalFantasyHolder.setVisibility(View.GONE);

                }
            });
        }

    }


    /**
     * Set selected user info
     */
    private void setSelectedUserInfo(UserRankings body) {
        // The avatar timestamp appears twice: as a "?ts=" query and as the Glide signature. For
        // example, ts "100" loads "url?ts=100". After a new upload with ts "101", both the URL and
        // the cache key change, so the new image is loaded even though the base URL is the same.
        Glide.with(this.context)
                .load(body.getUserInfo().getAvatarUrl() + "?ts=" + body.getUserInfo().getAvatarTs())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(body.getUserInfo().getAvatarTs()))
                .into(binding.ivUserAvatar);

        binding.tvCoins.setText(body.getUserInfo().getCoins());
        binding.tvUserName.setText(body.getUserInfo().getUserNick());

        //load report if not current user
        selectedUserNickname = body.getUserInfo().getUserNick();
        // Report dialogs are attached to the top area and the avatar only while the activity is
        // alive. They are skipped when the selected id equals the signed-in user's id, which
        // happens when a user opens their own profile as a selected user.
        if (getActivity() != null && !getActivity().isFinishing() && !selectedUserId.equals(Settings.getUserId(context))) {
            AppUtil.openReportDialog(binding.rlProfileTop, getParentFragmentManager(), AppConstants.stAbuseUser, selectedUserId, selectedUserId, selectedUserNickname);
            AppUtil.openReportDialog(binding.ivUserAvatar, getParentFragmentManager(), AppConstants.stAbuseUser, selectedUserId, selectedUserId, selectedUserNickname);
        }
    }


    /**
     * Set user videos
     */
    private void setUserVideos(UserRankings body) {
        // A null or empty list hides the whole video section. Nothing in this class makes
        // llUserVideos visible again, so once hidden it stays hidden for this view.
        ArrayList<Video> videoArrayList = body.getVideos().getVideoArrayList();
        if (videoArrayList != null && videoArrayList.size() > 0) {
            // Shown as a horizontal list. A new adapter and layout manager are set on every load.
            TikTokHomeAdapter adapter = new TikTokHomeAdapter(videoArrayList, getParentFragmentManager(), "profileVideos");
            binding.rvUserVideos.setLayoutManager(new LinearLayoutManager(binding.rvUserVideos.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rvUserVideos.setAdapter(adapter);
        } else {
            binding.llUserVideos.setVisibility(View.GONE);
        }
    }


    /**
     * Set user pictures
     */
    private void setUserPhotos(UserRankings body) {
        // Each Picture is copied field by field into a MediaInfo, the element type
        // MostLikedPhotosAdapter takes. A null or empty list hides llUserPhotos, which nothing in
        // this class shows again.
        ArrayList<Picture> pictureArrayList = body.getPictures().getPictureArrayList();
        ArrayList<MediaInfo> mediaArrayList = new ArrayList<>();
        if (pictureArrayList != null && pictureArrayList.size() > 0) {
            for (int i = 0; i < pictureArrayList.size(); i++) {
                Picture picture = pictureArrayList.get(i);
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.setMediaId(picture.getId());
                mediaInfo.setPicUrl(picture.getUrl());
                mediaInfo.setTs(picture.getTs());
                mediaInfo.setCountComments(picture.getCountComments());
                mediaInfo.setCountLikes(picture.getCountLikes());
                mediaInfo.setUserLiked(picture.getUserLiked());
                mediaInfo.setDesc(picture.getDescription());
                mediaInfo.setCountLikes(picture.getCountLikes());
                mediaInfo.setApproved(picture.getApproved());
                mediaInfo.setAvatarUrl(picture.getAvatarUrl());
                mediaInfo.setAvatarTs(picture.getAvatarTs());
                mediaInfo.setUserNick(picture.getUserNick());
                mediaInfo.setDateTime(picture.getDateTime());
                mediaArrayList.add(mediaInfo);
            }

            // The adapter gets this fragment as its GalleryActionsInterface. A like on a photo
            // therefore arrives in onLikeAction, which sends it through MainActivityViewModel, and
            // onLikeSent then reloads the whole profile.
            MostLikedPhotosAdapter adapter = new MostLikedPhotosAdapter(mediaArrayList, getParentFragmentManager(), true, galleryActionsInterface);
            binding.rvUserPhotos.setLayoutManager(new LinearLayoutManager(binding.rvUserPhotos.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rvUserPhotos.setAdapter(adapter);
        } else {
            binding.llUserPhotos.setVisibility(View.GONE);
        }

    }


    /**
     * Set user polls data
     */
    private void setUserPolls(UserRankings body) {

        // Draws at most three poll rows, because the loop returns when i reaches 3. For example,
        // five polls give rows 0, 1 and 2. Rows are appended to profile_history_holder, which the
        // caller has already cleared.
        pollsList = body.getPolls().getPollsDetails();
        if (pollsList != null && pollsList.size() > 0) {

            for (int i = 0; i < pollsList.size(); i++) {
                if (i == 3) {
                    return;
                }
                // Inflated with a null parent, so the item layout's own root layout attributes are
                // not applied when it is added to the holder.
                View view = LayoutInflater.from(context).inflate(R.layout.profile_poll_item, null);
                TextView tvPollName = view.findViewById(R.id.tvPollName);
                View pollLine = view.findViewById(R.id.pollLine);
                tvPollName.setText(pollsList.get(i).getTitle());
                // Rows alternate colours: even indexes use main_white_color and odd indexes use
                // dark_white.
                if ((i % 2) == 0) {
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.main_white_color));
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_white));
                }

                // The Bundle holds no value taken from the row, so every poll row opens the dialog
                // with the same arguments: history mode, answered, and the selected user.
                view.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    PollDialogFragment mPollDialog = PollDialogFragment.newInstance(null, 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("isHistory", "1");
                    bundle.putBoolean("pollAnswered", true);
                    bundle.putString("selected_user_id", selectedUserId);
                    mPollDialog.setArguments(bundle);
                    mPollDialog.show(getParentFragmentManager(), null);
                });
                ((LinearLayout) binding.getRoot().findViewById(R.id.profile_history_holder)).addView(view);

            }
        } else {
            //No polls
            View view = LayoutInflater.from(context).inflate(R.layout.profile_poll_item, null);
            // With no polls, a single row shows the no-data term with its divider hidden.
            TextView tvPollName = view.findViewById(R.id.tvPollName);
            View pollLine = view.findViewById(R.id.pollLine);
            tvPollName.setText(AppUtil.getTerm("profile_poll_nodata"));
            pollLine.setVisibility(View.GONE);
                ((LinearLayout) binding.getRoot().findViewById(R.id.profile_history_holder)).addView(view);
        }
    }


    /**
     * Set user quizzes data
     */
    private void setUserQuizzes(UserRankings body) {
        // Draws at most three quiz rows, the same way the poll builder does, directly after the
        // poll rows in the same holder.
        quizzesList = body.getQuizzes().getQuizzesList();
        if (quizzesList != null && quizzesList.size() > 0) {
            for (int i = 0; i < quizzesList.size(); i++) {
                if (i == 3) {
                    return;
                }
                View view = LayoutInflater.from(context).inflate(R.layout.profile_quiz_item, null);
                TextView tvQuizName = view.findViewById(R.id.tvQuizName);
                TextView tvQuizScore = view.findViewById(R.id.tvQuizScore);
                View quizLine = view.findViewById(R.id.quizLine);
                tvQuizName.setText(quizzesList.get(i).getName());
                tvQuizScore.setText(quizzesList.get(i).getScore());
                // Copied into a local so each row's click lambda keeps its own quiz id.
                String quizId = quizzesList.get(i).getQuizId();
                if ((i % 2) == 0) {
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.main_white_color));
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.main_white_color));
                }

                // Unlike the other child screens here, this one is added with plain commit() and
                // no animation. commit() throws if the state has already been saved.
                view.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    QuizRankingFragment quizRankingFragment = QuizRankingFragment.newInstance(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("selected_user_id", selectedUserId);
                    bundle.putString("quiz_id", quizId);
                    quizRankingFragment.setArguments(bundle);
                    getParentFragmentManager().beginTransaction().add(R.id.fragment_profile, quizRankingFragment).addToBackStack(null).commit();
                });
                ((LinearLayout) binding.getRoot().findViewById(R.id.profile_history_holder)).addView(view);

            }
        } else {
            // With no quizzes, a single row shows the no-data term with its divider hidden.
            View view = LayoutInflater.from(context).inflate(R.layout.profile_quiz_item, null);
            TextView tvQuizName = view.findViewById(R.id.tvQuizName);
            View quizLine = view.findViewById(R.id.quizLine);
            tvQuizName.setText(AppUtil.getTerm("profile_quiz_nodata"));
            quizLine.setVisibility(View.GONE);
                ((LinearLayout) binding.getRoot().findViewById(R.id.profile_history_holder)).addView(view);
        }
    }


    /**
     * This function is used to set user activity data
     */
    private void setUserActivity(UserRankings body) {
        // The three counts are shown exactly as the server sends them, as strings.
        binding.tvLikes.setText(body.getUserInfo().getLikesCount());
        binding.tvComments.setText(body.getUserInfo().getCommentsCount());
        binding.tvUploads.setText(body.getUserInfo().getUploadCount());
    }


    /**
     * Set fantasy and global user ranking
     * It also updates Global Ranking
     */
    private void updateRankLists(UserRankings body) {
        // Does nothing when detached. A status other than "OK", or a null body, hides the ranking
        // block and its spinner. A good body is cached whole under "globalAndFantasyRanking"
        // before anything is drawn.
        if (getActivity() != null) {
            if (body != null) {
                if (body.getStatus().equals("OK")) {
                    //Save ranks in MyApplication.getInstance()
                    MyApplication.getInstance().set("globalAndFantasyRanking", body);
                    //Global rank
                    if (body.getUserGlobalRankList().getRankListUser().getRankUserArrayList().size() > 0) {
                        updateGlobalRankList(body.getUserGlobalRankList());
                    }

                    //Fantasy rank
                    if (body.getUserRankList().getRankListUser().getRankUserArrayList().size() > 0) {
                        updateFantasyRankList(body.getUserRankList());
                        binding.tvFantasyRankingText.setAlpha(1.0f);
                        binding.tvFantasyRankingText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click serialises the fantasy list that was captured when
                                // this listener was set into JSON under "object", so the ranking
                                // screen gets it in its Bundle. A later load replaces the listener
                                // with one holding newer data.
                                Gson gson = new Gson();
                                String userRanks = gson.toJson(body.getUserRankList());
                                Bundle bundle = new Bundle();
                                bundle.putString("object", userRanks);
                                bundle.putString("screen", "fantasy_rank");
                                bundle.putString("selected_user_id", selectedUserId);
                                FantasyRankingFragment fantasyRankingFragment = new FantasyRankingFragment(false);
                                fantasyRankingFragment.setArguments(bundle);
                                getParentFragmentManager().beginTransaction().setCustomAnimations( R.anim.fade_in_activity, R.anim.fade_out_activity , R.anim.fade_in_activity,  R.anim.fade_out_activity).add(R.id.fragment_profile, fantasyRankingFragment).addToBackStack(null).commitAllowingStateLoss();
                            }
                        });
                    } else {
                        binding.globalFantasyHolder.setVisibility(View.GONE);
                    }
                } else {
                    binding.progressFantasy.setVisibility(View.GONE);
                    binding.globalFantasyHolder.setVisibility(View.GONE);
                }
            } else {
                binding.progressFantasy.setVisibility(View.GONE);
                binding.globalFantasyHolder.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Update fantasy rank and rank position of user
     */
    private void updateFantasyRankList(UserRankList rankList) {
        // Shows at most five ranked users. The size check picks min(size, 5), so 8 entries give 5
        // rows and 3 entries give 3.
        int sizeOfList;
        boolean userFound = false;

        if (rankList.getUserRankInList().getRankUserArrayList().size() < 6) {
            sizeOfList = rankList.getUserRankInList().getRankUserArrayList().size();
        } else {
            sizeOfList = 5;
        }

        // Cleared first, so a repeated load replaces the rows instead of adding to them.
        binding.rankingFantasyHolder.removeAllViews();
        for (int i = 0; i < sizeOfList; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            TextView number = view.findViewById(R.id.number);
            ImageView iconView = view.findViewById(R.id.avatar_placeholder);
            TextView tvUser = view.findViewById(R.id.change_avatar_txt);
            TextView tvPoints = view.findViewById(R.id.points);
            ImageView ivCoin = view.findViewById(R.id.ivCoin);
            ImageView ivPoint = view.findViewById(R.id.ivPoint);
            View lineView = view.findViewById(R.id.lineView);
            // Fantasy rows show the coin icon and hide the point icon. The global list leaves both
            // icons as the layout sets them.
            ivCoin.setVisibility(View.VISIBLE);
            ivPoint.setVisibility(View.GONE);
            number.setText(rankList.getUserRankInList().getRankUserArrayList().get(i).getRn());
            tvUser.setText(rankList.getUserRankInList().getRankUserArrayList().get(i).getUserNick());
            tvPoints.setText(rankList.getUserRankInList().getRankUserArrayList().get(i).getPoints());
            String userClickId = rankList.getUserRankInList().getRankUserArrayList().get(i).getUserId();
            // A row counts as the ranked user when its rank number string equals
            // getRankUser().getRn(). That row gets the highlight colour and white text, and no
            // extra row is added after the loop.
            if (rankList.getUserRankInList().getRankUserArrayList().get(i).getRn().equals(rankList.getRankUser().getRn())) {
                //Current user is in the list, so no extra row is needed
                userFound = true;
                view.setBackgroundColor(Color.parseColor("#3ED0A2"));
                number.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                tvUser.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                tvPoints.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            }
            // Glide loads the avatar with the timestamp in both the URL and the signature, at
            // 150x150, with decoded resources kept on disk.
            Glide.with(context).load(rankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarUrl() + "?ts=" + rankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarTs()).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))).signature(new ObjectKey(rankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarTs())).circleCrop().placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(150, 150).into(iconView);

            view.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                AppUtil.showSelectedUserProfile(userClickId, getParentFragmentManager());
            });

            // Blocked users, per the ids in SharedSettings, are shown with the blocked-user term,
            // 60% opacity and the placeholder avatar. Their click listener is removed, which works
            // because it was set just before this check.
            HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(context);
            if (blockedIds != null && blockedIds.size() > 0) {
                if (AppUtil.checkInBlockedIds(blockedIds, rankList.getUserRankInList().getRankUserArrayList().get(i).getUserId())) {
                    //Blocked user
                    tvUser.setText(AppUtil.getTerm(AppConstants.blocked_user));
                    view.setAlpha(0.6f);
                    Glide.with(this).load(R.drawable.avatar_placeholder).into(iconView);
                    view.setOnClickListener(null);
                }

            }
            binding.rankingFantasyHolder.addView(view);

        }
        // When no shown row matched, a highlighted row is appended for the ranked user. A rank of
        // "0" is shown as "-", and a points value of "0" leaves the row inflated but GONE.
        if (!userFound) {
            //Add current user rank row as last to the fantasy holder because he is not in the ranking list
            View view = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            TextView number = view.findViewById(R.id.number);
            ImageView iconView = view.findViewById(R.id.avatar_placeholder);
            TextView tvUser = view.findViewById(R.id.change_avatar_txt);
            TextView tvPoints = view.findViewById(R.id.points);
            if (rankList.getRankUser().getRn().equals("0")) {
                number.setText("-");
            } else {
                number.setText(rankList.getRankUser().getRn());
            }
            if (rankList.getRankUser().getPoints().equals("0")) {
                view.setVisibility(View.GONE);
            } else {
                tvPoints.setText(rankList.getRankUser().getPoints());
            }
            // The appended row always uses the signed-in user's nick and avatar from Settings,
            // whichever profile is open.
            tvUser.setText(Settings.getUserNick(context));
            view.setBackgroundColor(Color.parseColor("#3ED0A2"));
            number.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            tvUser.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            tvPoints.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            Glide.with(context).load(Settings.getUserAvatarImageUrl(context)).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))).circleCrop().placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).override(150, 150).into(iconView);

            binding.rankingFantasyHolder.addView(view);
        }
    }


    /**
     * Update global rank and rank position of user
     */
    private void updateGlobalRankList(UserRankList rankList) {
        // Uses getContext() if onCreateView has not set the context field yet.
        if (context == null) {
            context = getContext();
        }
        int sizeOfList;
        boolean userFound = false;
        if (rankList.getUserRankInList().getRankUserArrayList().size() < 6) {
            sizeOfList = rankList.getUserRankInList().getRankUserArrayList().size();
        } else {
            sizeOfList = 5;
        }
        // Works like updateFantasyRankList, with a different highlight colour, no icon toggling,
        // and no disk caching for the avatars. The holder is looked up by id and cleared before
        // rows are added.
        LinearLayout globalHolder = binding.getRoot().findViewById(R.id.ranking_global_holder);
        globalHolder.removeAllViews();
        for (int i = 0; i < sizeOfList; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            TextView number = view.findViewById(R.id.number);
            ImageView iconView = view.findViewById(R.id.avatar_placeholder);
            TextView tvUser = view.findViewById(R.id.change_avatar_txt);
            TextView tvPoints = view.findViewById(R.id.points);
            number.setText(rankList.getUserRankInList().getRankUserArrayList().get(i).getRn());
            tvUser.setText(rankList.getUserRankInList().getRankUserArrayList().get(i).getUserNick());
            tvPoints.setText(rankList.getUserRankInList().getRankUserArrayList().get(i).getPoints());
            String userClickId = rankList.getUserRankInList().getRankUserArrayList().get(i).getUserId();
            // The match is again by rank number string. A match marks the row and suppresses the
            // extra row at the end.
            if (rankList.getUserRankInList().getRankUserArrayList().get(i).getRn().equals(rankList.getRankUser().getRn())) {
                //Current user is in the list, so no extra row is needed
                userFound = true;
                view.setBackgroundColor(Color.parseColor("#D22730"));
                number.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvUser.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
                tvPoints.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            }
            Glide.with(this).load(rankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarUrl() + "?ts=" + rankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarTs()).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))).signature(new ObjectKey(rankList.getUserRankInList().getRankUserArrayList().get(i).getAvatarTs())).circleCrop().placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).override(150, 150).into(iconView);

            view.setOnClickListener(v -> {
                Util.handleMultipleClicks(view);
                AppUtil.showSelectedUserProfile(userClickId, getParentFragmentManager());
            });

            // Blocked users get the same treatment as in the fantasy list: replaced name, faded
            // row, placeholder avatar and no click.
            HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(context);
            if (blockedIds != null && blockedIds.size() > 0) {
                if (AppUtil.checkInBlockedIds(blockedIds, rankList.getUserRankInList().getRankUserArrayList().get(i).getUserId())) {
                    //Blocked user
                    tvUser.setText(AppUtil.getTerm(AppConstants.blocked_user));
                    view.setAlpha(0.6f);
                    Glide.with(this).load(R.drawable.avatar_placeholder).into(iconView);
                    view.setOnClickListener(null);
                }

            }
            globalHolder.addView(view);
        }

        // Appended only when no shown row matched. The "0" rules for rank and points are the same
        // as in the fantasy list.
        if (!userFound) {
            //Current user rank row, used when he is not in the ranking list
            View view = LayoutInflater.from(context).inflate(R.layout.ranking_item, null);
            TextView number = view.findViewById(R.id.number);
            ImageView iconView = view.findViewById(R.id.avatar_placeholder);
            TextView tvUser = view.findViewById(R.id.change_avatar_txt);
            TextView tvPoints = view.findViewById(R.id.points);
            if (rankList.getRankUser().getRn().equals("0")) {
                number.setText("-");
            } else {
                number.setText(rankList.getRankUser().getRn());
            }
            if (rankList.getRankUser().getPoints().equals("0")) {
                view.setVisibility(View.GONE);
            } else {
                tvPoints.setText(rankList.getRankUser().getPoints());
            }
            tvUser.setText(Settings.getUserNick(context));
            view.setBackgroundColor(Color.parseColor("#D22730"));
            number.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            tvUser.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            tvPoints.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            Glide.with(context).load(Settings.getUserAvatarImageUrl(context)).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))).circleCrop().placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).override(150, 150).into(iconView);
            globalHolder.addView(view);
        }

    }


    /**
     * The callbacks below, but onLikeAction and onLikeSent, are only there to satisfy
     * GalleryActionsInterface and have no effect on this screen.
     */
    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onLikeButtonClick(String likeId, String mediaId, String mediaType, int position) {

    }

    @Override
    public void onNextButtonClick(String id, int position, String value) {

    }

    @Override
    public void onItemShare(String id, String url) {

    }

    @Override
    public void onCommentButtonClick(String id, int position, String value, String mediaId) {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictures, String morePages) {

    }

    /**
     * The like count and position are ignored. The whole profile is requested again, and the fresh
     * response redraws the photos and the activity counts.
     */
    @Override
    public void onLikeSent(String likesCount, String liked, int position) {
        downloadGlobalAndFantasyRanking(null);
    }

    @Override
    public void onLikeFailure() {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCommentPostFailed(String message) {

    }

    @Override
    public void onCommentSent(String commentsCount, String itemId, int position) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {

    }

    /**
     * Sends the photo like through the activity-scoped MainActivityViewModel, passing this
     * fragment and the row position. requireActivity() throws if the fragment is not attached.
     */
    @Override
    public void onLikeAction(String likeId, String mediaId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("action", "4");
        params.put("user_id", Settings.getUserId(context));
        params.put("gallery_picture_id", mediaId);
        params.put("like_id", likeId);
        new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class).likeAction(params, this, null, position);
    }

    @Override
    public void onCoinAnimate() {

    }


    /**
     * Implemented by the parent fragment. The back button calls backClicked(true) before popping
     * the parent back stack.
     */
    public interface OnDataPass {
        void backClicked(boolean b);
    }

}
