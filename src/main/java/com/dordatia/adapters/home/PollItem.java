package com.dordatia.adapters.home;

import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.dordatia.adapters.general.Item;

/**
 * Home row for one poll; the percentages shown are recomputed here from the answers' votes.
 */
public class PollItem extends Item {

    private PollsDetails pollsDetails;
    private int ordNum;

    public PollItem(PollsDetails pollsDetails, int ordNum) {
        this.pollsDetails = pollsDetails;
        this.ordNum = ordNum;
    }

    public PollsDetails getPollsDetails() {
        return pollsDetails;
    }

    /**
     * Each answer's share of its question's votes as a whole-number string; an empty vote count
     * counts as 0.
     */
    public void calculatePollPercentage() {
        for (PollsQuestion question : pollsDetails.getPollsQuestions()) {
            int total = 0;
            for (PollsAnswer answer : question.getPollsAnswers()) {
                total += votes(answer);
            }
            for (PollsAnswer answer : question.getPollsAnswers()) {
                answer.setPercentage(String.valueOf(total == 0 ? 0 : Math.round(votes(answer) * 100f / total)));
            }
        }
    }

    private int votes(PollsAnswer answer) {
        return answer.getVotes().equals("") ? 0 : Integer.parseInt(answer.getVotes());
    }

    @Override
    public int getTypeItem() {
        return TYPE_POLL;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
