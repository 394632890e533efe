/*
 * Shows a rolling window of live stream comments in a RecyclerView, each row with a round avatar,
 * a nick and a message. Callers push comments through addItem, which drops the oldest entry once
 * more than five are held and then redraws the whole list. onBindViewHolder fills each recycled
 * row. When the author's id is in the blocked list read from SharedSettings, it masks the name,
 * avatar and text and dims the row.
 */
package com.dordatia.adapters.livecomments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.util.SharedSettings;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.adapters.general.Item;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.text.StringEscapeUtils;

public class LiveCommentsAdapter extends RecyclerView.Adapter<Holder> {

    private Context context;

    private ArrayList<Item> mItems = new ArrayList<>();

    public LiveCommentsAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        View itemView = holder.itemView;

        // Every item is cast to LiveComment, so only LiveComment instances may be added; any other
        // Item type throws ClassCastException here.
        LiveComment liveComment = (LiveComment) mItems.get(position);

        ImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
        TextView tvUserNick = itemView.findViewById(R.id.tvUserNick);
        TextView tvCommentValue = itemView.findViewById(R.id.tvCommentValue);

        Glide.with(context)
                .load(liveComment.getCommentLiveData().getAvatarUrl())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(150, 150)
                .into(ivAvatar);

        // unescapeJava turns Java escape sequences in the received text, such as a literal
        // backslash-n, back into the characters they stand for.
        tvUserNick.setText(StringEscapeUtils.unescapeJava(liveComment.getCommentLiveData().getNickName()));
        tvCommentValue.setText(StringEscapeUtils.unescapeJava(liveComment.getCommentLiveData().getMessage()));

        // Alpha is reset to full first because a recycled row may still carry the 0.6 dimming from
        // a blocked comment it showed earlier.
        itemView.setAlpha(1f);
        HashMap<String,String> blockedUsers = SharedSettings.getBlockedUsersIds(context);
        // The blocked list is read again on every bind, and a null or empty map skips the check,
        // so the row keeps the values set above.
        if (blockedUsers != null && blockedUsers.size() > 0 && AppUtil.checkInBlockedIds(blockedUsers, liveComment.getCommentLiveData().getUserId())){
            tvUserNick.setText(AppUtil.getTerm(AppConstants.blocked_user));
            itemView.setAlpha(0.6f);
            itemView.setOnClickListener(null);
            Glide.with(context)
                    .load(R.drawable.avatar_placeholder)
                    .into(ivAvatar);
            // This overwrites the message set above, so a blocked author's text never shows, and
            // the avatar falls back to the placeholder.
            tvCommentValue.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // Keeps only the five most recent comments
    public void addItem(Item item){
        mItems.add(item);
        // Removing index 0 after the add keeps the list at five or fewer: a sixth add briefly
        // gives size 6, then the oldest entry is dropped to get back to 5. notifyDataSetChanged
        // rebinds every row, not only the new one.
        if (mItems.size() > 5)
            mItems.remove(0);
        notifyDataSetChanged();
    }



}
