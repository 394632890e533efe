package com.dordatia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordatia.R;
import com.dordatia.dialogs.MenuDialogFragment;

/**
 * The More tab (destination menu, label "fragment_more"): the app menu in its page.
 */
public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.more_container) == null) {
            rebuildMenu();
        }
    }

    /**
     * Builds the menu anew from the stored "appMenus", as after a re-download.
     */
    public void rebuildMenu() {
        getChildFragmentManager().beginTransaction().replace(R.id.more_container, new MenuDialogFragment()).commit();
    }
}
