/*
 * Shows one player's full details in a dialog with no title: a large photo, fixed fields taken
 * from slots 4 to 10 of the player's data list, and one inflated row for each entry from slot 11
 * on. newInstance hands the player and a key to the constructor. onCreate sets the dialog style,
 * onCreateView fills the views, and onStart sets the window animation. Entries whose lineupOrder
 * is "2" are left out, and an empty value is shown as "-".
 */
package com.dordatia.adapters.squadadapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.clubteams.Player;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.databinding.FragmentPlayerInfoDialogBinding;

public class PlayerInfoDialogFragment extends DialogFragment {

    private FragmentPlayerInfoDialogBinding binding;
    private View view;
    private Context context;
    private Player player;
    private String key;

    /**
     * The system uses this constructor when it recreates the fragment. Player and key then stay
     * null, so onCreateView skips all filling and only the back button works.
     */
    public PlayerInfoDialogFragment() {

    }

    public PlayerInfoDialogFragment(Player player, String key) {
        this.player = player;
        this.key = key;
    }

    public static PlayerInfoDialogFragment newInstance(Player player, String key) {
        return new PlayerInfoDialogFragment(player, key);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can return null when the fragment is not shown as a dialog, so the window
        // animation is set only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        // STYLE_NO_TITLE drops the title bar, and WideDialog is applied as the theme.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPlayerInfoDialogBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // Makes the window's own background transparent, so only the layout's background shows
        // around the content.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.handleMultipleClicks(view);
                dismiss();
            }
        });

        if (player != null) {

            // The timestamp is added to the URL and also used as the cache signature, so a new
            // timestamp makes Glide load and cache a fresh image instead of reusing the old one.
            // getImage picks the placeholder and error drawable by key.
            Glide.with(view.getContext()).load(player.getPicture()
                            + "?=" + player.getTs())
                    .signature(new ObjectKey(player.getTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(getImage())
                    .error(getImage())
                    .centerInside()
                    .into(binding.image);

            key.equals("men");
            // Slots 4 to 10 map to fixed views. A slot is written only when the list is long
            // enough and its lineupOrder is not "2"; otherwise the view keeps its layout text. For
            // example, a list of 7 entries fills number, position and name from slots 4, 5 and 6
            // and leaves the other fields untouched.
            if (player.getPlayerData().size() > 4 && !player.getPlayerData().get(4).getLineupOrder().equals("2")) {
                binding.number.setText(!player.getPlayerData().get(4).getValue().equals("")
                        ? player.getPlayerData().get(4).getValue() : "-");
            }
            if (player.getPlayerData().size() > 5 && !player.getPlayerData().get(5).getLineupOrder().equals("2")) {
                binding.tvPosition.setText(!player.getPlayerData().get(5).getValue().equals("")
                        ? player.getPlayerData().get(5).getValue() : "-");
            }
            if (player.getPlayerData().size() > 6 && !player.getPlayerData().get(6).getLineupOrder().equals("2")) {
                binding.playerName.setText(!player.getPlayerData().get(6).getValue().equals("")
                        ? player.getPlayerData().get(6).getValue() : "-");
            }
            if (player.getPlayerData().size() > 7 && !player.getPlayerData().get(7).getLineupOrder().equals("2")) {
                binding.lastName.setText(!player.getPlayerData().get(7).getValue().equals("")
                        ? player.getPlayerData().get(7).getValue() : "-");
            }
            if (player.getPlayerData().size() > 8 && !player.getPlayerData().get(8).getLineupOrder().equals("2")) {
                binding.birthPlace.setText(!player.getPlayerData().get(8).getValue().equals("")
                        ? player.getPlayerData().get(8).getValue() : "-");
            }
            // Slot 9 feeds two views: its term becomes the birth label here, and its value becomes
            // the birth date in the next block. Slot 10 works the same way for the debut label and
            // date.
            if (player.getPlayerData().size() > 9 && !player.getPlayerData().get(9).getLineupOrder().equals("2")) {
                binding.birthStatic.setText(!player.getPlayerData().get(9).getTerm().equals("")
                        ? player.getPlayerData().get(9).getTerm() : "-");
            }
            if (player.getPlayerData().size() > 9 && !player.getPlayerData().get(9).getLineupOrder().equals("2")) {
                binding.birthDate.setText(!player.getPlayerData().get(9).getValue().equals("")
                        ? player.getPlayerData().get(9).getValue() : "-");
            }
            if (player.getPlayerData().size() > 10 && !player.getPlayerData().get(10).getLineupOrder().equals("2")) {
                binding.debutStatic.setText(!player.getPlayerData().get(10).getTerm().equals("")
                        ? player.getPlayerData().get(10).getTerm() : "-");
            }
            if (player.getPlayerData().size() > 10 && !player.getPlayerData().get(10).getLineupOrder().equals("2")) {
                binding.debutDate.setText(!player.getPlayerData().get(10).getValue().equals("")
                        ? player.getPlayerData().get(10).getValue() : "-");
            }

            // Entries from index 11 on are shown as extra detail rows
            if (player.getPlayerData().size() >= 12) {
                // With 14 entries the loop visits slots 11, 12 and 13 and adds a row for each one
                // whose lineupOrder is not "2". Rows go into detailsHolder in slot order.
                for (int i = 11; i < player.getPlayerData().size(); i++) {
                    if (!player.getPlayerData().get(i).getLineupOrder().equals("2")) {
                        // The row is inflated against container only for its layout params and is
                        // not attached there, because addView below places it in detailsHolder.
                        View v = LayoutInflater.from(context).inflate(R.layout.player_details_row, container, false);
                        TextView description = v.findViewById(R.id.description);
                        TextView descValue = v.findViewById(R.id.desc_value);
                        View line = v.findViewById(R.id.line);
                        ImageView imageIcon = v.findViewById(R.id.imageIcon);
                        description.setText(!player.getPlayerData().get(i).getTerm().equals("")
                                ? player.getPlayerData().get(i).getTerm() : "-");
                        descValue.setText(!player.getPlayerData().get(i).getValue().equals("")
                                ? player.getPlayerData().get(i).getValue() : "-");
                        Glide.with(view.getContext()).load(player.getPlayerData().get(i).getFieldIco()
                                        + "?=" + player.getPlayerData().get(i).getTs())
                                .signature(new ObjectKey(player.getPlayerData().get(i).getTs()))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(imageIcon);
                        // The check compares against the last index of the list, not the last row
                        // actually added. If the final slot is skipped for lineupOrder "2", the
                        // last row shown keeps its line visible.
                        if (i == player.getPlayerData().size() - 1) {
                            line.setVisibility(View.INVISIBLE);
                        } else {
                            line.setVisibility(View.VISIBLE);
                        }
                        binding.detailsHolder.addView(v);
                    }
                }
            }
        }

        return view;
    }

    /**
     * Returns the drawable used as placeholder and error image: "men" and "women" both give
     * men_placeholder_large, and any other key gives men_placeholder.
     */
    private int getImage() {
        if (key.equals("men")) {
            return R.drawable.men_placeholder_large;
        } else if (key.equals("women")) {
            return R.drawable.men_placeholder_large;
        } else {
            return R.drawable.men_placeholder;
        }
    }
}
