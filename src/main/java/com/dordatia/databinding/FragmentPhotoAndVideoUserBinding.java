/*
 * Wraps the fragment_photo_and_video_user layout, whose root must be a RelativeLayout, and exposes
 * its ten required child views as final public fields so callers skip their own id lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind finds every child by id in a
 * fixed order and only then calls the private constructor. Since construction is reached only
 * after every lookup succeeds, no field of an instance is null; a missing view ends in an
 * exception instead.
 */
package com.dordatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPhotoAndVideoUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button deleteBtn;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlDeleteHeader;

    @NonNull
    public final LinearLayout rlNoData;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvNoData;

    /**
     * Private so instances come only from bind, which has already checked every argument against
     * null; the constructor just stores the references.
     */
    private FragmentPhotoAndVideoUserBinding(@NonNull RelativeLayout rootView, @NonNull Button deleteBtn,
            @NonNull ImageView ivBack, @NonNull ImageView ivNoData, @NonNull LinearLayout llDelete,
            @NonNull RecyclerView recycler, @NonNull RelativeLayout rlDeleteHeader, @NonNull LinearLayout rlNoData,
            @NonNull RelativeLayout rlNotification, @NonNull TextView tvDelete, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.ivBack = ivBack;
        this.ivNoData = ivNoData;
        this.llDelete = llDelete;
        this.recycler = recycler;
        this.rlDeleteHeader = rlDeleteHeader;
        this.rlNoData = rlNoData;
        this.rlNotification = rlNotification;
        this.tvDelete = tvDelete;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoAndVideoUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoAndVideoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters that suit it.
        // attachToRoot stays false so the returned view is always this layout's own root, which
        // bind expects, while the optional attach is done by addView below.
        View root = inflater.inflate(R.layout.fragment_photo_and_video_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoAndVideoUserBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.delete_btn;
            // findChildViewById looks among the root's descendants and returns null when none
            // carries the id. The target type is fixed by the assignment, so a view of another
            // class under this id fails with ClassCastException rather than the missing-view
            // message.
            Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivNoData;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.llDelete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rlDeleteHeader;
            RelativeLayout rlDeleteHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlDeleteHeader == null) {
                break missingId;
            }

            id = R.id.rlNoData;
            LinearLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
            if (rlNoData == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the cast is where a tree whose
            // root is not a RelativeLayout would fail.
            return new FragmentPhotoAndVideoUserBinding((RelativeLayout) rootView, deleteBtn, ivBack, ivNoData,
                    llDelete, recycler, rlDeleteHeader, rlNoData, rlNotification, tvDelete, tvNoData);
        }
        // Reached only through a break, with id left at the failed lookup. getResourceName yields
        // the full package:type/entry form, so a missing delete_btn shows as a name ending in
        // id/delete_btn instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
