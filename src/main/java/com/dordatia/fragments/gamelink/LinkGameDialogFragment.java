/*
 * Takes the game and its question pairs from the application-wide store, then lays out one left
 * button per question and, in shuffled order, one button per right value. A left tap stores the
 * pair in selectedLeft and selectedQuestion; a right tap passes to link, which judges the pair,
 * locks both buttons and counts it. When the count reaches the number of questions, the result
 * goes to GamesFinishDialogFragment and this dialog closes.
 */
package com.dordatia.fragments.gamelink;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.dordatia.R;
import com.dordatia.fragments.gamequiz.GamesFinishDialogFragment;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Linking game: the left names are linked to the shuffled right values, a left tap then a right
 * tap. Once every name is linked the game is solved and scored, ten points and a coin a correct link.
 */
public class LinkGameDialogFragment extends DialogFragment {

    private GameRefreshInterface gameRefreshInterface;
    private GameLinkingDetails gameLinkingDetails;
    /**
     * Pairs as stored: their order sets the left column and their count how many links end the
     * game.
     */
    private ArrayList<GameLinkingDetails.Question> questions;
    /**
     * The left button waiting for a right tap, or null when none is; link checks this field, not
     * selectedQuestion, which keeps its last value.
     */
    private Button selectedLeft;
    private GameLinkingDetails.Question selectedQuestion;
    /**
     * Counts links made, right or wrong; correct counts only the matching ones.
     */
    private int linked = 0;
    private int correct = 0;

    public static LinkGameDialogFragment newInstance(GameRefreshInterface gameRefreshInterface) {
        LinkGameDialogFragment fragment = new LinkGameDialogFragment();
        fragment.gameRefreshInterface = gameRefreshInterface;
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
        gameLinkingDetails = (GameLinkingDetails) MyApplication.getInstance().get("gameLinkingDetails");
        questions = (ArrayList<GameLinkingDetails.Question>) MyApplication.getInstance().get("gameLinkingQuestions");
        // If either entry is missing, the dialog closes before any button exists.
        if (gameLinkingDetails == null || questions == null) {
            dismiss();
            return view;
        }
        ((TextView) view.findViewById(R.id.tvTitle)).setText(gameLinkingDetails.getGameName());
        view.findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());

        LinearLayout llLeft = view.findViewById(R.id.llLeft);
        LinearLayout llRight = view.findViewById(R.id.llRight);
        ArrayList<String> rights = new ArrayList<>();
        for (GameLinkingDetails.Question question : questions) {
            Button left = addButton(llLeft, question.getLeft());
            left.setOnClickListener(v -> {
                // Tapping another left button moves the selection and restores the previous one's
                // plain background; linked buttons are disabled, so they can't be picked again.
                if (selectedLeft != null) {
                    selectedLeft.setBackgroundResource(R.drawable.rounded_all_corners_white_bg2);
                }
                selectedLeft = left;
                selectedQuestion = question;
                left.setBackgroundResource(R.drawable.rounded_grey);
            });
            rights.add(question.getRight());
        }
        // Shuffling only the right values keeps the left column in question order while hiding
        // which value belongs beside which name.
        Collections.shuffle(rights);
        for (String value : rights) {
            Button right = addButton(llRight, value);
            right.setOnClickListener(v -> link(right, value));
        }
        return view;
    }

    private Button addButton(LinearLayout parent, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setBackgroundResource(R.drawable.rounded_all_corners_white_bg2);
        parent.addView(button);
        return button;
    }

    private void link(Button right, String value) {
        // A right tap with no left button selected does nothing.
        if (selectedLeft == null) {
            return;
        }
        // Judged by text equality, so when two questions share a right value, either button with
        // that text counts as correct.
        boolean guessed = selectedQuestion.getRight().equals(value);
        int background = guessed ? R.drawable.answers_green_rectangle : R.drawable.answers_red_rectangle;
        if (guessed) {
            correct++;
        }
        selectedLeft.setBackgroundResource(background);
        right.setBackgroundResource(background);
        selectedLeft.setEnabled(false);
        right.setEnabled(false);
        selectedLeft = null;
        linked++;

        // With 4 questions and 3 right links, for example, the finish screen gets correct 3, total
        // 4, score 30 and 3 coins; the position comes from the "position" argument, or 0 without
        // arguments. An empty question list creates no buttons, so link never runs and only the
        // close button ends the dialog.
        if (linked == questions.size()) {
            gameLinkingDetails.setGameSolved(true);
            GamesFinishDialogFragment.showResult(getParentFragmentManager(), gameRefreshInterface,
                    getArguments() != null ? getArguments().getInt("position") : 0, "linkingGame",
                    gameLinkingDetails.getGameId(), correct, questions.size(), correct * 10, correct);
            dismiss();
        }
    }
}
