/*
 * Shows one image per MediaInfoHome in a RecyclerView. Each row's root view is the ImageView that
 * Glide loads into, and every tap calls the one OnItemClicked given at construction.
 */
package com.dordatia.adapters.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.MediaInfoHome;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.databinding.HomeGalleryNewLayoutBinding;

import java.util.ArrayList;

/**
 * Thumbnails of one home gallery; a tap is handed to the row through OnItemClicked.
 */
public class LatestGalleryAdapter extends RecyclerView.Adapter<Holder> {

    /**
     * The callback carries no position, so the receiver learns that a thumbnail was tapped but not
     * which one.
     */
    public interface OnItemClicked {
        void onItemClick();
    }

    private ArrayList<MediaInfoHome> mediaInfos;
    private Context context;
    private OnItemClicked onItemClicked;

    public LatestGalleryAdapter(ArrayList<MediaInfoHome> mediaInfos, Context context, String galleryType, FragmentManager fragmentManager,
                                GalleryActionsInterface galleryActionsInterface, OnItemClicked onItemClicked) {
        this.mediaInfos = mediaInfos;
        this.context = context;
        this.onItemClicked = onItemClicked;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the binding's root is kept; onBindViewHolder casts it to ImageView, so the layout's
        // root must be an ImageView.
        return new Holder(HomeGalleryNewLayoutBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MediaInfoHome mediaInfo = mediaInfos.get(position);
        // The thumbnail timestamp goes into both the query string and the Glide signature, so a
        // new timestamp refetches the image. For an unchanged timestamp, the disk cache keeps the
        // transformed image.
        Glide.with(context)
                .load(mediaInfo.getThumbnailUrl() + "?=" + mediaInfo.getThumbnailTs())
                .signature(new ObjectKey(mediaInfo.getThumbnailTs()))
                .placeholder(R.drawable.news_placeholder)
                .error(R.drawable.news_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) holder.itemView);
        // There is no null check, so a tap needs a listener to have been passed to the
        // constructor.
        holder.itemView.setOnClickListener(v -> onItemClicked.onItemClick());
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }
}
