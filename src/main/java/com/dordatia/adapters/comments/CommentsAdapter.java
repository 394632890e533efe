/*
 * Binds a list of comments to a RecyclerView, with a text-only NEXT row that, when tapped, asks
 * the listener for more comments using the time of the row above it. The adapter keeps the
 * caller's list itself rather than a copy. The caller edits that list and then reports the change
 * through updateComments or updateComment. shownCount records the size the RecyclerView was last
 * told about, and those calls use it to work out which notifications to send.
 */
package com.dordatia.adapters.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.qualania.util.DateConvertUtil;
import com.dordatia.R;
import com.dordatia.adapters.ViewHolder;
import com.dordatia.databinding.CommentItemBinding;
import com.dordatia.settings.AppUtil;

import java.util.ArrayList;

/**
 * Comment rows, newest first, held by reference from the caller's list. A NEXT row at the end asks
 * the listener for the page older than the comment above it.
 */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Comment> comments;
    private Context context;
    private DownloadUserImageCommentsInterface listener;
    private FragmentManager fragmentManager;
    // Rows the RecyclerView knows of, so updateComments can tell changed rows from new ones.
    private int shownCount;

    public CommentsAdapter(ArrayList<Comment> comments, Context context, DownloadUserImageCommentsInterface listener, FragmentManager fragmentManager) {
        this.comments = comments;
        this.context = context;
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        shownCount = comments.size();
    }

    /**
     * The list changed from startPosition on (the NEXT row there replaced by insertedCount comments
     * and, with morePages "1", a new NEXT row).
     */
    public void updateComments(int startPosition, int insertedCount, String morePages) {
        // Works from list sizes alone: rows from startPosition to the old end are redrawn, and the
        // size difference is inserted or removed at the old end. Example: 9 comments plus NEXT
        // make 10 rows; a page of 10 with a new NEXT gives 20 rows, so changed(9, 1) turns the old
        // NEXT slot into a comment and inserted(10, 10) adds the rest.
        int oldCount = shownCount;
        shownCount = comments.size();
        if (startPosition < oldCount) {
            notifyItemRangeChanged(startPosition, oldCount - startPosition);
        }
        if (shownCount > oldCount) {
            notifyItemRangeInserted(oldCount, shownCount - oldCount);
        } else if (shownCount < oldCount) {
            // A list that got shorter loses its surplus rows at the end.
            notifyItemRangeRemoved(shownCount, oldCount - shownCount);
        }
    }

    /**
     * A new comment was put at index 0 of the given list.
     */
    public void updateComment(ArrayList<Comment> comments) {
        // Swaps in the list and redraws every row; shownCount is reset so the next updateComments
        // compares against this size.
        this.comments = comments;
        shownCount = comments.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the comment's VIEW_TYPE; onCreateViewHolder matches it
        // against NEXT and gives every other type a comment row.
        return comments.get(position).getView_type().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Comment.VIEW_TYPE.NEXT.ordinal()) {
            TextView next = new TextView(context);
            next.setPadding(0, 24, 0, 24);
            next.setText(AppUtil.getTerm("comment_load_more"));
            return new ViewHolder(next);
        }
        return new CommentHolder(CommentItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Comment comment = comments.get(position);
        if (!(holder instanceof CommentHolder)) {
            // The cursor is the time of the last comment above the NEXT row.
            holder.itemView.setOnClickListener(v -> {
                // Read at tap time, not taken from the bound position, because inserts above may
                // have moved the row. Row 0, or a detached holder (-1), has no comment above it
                // and sends nothing.
                int row = holder.getAdapterPosition();
                if (row > 0) {
                    listener.onMoreCommentsDownload(comments.get(row - 1).getDatetime(), row);
                }
            });
            return;
        }
        CommentItemBinding binding = ((CommentHolder) holder).binding;
        // The avatar timestamp goes into both the URL and the cache signature, so a new timestamp
        // refetches the picture. An unchanged one reuses the transformed copy that
        // DiskCacheStrategy.RESOURCE keeps on disk.
        Glide.with(context)
                .load(comment.getAvatarUrl() + "?ts=" + comment.getAvatarTs())
                .signature(new ObjectKey(comment.getAvatarTs()))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivAvatar);
        binding.tvUserNick.setText(comment.getUserNick());
        // Server times are UTC and are shown in the device's local time.
        binding.tvCommentDateTime.setText(DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy. HH:mm", comment.getDatetime()));
        binding.tvCommentValue.setText(comment.getComment());
        // Both branches set visibility because holders are reused; without the else, a recycled
        // row could keep another comment's pending label.
        if (comment.getApproved().equals("0")) {
            binding.tvApprove.setText(AppUtil.getTerm("comment_waiting_approval"));
            binding.tvApprove.setVisibility(View.VISIBLE);
        } else {
            binding.tvApprove.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final CommentItemBinding binding;

        CommentHolder(CommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
