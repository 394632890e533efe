package com.dordatia.adapters.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.databinding.CommentItemBinding;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.qualania.util.DateConvertUtil;

import java.util.ArrayList;

/**
 * Comment rows, newest first, and a trailing NEXT row (a spinner) while another page exists; a tap
 * on it asks the listener for the page older than the last comment.
 */
public class CommentsAdapter extends RecyclerView.Adapter<Holder> {

    private ArrayList<Comment> comments;
    private final Context context;
    private final DownloadUserImageCommentsInterface listener;

    public CommentsAdapter(ArrayList<Comment> comments, Context context, DownloadUserImageCommentsInterface listener, FragmentManager fm) {
        this.comments = comments;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return comments.get(position).getView_type().ordinal();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Comment.VIEW_TYPE.NEXT.ordinal()) {
            FrameLayout next = new FrameLayout(parent.getContext());
            next.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            next.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            return new Holder(next);
        }
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Comment comment = comments.get(position);
        if (comment.getView_type() == Comment.VIEW_TYPE.NEXT) {
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at > 0) {
                    listener.onMoreCommentsDownload(comments.get(at - 1).getDatetime(), at);
                }
            });
            return;
        }
        CommentItemBinding binding = CommentItemBinding.bind(holder.itemView);
        Glide.with(context).load(comment.getAvatarUrl()).signature(new ObjectKey(comment.getAvatarTs())).circleCrop()
                .placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(150, 150).into(binding.ivAvatar);
        binding.tvUserNick.setText(comment.getUserNick());
        binding.tvCommentDateTime.setText(DateConvertUtil.formatShortDate(comment.getDatetime()));
        binding.tvCommentValue.setText(comment.getComment());
        binding.tvApprove.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * Rows from startPosition on were replaced or added (a page, or the NEXT row).
     */
    public void updateComments(int startPosition, int insertedCount, String morePages) {
        notifyDataSetChanged();
    }

    /**
     * The list after a new comment was put first.
     */
    public void updateComment(ArrayList<Comment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }
}
