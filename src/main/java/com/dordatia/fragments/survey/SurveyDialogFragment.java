/*
 * Runs a multi-question survey in a dialog, one question at a time, from a PollsDetails parsed out
 * of the "surveyJson" argument. The number of answers collected in answerIds is the index of the
 * question on screen, so showQuestion and nextPage advance together by appending the chosen answer
 * id. After the last question the ids are sent through MainActivityViewModel.pollAndSurveyActions
 * with this fragment as the SurveyInterface listener. onResultSent marks the survey answered in
 * the cached home page and tells the refresh listener, onReceivedReward opens the finish dialog
 * and closes this one, and onResultError takes back the last answer so the send can be repeated.
 */
package com.dordatia.fragments.survey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.survey.SurveyInterface;
import com.qualania.util.Constants;
import com.google.gson.Gson;
import com.dordatia.R;
import com.dordatia.databinding.SurveyAnswerItemsBinding;
import com.dordatia.databinding.SurveyNextQuestionBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Survey from the home row: one question a page, one answer each; the last page sends the answer
 * ids joined by "," and, once the reward comes back, opens SurveyFinishDialogFragment.
 */
public class SurveyDialogFragment extends DialogFragment implements SurveyInterface {

    /**
     * Set only through newInstance; plain fields are not restored when the fragment is re-created,
     * so onResultSent checks it for null.
     */
    private GameRefreshInterface gameRefreshInterface;
    /**
     * The survey's position in the caller's list, handed back in onGameSolved; the
     * "surveyPosition" argument overrides it.
     */
    private int position;
    private PollsDetails survey;
    /**
     * One answer id per answered question, in question order; its size is the index of the
     * question on screen.
     */
    private final ArrayList<String> answerIds = new ArrayList<>();
    /**
     * Null until an answer on the current page is tapped; nextPage ignores the button while it is
     * null.
     */
    private String selectedAnswerId;
    /**
     * The highlighted row, kept so its background can be cleared when another row is tapped.
     */
    private View selectedRow;
    private TextView tvQuestion;
    private LinearLayout llAnswers;
    private SurveyNextQuestionBinding nextBinding;
    private MainActivityViewModel mainActivityViewModel;

    public static SurveyDialogFragment newInstance(GameRefreshInterface gameRefreshInterface, int position) {
        SurveyDialogFragment fragment = new SurveyDialogFragment();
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
        View view = inflater.inflate(R.layout.dialog_fragment_survey, container, false);
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        if (getArguments() != null) {
            // The argument wins over the value given to newInstance, keeping that when the key is
            // absent.
            position = getArguments().getInt("surveyPosition", position);
            survey = new Gson().fromJson(getArguments().getString("surveyJson"), PollsDetails.class);
        }
        // With no survey or no questions the dialog closes before showQuestion could index an
        // empty list.
        if (survey == null || survey.getPollsQuestions().isEmpty()) {
            dismiss();
            return view;
        }
        ((TextView) view.findViewById(R.id.tvTitle)).setText(survey.getPollName());
        view.findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
        tvQuestion = view.findViewById(R.id.tvQuestion);
        llAnswers = view.findViewById(R.id.llAnswers);
        // The next button is inflated separately and appended as the root's last child; the cast
        // requires the layout's root to be a ViewGroup.
        nextBinding = SurveyNextQuestionBinding.inflate(inflater, (ViewGroup) view, false);
        ((ViewGroup) view).addView(nextBinding.getRoot());
        nextBinding.btnNextPage.setOnClickListener(v -> nextPage());
        showQuestion();
        return view;
    }

    private void showQuestion() {
        // Example: with three questions and two answers collected, index is 2, last is true and
        // the button reads the survey_send term.
        int index = answerIds.size();
        boolean last = index == survey.getPollsQuestions().size() - 1;
        tvQuestion.setText(survey.getPollsQuestions().get(index).getPollsQuestionContent());
        nextBinding.btnNextPage.setText(AppUtil.getTerm(last ? "survey_send" : "survey_next"));
        llAnswers.removeAllViews();
        // Reset so a choice from the previous page cannot be submitted for this one.
        selectedAnswerId = null;
        // Answers are numbered from 1 in the order the survey lists them.
        int number = 1;
        for (PollsAnswer answer : survey.getPollsQuestions().get(index).getPollsAnswers()) {
            SurveyAnswerItemsBinding row = SurveyAnswerItemsBinding.inflate(getLayoutInflater(), llAnswers, false);
            row.tvNumberIndicator.setText(String.valueOf(number++));
            row.tvSurveyAnswers.setText(answer.getPolls_answer_content());
            // Tapping a row clears the previous highlight, remembers this answer's id and
            // highlights it, so a later tap replaces the choice.
            row.rlSurveyAnswer.setOnClickListener(v -> {
                if (selectedRow != null) {
                    selectedRow.setBackgroundResource(0);
                }
                selectedRow = v;
                selectedAnswerId = answer.getPolls_answer_id();
                v.setBackgroundResource(R.drawable.rounded_grey);
            });
            llAnswers.addView(row.getRoot());
        }
    }

    private void nextPage() {
        if (selectedAnswerId == null) {
            return;
        }
        answerIds.add(selectedAnswerId);
        // The old row is removed by the next showQuestion, so its reference is dropped here.
        selectedRow = null;
        // Example: with three questions, the third answer makes the size 3, which is not below 3,
        // so the answers are sent.
        if (answerIds.size() < survey.getPollsQuestions().size()) {
            showQuestion();
            return;
        }
        // Disabled while the request runs so a second tap cannot send again; onResultError enables
        // it.
        nextBinding.btnNextPage.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(getContext()));
        params.put("action", Constants.actionUpdatePollVotes);
        params.put("polls_id", survey.getPoll_id());
        // The ids are joined in question order, for example "4", "9" and "2" become "4,9,2".
        params.put("answer_id", TextUtils.join(",", answerIds));
        params.put("type", "2");
        mainActivityViewModel.pollAndSurveyActions(params, this, null, requireActivity());
    }

    @Override
    public void onResultSent(PollResultsXml result) {
        // Updates the cached home page in place so the survey shows as answered without reloading
        // it.
        HomeXml homeXml = (HomeXml) MyApplication.getInstance().get("homePage");
        if (homeXml != null && homeXml.getPollsSurvey() != null) {
            for (PollsDetails details : homeXml.getPollsSurvey().getPollsDetails()) {
                if (details.getPoll_id().equals(survey.getPoll_id())) {
                    details.setPollAnswered(true);
                }
            }
        }
        if (gameRefreshInterface != null) {
            gameRefreshInterface.onGameSolved(survey.getPoll_id(), position);
        }
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // The finish dialog gets this survey's id and the cached "pollResults" object serialized
        // back to JSON.
        SurveyFinishDialogFragment finish = SurveyFinishDialogFragment.newInstance();
        finish.getArguments().putString("surveyId", survey.getPoll_id());
        finish.getArguments().putString("pollResults", new Gson().toJson(MyApplication.getInstance().get("pollResults")));
        // Shown through the parent fragment manager, so it stays up after this dialog dismisses
        // itself.
        finish.show(getParentFragmentManager(), null);
        dismiss();
    }

    @Override
    public void onResultError(String term) {
        if (nextBinding != null) {
            nextBinding.btnNextPage.setEnabled(true);
        }
        // The last answer is taken back but selectedAnswerId is kept, so pressing send again
        // re-adds it and repeats the request.
        answerIds.remove(answerIds.size() - 1);
        mainActivityViewModel.showErrorMsg(term, getActivity());
    }
}
