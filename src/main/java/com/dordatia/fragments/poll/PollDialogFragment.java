/*
 * The dialog builds its list from the app-wide "polls" data. It keeps only polls that have a
 * question, and only their first question is ever shown or voted on. That question is marked
 * answered when "pollAnswered" is set or when the stored poll-to-answer map already holds the
 * poll. Tapping an answer of an unanswered question calls vote, which records the pending poll and
 * answer and sends the vote. When the server confirms, onResultsSent recounts the shares locally,
 * stores the choice, reports to gameRefreshInterface and redraws the list. onFailure only releases
 * the pending vote.
 */
package com.dordatia.fragments.poll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.Polls;
import com.qualania.network.maindata.polls.PollResultsInterface;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.qualania.util.Constants;
import com.dordatia.R;
import com.dordatia.adapters.ViewHolder;
import com.dordatia.databinding.FragmentPollEntryBinding;
import com.dordatia.databinding.HomePollLayoutBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The polls of the main data with their results. Unless "pollAnswered" is set, an unanswered poll
 * takes one vote (sent through pollAndSurveyActions); answered ones show each answer's share.
 */
public class PollDialogFragment extends DialogFragment implements PollResultsInterface {

    /**
     * Both values come from newInstance; position is passed back unchanged in onGameSolved.
     */
    private GameRefreshInterface gameRefreshInterface;
    private int position;
    private FragmentPollEntryBinding binding;
    private ArrayList<PollsDetails> polls = new ArrayList<>();
    /**
     * Maps poll id to the chosen answer id; it is loaded from Settings and written back after each
     * successful vote.
     */
    private HashMap<String, String> pollAnswerIds;
    /**
     * Non-null while a vote is waiting for its result; vote ignores further taps until
     * onResultsSent or onFailure clears it.
     */
    private PollsDetails votedPoll;
    private PollsAnswer votedAnswer;
    private MainActivityViewModel mainActivityViewModel;

