package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * A view binding wrapper for the fragment_points_info layout.
 */
public final class FragmentPointsInfoBinding implements ViewBinding {

    /** Root view of the layout. */
    private final LinearLayout rootView;

    /**
     * All eight fields are non-null after a successful bind.
     */
    public final TextView actionTxt;
    public final ImageView ivBack;
    public final ImageView ivLogo;
    public final TextView number;
    public final TextView pointsInfoDesc;
    public final TextView pointsTxt;
    public final RecyclerView recycler;
    public final TextView tvTitle;

    /**
     * Construction goes only through bind, which has verified each view first.
     */
    private FragmentPointsInfoBinding(
            LinearLayout rootView,
            TextView actionTxt,
            ImageView ivBack,
            ImageView ivLogo,
            TextView number,
            TextView pointsInfoDesc,
            TextView pointsTxt,
            RecyclerView recycler,
            TextView tvTitle) {
        this.rootView = rootView;
        this.actionTxt = actionTxt;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.number = number;
        this.pointsInfoDesc = pointsInfoDesc;
        this.pointsTxt = pointsTxt;
        this.recycler = recycler;
        this.tvTitle = tvTitle;
    }

    /**
     * Gets the root view of the layout.
     * @return Root view.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent view group.
     * @param inflater The layout inflater.
     * @return The inflated binding.
     */
    @NonNull
    public static FragmentPointsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the XML root's layout_ attributes until the view is attached
        // elsewhere.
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
    public static FragmentPointsInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root, which bind needs.
        // Attaching manually afterwards keeps the parent's layout params.
        View root = inflater.inflate(R.layout.fragment_points_info, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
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
    public static FragmentPointsInfoBinding bind(@NonNull View rootView) {
        int id;
        // Tracks the id being looked up, so a break can name the missing view.
        missingId: {
            id = R.id.action_txt;
            TextView actionTxt = ViewBindings.findChildViewById(rootView, id);
            if (actionTxt == null) break missingId;

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) break missingId;

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) break missingId;

            id = R.id.points_info_desc;
            TextView pointsInfoDesc = ViewBindings.findChildViewById(rootView, id);
            if (pointsInfoDesc == null) break missingId;

            id = R.id.points_txt;
            TextView pointsTxt = ViewBindings.findChildViewById(rootView, id);
            if (pointsTxt == null) break missingId;

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;

            // A view found with the wrong class throws ClassCastException instead of breaking out.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new FragmentPointsInfoBinding(
                    (LinearLayout) rootView,
                    actionTxt,
                    ivBack,
                    ivLogo,
                    number,
                    pointsInfoDesc,
                    pointsTxt,
                    recycler,
                    tvTitle);
        }
        // Names only the first missing view found in lookup order.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
