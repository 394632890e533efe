/*
 * Binds a list of Partner objects to partner_item rows. Each bind sets the name, loads the logo
 * with Glide, and sets a click listener that forwards the partner to onPartnerClick.
 */
package com.dordatia.adapters.partners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualania.network.maindata.partners.Partner;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.fragments.partners.PartnersInterface;

import java.util.ArrayList;

/**
 * One row per partner, its logo and name; a tap hands the partner to the listener.
 */
public class PartnersAdapter extends RecyclerView.Adapter<Holder> {

    private Context context;
    /**
     * The list is held by reference, and getItemCount reads its current size.
     */
    private ArrayList<Partner> partners;
    private PartnersInterface listener;

    public PartnersAdapter(Context context, ArrayList<Partner> partners, PartnersInterface listener) {
        this.context = context;
        this.partners = partners;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the context stored at construction rather than the parent's
        // context.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.partner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Partner partner = partners.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(partner.getName());
        // The club placeholder shows while the logo loads and also when loading fails.
        Glide.with(context).load(partner.getLogoUrl()).placeholder(R.drawable.club_placeholder)
                .error(R.drawable.club_placeholder).into((ImageView) holder.itemView.findViewById(R.id.ivLogo));
        holder.itemView.setOnClickListener((View view) -> {
            // handleMultipleClicks runs on the tapped view before the partner is handed to the
            // listener.
            Util.handleMultipleClicks(view);
            listener.onPartnerClick(partner);
        });
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }
}
