/*
 * Shows the bets area as tabbed pages, either as a dialog or inside a container. onCreateView
 * reads fromMenu, then setupLayouts reads fromProfile, sets the title and header, inflates the tab
 * views and calls createAdapter. createAdapter wires a FantasyPagerAdapter to a ViewPager2 and
 * binds the tabs through TabLayoutMediator. With fromProfile equal to 1, only the in-play and
 * history tabs are mapped; otherwise five are. Back presses and the header back button both go
 * through close.
 */
package com.dordatia.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.tournaments.FantasyPagerAdapter;
import com.dordatia.databinding.FragmentBetsBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

/**
 * Different layouts for diff type of bets.
 */
public class BetsFragment extends DialogFragment {

    private FragmentBetsBinding binding;
    private Context context;
    private boolean isForBetting = true;
    private boolean refreshData = true;
    private FantasyPagerAdapter fantasyPagerAdapter;

    private ViewGroup container;
    /**
     * The parent manager kept here is the one close pops from when the fragment is not shown as a
     * dialog.
     */
    private FragmentManager fragmentManager;
    private View view;
    /**
     * Stays -1 only without arguments; Bundle.getInt gives 0 for a missing key, so a bundle
     * lacking fromProfile yields 0 and the five-tab layout.
     */
    private int fromProfile = -1;
    private boolean fromMenu;

    private View tabAllMatches;
    private View tabUpcoming;
    private View tabInPlay;
    private View tabHistory;
    private View tabRanking;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBetsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getContext();

        this.container = container;
        fragmentManager = getParentFragmentManager();

        if (getArguments() != null) {
            // Read before setupLayouts so the pager adapter receives it; a missing key reads as
            // false.
            fromMenu = getArguments().getBoolean("fromMenu");
        }

        setupLayouts(container);

        // Tied to the view lifecycle owner, the callback is removed with the view, and a recreated
        // view registers a fresh one instead of adding a second.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //Navigate back to the previous fragment in the back stack
                close();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        binding.header.ivBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            close();
        });

        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);

            // The host activity must be MainActivity, or this cast fails.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        return view;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (context != null) {
            Util.collectUserStats(context, "51");
        }
    }

    private void setupLayouts(ViewGroup container) {
        if (getArguments() != null) {
            fromProfile = getArguments().getInt("fromProfile");
        }

        // From the profile, the main header is hidden and llBack pops the parent manager's back
        // stack directly, without going through close.
        if (fromProfile == 1) {
            binding.tvTitle.setText(AppUtil.getTerm("profile_all_bets"));
            binding.header.getRoot().setVisibility(View.GONE);
            binding.llBack.setVisibility(View.VISIBLE);
            binding.llBack.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                getParentFragmentManager().popBackStack();
            });
        } else {
            binding.tvTitle.setText(AppUtil.getTerm(AppConstants.fantasy_title));
        }

        // The same layout is inflated once per tab because a view can have only one parent;
        // onPageScrolled later finds each tvTab again to restyle it.
        tabAllMatches = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabUpcoming = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabInPlay = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabHistory = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabRanking = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);

        TextView tvAllMatches = tabAllMatches.findViewById(R.id.tvTab);
        TextView tvUpcoming = tabUpcoming.findViewById(R.id.tvTab);
        TextView tvInPlay = tabInPlay.findViewById(R.id.tvTab);
        TextView tvHistory = tabHistory.findViewById(R.id.tvTab);
        TextView tvRanking = tabRanking.findViewById(R.id.tvTab);

        tvAllMatches.setText(AppUtil.getTerm(AppConstants.fantasy_all_matches));
        tvUpcoming.setText(AppUtil.getTerm(AppConstants.fantasy_upcoming));
        tvInPlay.setText(AppUtil.getTerm(AppConstants.fantasy_in_play));
        tvHistory.setText(AppUtil.getTerm(AppConstants.fantasy_history));
        tvRanking.setText(AppUtil.getTerm(AppConstants.fantasy_ranking));

        createAdapter();
    }

    private void createAdapter() {
        // The adapter's page count has to fit the mapping in onConfigureTab, two pages when
        // fromProfile is 1 and at most five otherwise, because onPageScrolled reads every tab's
        // custom view.
        fantasyPagerAdapter = new FantasyPagerAdapter(getChildFragmentManager(), getLifecycle(), isForBetting, fromProfile, fromMenu);
        //Disable swipe cause we have tabs to navigate within bets
        binding.betsViewPager.setUserInputEnabled(false);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        binding.betsViewPager.setPageTransformer(compositePageTransformer);
        binding.betsViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.betsViewPager.setAdapter(fantasyPagerAdapter);
        //Attach the tab layout to the view pager
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayoutBets, binding.betsViewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                if (fromProfile == 1) {
                    binding.tabLayoutBets.setTabGravity(TabLayout.GRAVITY_CENTER);
                    if (position == 0) {
                        tab.setCustomView(tabInPlay);
                    } else if (position == 1) {
                        tab.setCustomView(tabHistory);
                    }
                } else {
                    if (position == 0) {
                        tab.setCustomView(tabAllMatches);
                    } else if (position == 1) {
                        tab.setCustomView(tabUpcoming);
                    } else if (position == 2) {
                        tab.setCustomView(tabInPlay);
                    } else if (position == 3) {
                        tab.setCustomView(tabHistory);
                    } else if (position == 4) {
                        tab.setCustomView(tabRanking);
                    }
                }
            }
        });
        tabLayoutMediator.attach();

        binding.betsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On every scroll callback, all tabs are reset to the dimmed color and regular
                // font first, then the tab at getCurrentItem, not the scrolled position argument,
                // gets white text and the medium font.
                for (int i = 0; i < binding.tabLayoutBets.getTabCount(); i++) {
                    TextView tv = binding.tabLayoutBets.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    tv.setTextColor(getResources().getColor(R.color.dark_blue_50opacity));
                    tv.setTypeface(ResourcesCompat.getFont(context, R.font.objective_regular));
                }

                int selectedIndex = binding.betsViewPager.getCurrentItem();
                TabLayout.Tab selectedTab = binding.tabLayoutBets.getTabAt(selectedIndex);
                TextView selectedTextView = selectedTab.getCustomView().findViewById(R.id.tvTab);
                selectedTextView.setTextColor(getResources().getColor(R.color.white));
                selectedTextView.setTypeface(ResourcesCompat.getFont(context, R.font.objective_medium));
            }
        });
    }

    /**
     * A dialog is dismissed; in a container its own back stack entry is popped by id, since an
     * unnamed pop of the activity's manager goes to the nav host's stack first.
     */
    private void close() {
        // Outside a dialog, the parent manager must hold at least one back stack entry, and the
        // top one is taken as this fragment's; with an empty stack the index would be -1.
        if (getShowsDialog()) dismiss();
        else fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Only fromMenu goes into the arguments, so a fragment built here reads fromProfile as 0 and
     * shows the five-tab layout.
     */
    public static BetsFragment newInstance(boolean fromMenu) {
        Bundle args = new Bundle();
        args.putBoolean("fromMenu", fromMenu);

        BetsFragment fragment = new BetsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Adds nothing here; the back callback from onCreateView is dropped with the view
        // lifecycle by itself.
        super.onDestroyView();
    }
}
