/*
 * Lists a question's answers as rows marked with a letter and forwards a tap, with the row's views
 * and the question, to an AnswersClickListener. clickEnabled is read inside the click handler, so
 * disableViewsClick and enableViewsClick act on rows already on screen without rebinding.
 */
package com.dordatia.adapters.gamequiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.quiz.QuizAnswer;
import com.qualania.network.maindata.quiz.QuizQuestion;
import com.dordatia.R;

import java.util.ArrayList;

/**
 * One row per answer of a quiz question, lettered A, B, C...; taps reach the listener until
 * disableViewsClick.
 */
public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.AnswerHolder> {

    private final Context context;
    private final ArrayList<QuizAnswer> answers;
    private final AnswersClickListener listener;
    private final QuizQuestion question;
    private boolean clickEnabled = true;

    public AnswersAdapter(Context context, ArrayList<QuizAnswer> answers, AnswersClickListener listener, QuizQuestion question) {
        this.context = context;
        this.answers = answers;
        this.listener = listener;
        this.question = question;
    }

    @NonNull
    @Override
    public AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswerHolder(LayoutInflater.from(context).inflate(R.layout.quiz_answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerHolder holder, int position) {
        // The letter is the position counted on from 'A': position 0 shows A, position 2 shows C.
        holder.label.setText(String.valueOf((char) ('A' + position)));
        holder.answer.setText(answers.get(position).getAnswer());
        // Taps are dropped while clicks are disabled or when no listener was given. The position
        // is read at tap time, so a moved row reports where it is now.
        holder.llAnswer.setOnClickListener(v -> {
            if (clickEnabled && listener != null) {
                listener.onAnswerClick(holder.llAnswer, holder.getAdapterPosition(), question, holder.imageLayout, holder.answer, holder.label);
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public void disableViewsClick() {
        clickEnabled = false;
    }

    public void enableViewsClick() {
        clickEnabled = true;
    }

    static class AnswerHolder extends RecyclerView.ViewHolder {
        final LinearLayout llAnswer;
        final LinearLayout imageLayout;
        final TextView answer;
        final TextView label;

        AnswerHolder(View itemView) {
            super(itemView);
            llAnswer = itemView.findViewById(R.id.llAnswer);
            // These views are found by child index, not by id. The answer layout must keep the
            // image layout as its first child and the answer TextView as its second, or these
            // casts fail.
            imageLayout = (LinearLayout) llAnswer.getChildAt(0);
            answer = (TextView) llAnswer.getChildAt(1);
            label = itemView.findViewById(R.id.tvLabel);
        }
    }
}
