package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * A view binding wrapper for the fragment_poll_entry layout.
 */
public final class FragmentPollEntryBinding implements ViewBinding {

    /** Root view of the layout. */
    private final FrameLayout rootView;

    /**
     * header and noGames wrap nested bindings of included layouts rather than plain views.
     */
    public final UserInfoLayoutBinding header;
    public final ImageView ivBackground;
    public final LinearLayout llTitleLyout;
    public final NoGamesAvailableBinding noGames;
    public final RelativeLayout noGamesLayout;
    public final RecyclerView rvPolls;
    public final TextView tvGameTitle;

    /**
     * Private so that every instance has passed the checks in bind.
     */
    private FragmentPollEntryBinding(
            FrameLayout rootView,
            UserInfoLayoutBinding header,
            ImageView ivBackground,
            LinearLayout llTitleLyout,
            NoGamesAvailableBinding noGames,
            RelativeLayout noGamesLayout,
            RecyclerView rvPolls,
            TextView tvGameTitle) {
        this.rootView = rootView;
        this.header = header;
        this.ivBackground = ivBackground;
        this.llTitleLyout = llTitleLyout;
        this.noGames = noGames;
        this.noGamesLayout = noGamesLayout;
        this.rvPolls = rvPolls;
        this.tvGameTitle = tvGameTitle;
    }

    /**
     * Gets the root view of the layout.
     * @return Root view.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent view group.
     * @param inflater The layout inflater.
     * @return The inflated binding.
     */
    @NonNull
    public static FragmentPollEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the XML root's layout_ attributes are not applied until the view is
        // attached.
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
    public static FragmentPollEntryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives this layout's root rather than the parent. The parent
        // still provides layout params.
        View root = inflater.inflate(R.layout.fragment_poll_entry, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the existing view to this class using its ID references.
     * @param rootView The root view of the layout.
     * @return The bound instance.
     */
    @NonNull
    public static FragmentPollEntryBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view jumps past construction to the throw below.
        missingId: {
            id = R.id.header;
            // Only the presence of the included layout's root is checked here. Its inner views are
            // left to UserInfoLayoutBinding.bind, which runs before the remaining lookups.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;
            UserInfoLayoutBinding header = UserInfoLayoutBinding.bind(headerView);

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) break missingId;

            id = R.id.llTitleLyout;
            LinearLayout llTitleLyout = ViewBindings.findChildViewById(rootView, id);
            if (llTitleLyout == null) break missingId;

            id = R.id.noGames;
            // Looked up as a plain View because the id belongs to an included layout. Its contents
            // are bound separately on the next line.
            View noGamesView = ViewBindings.findChildViewById(rootView, id);
            if (noGamesView == null) break missingId;
            NoGamesAvailableBinding noGames = NoGamesAvailableBinding.bind(noGamesView);

            id = R.id.noGamesLayout;
            RelativeLayout noGamesLayout = ViewBindings.findChildViewById(rootView, id);
            if (noGamesLayout == null) break missingId;

            id = R.id.rvPolls;
            RecyclerView rvPolls = ViewBindings.findChildViewById(rootView, id);
            if (rvPolls == null) break missingId;

            id = R.id.tvGameTitle;
            TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTitle == null) break missingId;

            // Throws ClassCastException unless rootView is a FrameLayout.
            return new FragmentPollEntryBinding(
                    (FrameLayout) rootView,
                    header,
                    ivBackground,
                    llTitleLyout,
                    noGames,
                    noGamesLayout,
                    rvPolls,
                    tvGameTitle);
        }
        // id still holds the last id tried, which is the one that was missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
