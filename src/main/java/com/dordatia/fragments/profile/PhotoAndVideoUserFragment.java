/*
 * The dialog picks its list from the "object" argument, reading photos or videos from the app-wide
 * store, and shows a no-data panel when that list is missing or empty. Each grid cell is a square
 * image one third of the screen wide. Photo cells have both a click listener and a touch listener,
 * and the shared zooming flag decides which one wins. While a pinch runs, zoom consumes the touch
 * events, so the click that would open the preview does not fire. openPicture turns a Picture into
 * the JSON shape the preview reads.
 */
package com.dordatia.fragments.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.util.Constants;
import com.google.gson.JsonObject;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.activities.VideoActivity;
import com.dordatia.adapters.general.Holder;
import com.dordatia.databinding.FragmentPhotoAndVideoUserBinding;
import com.dordatia.dialogs.ImagePreviewDialogFragment;
import com.dordatia.interfaces.ZoomImageInterface;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;

/**
 * All photos ("object" "photos", list under Constants.userImages) or videos ("videos",
 * Constants.userVideos) of a user, three a row: a photo opens the preview with the profile as its
 * listener, a pinch shows it in the activity's zoom layer until the fingers are lifted, a video
 * plays in VideoActivity.
 */
public class PhotoAndVideoUserFragment extends Fragment {

    /**
     * Passed on unchanged to each preview this screen opens.
     */
    private GalleryActionsInterface listener;
    /**
     * Shared by all photo cells: true from the first multi-finger event until the lift or cancel
     * that ends the gesture.
     */
    private boolean zooming;

    public PhotoAndVideoUserFragment(GalleryActionsInterface listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPhotoAndVideoUserBinding binding = FragmentPhotoAndVideoUserBinding.inflate(inflater, container, false);
        binding.getRoot().setBackgroundResource(R.color.white);
        binding.llDelete.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> getParentFragmentManager().popBackStack());

        // The arguments must hold "object"; any value other than "photos" shows the videos.
        boolean photos = "photos".equals(getArguments().getString("object"));
        // The elements must match the mode, because onBindViewHolder casts them to Picture or to
        // Video.
        ArrayList<?> items = (ArrayList<?>) MyApplication.getInstance().get(photos ? Constants.userImages : Constants.userVideos);
        if (items == null || items.isEmpty()) {
            binding.rlNoData.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.no_data).into(binding.ivNoData);
            binding.tvNoData.setText(AppUtil.getTerm(AppConstants.no_data));
            return binding.getRoot();
        }
        binding.rlNoData.setVisibility(View.GONE);
        // A third of the screen width, used as each cell's height so cells are square: a
        // 1080-pixel-wide screen gives 360-pixel cells.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        binding.recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recycler.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new Holder(image);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                if (photos) {
                    Picture picture = (Picture) items.get(position);
                    // The ts query changes the URL when the picture changes, so Glide does not
                    // reuse an image it cached under the old URL.
                    Glide.with(holder.itemView).load(picture.getUrl() + "?ts=" + picture.getTs())
                            .error(R.drawable.news_placeholder).into((ImageView) holder.itemView);
                    // The position is read at click time, so it stays correct after items move.
                    holder.itemView.setOnClickListener(v -> openPicture(picture, holder.getAdapterPosition()));
                    // Returning true consumes the event, which is how a pinch stops the click
                    // listener from firing.
                    holder.itemView.setOnTouchListener((v, event) -> zoom(v, picture, event));
                } else {
                    Video video = (Video) items.get(position);
                    ((ImageView) holder.itemView).setImageResource(R.drawable.video_story_placeholder);
                    holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), VideoActivity.class)
                            .putExtra("KEY_VIDEO_ID", video.getUrl()).putExtra("mediaId", video.getId())));
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return binding.getRoot();
    }

    /**
     * Each event of a pinch goes to the zoom layer at the photo's place on screen; the lift or
     * cancel after it hides the layer, so the gesture opens no preview.
     */
    private boolean zoom(View view, Picture picture, MotionEvent event) {
        // The lift check comes first because the final ACTION_UP has a single pointer and would
        // otherwise fall through and return false.
        if (zooming && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            zooming = false;
            ((MainActivity) requireActivity()).hideImageZoom(true);
            return true;
        } else if (event.getPointerCount() > 1) {
            zooming = true;
            // Keeps the RecyclerView from taking the gesture over as a scroll while two fingers
            // are down.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            int[] location = new int[2];
            // The cell's position on screen lets the zoom layer start exactly over the photo.
            view.getLocationOnScreen(location);
            ((ZoomImageInterface) requireActivity()).onZoomStarted(picture, event, location[0], location[1]);
        }
        // Single-finger touches outside a pinch return false, so taps still reach the click
        // listener.
        return zooming;
    }

    /**
     * The preview takes a home media item, so the picture's fields are handed over under its names.
     */
    private void openPicture(Picture picture, int position) {
        JsonObject media = new JsonObject();
        media.addProperty("mediaId", picture.getId());
        media.addProperty("userNick", picture.getUserNick());
        media.addProperty("avatarUrl", picture.getAvatarUrl());
        media.addProperty("thumbnailUrl", picture.getUrl());
        media.addProperty("thumbnailTs", picture.getTs());
        media.addProperty("countLikes", picture.getCountLikes());
        // An empty comment count is passed as "0".
        media.addProperty("countComments", picture.getCountComments().equals("") ? "0" : picture.getCountComments());
        media.addProperty("userLiked", picture.getUserLiked());
        Bundle bundle = new Bundle();
        bundle.putString("homePicJson", media.toString());
        bundle.putInt("adapterPosition", position);
        bundle.putString("galleryId", "10");
        ImagePreviewDialogFragment preview = ImagePreviewDialogFragment.newInstance(listener);
        preview.setArguments(bundle);
        // Shown in the same fragment manager as this screen.
        preview.show(getParentFragmentManager(), null);
    }
}
