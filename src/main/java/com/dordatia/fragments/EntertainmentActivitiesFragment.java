/*
 * Builds, in code, a scrolling column of five buttons titled from AppUtil terms. Tapping a button
 * opens the matching dialog fragment on the activity's fragment manager. The podcast and stickers
 * screens are shown only after AppUtil's logged-in check passes.
 */
package com.dordatia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qualania.util.Util;
import com.dordatia.adapters.general.Item;
import com.dordatia.fragments.flashlight.FlashLightFragment;
import com.dordatia.fragments.podcast.PodcastListFragment;
import com.dordatia.fragments.tournaments.BetsFragment;
import com.dordatia.fragments.wallpapers.WallpapersHomeDialogFragment;
import com.dordatia.settings.AppUtil;

/**
 * First entertainment page: one button per entertainment (betting, podcasts, wallpapers, stickers,
 * flashlight), each opening its screen as the menu does.
 */
public class EntertainmentActivitiesFragment extends Fragment {

    /**
     * ENTRIES and TERMS are read by the same index, so an entry and its label must sit at the same
     * place in both arrays.
     */
    private static final int[] ENTRIES = {Item.ENTERTAINMENT_BETTING, Item.ENTERTAINMENT_PODCAST,
            Item.ENTERTAINMENT_WALLPAPERS, Item.ENTERTAINMENT_STICKERS, Item.ENTERTAINMENT_FLASHLIGHT};
    private static final String[] TERMS = {"ent_betting", "ent_podcast", "ent_wallpapers", "ent_stickers", "ent_flashlight"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        for (int i = 0; i < ENTRIES.length; i++) {
            // Copied on each iteration so that each click listener captures its own entry.
            int entry = ENTRIES[i];
            Button button = new Button(getContext());
            button.setText(AppUtil.getTerm(TERMS[i]));
            button.setAllCaps(false);
            button.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                open(entry);
            });
            list.addView(button);
        }
        return scrollView;
    }

    /**
     * Any entry without its own case, including the stickers entry, falls to the default branch.
     */
    private void open(int entry) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        switch (entry) {
            case Item.ENTERTAINMENT_BETTING:
                BetsFragment.newInstance(false).show(fm, null);
                break;
            case Item.ENTERTAINMENT_PODCAST:
                if (AppUtil.checkIfUserIsConfAndLoggedIn())
                    new PodcastListFragment().show(fm, null);
                break;
            case Item.ENTERTAINMENT_WALLPAPERS:
                new WallpapersHomeDialogFragment().show(fm, null);
                break;
            case Item.ENTERTAINMENT_FLASHLIGHT:
                FlashLightFragment.newInstance().show(fm, null);
                break;
            default:
                // The stickers host is shown under the tag "wall_sticker_holder", while the other
                // screens are shown without a tag.
                if (AppUtil.checkIfUserIsConfAndLoggedIn())
                    WallStickersHostFragment.newInstance().show(fm, "wall_sticker_holder");
        }
    }
}
