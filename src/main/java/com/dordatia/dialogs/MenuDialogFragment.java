package com.dordatia.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualania.network.onrequest.UserInfo;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.fragments.menu.MenuFragment;

/**
 * Holds the menu list (MenuFragment). The More tab places it in its page, where it is no window of
 * its own; dismiss() then removes it, as the menu's tab switches do before they navigate.
 */
public class MenuDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.menu_container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.menu_container, new MenuFragment()).commit();
        }
    }

    /**
     * A reward earned in news opened from the menu plays in the main header above the menu.
     */
    public void showDailyReward(UserInfo userInfo) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }
}
