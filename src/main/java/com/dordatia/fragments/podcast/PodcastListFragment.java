/*
 * Lists the cached podcasts in a single-column RecyclerView inside a full-width dialog. The list
 * is read from the application store under AppConstants.podcastList. Each entry is wrapped in a
 * PodcastItem before it is added to the adapter, which receives the parent fragment manager. An
 * empty list shows a no-data message, while a missing list leaves the recycler empty with no
 * message.
 */
package com.dordatia.fragments.podcast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualania.network.maindata.podcast.PodcastDetails;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.home.PodcastItem;
import com.dordatia.adapters.podcast.PodcastListAdapter;
import com.dordatia.databinding.FragmentListPodcastBinding;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;

public class PodcastListFragment extends DialogFragment {

    private View view;
    private Context context;
    private FragmentListPodcastBinding binding;
    private ArrayList<PodcastDetails> podcastArrayList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentListPodcastBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.podcast_title));

        // Unchecked cast: the store must hold an ArrayList of PodcastDetails under this key, or a
        // ClassCastException follows.
        podcastArrayList = (ArrayList<PodcastDetails>) MyApplication.getInstance().get(AppConstants.podcastList);

        PodcastListAdapter mAdapter = new PodcastListAdapter(getParentFragmentManager());
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 1));
        binding.recycler.setAdapter(mAdapter);
        // A null list skips both branches, so neither items nor the no-data text appear.
        if (podcastArrayList != null) {
            if (podcastArrayList.size() > 0) {
                binding.recycler.setVisibility(View.VISIBLE);
                for (PodcastDetails podcast : podcastArrayList) {
                    // Every podcast is wrapped with the same second argument of -1.
                    PodcastItem podItem = new PodcastItem(podcast, -1);
                    mAdapter.addItem(podItem);
                }
            } else {
                binding.recycler.setVisibility(View.GONE);
                binding.noData.setVisibility(View.VISIBLE);
                binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));
            }
        }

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
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Stats are sent on every resume, but only once a view has set context.
            Util.collectUserStats(context, "931");
        }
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
        // Set in onCreate so the dialog is created with the no-title wide style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }
}
