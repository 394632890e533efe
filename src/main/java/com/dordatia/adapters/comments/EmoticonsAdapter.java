/*
 * Shows each string of the list as a large tappable TextView. A tap edits the target EditText's
 * text directly and leaves the rest of its content in place.
 */
package com.dordatia.adapters.comments;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.adapters.ViewHolder;

import java.util.List;

/**
 * Horizontal strip of emoji; a tap inserts the emoji at the cursor of the target field.
 */
public class EmoticonsAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<String> emoticons;
    private Context context;
    private EditText target;

    public EmoticonsAdapter(List<String> emoticons, Context context, EditText target) {
        this.emoticons = emoticons;
        this.context = context;
        this.target = target;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // The text size is in sp; the padding is in pixels.
        textView.setTextSize(24);
        textView.setPadding(12, 8, 12, 8);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String emoticon = emoticons.get(position);
        ((TextView) holder.itemView).setText(emoticon);
        // getSelectionStart is -1 when the field has no cursor, and inserting at -1 would throw,
        // so the emoji then goes to the start. When a range is selected, the emoji goes before the
        // selection rather than replacing it.
        holder.itemView.setOnClickListener(v -> target.getText().insert(Math.max(target.getSelectionStart(), 0), emoticon));
    }

    @Override
    public int getItemCount() {
        return emoticons.size();
    }
}
