/*
 * Feeds a two-column grid from a flat list of items: headers, men and women player cards, and
 * manager cards, each with its own layout. getItemViewType returns the item's getTypeItem value,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder sends each type to
 * its own bind method, which casts the item back and fills its views. The span lookup set in the
 * constructor reads the same list, so manager cards fill a whole row. Tapping a player or manager
 * card opens a details dialog through the fragment manager passed in.
 */
package com.dordatia.adapters.squadadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dordatia.R;
import com.dordatia.adapters.general.Holder;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

public class SquadAdapter extends RecyclerView.Adapter<Holder> {
    /**
     * Holds the items in display order. The bind methods and the span lookup all index into this
     * list by adapter position. An item's class must match its type value, or the cast in the bind
     * method throws ClassCastException.
     */
    private ArrayList<Item> mItems = new ArrayList<>();
    /**
     * Used by the click listeners to show the detail dialogs.
     */
    private FragmentManager fragmentManager;

    /**
     * The span lookup is installed on the caller's grid manager here. That same manager must be
     * the one set on the RecyclerView, or the spans have no effect.
     */
    public SquadAdapter(FragmentManager fragmentManager, GridLayoutManager gridLayoutManager) {
        this.fragmentManager = fragmentManager;

        // Manager items take the full row width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In a 2-span grid, span 2 gives a manager card a row of its own. Headers and
                // player cards take one span each, so two players sit side by side.
                return isManagerType(position) ? 2 : 1;
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == Item.TYPE_SQUAD_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.squad_header, parent, false);
        } else if (viewType == Item.TYPE_MEN_PLAYER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.men_layout, parent, false);
        } else if (viewType == Item.TYPE_WOMEN_PLAYER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.woman_layout, parent, false);
        } else if (viewType == Item.MANAGER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.technical_layout, parent, false);
        }

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The type is read again from the list, using the same getTypeItem as the holder's view
        // type. A type with no case below binds nothing.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case Item.TYPE_SQUAD_HEADER:
                bindHeader(holder, position);
                break;
            case Item.TYPE_MEN_PLAYER:
                bindMen(holder, position);
                break;
            case Item.TYPE_WOMEN_PLAYER:
                bindWoman(holder, position);
                break;
            case Item.MANAGER:
                bindManager(holder, position);
                break;
        }
    }

    /**
     * Fills a manager card from the manager's thumbnail and from managerData slots 0 to 3, then
     * sets its click action.
     */
    private void bindManager(@NonNull Holder holder, int position) {
        View view = holder.itemView;
        final ManagerItem managerItem = (ManagerItem) mItems.get(position);
        ImageView image = view.findViewById(R.id.image);
        TextView tvPosition = view.findViewById(R.id.tvPosition);
        TextView playerName = view.findViewById(R.id.player_name);
        TextView birthDate = view.findViewById(R.id.birthDate);
        TextView birthPlace = view.findViewById(R.id.birthPlace);

        // Uses the same timestamp scheme as the player images: a changed timestamp changes both
        // the URL and the signature, so a fresh image is loaded. fitCenter keeps the whole picture
        // inside the view.
        Glide.with(view.getContext())
                .load(managerItem.getPlayer().getThumbnail()
                        + "?=" + managerItem.getPlayer().getTs())
                .signature(new ObjectKey(managerItem.getPlayer().getTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.men_placeholder)
                .error(R.drawable.men_placeholder)
                .fitCenter()
                .into(image);

        // Slots 0–3 hold position, name, birth date and birth place. They are written only when at
        // least four entries exist. With fewer, all four views stay empty, also in a recycled holder.
        tvPosition.setText("");
        playerName.setText("");
        birthDate.setText("");
        birthPlace.setText("");
        if (managerItem.getPlayer().getManagerData().size() >= 4) {
            tvPosition.setText(!managerItem.getPlayer().getManagerData().get(0).getValue().equals("")
                    ? managerItem.getPlayer().getManagerData().get(0).getValue() : "-");
            playerName.setText(!managerItem.getPlayer().getManagerData().get(1).getValue().equals("")
                    ? managerItem.getPlayer().getManagerData().get(1).getValue() : "-");
            birthDate.setText(!managerItem.getPlayer().getManagerData().get(2).getValue().equals("")
                    ? managerItem.getPlayer().getManagerData().get(2).getValue() : "-");
            birthPlace.setText(!managerItem.getPlayer().getManagerData().get(3).getValue().equals("")
                    ? managerItem.getPlayer().getManagerData().get(3).getValue() : "-");
        }

        // A new listener is set on every bind, replacing the one a recycled holder had for its
        // previous manager.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The staff dialog opens only when managerData has more than four entries. With
                // exactly four, the card shows its fields but a tap does nothing.
                if (managerItem.getPlayer().getManagerData().size() > 4) {
                    StaffInfoDialogFragment.newInstance(managerItem.getPlayer(), "staff").show(fragmentManager, "player_details");
                }
            }
        });
    }

    /**
     * Fills a men player card from the thumbnail and playerData slots 0 to 3, then opens the
     * player dialog on tap.
     */
    private void bindMen(@NonNull Holder holder, int position) {
        View view = holder.itemView;
        final PlayerItem playerItem = (PlayerItem) mItems.get(position);
        ImageView image = view.findViewById(R.id.image);
        TextView playerName = view.findViewById(R.id.player_name);
        TextView number = view.findViewById(R.id.number);
        TextView lastName = view.findViewById(R.id.lastName);
        TextView tvPosition = view.findViewById(R.id.tvPosition);


        // centerCrop fills the whole image view and crops the edges, unlike fitCenter on the
        // manager cards.
        Glide.with(view.getContext())
                .load(playerItem.getPlayer().getThumbnail()
                        + "?=" + playerItem.getPlayer().getTs())
                .signature(new ObjectKey(playerItem.getPlayer().getTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.men_placeholder)
                .error(R.drawable.men_placeholder)
                .into(image);

        // Men rows need at least four entries and ignore lineupOrder. Women rows check each slot
        // separately. A recycled holder is cleared first, so it keeps no previous player's text.
        number.setText("");
        tvPosition.setText("");
        playerName.setText("");
        lastName.setText("");
        if (playerItem.getPlayer().getPlayerData().size() >= 4) {
            number.setText(!playerItem.getPlayer().getPlayerData().get(0).getValue().equals("")
                    ? playerItem.getPlayer().getPlayerData().get(0).getValue() : "-");
            tvPosition.setText(!playerItem.getPlayer().getPlayerData().get(1).getValue().equals("")
                    ? playerItem.getPlayer().getPlayerData().get(1).getValue() : "-");
            playerName.setText(!playerItem.getPlayer().getPlayerData().get(2).getValue().equals("")
                    ? playerItem.getPlayer().getPlayerData().get(2).getValue() : "-");
            lastName.setText(!playerItem.getPlayer().getPlayerData().get(3).getValue().equals("")
                    ? playerItem.getPlayer().getPlayerData().get(3).getValue() : "-");
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes key "men", which the dialog uses to pick its placeholder. Unlike the
                // manager card, a tap always opens the dialog, whatever the length of the data
                // list.
                PlayerInfoDialogFragment.newInstance(playerItem.getPlayer(), "men").show(fragmentManager, "player_details");
            }
        });

    }

    /**
     * Uses the same views and image loading as bindMen. It differs only in checking each slot on
     * its own and in passing "women" to the dialog. For example, a list of 2 entries fills number
     * and position and leaves name and last name empty.
     */
    private void bindWoman(@NonNull Holder holder, int position) {
        View view = holder.itemView;
        final PlayerItem playerItem = (PlayerItem) mItems.get(position);
        ImageView image = view.findViewById(R.id.image);
        TextView playerName = view.findViewById(R.id.player_name);
        TextView number = view.findViewById(R.id.number);
        TextView lastName = view.findViewById(R.id.lastName);
        TextView tvPosition = view.findViewById(R.id.tvPosition);

        Glide.with(view.getContext())
                .load(playerItem.getPlayer().getThumbnail()
                        + "?=" + playerItem.getPlayer().getTs())
                .signature(new ObjectKey(playerItem.getPlayer().getTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.drawable.men_placeholder)
                .error(R.drawable.men_placeholder)
                .into(image);

        // Each slot is checked on its own, so a short list still fills the slots it has, and
        // entries with lineupOrder "2" are skipped. Skipped slots stay empty, also when recycled.
        number.setText("");
        tvPosition.setText("");
        playerName.setText("");
        lastName.setText("");
        if (playerItem.getPlayer().getPlayerData().size() > 0 && !playerItem.getPlayer().getPlayerData().get(0).getLineupOrder().equals("2")) {
            number.setText(!playerItem.getPlayer().getPlayerData().get(0).getValue().equals("")
                    ? playerItem.getPlayer().getPlayerData().get(0).getValue() : "-");
        }
        if (playerItem.getPlayer().getPlayerData().size() > 1 && !playerItem.getPlayer().getPlayerData().get(1).getLineupOrder().equals("2")) {
            tvPosition.setText(!playerItem.getPlayer().getPlayerData().get(1).getValue().equals("")
                    ? playerItem.getPlayer().getPlayerData().get(1).getValue() : "-");
        }
        if (playerItem.getPlayer().getPlayerData().size() > 2 && !playerItem.getPlayer().getPlayerData().get(2).getLineupOrder().equals("2")) {
            playerName.setText(!playerItem.getPlayer().getPlayerData().get(2).getValue().equals("")
                    ? playerItem.getPlayer().getPlayerData().get(2).getValue() : "-");
        }
        if (playerItem.getPlayer().getPlayerData().size() > 3 && !playerItem.getPlayer().getPlayerData().get(3).getLineupOrder().equals("2")) {
            lastName.setText(!playerItem.getPlayer().getPlayerData().get(3).getValue().equals("")
                    ? playerItem.getPlayer().getPlayerData().get(3).getValue() : "-");
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerInfoDialogFragment.newInstance(playerItem.getPlayer(), "women").show(fragmentManager, "player_details");
            }
        });

    }

    /**
     * Sets the header's text from its HeaderItem. A header takes one span in the grid, not a full
     * row.
     */
    private void bindHeader(@NonNull Holder holder, int position) {
        View v = holder.itemView;
        final HeaderItem headerItem = (HeaderItem) mItems.get(position);
        TextView headerTxt = v.findViewById(R.id.header_txt);
        headerTxt.setText(headerItem.getHeaderTxt());
    }

    @Override
    public int getItemViewType(int position) {
        // Each item chooses its own view type, and onCreateViewHolder and onBindViewHolder both
        // branch on this value.
        return mItems.get(position).getTypeItem();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Appends one item and refreshes the whole list with notifyDataSetChanged, so adding n items
     * in a row triggers n full refreshes. Nothing here removes or clears items.
     */
    public void addItem(Item item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * Used only by the span lookup. Because it reads mItems by position, it stays in step with
     * what the adapter shows.
     */
    private boolean isManagerType(int position) {
        return mItems.get(position).getTypeItem() == Item.MANAGER;
    }

}
