/*
 * A full-screen DialogFragment that shows one CampaignPosition, passed as JSON under the "banner"
 * argument, over a background image. onCreateView parses the campaign and starts a timer that
 * unlocks the close button after the campaign's close delay. It then records a view hit for the
 * last advertising banner and shows either a picture or a VideoSponsorView, depending on that
 * banner's media type. Tapping the background hands the campaign to AppUtil.handleAdvertisingShow,
 * records a click hit and dismisses. Call setupFragmentManager before showing, because the stored
 * manager goes to the click handler and the video view.
 */
package com.dordatia.sponsors;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.customviews.VideoSponsorView;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

public class SponsorAdvertisingFullScreenDialog extends DialogFragment {

    /**
     * Rebuilt from the JSON argument in each onCreateView; showPicture also writes into it.
     */
    private CampaignPosition campaignPosition;

    private ImageView ivClose,ivBackground, ivSponsor;
    private ProgressBar progressBar;
    private VideoSponsorView videoView;
    private String json = "";
    /**
     * Set only through setupFragmentManager. A fragment the system recreates starts with this
     * field null until setupFragmentManager is called again.
     */
    private FragmentManager fragmentManager;
    private Context context;


    private final String HIT_TYPE_CLICK = "4";
    private final String HIT_TYPE_VIEW = "3";




    /**
     * Fragments need a public no-argument constructor so the system can recreate them, so all
     * input arrives through the arguments bundle and setupFragmentManager.
     */
    public SponsorAdvertisingFullScreenDialog() {

    }

    /**
     * Applies the EntryAnimation style to the dialog window each time the fragment starts; this is
     * skipped when the fragment has no dialog.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(
                    R.style.EntryAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, and onCreate comes before that. It
        // removes the title and applies the WideDialogSponsor theme.
        setStyle(STYLE_NO_TITLE, R.style.WideDialogSponsor);
    }

    public void setupFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_fullscreen_sponsor, container, false);
        initViews(rootView);

        // Read after inflation; Glide, the stats calls and the click handler all use this context.
        context = getContext();

        Gson gson = new Gson();

        // The "banner" argument is required, because everything below dereferences campaignPosition.
        if (getArguments() != null){
            json = getArguments().getString("banner");
            campaignPosition = gson.fromJson(json, CampaignPosition.class);
        }

        // The runnable fires after getCloseDelay seconds, so 5 gives 5000 ms. Only then does the
        // close icon get a listener, become fully opaque and make the dialog cancelable. With a
        // delay of 0 it is posted straight to the queue and runs after this method returns, so
        // cancelable is set to true twice.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            ivClose.setOnClickListener(v -> dismiss());
            ivClose.setAlpha(1f);
            setCancelable(true);
        }, campaignPosition.getCloseDelay()*1000);

        // While the delay runs, Back and taps outside cannot close the dialog, and the progress
        // bar is shown.
        if (campaignPosition.getCloseDelay() > 0) {
            //need to wait a few seconds before close button is shown

            setCancelable(false);
            progressBar.setVisibility(View.VISIBLE);

            //start elapsed progress bar
            ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 101);
            anim.setDuration((campaignPosition.getCloseDelay() * 1000));
            anim.setInterpolator(new LinearInterpolator());
            anim.start();

        }else{
            setCancelable(true);
        }

        // The background URL carries its timestamp as a "?=" suffix, and the timestamp is also the
        // Glide signature, so a changed timestamp forces a fresh load instead of the cached
        // resource.
        Glide.with(context)
                .load(campaignPosition.getBackgroundUrl() + "?=" + campaignPosition.getBackgroundTs())
                .signature(new ObjectKey( campaignPosition.getBackgroundTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivBackground);


        // The view hit uses the last banner in the list, the same one showPicture and showVideo
        // display; an empty list sends no hit.
        if (campaignPosition.getAdvertisingBanners().size() > 0) {
            String passedBannerId = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getBannerId();
            Util.collectSponsorStats(context, passedBannerId , campaignPosition.getPositionId(), HIT_TYPE_VIEW);
        }


        ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike in SponsorAdvertisingDialog, the click hit here is sent after the handoff
                // to AppUtil.handleAdvertisingShow, and no dialog object is passed.
                Util.handleMultipleClicks(v);
                AppUtil.handleAdvertisingShow(context, campaignPosition, fragmentManager, null);

                if (campaignPosition.getAdvertisingBanners().size() > 0) {
                    String passedBannerId = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getBannerId();
                    Util.collectSponsorStats(context, passedBannerId, campaignPosition.getPositionId(), HIT_TYPE_CLICK);
                }

                // dismissAllowingStateLoss lets the dismissal go through even if the activity
                // state has already been saved.
                dismissAllowingStateLoss();

            }
        });

        // Media type "1" shows the picture and "2" the video. Any other value, or an empty list,
        // leaves only the background.
        if (campaignPosition.getAdvertisingBanners().size() > 0) {
            if (campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getMediaType().equals("1")) {
               //picture
                showPicture();

            } else if (campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getMediaType().equals("2")) {
               //video
                showVideo();
            }
        }

        return rootView;
    }

    /**
     * Hides the picture, shows the video view and pins it by the campaign's video position. "0"
     * and "2" centre it, "1" aligns it to the top and "3" to the bottom, while any other value
     * keeps the layout's rules. addRule adds to the rules already in the layout params rather than
     * replacing them.
     */
    private void showVideo() {

        ivSponsor.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);

