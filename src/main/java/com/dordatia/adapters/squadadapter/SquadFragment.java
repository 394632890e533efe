/*
 * Builds one squad page: a two-column grid whose adapter is filled from a TeamCategories object
 * according to a key string. Keys "kind1design1" and "kind1design2" turn every player of every
 * position into men or women player items. "kind2design3" turns every manager into a manager item.
 * Any other key, or a null TeamCategories, leaves the grid empty. The key and data arrive only
 * through the constructor that newInstance calls.
 */
package com.dordatia.adapters.squadadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualania.network.maindata.clubteams.Manager;
import com.qualania.network.maindata.clubteams.Player;
import com.qualania.network.maindata.clubteams.Positions;
import com.qualania.network.maindata.clubteams.TeamCategories;
import com.dordatia.adapters.general.Item;
import com.dordatia.databinding.FragmentSquadBinding;

public class SquadFragment extends Fragment {

    private FragmentSquadBinding binding;
    private View view;
    private Context context;
    private String key;
    private TeamCategories teamCategories;
    private SquadAdapter squadAdapter;

    public SquadFragment() {
    }

    public SquadFragment(String key, TeamCategories teamCategories) {
        this.key = key;
        this.teamCategories = teamCategories;
    }

    public static SquadFragment newInstance(String key, TeamCategories teamCategories) {
        return new SquadFragment(key, teamCategories);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSquadBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // The same grid manager goes to the adapter, which installs its span lookup on it, and to
        // the RecyclerView. With two spans, player cards sit two per row and manager cards one per
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        squadAdapter = new SquadAdapter(getChildFragmentManager(), gridLayoutManager);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached before any items are added, so each addItem refresh reaches the
        // list.
        binding.recycler.setAdapter(squadAdapter);

        if (teamCategories != null) {
            // Items are added in position order, and within each position in player order. This
            // method adds no header items.
            if (key.equals("kind1design1") || key.equals("kind1design2")) {
                for (Positions positions : teamCategories.getPlayers().getPositions()) {
                    for (Player player : positions.getPlayers()) {
                        // Picks the item type for each player: "kind1design1" gives
                        // TYPE_MEN_PLAYER, and "kind1design2" gives TYPE_WOMEN_PLAYER.
                        if (key.equals("kind1design1")) {
                            squadAdapter.addItem(new PlayerItem(player, Item.TYPE_MEN_PLAYER));
                        } else {
                            squadAdapter.addItem(new PlayerItem(player, Item.TYPE_WOMEN_PLAYER));
                        }
                    }
                }
            } else if (key.equals("kind2design3")) {
                for (Positions positions : teamCategories.getManagers().getPositions()) {
                    for (Manager manager : positions.getManagers()) {
                        squadAdapter.addItem(new ManagerItem(manager, Item.MANAGER));
                    }
                }
            }
        }

        return view;
    }
}
