/*
 * Shows a list of video stories in a vertical ViewPager2 inside a wide dialog, opening at a chosen
 * story. newInstance serialises the whole list to JSON in the arguments, and onCreateView parses
 * it back each time the view is built. The adapter then gives each page the JSON of its own story
 * and a direct reference to the pager.
 */
package com.dordatia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dordatia.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualania.network.maindata.news.HomeNews;

import java.util.ArrayList;

/**
 * Full-screen pager of video stories, swiped vertically: one VideoStoriesFragment per story, each
 * given its story as JSON under "object" and the pager so its comment sheet can lock swiping.
 */
public class VideoStoriesDialogFragment extends DialogFragment {

    /**
     * position indexes the list and is handed unchanged to setCurrentItem.
     */
    public static VideoStoriesDialogFragment newInstance(ArrayList<HomeNews> stories, int position) {
        VideoStoriesDialogFragment fragment = new VideoStoriesDialogFragment();
        Bundle args = new Bundle();
        args.putString("stories", new Gson().toJson(stories));
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialogSponsor);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<HomeNews> stories = new Gson().fromJson(requireArguments().getString("stories"),
                new TypeToken<ArrayList<HomeNews>>() {}.getType());
        ViewPager2 viewPager2 = new ViewPager2(inflater.getContext());
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // The adapter is tied to this fragment's lifecycle, and its item count follows the parsed
        // list, so an empty list gives no pages.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                VideoStoriesFragment page = new VideoStoriesFragment();
                Bundle args = new Bundle();
                args.putString("object", new Gson().toJson(stories.get(position)));
                page.setArguments(args);
                // The pager reference is set on the page object itself, not stored in its Bundle.
                page.setViewPager2(viewPager2);
                return page;
            }

            @Override
            public int getItemCount() {
                return stories.size();
            }
        });
        // false jumps straight to the start story without scrolling through the earlier pages.
        viewPager2.setCurrentItem(requireArguments().getInt("position"), false);
        return viewPager2;
    }
}
