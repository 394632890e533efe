/*
 * Wraps the fragment_photo_avatar layout, rooted in a RelativeLayout, and exposes sixteen required
 * child views as final public fields, among them a TouchImageView from the project's avatars
 * package and an androidx CardView. Either inflate overload produces the view tree and passes it
 * to bind. bind resolves each id in declaration order and calls the private constructor only after
 * all sixteen lookups return a view. A failed lookup stops the sequence at once and becomes a
 * NullPointerException carrying the stored id, so a constructed instance never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordatia.R;
import com.dordatia.fragments.avatars.TouchImageView;

public final class FragmentPhotoAvatarBinding implements ViewBinding {
    /**
     * The layout root, kept private and reached through getRoot; it is the same object given to
     * bind, narrowed to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final CardView cardImage;

    @NonNull
    public final TextView headerTxt;

    @NonNull
    public final RelativeLayout imageHolder;

    @NonNull
    public final TouchImageView imageShow;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout linearPhotos;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final Button save;

    @NonNull
    public final TextView subTxt;

    @NonNull
    public final LinearLayout takePhotoLinear;

    @NonNull
    public final ImageView takePhotoLogo;

    @NonNull
    public final TextView takePhotoTxt;

    @NonNull
    public final LinearLayout uploadPhotoLinear;

    @NonNull
    public final ImageView uploadPhotoLogo;

    @NonNull
    public final TextView uploadPhotoTxt;

    /**
     * Only bind calls this, after checking every argument, so the constructor does no validation
     * of its own and copies the seventeen references, root included.
     */
    private FragmentPhotoAvatarBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
            @NonNull CardView cardImage, @NonNull TextView headerTxt, @NonNull RelativeLayout imageHolder,
            @NonNull TouchImageView imageShow, @NonNull ImageView ivBack, @NonNull LinearLayout linearPhotos,
            @NonNull RelativeLayout rlNotification, @NonNull Button save, @NonNull TextView subTxt,
            @NonNull LinearLayout takePhotoLinear, @NonNull ImageView takePhotoLogo, @NonNull TextView takePhotoTxt,
            @NonNull LinearLayout uploadPhotoLinear, @NonNull ImageView uploadPhotoLogo,
            @NonNull TextView uploadPhotoTxt) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.cardImage = cardImage;
        this.headerTxt = headerTxt;
        this.imageHolder = imageHolder;
        this.imageShow = imageShow;
        this.ivBack = ivBack;
        this.linearPhotos = linearPhotos;
        this.rlNotification = rlNotification;
        this.save = save;
        this.subTxt = subTxt;
        this.takePhotoLinear = takePhotoLinear;
        this.takePhotoLogo = takePhotoLogo;
        this.takePhotoTxt = takePhotoTxt;
        this.uploadPhotoLinear = uploadPhotoLinear;
        this.uploadPhotoLogo = uploadPhotoLogo;
        this.uploadPhotoTxt = uploadPhotoTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout root itself rather than
        // the parent. Attaching, when asked for, happens through addView so that bind still
        // receives the root.
        View root = inflater.inflate(R.layout.fragment_photo_avatar, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoAvatarBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cardImage;
            // CardView comes from androidx, not the platform widgets, so the view under cardImage
            // must be that class or a subclass for the typed assignment to succeed.
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.headerTxt;
            TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
            if (headerTxt == null) {
                break missingId;
            }

            id = R.id.image_holder;
            RelativeLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
            if (imageHolder == null) {
                break missingId;
            }

            id = R.id.image_show;
            // The lookup is typed by assignment, so a view under image_show that is not a
            // TouchImageView, such as a plain ImageView, throws ClassCastException here rather
            // than reaching the missing-view branch.
            TouchImageView imageShow = ViewBindings.findChildViewById(rootView, id);
            if (imageShow == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.linear_photos;
            LinearLayout linearPhotos = ViewBindings.findChildViewById(rootView, id);
            if (linearPhotos == null) {
                break missingId;
            }

            id = R.id.rlNotification;
            RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.subTxt;
            TextView subTxt = ViewBindings.findChildViewById(rootView, id);
            if (subTxt == null) {
                break missingId;
            }

            id = R.id.take_photo_linear;
            LinearLayout takePhotoLinear = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoLinear == null) {
                break missingId;
            }

            id = R.id.take_photo_logo;
            ImageView takePhotoLogo = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoLogo == null) {
                break missingId;
            }

            id = R.id.take_photo_txt;
            TextView takePhotoTxt = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoTxt == null) {
                break missingId;
            }

            id = R.id.upload_photo_linear;
            LinearLayout uploadPhotoLinear = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoLinear == null) {
                break missingId;
            }

            id = R.id.upload_photo_logo;
            ImageView uploadPhotoLogo = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoLogo == null) {
                break missingId;
            }

            id = R.id.upload_photo_txt;
            TextView uploadPhotoTxt = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoTxt == null) {
                break missingId;
            }

            // Reached only when all sixteen views were found; the cast requires the tree's root to
            // be a RelativeLayout, matching getRoot's declared return type.
            return new FragmentPhotoAvatarBinding((RelativeLayout) rootView, cancel, cardImage, headerTxt, imageHolder,
                    imageShow, ivBack, linearPhotos, rlNotification, save, subTxt, takePhotoLinear, takePhotoLogo,
                    takePhotoTxt, uploadPhotoLinear, uploadPhotoLogo, uploadPhotoTxt);
        }
        // Runs only after a break; id still holds the failed lookup's value. getResourceName
        // expands it to the package:type/entry name, so the message ends in id/upload_photo_txt
        // when only the last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
