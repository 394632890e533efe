/*
 * Shows a photo passed as JSON in the "homePicJson" argument, with the author's avatar and nick
 * and a likes row bound from the included user-interaction layout. A tap on likes is allowed only
 * when AppUtil.checkIfUserIsConfAndLoggedIn passes. It flips the liked state and the count in the
 * local MediaInfoHome, redraws the row, then passes the new state, media id and adapter position
 * to the listener set by newInstance.
 */
package com.dordatia.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.qualania.network.maindata.homepage.MediaInfoHome;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.databinding.UserInteractionLayoutBinding;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.UserInteraction;

/**
 * One user photo full screen ("homePicJson", "adapterPosition") with its author and likes. A like
 * flips here at once and is sent through the listener's onLikeAction, whose reply updates the list
 * the photo came from.
 */
public class ImagePreviewDialogFragment extends DialogFragment {

    private GalleryActionsInterface listener;
    private MediaInfoHome mediaInfo;
    private UserInteractionLayoutBinding interaction;

    public static ImagePreviewDialogFragment newInstance(GalleryActionsInterface listener) {
        ImagePreviewDialogFragment fragment = new ImagePreviewDialogFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-width style from WideDialog with no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_image_preview, container, false);
        // The arguments must hold both keys. The JSON is parsed again on each view creation, so
        // local like flips are not kept when the view is recreated.
        mediaInfo = new Gson().fromJson(getArguments().getString("homePicJson"), MediaInfoHome.class);
        int position = getArguments().getInt("adapterPosition");

        // The ts query value changes the URL when the thumbnail changes, so Glide, which caches by
        // URL, loads the new image.
        Glide.with(this).load(mediaInfo.getThumbnailUrl() + "?ts=" + mediaInfo.getThumbnailTs())
                .error(R.drawable.news_placeholder).into((ImageView) root.findViewById(R.id.ivImage));
        Glide.with(this).load(mediaInfo.getAvatarUrl()).placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder).circleCrop().into((ImageView) root.findViewById(R.id.ivAvatar));
        ((TextView) root.findViewById(R.id.tvNick)).setText(mediaInfo.getUserNick());
        root.findViewById(R.id.ivBack).setOnClickListener(v -> dismiss());

        interaction = UserInteractionLayoutBinding.bind(root.findViewById(R.id.userInteraction));
        interaction.tvDate.setVisibility(View.GONE);
        interaction.tvNewsViews.setVisibility(View.GONE);
        showReactions();
        interaction.llLikes.setOnClickListener(v -> {
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // An empty or "0" userLiked means not liked. Example: liked "1" with count "5"
                // becomes "0" and "4", and "0" is sent; not liked with count "" becomes "1" and
                // "1".
                boolean liked = !mediaInfo.getUserLiked().equals("") && !mediaInfo.getUserLiked().equals("0");
                int count = mediaInfo.getCountLikes().equals("") ? 0 : Integer.parseInt(mediaInfo.getCountLikes());
                mediaInfo.setUserLiked(liked ? "0" : "1");
                // Math.max keeps the count at 0 when an unlike meets a count of 0.
                mediaInfo.setCountLikes(String.valueOf(Math.max(0, count + (liked ? -1 : 1))));
                showReactions();
                // The new state is sent after the local update, so the row changes before any
                // server reply.
                listener.onLikeAction(liked ? "0" : "1", mediaInfo.getMediaId(), position);
            }
        });
        return root;
    }

    private void showReactions() {
        UserInteraction.previewReactions(mediaInfo.getCountLikes(), mediaInfo.getUserLiked(),
                String.valueOf(mediaInfo.getCountComments()), "", "", getContext(), interaction);
    }
}