    public static PollDialogFragment newInstance(GameRefreshInterface gameRefreshInterface, int position) {
        PollDialogFragment fragment = new PollDialogFragment();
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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPollEntryBinding.inflate(inflater, container, false);
        // Scoped to this dialog rather than to the activity, so this view model lives and ends
        // with the dialog.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        pollAnswerIds = Settings.getPollAnswerIds(getContext());
        boolean answered = getArguments() != null && getArguments().getBoolean("pollAnswered");
        Polls allPolls = (Polls) MyApplication.getInstance().get("polls");
        if (allPolls != null) {
            for (PollsDetails details : allPolls.getPollsDetails()) {
                // Polls without questions are skipped, so the get(0) calls in bindPoll and
                // onResultsSent always find a question.
                if (!details.getPollsQuestions().isEmpty()) {
                    if (answered || pollAnswerIds.containsKey(details.getPoll_id())) {
                        details.getPollsQuestions().get(0).setQuestionAnswered(true);
                    }
                    polls.add(details);
                }
            }
        }
        binding.tvGameTitle.setText(AppUtil.getTerm(AppConstants.home_poll_header));
        // The empty layout shows when no poll has a question, including when "polls" is absent.
        binding.noGamesLayout.setVisibility(polls.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvPolls.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPolls.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(HomePollLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // This position is the row index; it shadows the field that onGameSolved receives.
                bindPoll(holder.homePollLayoutBinding, polls.get(position));
            }

            @Override
            public int getItemCount() {
                return polls.size();
            }
        });
        return binding.getRoot();
    }

    private void bindPoll(HomePollLayoutBinding row, PollsDetails poll) {
        PollsQuestion question = poll.getPollsQuestions().get(0);
        row.pollHeader.setText(poll.getPollName());
        row.pollTitle.setText(question.getPollsQuestionContent());
        // Recycled rows still hold the answers of the poll bound before, so they are cleared
        // first.
        row.anwserHolder.removeAllViews();
        for (PollsAnswer answer : question.getPollsAnswers()) {
            View view = getLayoutInflater().inflate(R.layout.home_poll_anwser, row.anwserHolder, false);
            ((TextView) view.findViewById(R.id.first_txt)).setText(answer.getPolls_answer_content());
            ((TextView) view.findViewById(R.id.tvNumberIndicator)).setText(
                    answer.getPolls_answer_id().equals(pollAnswerIds.get(poll.getPoll_id())) ? "✓" : "");
            // Answered questions show each share as text and as a bar; unanswered ones hide that
            // part and make every answer tappable.
            if (question.isQuestionAnswered()) {
                ((TextView) view.findViewById(R.id.percentage_second)).setText(answer.getPercentage() + "%");
                ((ProgressBar) view.findViewById(R.id.progress_bar)).setProgress(count(answer.getPercentage()));
            } else {
                view.findViewById(R.id.second).setVisibility(View.GONE);
                view.setOnClickListener(v -> vote(poll, answer));
            }
            row.anwserHolder.addView(view);
        }
    }

    /**
     * Accepts plain digits only: "12" gives 12, while "", "-3" or "1.5" give 0, so a bad value
     * counts as no votes rather than throwing.
     */
    private static int count(String value) {
        return value.matches("\\d+") ? Integer.parseInt(value) : 0;
    }

    private void vote(PollsDetails poll, PollsAnswer answer) {
        // One vote at a time: a second tap while a request is pending does nothing.
        if (votedPoll != null) {
            return;
        }
        votedPoll = poll;
        votedAnswer = answer;
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "7");
        params.put("user_id", Settings.getUserId(getContext()));
        params.put("action", Constants.actionUpdatePollVotes);
        params.put("polls_id", poll.getPoll_id());
        params.put("answer_id", answer.getPolls_answer_id());
        params.put("type", "1");
        // The result arrives in onResultsSent or onFailure on this fragment.
        mainActivityViewModel.pollAndSurveyActions(params, null, this, requireActivity());
    }

    /**
     * The vote counts: the poll is answered, its shares are counted again with this vote.
     */
    @Override
    public void onResultsSent(PollResultsXml result, String action) {
        // The counts are updated locally and not fetched again: with votes 3 and 1 and a vote for
        // the second answer, the counts become 3 and 2, the total 5, and the shares 60 and 40.
        PollsQuestion question = votedPoll.getPollsQuestions().get(0);
        votedAnswer.setVotes(String.valueOf(count(votedAnswer.getVotes()) + 1));
        // The total is at least one, because the voted answer was just raised to one or more.
        int total = 0;
        for (PollsAnswer answer : question.getPollsAnswers()) {
            total += count(answer.getVotes());
        }
        for (PollsAnswer answer : question.getPollsAnswers()) {
            // Each share is rounded on its own, so the shares need not add up to 100: three
            // answers with one vote each show 33 each.
            answer.setPercentage(String.valueOf(Math.round(100.0 * count(answer.getVotes()) / total)));
        }
        question.setQuestionAnswered(true);
        votedPoll.setPollAnswered(true);
        pollAnswerIds.put(votedPoll.getPoll_id(), votedAnswer.getPolls_answer_id());
        Settings.setPollAnswerIds(getContext(), pollAnswerIds);
        if (gameRefreshInterface != null) {
            gameRefreshInterface.onGameSolved(votedPoll.getPoll_id(), position);
        }
        // Releases the pending vote only after the choice is stored, so the redraw shows the poll
        // as answered.
        votedPoll = null;
        // Binding is null after onDestroyView, and the result can arrive after the view is gone.
        if (binding != null) {
            binding.rvPolls.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String term) {
        // Clearing the pending vote lets the user tap again to retry.
        votedPoll = null;
        mainActivityViewModel.showErrorMsg(term, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; later callbacks check binding for null.
        binding = null;
    }
}
