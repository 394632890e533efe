/*
 * Hosts the sticker packs screen in a wide dialog under a header. The header's back button closes
 * the dialog, and its avatar opens the user profile through MainActivity.
 */
package com.dordatia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.databinding.FragmentWallStickersHostBinding;
import com.dordatia.stickers.StickersFragment;

/**
 * The sticker wall of menu "205": the header over the sticker packs screen.
 */
public class WallStickersHostFragment extends DialogFragment {

    public static WallStickersHostFragment newInstance() {
        return new WallStickersHostFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWallStickersHostBinding binding = FragmentWallStickersHostBinding.inflate(inflater, container, false);
        binding.header.ivBack.setOnClickListener(v -> dismiss());
        // The cast requires the host activity to be MainActivity.
        binding.header.vAvatar.setOnClickListener(v -> ((MainActivity) requireActivity()).userProfileClick());
        // On recreation the child fragment manager restores the earlier StickersFragment itself,
        // so adding one only when there is no saved state keeps a single copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.wall_sticker_host, new StickersFragment()).commit();
        }
        return binding.getRoot();
    }
}
