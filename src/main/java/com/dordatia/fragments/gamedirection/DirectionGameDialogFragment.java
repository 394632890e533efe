/*
 * Reads the game from the application-wide store under "lrGame", builds one button per side and
 * runs a countdown that ticks every 100 ms. A side tap and the timer's end both lead into answer,
 * which a flag lets run once. answer scores against the game's answers, marks the game solved,
 * opens GamesFinishDialogFragment with position and the sorting id, and closes this dialog.
 * millisLeft, updated on each tick, is the only link between the timer and the score.
 */
package com.dordatia.fragments.gamedirection;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qualania.network.maindata.gamedirection.Answers;
import com.qualania.network.maindata.gamedirection.GameDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.dordatia.R;
import com.dordatia.fragments.gamequiz.GamesFinishDialogFragment;
import com.dordatia.settings.MyApplication;

/**
 * Left/right game: before "duration" seconds run out the player picks a side; the side whose answer
 * is correct "1" wins ten points a second left and a coin a ten points. Time out counts as wrong.
 */
public class DirectionGameDialogFragment extends DialogFragment {

    private GameRefreshInterface gameRefreshInterface;
    /**
     * Position handed through GamesFinishDialogFragment back to the refresh listener once the
     * result is sent.
     */
    private int position;
    private GameDetails gameDetails;
    private CountDownTimer countDownTimer;
    private long millisLeft = 0;
    /**
     * Guards answer so a tap plus the timer's finish, or two taps, produce only one result.
     */
    private boolean answered = false;

    public static DirectionGameDialogFragment newInstance(GameRefreshInterface gameRefreshInterface, int position) {
        DirectionGameDialogFragment fragment = new DirectionGameDialogFragment();
        fragment.gameRefreshInterface = gameRefreshInterface;
        fragment.position = position;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_game, container, false);
        gameDetails = (GameDetails) MyApplication.getInstance().get("lrGame");
        // With nothing stored the dialog closes at once and the timer is never created, which is
        // why onDestroyView checks it for null.
        if (gameDetails == null) {
            dismiss();
            return view;
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvTimer = view.findViewById(R.id.tvTimer);
        tvTitle.setText(gameDetails.getGameSortingName());
        if (!gameDetails.getFontColor().isEmpty()) {
            tvTitle.setTextColor(Color.parseColor(gameDetails.getFontColor()));
        }
        view.findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
        addSide(view.findViewById(R.id.llLeft), gameDetails.getLeftName(), "left");
        addSide(view.findViewById(R.id.llRight), gameDetails.getRightName(), "right");

        // Only an all-digit duration is parsed; an empty or any other text falls back to 10
        // seconds, so "" gives a 10,000 ms timer.
        int seconds = gameDetails.getDuration().matches("\\d+") ? Integer.parseInt(gameDetails.getDuration()) : 10;
        countDownTimer = new CountDownTimer(seconds * 1000L, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                // Adding 999 rounds up to whole seconds, so 2,300 ms left shows 3 and 1 ms left
                // still shows 1.
                tvTimer.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // Zeroing millisLeft makes the timeout path score 0 whatever the empty side
                // matches.
                millisLeft = 0;
                tvTimer.setText("0");
                answer("");
            }
        }.start();
        return view;
    }

    private void addSide(LinearLayout parent, String name, String side) {
        Button button = new Button(getContext());
        button.setText(name);
        button.setAllCaps(false);
        button.setBackgroundResource(R.drawable.rounded_all_corners_white_bg2);
        button.setOnClickListener(v -> {
            answer(side);
            button.setBackgroundResource(R.drawable.rounded_grey);
        });
        parent.addView(button);
    }

    private void answer(String side) {
        if (answered) {
            return;
        }
        answered = true;
        countDownTimer.cancel();
        boolean correct = false;
        for (Answers answer : gameDetails.getAnswers()) {
            // A side wins when any answer marked "1" has that side's text, compared ignoring case,
            // such as "Left" for "left"; the loop does not stop at the first match.
            if (answer.getCorrect().equals("1") && answer.getAnswer().equalsIgnoreCase(side)) {
                correct = true;
            }
        }
        // Seconds left are rounded up before multiplying by ten, so 3,400 ms left gives 4 × 10 =
        // 40 points and, through score / 10, 4 coins; a wrong side gives 0 and 0.
        int score = correct ? (int) ((millisLeft + 999) / 1000) * 10 : 0;
        gameDetails.setGameSolved(true);
        GamesFinishDialogFragment.showResult(getParentFragmentManager(), gameRefreshInterface, position, "directionGame",
                gameDetails.getGameSortingId(), correct ? 1 : 0, 1, score, score / 10);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            // Cancelling here stops onFinish from calling answer after the view is gone.
            countDownTimer.cancel();
        }
    }
}
