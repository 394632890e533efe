/*
 * Lists the sticker packs fetched from the server in a RecyclerView built in code, without a
 * layout file. The request is sent each time the view is created. A reply that arrives after the
 * view is gone is dropped; otherwise a non-empty pack list becomes a PacksAdapter, and anything
 * else becomes a toast. Each pack row binds a nested horizontal adapter over that pack's sticker
 * URLs. Its add button sends the pack's id and name to WhatsApp, together with the content
 * authority that serves the files.
 */
package com.dordatia.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.wallpaper.WallStickersService;
import com.qualania.network.maindata.whatsappstickers.StickerPacksXml;
import com.qualania.util.Constants;
import com.dordatia.BuildConfig;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.databinding.StickerPacksListItemBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The club's WhatsApp sticker packs, each with its stickers in a row and a button that hands the
 * pack to WhatsApp (its ENABLE_STICKER_PACK request, naming the pack and the app's sticker
 * authority).
 */
public class StickersFragment extends Fragment {

    /**
     * Kept as a field so the async callback can set the adapter on the view this method returned.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.setClickable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RetrofitClient.getXmlClient().create(WallStickersService.class).getStickerPacks().enqueue(new Callback<StickerPacksXml>() {
            @Override
            public void onResponse(Call<StickerPacksXml> call, Response<StickerPacksXml> response) {
                // The reply can arrive after the user has left the screen, and a null view means
                // there is nothing left to update.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && !response.body().getStickerPacks().isEmpty()) {
                    recyclerView.setAdapter(new PacksAdapter(response.body().getStickerPacks()));
                } else {
                    // A successful reply with no body or no packs shows the no_data term, and an
                    // unsuccessful one shows the basic error term. Either way the list stays
                    // without an adapter.
                    Toast.makeText(getContext(), AppUtil.getTerm(response.isSuccessful() ? AppConstants.no_data : Constants.basicErrorTxt), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StickerPacksXml> call, Throwable t) {
                if (getView() != null) {
                    Toast.makeText(getContext(), AppUtil.getTerm(Constants.basicErrorTxt), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return recyclerView;
    }

    private void addToWhatsApp(StickerPacksXml.StickerPack pack) {
        // The extras name the pack and the authority the receiving app then queries for metadata,
        // sticker lists and files.
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", pack.getId());
        intent.putExtra("sticker_pack_authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY);
        intent.putExtra("sticker_pack_name", pack.getName());
        try {
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), AppUtil.getTerm("stickers_no_whatsapp"), Toast.LENGTH_SHORT).show();
        }
    }

    private class PacksAdapter extends RecyclerView.Adapter<Holder> {
        /**
         * The pack list from the server reply, held as given.
         */
        private ArrayList<StickerPacksXml.StickerPack> packs;

        PacksAdapter(ArrayList<StickerPacksXml.StickerPack> packs) {
            this.packs = packs;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(StickerPacksListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            StickerPacksXml.StickerPack pack = packs.get(position);
            // The row binding is recreated from the recycled item view on every bind.
            StickerPacksListItemBinding row = StickerPacksListItemBinding.bind(holder.itemView);
            row.stickerPackTitle.setText(pack.getName());
            // The price area of the row layout is not used here.
            row.rlPrice.setVisibility(View.GONE);
            row.addButtonOnList.setImageResource(android.R.drawable.ic_input_add);
            row.addButtonOnList.setContentDescription(AppUtil.getTerm("stickers_add"));
            row.addButtonOnList.setOnClickListener(v -> addToWhatsApp(pack));
            // A new layout manager and adapter are set on each bind, replacing the ones left by
            // the row's previous pack.
            row.stickerPacksListItemImageList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            row.stickerPacksListItemImageList.setAdapter(new RecyclerView.Adapter<Holder>() {
                @NonNull
                @Override
                public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // This is 64 dp in pixels, so at a density of 2.0 the square is 128 px.
                    int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
                    ImageView image = new ImageView(parent.getContext());
                    image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                    return new Holder(image);
                }

                @Override
                public void onBindViewHolder(@NonNull Holder holder, int position) {
                    // Loading into an ImageView replaces any earlier Glide request for it, so a
                    // recycled cell does not show a sticker from the previous pack.
                    Glide.with(holder.itemView).load(pack.getStickers().get(position).getUrl()).into((ImageView) holder.itemView);
                }

                @Override
                public int getItemCount() {
                    return pack.getStickers().size();
                }
            });
        }

        @Override
        public int getItemCount() {
            return packs.size();
        }
    }
}
