/*
 * Builds a full-screen sponsor view from a Banner passed as JSON and reports stats for it.
 * onCreateView decodes the banner and reports one view hit. It then picks a video player or a
 * Glide image from the content type guessed from the URL path. The media view and the background
 * share one click handler that reports a click hit, routes the banner through
 * AppUtil.handleSponsorShow and dismisses. The fragment manager given through setupFragmentManager
 * replaces the parent fragment manager for that routing when it is set, and it is also handed to
 * the video player.
 */
package com.dordatia.sponsors;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.databinding.DialogFullscreenSponsorBinding;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.net.URLConnection;

/**
 * Full-screen sponsor of slot "3": the Banner (JSON in the "banner" argument) as a picture, or
 * as a video when its banner URL names a video file. It records a view hit when shown; a tap
 * records a click, hands the banner to AppUtil.handleSponsorShow and closes.
 */
public class SponsorFullScreenDialog extends DialogFragment {

    /**
     * Hit type codes sent to Util.collectSponsorStats: "4" is sent for a tap and "3" for a
     * display.
     */
    private final String HIT_TYPE_CLICK = "4";
    private final String HIT_TYPE_VIEW = "3";

    /**
     * Null unless setupFragmentManager was called; while it is null, the click handler falls back
     * to getParentFragmentManager().
     */
    private FragmentManager fragmentManager;

    public SponsorFullScreenDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialogSponsor);
    }

    /**
     * Call this before the view is created if the video player should get the manager, since
     * onCreateView reads the field once for loadVideo; the click handler reads it again at tap
     * time.
     */
    public void setupFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogFullscreenSponsorBinding binding = DialogFullscreenSponsorBinding.inflate(inflater, container, false);
        Context context = requireContext();
        // The "banner" argument is required, because requireArguments throws when no arguments
        // were set.
        Banner banner = new Gson().fromJson(requireArguments().getString("banner"), Banner.class);
        String bannerId = Integer.toString(banner.getId());
        // The view hit is sent each time the view is created, so a recreated dialog reports it
        // again.
        Util.collectSponsorStats(context, bannerId, banner.getBannerPosition(), HIT_TYPE_VIEW);

        binding.progressBar.setVisibility(View.GONE);
        binding.ivClose.setAlpha(1f);
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());

        View.OnClickListener click = v -> {
            // Util.handleMultipleClicks runs on the tapped view before the stats call and the
            // navigation.
            Util.handleMultipleClicks(v);
            Util.collectSponsorStats(context, bannerId, banner.getBannerPosition(), HIT_TYPE_CLICK);
            AppUtil.handleSponsorShow(context, banner, fragmentManager != null ? fragmentManager : getParentFragmentManager(), null);
            dismissAllowingStateLoss();
        };

        // Only the URL path is used, so a query string does not hide the extension. For
        // ".../clip.mp4?x=1" the path ends in "clip.mp4", and a video/ type selects the player; a
        // null or non-video type falls through to the image branch.
        String type = URLConnection.guessContentTypeFromName(android.net.Uri.parse(banner.getBannerUrl()).getPath());
        if (type != null && type.startsWith("video")) {
            binding.ivSponsor.setVisibility(View.GONE);
            binding.pvSponsor.loadVideo(context, banner, null, (int) MyApplication.getInstance().get(Constants.screenWidth), fragmentManager);
            binding.pvSponsor.setOnClickListener(click);
        } else {
            binding.pvSponsor.setVisibility(View.GONE);
            // The banner timestamp is appended to the URL and used as the Glide signature, so a
            // new timestamp gives a new cache key and the changed picture is fetched instead of
            // the cached one. RESOURCE keeps only the decoded image on disk.
            Glide.with(context)
                    .load(banner.getBannerUrl() + "?=" + banner.getBannerTs())
                    .signature(new ObjectKey(banner.getBannerTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivSponsor);
            binding.ivSponsor.setOnClickListener(click);
        }
        // A tap on the background outside the media also counts as a sponsor click.
        binding.ivBackground.setOnClickListener(click);
        return binding.getRoot();
    }
}
