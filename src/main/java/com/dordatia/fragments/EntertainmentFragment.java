/*
 * Sets up a screen of two tabs, each showing a page from EntertainmentPagerAdapter in a ViewPager2
 * that is linked to a TabLayout through TabLayoutMediator. onCreateView inflates the binding and
 * stores the context. setupLayouts then builds both custom tab views and their labels before
 * createAdapter attaches the mediator, which places those views on the tabs. A page-change
 * callback restyles every tab on each scroll so that only the current page's tab is highlighted.
 */
package com.dordatia.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dordatia.R;
import com.dordatia.adapters.games.EntertainmentPagerAdapter;
import com.dordatia.databinding.FragmentEntertainmentBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

public class EntertainmentFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private FragmentEntertainmentBinding binding;
    private EntertainmentPagerAdapter entertainmentPagerAdapter;
    /**
     * Built once per view creation and handed to the tabs as custom views by the mediator's
     * configuration callback.
     */
    private View tabActivities;
    private View tabGlobalRanking;
    private View view;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent is not attached here because the fragment manager adds the returned root view
        // itself.
        binding = FragmentEntertainmentBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // Runs after context is set, because inflating the tab views needs it.
        setupLayouts(container);

        return view;
    }

    private void setupLayouts(ViewGroup container) {
        // Both tabs inflate the same layout, giving two separate instances that each hold a tvTab
        // label.
        tabActivities = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabGlobalRanking = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);

        TextView tvActivities = tabActivities.findViewById(R.id.tvTab);
        TextView tvGlobalRanking = tabGlobalRanking.findViewById(R.id.tvTab);

        tvActivities.setText(AppUtil.getTerm(AppConstants.ent_activities_page));
        tvActivities.setTextSize(14.0F);
        tvGlobalRanking.setText(AppUtil.getTerm(AppConstants.ent_global_page));
        tvGlobalRanking.setTextSize(14.0F);
        // Must come after the tab views exist, because attaching the mediator calls
        // onConfigureTab, which reads them.
        createAdapter();
    }

    private void createAdapter() {
        entertainmentPagerAdapter = new EntertainmentPagerAdapter(getChildFragmentManager(), getLifecycle());

        // Swiping is turned off, so pages change only through tab selection.
        binding.entertainmentViewPager.setUserInputEnabled(false);
        binding.entertainmentViewPager.setPageTransformer(new CompositePageTransformer());
        binding.entertainmentViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.entertainmentViewPager.setAdapter(entertainmentPagerAdapter);

        // The flags turn off auto-refresh when the adapter changes and turn on smooth scrolling
        // when a tab is tapped.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayoutEntertainment, binding.entertainmentViewPager,
                false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                binding.tabLayoutEntertainment.setTabGravity(TabLayout.GRAVITY_CENTER);
                    if (position == 0) {
                        tab.setCustomView(tabActivities);
                    } else if (position == 1) {
                        tab.setCustomView(tabGlobalRanking);
                    }
            }
        });

        // Creates one tab per adapter position and runs onConfigureTab for each of them.
        mediator.attach();

        // Reset all tabs to the unselected style, then highlight the current one
        binding.entertainmentViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Resets each tab to a semi-transparent grey, medium-weight label with no
                // background before the current tab is restyled.
                for (int i = 0; i < binding.tabLayoutEntertainment.getTabCount(); i++) {
                    TextView tvTab = binding.tabLayoutEntertainment.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    tvTab.setTextColor(Color.parseColor("#802B2B2B"));
                    tvTab.setBackgroundResource(0);
                    tvTab.setTypeface(ResourcesCompat.getFont(context, R.font.raleway_medium));
                }
                // The highlight follows getCurrentItem rather than the scrolled position argument,
                // so the selected tab stays marked during a scroll.
                int currentItem = binding.entertainmentViewPager.getCurrentItem();
                TextView tvTab = binding.tabLayoutEntertainment.getTabAt(currentItem).getCustomView().findViewById(R.id.tvTab);
                tvTab.setTextColor(Color.parseColor("#D22730"));
                tvTab.setBackgroundResource(R.drawable.border_bottom);
                tvTab.setTypeface(ResourcesCompat.getFont(context, R.font.raleway_semibold));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so dropping the binding lets the old view hierarchy
        // be released.
        binding = null;
    }

    /**
     * Adds nothing beyond the default stop handling.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
