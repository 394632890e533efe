/*
 * Dialog showing a Manager's thumbnail and data entries on the player-info layout. onCreate sets
 * the no-title wide style, onStart sets the window animation, and onCreateView fills the binding
 * from the manager field. The manager exists only in a field, not in the arguments, so an instance
 * made with the no-argument constructor shows the bare layout with only the back button wired.
 */
package com.dordatia.adapters.squadadapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.clubteams.Manager;
import com.qualania.network.maindata.clubteams.Player;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.databinding.FragmentPlayerInfoDialogBinding;

import java.util.ArrayList;

/**
 * Staff counterpart of PlayerInfoDialogFragment: the card's four entries (position, name, birth
 * date, birth place) and every further entry as a detail row. Manager and key are kept in fields.
 */
public class StaffInfoDialogFragment extends DialogFragment {

    private Manager manager;
    private String key;

    /**
     * This constructor leaves manager null, so onCreateView returns the layout without filling it.
     */
    public StaffInfoDialogFragment() {
    }

    public StaffInfoDialogFragment(Manager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    public static StaffInfoDialogFragment newInstance(Manager manager, String key) {
        return new StaffInfoDialogFragment(manager, key);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is checked first, because it can return null when the fragment is not shown
        // as a dialog.
        if (getDialog() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPlayerInfoDialogBinding binding = FragmentPlayerInfoDialogBinding.inflate(inflater, container, false);
        // The window's own background is made transparent, so only the layout's drawing shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding.ivBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            dismiss();
        });
        // Without a manager, the method returns before any field of it is read.
        if (manager == null) {
            return binding.getRoot();
        }
        // The timestamp is both a query parameter and the Glide signature, so a changed thumbnail
        // at the same URL is loaded again.
        Glide.with(inflater.getContext()).load(manager.getThumbnail() + "?=" + manager.getTs())
                .signature(new ObjectKey(manager.getTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.men_placeholder_large)
                .error(R.drawable.men_placeholder_large)
                .centerInside()
                .into(binding.image);
        ArrayList<Player.Data> data = manager.getManagerData();
        TextView[] slots = {binding.tvPosition, binding.playerName, binding.birthDate, binding.birthPlace};
        for (int i = 0; i < data.size(); i++) {
            // An empty value is shown as "-", and getValue() must not be null.
            String value = !data.get(i).getValue().equals("") ? data.get(i).getValue() : "-";
            // With six entries, indices 0 to 3 fill the four fixed views in order, and indices 4
            // and 5 become detail rows.
            if (i < slots.length) {
                slots[i].setText(value);
                continue;
            }
            // The container only supplies layout parameters here; addView below attaches the row.
            View v = inflater.inflate(R.layout.player_details_row, container, false);
            ((TextView) v.findViewById(R.id.description)).setText(!data.get(i).getTerm().equals("") ? data.get(i).getTerm() : "-");
            ((TextView) v.findViewById(R.id.desc_value)).setText(value);
            Glide.with(inflater.getContext()).load(data.get(i).getFieldIco() + "?=" + data.get(i).getTs())
                    .signature(new ObjectKey(data.get(i).getTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) v.findViewById(R.id.imageIcon));
            // Only the divider of the final entry is hidden; with six entries, index 5 hides it.
            v.findViewById(R.id.line).setVisibility(i == data.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            binding.detailsHolder.addView(v);
        }
        return binding.getRoot();
    }
}
