/*
 * Shows one submenu as a full-width dialog with an entry animation. The Menu arrives as JSON under
 * the "object" argument and is parsed with Gson. After parsing, its page index is reported to
 * Util.collectUserStats, and each cell is added, in order, to a MenuLeftAdapter built with the
 * MenuFragment passed to the constructor. The header's back arrow dismisses the dialog, and a
 * back-press callback pops the activity's fragment back stack.
 */
package com.dordatia.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.menu.Menu;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.menuadapter.ClassicMenuItem;
import com.dordatia.adapters.menuadapter.MenuLeftAdapter;
import com.dordatia.databinding.FragmentSubMenuBinding;
import com.dordatia.fragments.menu.MenuFragment;

public class SubMenuFragment extends DialogFragment {
    private Context context;
    private FragmentSubMenuBinding binding;
    private View view;
    private RecyclerView recyclerView;
    private MenuLeftAdapter menuAdapter;
    private Menu menu;
    /**
     * Passed through the constructor and given to MenuLeftAdapter.
     */
    private MenuFragment menuFragment;


    public SubMenuFragment(MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSubMenuBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        this.context = view.getContext();
        recyclerView = view.findViewById(R.id.recycler);
        // Makes the dialog window background transparent, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String dataPassed = bundle.getString("object");
            // Gson returns null for a null string, so a missing "object" leaves the list empty and
            // skips the stats call.
            menu = new Gson().fromJson(dataPassed, Menu.class);
            if (menu != null) {
                if(context != null) {
                    Util.collectUserStats(context, menu.getPageIndex());
                }
                prepareAdapterAndAddData();
            }
        }

        // Registered with the view lifecycle owner, so it is removed when the view is destroyed;
        // while active it pops the activity's support back stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button press
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        binding.header.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is created, which is when setStyle takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs only when menu is non-null and after recyclerView and context are set in onCreateView.
     */
    private void prepareAdapterAndAddData() {
        menuAdapter = new MenuLeftAdapter(menuFragment, getParentFragmentManager(), true, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(menuAdapter);
        for (int i = 0; i < menu.getCellArrayList().size(); i++) {
            menuAdapter.addItem(new ClassicMenuItem(menu.getCellArrayList().get(i)));
        }
    }
}
