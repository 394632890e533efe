/*
 * A NEXT row becomes a bare ProgressBar, and the other rows show a title and description and
 * report taps to the listener. After the owner edits the list, updateGalleryDetailsList compares
 * the new size with shownCount to tell the RecyclerView which rows changed, came or went.
 */
package com.dordatia.adapters.imagegallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.interfaces.DownloadUserGalleryPicturesInterface;

import java.util.ArrayList;

/**
 * Album rows of a gallery page; the NEXT placeholder at the end is a loading row. The list is the
 * fragment's own, changed in place before each update.
 */
public class GalleryAlbumsAdapter extends RecyclerView.Adapter<Holder> {

    private static final int TYPE_NEXT = 1;

    private ArrayList<GalleryDetail> galleries;
    private Context context;
    private DownloadUserGalleryPicturesInterface listener;
    // Rows the RecyclerView knows of, so an update can report inserts and removals.
    private int shownCount;

    public GalleryAlbumsAdapter(ArrayList<GalleryDetail> galleries, Context context, DownloadUserGalleryPicturesInterface listener) {
        this.galleries = galleries;
        this.context = context;
        this.listener = listener;
        // Starts at the list's size, so the first update measures change from the list that was
        // handed in.
        shownCount = galleries.size();
    }

    /**
     * Redraws from adapterPosition: rows up to the old end change, the rest are inserted or removed.
     */
    public void updateGalleryDetailsList(String morePages, int adapterPosition, int galleriesCount) {
        // Example: with shownCount 10, 12 items now and adapterPosition 8, rows 8 and 9 change and
        // rows 10 and 11 are inserted; shrinking from 10 to 7 at position 3 changes rows 3 to 6
        // and removes 3 rows from 7.
        int from = Math.min(adapterPosition, shownCount);
        notifyItemRangeChanged(from, Math.min(shownCount, galleries.size()) - from);
        if (galleries.size() > shownCount) {
            notifyItemRangeInserted(shownCount, galleries.size() - shownCount);
        } else if (galleries.size() < shownCount) {
            notifyItemRangeRemoved(galleries.size(), shownCount - galleries.size());
        }
        // Runs after every notify, so the next update compares against the count the RecyclerView
        // now holds.
        shownCount = galleries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The text of getView_type is compared with the text form of VIEW_TYPE.NEXT; any other
        // value gives the album layout, type 0.
        return galleries.get(position).getView_type().equals(String.valueOf(GalleryDetail.VIEW_TYPE.NEXT)) ? TYPE_NEXT : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NEXT) {
            return new Holder(new ProgressBar(context));
        }
        return new Holder(LayoutInflater.from(context).inflate(R.layout.gallery_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (getItemViewType(position) == TYPE_NEXT) {
            // The ProgressBar row has no title or description views, so binding stops here.
            return;
        }
        GalleryDetail galleryDetail = galleries.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(galleryDetail.getGalleryName());
        ((TextView) holder.itemView.findViewById(R.id.tvDesc)).setText(galleryDetail.getGallery_description());
        holder.itemView.setOnClickListener((View view) -> {
            Util.handleMultipleClicks(view);
            // galleryDetail is fixed at bind, but the position is read at tap time, so it follows
            // rows that have moved since.
            listener.onGalleryClick(galleryDetail, holder.getAdapterPosition(), galleryDetail.getGalleryType());
        });
    }

    @Override
    public int getItemCount() {
        return galleries.size();
    }
}
