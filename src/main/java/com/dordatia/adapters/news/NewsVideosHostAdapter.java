package com.dordatia.adapters.news;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dordatia.fragments.NewsFragment;

/**
 * The two pages of the news host: news (0) and video news (1), each a NewsFragment of that type.
 */
public class NewsVideosHostAdapter extends FragmentStateAdapter {

    public NewsVideosHostAdapter(@NonNull Fragment host) {
        super(host);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        NewsFragment newsFragment = NewsFragment.newInstance();
        // "newsType" 1 is news, 2 is video news.
        newsFragment.getArguments().putInt("newsType", position + 1);
        return newsFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