        if (campaignPosition.getVideoPosition().equals("0")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            videoView.setLayoutParams(layoutParams);


        } else if (campaignPosition.getVideoPosition().equals("1")) {
            //posizione fissa alto

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            videoView.setLayoutParams(layoutParams);


        } else if (campaignPosition.getVideoPosition().equals("2")) {
            //video nel centro

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            videoView.setLayoutParams(layoutParams);

        } else if (campaignPosition.getVideoPosition().equals("3")) {
            //video in basso

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            videoView.setLayoutParams(layoutParams);


        }
        // The screen width is read from the MyApplication singleton and must be stored there as an
        // Integer. This fragment is passed along with the fragment manager.
        videoView.loadVideo(context, campaignPosition, (int) MyApplication.getInstance().get(Constants.screenWidth), fragmentManager, this);
    }


    /**
     * Returns the _70dp dimension resource scaled for the current density. The float is truncated,
     * so 183.75 becomes 183, and the context parameter is used rather than the fragment's own.
     */
    public int dpToPx(Context context) {
        Resources r = context.getResources();
        // The dimension is already in pixels.
        return (int) r.getDimension(R.dimen._70dp);
    }


    private void showPicture() {
        ivSponsor.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);


        // Forces position "0", so the picture is always centred and matches its parent. This also
        // changes the value on the campaign position object itself.
        campaignPosition.setVideoPosition("0");

        // With the position just forced to "0", only this first branch runs, and it makes the
        // picture fill its parent in both directions.
        if (campaignPosition.getVideoPosition().equals("0")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSponsor.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            ivSponsor.setLayoutParams(layoutParams);


        } else if (campaignPosition.getVideoPosition().equals("1")) {
            //posizione fissa alto

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSponsor.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ivSponsor.setLayoutParams(layoutParams);

        } else if (campaignPosition.getVideoPosition().equals("2")) {
            //video nel centro

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSponsor.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ivSponsor.setLayoutParams(layoutParams);


        } else if (campaignPosition.getVideoPosition().equals("3")) {
            //video in basso

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSponsor.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ivSponsor.setLayoutParams(layoutParams);

        }

        // Loads the last banner's picture over the background, with no disk caching.
        Glide.with(context)
                .load(campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getUrlSource() + "?=" + campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getSourceTs())
                .signature(new ObjectKey( campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size()-1).getSourceTs()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivSponsor);

    }


    /**
     * Must run before anything in onCreateView touches a view, since all five view fields start
     * null.
     */
    private void initViews(View view) {

        ivClose = view.findViewById(R.id.ivClose);
        ivBackground = view.findViewById(R.id.ivBackground);
        progressBar = view.findViewById(R.id.progressBar);
        ivSponsor = view.findViewById(R.id.ivSponsor);
        videoView = view.findViewById(R.id.pvSponsor);

    }


}
