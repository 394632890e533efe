/*
 * Hosts a two-tab screen whose ViewPager2 pages come from NewsVideosHostAdapter. Swiping is off,
 * so pages change only through the tabs, which TabLayoutMediator links to the pager. Both tabs use
 * custom views inflated from the same layout. A page-scroll callback restyles them so the current
 * page's tab is white, bold and blue. Util.collectUserStats receives "20" for tab 0 and "30" for
 * tab 1, both on tab selection and on every resume.
 */
package com.dordatia.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dordatia.R;
import com.dordatia.adapters.news.NewsVideosHostAdapter;
import com.dordatia.databinding.FragmentNewsVideosHostBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;

public class NewsVideosHostFragment extends Fragment {

    private String mParam1;
    private String mParam2;
    private FragmentNewsVideosHostBinding binding;
    private View view;
    private Context context;
    /**
     * Inflated once in onCreateView and attached by the mediator to positions 0 and 1.
     */
    private View tabNews, tabVideos;

    public NewsVideosHostFragment() {
    }

    public static NewsVideosHostFragment newInstance() {
        return new NewsVideosHostFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reports the currently selected tab each time the fragment resumes, so coming back to the
     * screen is counted as well as tab changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(context != null) {
            if (binding.tabLayout.getSelectedTabPosition() == 0) {
                Util.collectUserStats(context, "20");
            } else if (binding.tabLayout.getSelectedTabPosition() == 1) {
                Util.collectUserStats(context, "30");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentNewsVideosHostBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        NewsVideosHostAdapter newsVideosHostAdapter = new NewsVideosHostAdapter(NewsVideosHostFragment.this);
        // Turns off swiping; only tab clicks move the pager.
        binding.viewPager.setUserInputEnabled(false);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        binding.viewPager.setPageTransformer(compositePageTransformer);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(newsVideosHostAdapter);
        // Inflated against the container for layout params but not attached (attachToRoot false);
        // the mediator attaches them as tab custom views.
        tabNews = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabVideos = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        TextView tabNewsTextView = tabNews.findViewById(R.id.tvTab);
        TextView tabVideosTextView = tabVideos.findViewById(R.id.tvTab);

        // Initial styling assumes page 0 is selected at start. The videos tab gets only the
        // default text color and no background.
        tabNewsTextView.setText(AppUtil.getTerm(AppConstants.news_tab_reading_news));
        tabNewsTextView.setTextColor(Color.parseColor("#FFFFFF")); // Selected tab text color
        tabNewsTextView.setBackgroundResource(R.drawable.rounded_collection_item_blue); // Selected tab background

        tabVideosTextView.setText(AppUtil.getTerm(AppConstants.video_tab_tv));
        tabVideosTextView.setTextColor(Color.parseColor("#3d3d3d")); // Default text color

        // attach() must follow setAdapter: TabLayoutMediator throws if the ViewPager2 has no
        // adapter yet.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                false,  // No auto refresh when the view pager's data is modified
                true, // Smooth scroll when a tab is clicked
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        if(position == 0) {
                            tab.setCustomView(tabNews);
                        } else if(position == 1) {
                            tab.setCustomView(tabVideos);
                        }
                    }
                });
        tabLayoutMediator.attach();

        // Runs on every scroll frame. It first resets every tab, including the selected one, and
        // only then highlights the tab of getCurrentItem(), so the order of the two steps matters.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TextView tvTab = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    tvTab.setTextColor(Color.parseColor("#3d3d3d")); // Default text color
                    tvTab.setBackgroundResource(0);  // No background
                    tvTab.setTypeface(null, Typeface.NORMAL);  // Remove bold style
                }

                // Set the selected tab to white text and blue background
                TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(binding.viewPager.getCurrentItem());
                TextView selectedTvTab = selectedTab.getCustomView().findViewById(R.id.tvTab);
                selectedTvTab.setTextColor(Color.parseColor("#FFFFFF")); // Selected tab text color
                // Applies bold on top of the typeface the reset loop just set to normal.
                selectedTvTab.setTypeface(selectedTvTab.getTypeface(), Typeface.BOLD);  // Bold style
                selectedTvTab.setBackgroundResource(R.drawable.rounded_collection_item_blue); // Selected tab background
            }

        });
        // Added after attach(), so the mediator's initial selection of tab 0 does not fire it;
        // onResume counts the first display instead. Reselecting a tab reports nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    if(context != null) {
                        Util.collectUserStats(context, "20");
                    }
                } else if (position == 1) {
                    if(context != null) {
                        Util.collectUserStats(context, "30");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        return view;
    }
}
