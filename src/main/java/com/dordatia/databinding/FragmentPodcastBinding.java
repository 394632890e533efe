/*
 * Wraps one inflated podcast screen layout, exposing its twenty required children, among them a
 * seek bar, a Material linear progress indicator and a scroll view, as typed public fields.
 * inflate builds the tree from the layout resource and passes its root to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind finds every child before calling the
 * private constructor, so an instance exists only when all are present, and getRoot hands back the
 * root it received.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dordatia.R;

/**
 * A view binding wrapper for the fragment_podcast layout.
 */
public final class FragmentPodcastBinding implements ViewBinding {

    /** Root view of the layout. */
    private final RelativeLayout rootView;

    /**
     * Assigned only in the constructor from views bind has already checked, so a built instance
     * never holds a null here; centerView, centerView2, redView and vAvatar are typed as plain
     * View and need a cast for anything widget-specific.
     */
    public final View centerView;
    public final View centerView2;
    public final TextView currentTime;
    public final TextView duration;
    public final FrameLayout flComments;
    public final ImageView ivBack;
    public final ImageView ivLogo;
    public final ImageView ivPodcast;
    public final ImageView ivPodcastBg;
    public final ImageView playPauseBtn;
    public final TextView podcastDate;
    public final TextView podcastDescription;
    public final TextView podcastTitle;
    /**
     * Comes from the Material components library rather than the platform widget set, so that
     * dependency must stay on the classpath for this class to compile.
     */
    public final LinearProgressIndicator progressBar;
    public final View redView;
    public final RelativeLayout rlNotification;
    public final RelativeLayout rlUserInfo;
    public final SeekBar seekbar;
    public final ScrollView svRoot;
    public final View vAvatar;

    /**
     * Private, so instances come only from bind; argument order must match the call in bind
     * exactly, since several parameters share a type and a swap would still compile.
     */
    private FragmentPodcastBinding(
            RelativeLayout rootView,
            View centerView,
            View centerView2,
            TextView currentTime,
            TextView duration,
            FrameLayout flComments,
            ImageView ivBack,
            ImageView ivLogo,
            ImageView ivPodcast,
            ImageView ivPodcastBg,
            ImageView playPauseBtn,
            TextView podcastDate,
            TextView podcastDescription,
            TextView podcastTitle,
            LinearProgressIndicator progressBar,
            View redView,
            RelativeLayout rlNotification,
            RelativeLayout rlUserInfo,
            SeekBar seekbar,
            ScrollView svRoot,
            View vAvatar) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.centerView2 = centerView2;
        this.currentTime = currentTime;
        this.duration = duration;
        this.flComments = flComments;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivPodcast = ivPodcast;
        this.ivPodcastBg = ivPodcastBg;
        this.playPauseBtn = playPauseBtn;
        this.podcastDate = podcastDate;
        this.podcastDescription = podcastDescription;
        this.podcastTitle = podcastTitle;
        this.progressBar = progressBar;
        this.redView = redView;
        this.rlNotification = rlNotification;
        this.rlUserInfo = rlUserInfo;
        this.seekbar = seekbar;
        this.svRoot = svRoot;
        this.vAvatar = vAvatar;
    }

    /**
     * Gets the root view of the layout.
     * @return Root view.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the root cast to RelativeLayout in bind; after inflate with attachToParent true
        // this is the child just added, not the parent.
        return rootView;
    }

    /**
     * Inflates the layout without a parent view group.
     * @param inflater The layout inflater.
     * @return The inflated binding.
     */
    @NonNull
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must place the returned root
        // in a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent view.
     * @param inflater The layout inflater.
     * @param parent Optional parent view group.
     * @param attachToParent Whether to attach the inflated view to the parent.
     * @return The inflated binding.
     */
    @NonNull
    public static FragmentPodcastBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is supplied only so the inflater can build matching layout params;
        // attachToRoot stays false so the call returns the layout's own root, which bind needs,
        // instead of the parent.
        View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; with a null parent this
            // throws before any binding happens.
            parent.addView(root);
        }
        // Runs after attachment, so if a required child is missing the exception is raised while
        // the view is already in the parent.
        return bind(root);
    }

    /**
     * Binds the existing view to this class using its ID references.
     * @param rootView The root view of the layout.
     * @return The bound instance.
     */
    @NonNull
    public static FragmentPodcastBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the ID whose lookup
        // just failed.
        int id;
        // A failed null check breaks out here and falls to the throw below; the return inside is
        // reached only when all twenty lookups succeed.
        missingId: {
            id = R.id.centerView;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) break missingId;

            id = R.id.centerView2;
            View centerView2 = ViewBindings.findChildViewById(rootView, id);
            if (centerView2 == null) break missingId;

            // The id current_time maps to the field currentTime; iv_back, iv_logo, play_pause_btn,
            // podcast_date, podcast_description, podcast_title and progress_bar below split the
            // same way, so renaming an id in the layout breaks its lookup here.
            id = R.id.current_time;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) break missingId;

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) break missingId;

            id = R.id.flComments;
            FrameLayout flComments = ViewBindings.findChildViewById(rootView, id);
            if (flComments == null) break missingId;

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) break missingId;

            id = R.id.ivPodcast;
            ImageView ivPodcast = ViewBindings.findChildViewById(rootView, id);
            if (ivPodcast == null) break missingId;

            id = R.id.ivPodcastBg;
            ImageView ivPodcastBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPodcastBg == null) break missingId;

            id = R.id.play_pause_btn;
            ImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (playPauseBtn == null) break missingId;

            id = R.id.podcast_date;
            TextView podcastDate = ViewBindings.findChildViewById(rootView, id);
            if (podcastDate == null) break missingId;

            id = R.id.podcast_description;
            TextView podcastDescription = ViewBindings.findChildViewById(rootView, id);
            if (podcastDescription == null) break missingId;

            id = R.id.podcast_title;
            TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
            if (podcastTitle == null) break missingId;

            id = R.id.progress_bar;
            // The lookup returns whatever view carries this ID as the declared type, so a
            // different widget under progress_bar would fail with a ClassCastException rather than
            // the missing-view exception.
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.redView;
            View redView = ViewBindings.findChildViewById(rootView, id);
            if (redView == null) break missingId;

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) break missingId;

            id = R.id.rlUserInfo;
            RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlUserInfo == null) break missingId;

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) break missingId;

            id = R.id.svRoot;
            ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
            if (svRoot == null) break missingId;

            id = R.id.vAvatar;
            View vAvatar = ViewBindings.findChildViewById(rootView, id);
            if (vAvatar == null) break missingId;

            // Casts the root without checking; a root that is not a RelativeLayout throws a
            // ClassCastException here after every child was found.
            return new FragmentPodcastBinding(
                    (RelativeLayout) rootView,
                    centerView,
                    centerView2,
                    currentTime,
                    duration,
                    flComments,
                    ivBack,
                    ivLogo,
                    ivPodcast,
                    ivPodcastBg,
                    playPauseBtn,
                    podcastDate,
                    podcastDescription,
                    podcastTitle,
                    progressBar,
                    redView,
                    rlNotification,
                    rlUserInfo,
                    seekbar,
                    svRoot,
                    vAvatar);
        }
        // Reports only the first missing view in lookup order; for example, with centerView
        // present and centerView2 absent, id holds R.id.centerView2 and the message carries its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
