/*
 * Shows the rewards of a finished survey in a dialog that only its done button closes.
 * onCreateView fills the labels. getData then parses the poll result JSON from the arguments, and
 * displayPointsAndBadge writes the earned points and coins into the layout. It also saves the new
 * wallet and point totals in the MyApplication store. When the result carries a badge, the badge
 * step is posted so it runs after view creation has finished.
 */
package com.dordatia.fragments.survey;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.qualania.network.maindata.pollresults.PollResult;
import com.qualania.network.onrequest.UserBadge;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.databinding.DialogFragmentSurveyFinishBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.HashMap;

/**
 * Once Survey is completed Finish Dialog is presented. Shows points and coins received
 */

public class SurveyFinishDialogFragment extends DialogFragment {

    private DialogFragmentSurveyFinishBinding binding;

    private Context context;
    private MainActivityViewModel mainActivityViewModel;
    private UserBadge userBadge;

    private PollResult pollResult;
    private String virtualPoints = "";
    private String walletCoins = "";
    private String surveyId = "";
    private String pollsId = "";
    private String json = "";
    private HashMap<String, String> data;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentSurveyFinishBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        getDialog().setCancelable(false); //This will prevent dialog for getting dismissed.
        // Taps outside the window are blocked as well as back presses, so btnDone is the only way
        // out.
        getDialog().setCanceledOnTouchOutside(false);
        setStyle(STYLE_NO_FRAME, R.style.WideDialog);

        context = getContext();
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        setTerms();
        getData();
        clickListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (context != null) {
            // Runs on every resume, not only the first, so each return to the foreground reports
            // the fixed code again; context is only set once onCreateView has run.
            Util.collectUserStats(context, "262");
        }
    }

    private void clickListeners() {

        binding.btnDone.setOnClickListener(v -> dismiss());
    }

    private void setTerms() {
        binding.tvSurveyCompleted.setText(AppUtil.getTerm(AppConstants.survey_completed));
        binding.tvWinCoins.setText(AppUtil.getTerm("games_win_coins"));
        binding.tvPointsTerm.setText(AppUtil.getTerm("games_win_points"));
        binding.btnDone.setText(AppUtil.getTerm(AppConstants.game_btn_done));
        binding.tvThanks.setText(AppUtil.getTerm("games_thank_you"));


    }

    private void getData() {
        Gson gson = new Gson();
        pollResult = new PollResult();
        userBadge = new UserBadge();

        // Callers must put the poll result JSON under pollResults, with surveyId and pollsId
        // beside it; without arguments, displayPointsAndBadge reads the empty PollResult built
        // above.
        if (getArguments() != null) {
            surveyId = getArguments().getString("surveyId");
            pollsId = getArguments().getString("pollsId");
            json = getArguments().getString("pollResults");
            pollResult = gson.fromJson(json,PollResult.class);
            virtualPoints = pollResult.getUserInfo().getVirtualPoints().getVirtualPoints();
            walletCoins = pollResult.getUserInfo().getWalletCoins().getWalletCoins();
            userBadge = pollResult.getUserInfo().getUserBadge();
        }
        displayPointsAndBadge();
    }

    private void displayPointsAndBadge() {

        // The reward values are what this survey earned and are only shown, while the wallet and
        // point totals below are stored under the keys walletCoins and virtualPoints.
        binding.tvPointsReward.setText(pollResult.getUserInfo().getRewardPoints().getReward());
        binding.tvCoinsValue.setText(pollResult.getUserInfo().getRewardCoins().getReward());
        MyApplication.getInstance().set("walletCoins", pollResult.getUserInfo().getWalletCoins().getWalletCoins());
        MyApplication.getInstance().set("virtualPoints", pollResult.getUserInfo().getVirtualPoints().getVirtualPoints());

        // A zero delay still queues the badge step on the current thread's looper, so it runs
        // after onCreateView returns instead of in the middle of it.
        if (userBadge != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openBadgeDialog(userBadge);
                }
            }, 0);
        }
    }

    private void openBadgeDialog(UserBadge userBadge) {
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
        // Style is set here because a dialog fragment reads it when it builds its dialog, which
        // happens after onCreate and before onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * The bundle starts empty, so the caller has to add the survey entries before showing the
     * dialog, or getData finds no pollResults.
     */
    public static SurveyFinishDialogFragment newInstance() {
        Bundle args = new Bundle();

        SurveyFinishDialogFragment fragment = new SurveyFinishDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
