/*
 * Shows the result of a finished quiz or game from its arguments and at the same time posts it to
 * the server through MainActivityViewModel, with this fragment as the callback. showResult is the
 * entry point for games: it turns the counts into argument strings and shows the dialog. The
 * locally computed score and coins appear first. onResultsSent then replaces them with the
 * server's reward values and tells the GameRefreshInterface which game at which position was
 * solved.
 */
package com.dordatia.fragments.gamequiz;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.onrequest.games.GameResultsInterface;
import com.qualania.network.onrequest.games.GamesResultsXml;
import com.dordatia.R;
import com.dordatia.databinding.DialogFragmentSurveyFinishBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.loginmodule.settings.Settings;

import java.util.HashMap;

/**
 * End of a quiz or game: sends the result ("timePlayed" is the score, "points" the coins), shows the
 * reward the server grants and reports the solved game to the listener.
 */
public class GamesFinishDialogFragment extends DialogFragment implements GameResultsInterface {

    private DialogFragmentSurveyFinishBinding binding;
    private GameRefreshInterface gameRefreshInterface;
    private int position;
    /**
     * Read from the arguments in onCreateView and reported back in onResultsSent; empty when none
     * was given.
     */
    private String gameId = "";

    public static GamesFinishDialogFragment newInstance(GameRefreshInterface gameRefreshInterface, int position) {
        GamesFinishDialogFragment fragment = new GamesFinishDialogFragment();
        fragment.gameRefreshInterface = gameRefreshInterface;
        fragment.position = position;
        return fragment;
    }

    /**
     * Opens the finish screen for a linking or direction game.
     */
    public static void showResult(FragmentManager fm, GameRefreshInterface listener, int position, String gameTypeName,
                                  String gameId, int correct, int total, int score, int coins) {
        GamesFinishDialogFragment fragment = newInstance(listener, position);
        Bundle bundle = new Bundle();
        // Everything is stored as a string, the form onCreateView reads back with "0" defaults.
        bundle.putString("points", String.valueOf(coins));
        bundle.putString("timePlayed", String.valueOf(score));
        bundle.putString("gameTypeName", gameTypeName);
        bundle.putString("correctAnswers", String.valueOf(correct));
        bundle.putString("totalAnswers", String.valueOf(total));
        bundle.putString("game_id", gameId);
        fragment.setArguments(bundle);
        fragment.show(fm, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
        // Not cancellable, so back or an outside tap don't close it; only btnDone does.
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentSurveyFinishBinding.inflate(inflater, container, false);
        // Missing arguments are read as an empty bundle, giving 0/0 answers, 0 score, 0 coins and
        // an empty game id.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        gameId = args.getString("game_id", "");
        String score = args.getString("timePlayed", "0");
        String coins = args.getString("points", "0");

        binding.tvSurveyCompleted.setText(AppUtil.getTerm("quiz_correct_answers") + " "
                + args.getString("correctAnswers", "0") + "/" + args.getString("totalAnswers", "0"));
        binding.tvWinCoins.setText(AppUtil.getTerm("games_win_coins"));
        binding.tvPointsTerm.setText(AppUtil.getTerm("games_win_points"));
        binding.btnDone.setText(AppUtil.getTerm(AppConstants.game_btn_done));
        binding.tvThanks.setText(AppUtil.getTerm("games_thank_you"));
        // Provisional values, shown until the server's reply replaces them.
        binding.tvPointsReward.setText(score);
        binding.tvCoinsValue.setText(coins);
        binding.btnDone.setOnClickListener(v -> dismiss());

        // The request carries fixed app and action values, the user id, the score and the coins,
        // plus the game key chosen below.
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(getContext()));
        params.put("action", "1");
        params.put("score", score);
        params.put("coins", coins);
        // Quiz results are keyed by quiz_id; any other type, such as "linkingGame" or
        // "directionGame", sends game_id together with its type name.
        if ("quizGame".equals(args.getString("gameTypeName"))) {
            params.put("quiz_id", gameId);
        } else {
            params.put("game_id", gameId);
            params.put("game_type", args.getString("gameTypeName", ""));
        }
        // The request starts each time a view is created; its reply arrives in onResultsSent.
        new ViewModelProvider(this).get(MainActivityViewModel.class).sendGamesResults(params, this, requireActivity(), "results");
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment isn't shown as a dialog.
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onResultShared(GamesResultsXml result) {
    }

    @Override
    public void onResultsSent(GamesResultsXml result, String action) {
        // binding is null when the view was destroyed before the reply; the listener is still told
        // that the game was solved.
        if (binding != null) {
            binding.tvPointsReward.setText(result.getUserInfo().getRewardPoints().getReward());
            binding.tvCoinsValue.setText(result.getUserInfo().getRewardCoins().getReward());
        }
        if (gameRefreshInterface != null) {
            gameRefreshInterface.onGameSolved(gameId, position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding is what lets onResultsSent skip views that no longer exist.
        binding = null;
    }
}
