/*
 * Binds a list of home-page media entries to cards that show an avatar, nickname, thumbnail, like
 * and comment counts and a like icon, and opens a preview dialog when a card is tapped. The
 * adapter passes itself as a GalleryActionsInterface to that dialog and to MainActivityViewModel.
 * Of those callbacks, only onLikeSent and onCommentSent act here: they write new counts into the
 * shared list and redraw every row. The mediaId field links a tap to a later comment callback.
 * updateLikesCount lets other code set likes by media id.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.MediaInfoHome;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.general.Holder;
import com.dordatia.dialogs.ImagePreviewDialogFragment;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

public class GalleryUsersAdapter extends RecyclerView.Adapter<Holder> implements GalleryActionsInterface {

    /**
     * Held by reference from the caller, and the callbacks change its entries in place, so anyone
     * else holding the same list or entries sees the new counts.
     */
    private ArrayList<MediaInfoHome> mediaInfos;
    private FragmentManager fragmentManager;
    private Context context;

    /**
     * Written by the click handler and read by onCommentSent to choose which entry's comment count
     * to update; until a card is tapped it keeps its initial value.
     */
    private String mediaId = "";

    public GalleryUsersAdapter(Context context, ArrayList<MediaInfoHome> mediaInfos, FragmentManager fragmentManager) {
        this.mediaInfos = mediaInfos;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own params are read.
        View view = layoutInflater.inflate(R.layout.video_tik_tok_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView innerImage = holder.itemView.findViewById(R.id.image);
        ImageView userIcon = holder.itemView.findViewById(R.id.user_icon);
        TextView userName = holder.itemView.findViewById(R.id.user_name);

        TextView tvReactionsLikes = holder.itemView.findViewById(R.id.tvReactionsLikes);
        TextView tvReactionCommentsCount = holder.itemView.findViewById(R.id.tvReactionCommentsCount);
        LinearLayout userInteractionLayout = holder.itemView.findViewById(R.id.userInteraction);

        // On a failed or missing avatar URL, the placeholder is shown instead, cropped to a circle
        // like a real avatar.
        Glide.with(holder.itemView.getContext())
                .load(mediaInfos.get(position).getAvatarUrl())
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .circleCrop()
                .into(userIcon);
        userName.setText(mediaInfos.get(position).getUserNick());

        // The cast assumes the row sits directly in a RecyclerView; the params object is edited
        // here and set back on the view below.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Width is the screen width divided by 5 in integer math, times 1.7, truncated. For a
        // width of 1080: 1080 / 5 = 216, 216 * 1.7 = 367.2, giving 367; height is then 367 * 1.7 =
        // 623.9, giving 623.
        layoutParams.width = (int) (((int) MyApplication.getInstance().get(Constants.screenWidth) / 5) * 1.7);
        layoutParams.height = (int) (layoutParams.width * 1.7);

        Glide.with(holder.itemView.getContext())
                .load(mediaInfos.get(position).getThumbnailUrl() + "?=" + mediaInfos.get(position).getThumbnailTs())
                .signature(new ObjectKey(mediaInfos.get(position).getThumbnailTs()))
                .error(R.drawable.video_story_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomViewTarget<ImageView, Drawable>(innerImage) {
                    // A custom target is used so the scale type can follow the outcome: a loaded
                    // thumbnail fills the card with CENTER_CROP.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        innerImage.setImageDrawable(resource);
                        innerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The error drawable uses FIT_CENTER so the whole placeholder stays
                        // visible instead of being cropped.
                        innerImage.setImageDrawable(errorDrawable);
                        innerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        innerImage.setImageDrawable(placeholder);
                    }
                });
        holder.itemView.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener((View view) -> {
            // Uses the position captured at bind time, so the dialog gets the entry that was bound
            // to this row.
            Util.handleMultipleClicks(view);
            //open image dialog
            ImagePreviewDialogFragment imagePreviewDialogFragment = ImagePreviewDialogFragment.newInstance(GalleryUsersAdapter.this);
            String json = new Gson().toJson(mediaInfos.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("homePicJson", json);
            bundle.putInt("adapterPosition", position);
            bundle.putString("galleryId", "10");
            // Saved so onCommentSent can find this entry by id rather than by the position it is
            // passed.
            mediaId = mediaInfos.get(position).getMediaId();

            imagePreviewDialogFragment.setArguments(bundle);
            imagePreviewDialogFragment.show(fragmentManager, null);
        });

        // getCountLikes() must not be null. An empty string is shown as "0" instead of going to
        // formatCounts.
        if (mediaInfos.get(position).getCountLikes().equals("")) {
            tvReactionsLikes.setText("0");
        } else {
            tvReactionsLikes.setText(Util.formatCounts(mediaInfos.get(position).getCountLikes()));
        }

        // The comment count is turned into text with String.valueOf before formatting, the same
        // way the likes string is formatted above.
        if (!String.valueOf(mediaInfos.get(position).getCountComments()).equals("")) {
            tvReactionCommentsCount.setText(Util.formatCounts(String.valueOf(mediaInfos.get(position).getCountComments())));
        } else {
            tvReactionCommentsCount.setText("0");
        }

        ImageView ivItemLike = userInteractionLayout.findViewById(R.id.ivLike);

        // Only the exact string "1" shows the filled icon; any other value shows the outline icon.
        // getUserLiked must not be null.
        if (mediaInfos.get(position).getUserLiked().equals("1")) {
            Glide.with(ivItemLike.getContext()).load(R.drawable.icon_liked_white).into(ivItemLike);
        } else {
            Glide.with(ivItemLike.getContext()).load(R.drawable.icon_like_white).into(ivItemLike);
        }
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }

    @Override
    public void onLikeSent(String likesCount, String userLiked, int pos) {
        mediaInfos.get(pos).setUserLiked(userLiked);
        mediaInfos.get(pos).setCountLikes(likesCount);
        notifyDataSetChanged();
    }

    @Override
    public void onCommentSent(String commentsCount, String commentId, int position) {
        for (int i = 0; i < mediaInfos.size(); i++) {
            if (mediaInfos.get(i).getMediaId().equals(mediaId)) {
                try {
                    // commentsCount is read as the new comment count. If it is not an integer, the
                    // old count stays.
                    mediaInfos.get(i).setCountComments(Integer.parseInt(commentsCount));
                } catch (Exception e) {
                    // not a number, count stays as it is
                }
                break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCommentButtonClick(String type, int adapterPosition, String commentValue, String mediaId) {

    }

    @Override
    public void onNextButtonClick(String type, int adapterPosition, String commentValue) {

    }

    @Override
    public void onLikeButtonClick(String type, String galleryId, String mediaId, int adapterPosition) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> picturesHomes, String galleryId) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onImageUploadComplete(Picture pictureDetail, UserInfo userInfo) {

    }

    @Override
    public void onCommentPostFailed(String message) {

    }

    @Override
    public void onDownloadComplete(String galleryId, ArrayList<GalleryDetail> galleryDetails) {

    }

    @Override
    public void onLikeFailure() {

    }

    @Override
    public void onItemShare(String deepLinkUrl, String itemName) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {

    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onResumeVideo() {

    }

    /**
     * Searches by media id, updates only the first match and redraws only when one is found;
     * String.valueOf returns a String unchanged, or "null" for null.
     */
    public void updateLikesCount(String mediaId, String answerValue, String likesCount) {
        for (int i = 0; i < mediaInfos.size(); i++) {
            if (mediaInfos.get(i).getMediaId().equals(mediaId)) {
                mediaInfos.get(i).setCountLikes(String.valueOf(likesCount));
                mediaInfos.get(i).setUserLiked(answerValue);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onLikeAction(String likeId, String mediaId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("action", "4");
        // The user id is read from the stored login settings for this context on every call.
        params.put("user_id", Settings.getUserId(context));
        params.put("gallery_picture_id", mediaId);
        params.put("like_id", likeId);
        // ViewModelProvider scoped to the activity returns the same view model instance the
        // activity and its other users hold.
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider((MainActivity) context).get(MainActivityViewModel.class);
        mainActivityViewModel.likeAction(params, this, null, position);
    }
}
