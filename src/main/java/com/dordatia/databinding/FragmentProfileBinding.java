package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;

/**
 * A view binding wrapper for the fragment_profile layout.
 */
public final class FragmentProfileBinding implements ViewBinding {

    /** Root view of the layout. */
    private final LinearLayout rootView;

    /**
     * Non-null whenever the binding exists.
     */
    public final FrameLayout fragmentProfile;

    private FragmentProfileBinding(LinearLayout rootView, FrameLayout fragmentProfile) {
        this.rootView = rootView;
        this.fragmentProfile = fragmentProfile;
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
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are dropped.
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
    public static FragmentProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root. The parent, if any, still
        // provides layout params.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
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
    public static FragmentProfileBinding bind(@NonNull View rootView) {

        // With only one required view, a direct check replaces the labeled block used elsewhere.
        int id = R.id.fragment_profile;
        FrameLayout fragmentProfile = ViewBindings.findChildViewById(rootView, id);

        if (fragmentProfile == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException unless rootView is a LinearLayout.
        return new FragmentProfileBinding((LinearLayout) rootView, fragmentProfile);
    }
}
