/*
 * Binds each MediaInfo to a card of video_tik_tok_layout showing the picture, the like and comment
 * counts and a like icon. A tap on the icon by a configured, logged-in user hands a like or unlike
 * value, the media id and the row position to the GalleryActionsInterface. The adapter changes no
 * data itself, so the icon only changes once the list is updated and the row is bound again.
 */
package com.dordatia.adapters.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.MediaInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.settings.AppUtil;

import java.util.ArrayList;

/**
 * Photo strip with like and comment counts; the like control sends the like, or takes it back,
 * through the listener.
 */
public class MostLikedPhotosAdapter extends RecyclerView.Adapter<Holder> {

    private ArrayList<MediaInfo> photos;
    private GalleryActionsInterface galleryActionsInterface;

    public MostLikedPhotosAdapter(ArrayList<MediaInfo> photos, FragmentManager fragmentManager, boolean showLikes,
                                  GalleryActionsInterface galleryActionsInterface) {
        this.photos = photos;
        this.galleryActionsInterface = galleryActionsInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TikTokHomeAdapter and VideoStoriesAdapter use this layout too, and each hides the parts
        // it does not use; here those are the uploader's icon and name.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_tik_tok_layout, parent, false);
        view.findViewById(R.id.user_icon).setVisibility(View.GONE);
        view.findViewById(R.id.user_name).setVisibility(View.GONE);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaInfo photo = photos.get(position);
        // The timestamp goes into both the URL and the Glide signature, so a new ts makes Glide
        // fetch the picture again instead of serving the cached copy.
        Glide.with(holder.itemView.getContext()).load(photo.getPicUrl() + "?=" + photo.getTs()).signature(new ObjectKey(photo.getTs()))
                .placeholder(R.drawable.news_placeholder).error(R.drawable.news_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into((ImageView) holder.itemView.findViewById(R.id.image));
        ((TextView) holder.itemView.findViewById(R.id.tvReactionsLikes)).setText(photo.getCountLikes());
        ((TextView) holder.itemView.findViewById(R.id.tvReactionCommentsCount)).setText(photo.getCountComments());
        // Any value other than an empty string or "0" counts as liked; getUserLiked must not
        // return null, or equals throws.
        boolean liked = !photo.getUserLiked().equals("") && !photo.getUserLiked().equals("0");
        ((ImageView) holder.itemView.findViewById(R.id.ivLike)).setImageResource(liked ? R.drawable.icon_liked : R.drawable.icon_like);
        holder.itemView.findViewById(R.id.ivLike).setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // liked and position were captured at bind time: a liked photo sends "0", an
                // unliked one sends "1".
                galleryActionsInterface.onLikeAction(liked ? "0" : "1", photo.getMediaId(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
