/*
 * Wraps one inflated player-info dialog layout so callers reach its twenty child views through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind, while bind alone can wrap a tree that already exists. bind resolves every
 * required child in a fixed order and only then calls the private constructor, so an instance is
 * created with all views or not at all. getRoot returns the same root that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * A view binding wrapper for the fragment_player_info_dialog layout.
 */
public final class FragmentPlayerInfoDialogBinding implements ViewBinding {

    /** Root view of the layout. */
    private final RelativeLayout rootView;

    /**
     * Every public field from here down is set once in the constructor, and bind throws before
     * constructing when any lookup fails, so none of them is ever null on a built instance.
     */
    public final TextView birthDate;
    public final TextView birthPlace;
    public final TextView birthStatic;
    public final View bottomLine;
    public final View centerView;
    public final TextView debutDate;
    public final TextView debutStatic;
    public final LinearLayout detailsHolder;
    public final ImageView image;
    public final ImageView imageBackground;
    public final ImageView ivBack;
    public final TextView lastName;
    public final LinearLayout llBirth;
    public final LinearLayout llDebut;
    public final LinearLayout llUserInfo;
    public final TextView number;
    public final TextView playerName;
    public final RelativeLayout rlNameNumberLayout;
    public final RelativeLayout rlPosition;
    public final TextView tvPosition;

    /**
     * Private, so bind is the only path to an instance; it receives views already checked for null
     * and stores them without further validation.
     */
    private FragmentPlayerInfoDialogBinding(
            RelativeLayout rootView,
            TextView birthDate,
            TextView birthPlace,
            TextView birthStatic,
            View bottomLine,
            View centerView,
            TextView debutDate,
            TextView debutStatic,
            LinearLayout detailsHolder,
            ImageView image,
            ImageView imageBackground,
            ImageView ivBack,
            TextView lastName,
            LinearLayout llBirth,
            LinearLayout llDebut,
            LinearLayout llUserInfo,
            TextView number,
            TextView playerName,
            RelativeLayout rlNameNumberLayout,
            RelativeLayout rlPosition,
            TextView tvPosition) {
        this.rootView = rootView;
        this.birthDate = birthDate;
        this.birthPlace = birthPlace;
        this.birthStatic = birthStatic;
        this.bottomLine = bottomLine;
        this.centerView = centerView;
        this.debutDate = debutDate;
        this.debutStatic = debutStatic;
        this.detailsHolder = detailsHolder;
        this.image = image;
        this.imageBackground = imageBackground;
        this.ivBack = ivBack;
        this.lastName = lastName;
        this.llBirth = llBirth;
        this.llDebut = llDebut;
        this.llUserInfo = llUserInfo;
        this.number = number;
        this.playerName = playerName;
        this.rlNameNumberLayout = rlNameNumberLayout;
        this.rlPosition = rlPosition;
        this.tvPosition = tvPosition;
    }

    /**
     * Gets the root view of the layout.
     * @return Root view.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the root passed to bind, already cast to RelativeLayout there, so callers get
        // the concrete type without casting.
        return rootView;
    }

    /**
     * Inflates the layout without a parent view group.
     * @param inflater The layout inflater.
     * @return The inflated binding.
     */
    @NonNull
    public static FragmentPlayerInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, so the
        // root's layout_ attributes take effect only once some container adds the view.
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
    public static FragmentPlayerInfoDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is still passed so layout params are built for it, but attachToRoot stays
        // false so the call returns the layout's own top view rather than the parent; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_player_info_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, otherwise this call throws
            // a NullPointerException before bind runs.
            parent.addView(root);
        }
        // Binding happens after any attachment, so a failed lookup leaves the view already added
        // to the parent.
        return bind(root);
    }

    /**
     * Binds the existing view to this class using its ID references.
     * @param rootView The root view of the layout.
     * @return The bound instance.
     */
    @NonNull
    public static FragmentPlayerInfoDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read the ID of the
        // lookup that failed.
        int id;
        // Each break leaves this block and skips the return, landing on the throw; finishing every
        // lookup is the only way to reach the constructor.
        missingId: {
            // Lookups run in field order and stop at the first missing view, so only that first
            // absent ID is reported even if later ones are absent too.
            id = R.id.birthDate;
            TextView birthDate = ViewBindings.findChildViewById(rootView, id);
            if (birthDate == null) break missingId;

            id = R.id.birthPlace;
            TextView birthPlace = ViewBindings.findChildViewById(rootView, id);
            if (birthPlace == null) break missingId;

            id = R.id.birthStatic;
            TextView birthStatic = ViewBindings.findChildViewById(rootView, id);
            if (birthStatic == null) break missingId;

            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) break missingId;

            id = R.id.centerView;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) break missingId;

            id = R.id.debutDate;
            TextView debutDate = ViewBindings.findChildViewById(rootView, id);
            if (debutDate == null) break missingId;

            id = R.id.debutStatic;
            TextView debutStatic = ViewBindings.findChildViewById(rootView, id);
            if (debutStatic == null) break missingId;

            // The resource name uses underscores while the field is camel case, so the layout must
            // keep this exact id for the lookup to match; iv_back and player_name below follow the
            // same split.
            id = R.id.details_holder;
            LinearLayout detailsHolder = ViewBindings.findChildViewById(rootView, id);
            if (detailsHolder == null) break missingId;

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = R.id.imageBackground;
            ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageBackground == null) break missingId;

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.lastName;
            TextView lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) break missingId;

            id = R.id.llBirth;
            LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
            if (llBirth == null) break missingId;

            id = R.id.llDebut;
            LinearLayout llDebut = ViewBindings.findChildViewById(rootView, id);
            if (llDebut == null) break missingId;

            id = R.id.llUserInfo;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) break missingId;

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) break missingId;

            id = R.id.player_name;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) break missingId;

            id = R.id.rlNameNumberLayout;
            RelativeLayout rlNameNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlNameNumberLayout == null) break missingId;

            id = R.id.rlPosition;
            RelativeLayout rlPosition = ViewBindings.findChildViewById(rootView, id);
            if (rlPosition == null) break missingId;

            id = R.id.tvPosition;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) break missingId;

            // The root is cast without a check, so binding a tree whose top view is not a
            // RelativeLayout fails here with a ClassCastException after all child lookups have
            // passed.
            return new FragmentPlayerInfoDialogBinding(
                    (RelativeLayout) rootView,
                    birthDate,
                    birthPlace,
                    birthStatic,
                    bottomLine,
                    centerView,
                    debutDate,
                    debutStatic,
                    detailsHolder,
                    image,
                    imageBackground,
                    ivBack,
                    lastName,
                    llBirth,
                    llDebut,
                    llUserInfo,
                    number,
                    playerName,
                    rlNameNumberLayout,
                    rlPosition,
                    tvPosition);
        }
        // Turns the numeric ID into its full resource name for the message; for example, if
        // birthDate is found but birthPlace is not, id still holds R.id.birthPlace here and the
        // message names that entry.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
