/*
 * Runs a timed multiple-choice quiz inside a wide dialog, taking the quiz and its scoring factors
 * from the MyApplication store. onCreateView reads the data and shows the first question. Half a
 * second later the answer list is built and a CountDownTimer and a progress animator start. A
 * question ends either with an answer, which AnswersAdapter reports through onAnswerClick and
 * which is scored and animated before setAnotherQuestion is posted, or with the timer's onFinish
 * calling setAnotherQuestion directly. After the last question the finish dialog opens, and
 * closing early goes through GamesCloseDialog and onCloseButtonClicked.
 */
package com.dordatia.fragments.gamequiz;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.quiz.QuizAnswer;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.qualania.network.maindata.quiz.QuizQuestion;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.adapters.gamequiz.AnswersAdapter;
import com.dordatia.adapters.gamequiz.AnswersClickListener;
import com.dordatia.databinding.FragmentQuizGameDialogBinding;
import com.dordatia.databinding.LayoutSeekbarThumbBinding;
import com.dordatia.download.MainActivityViewModel;
import com.dordatia.fragments.gamedirection.CloseDialogInterface;
import com.dordatia.fragments.gamedirection.GamesCloseDialog;
import com.dordatia.interfaces.QuizInterface;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.loginmodule.settings.Settings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Timed quiz dialog. questionsShown is both the index of the next question to load and the
 * number of questions shown so far. It is 1 while the first question is on screen and equals the
 * question count once the last one is shown.
 */
public class QuizGameDialogFragment extends DialogFragment implements AnswersClickListener, CloseDialogInterface {

    /**
     * Receives the report when the quiz is dropped early. It is null when the no-argument
     * constructor was used, and onResume dismisses the dialog in that case.
     */
    private QuizInterface quizInterface;

    private FragmentQuizGameDialogBinding binding;
    private Context context;
    /**
     * Both listener fields hold this fragment once onCreateView runs. They are handed to
     * AnswersAdapter and GamesCloseDialog.
     */
    private AnswersClickListener answersClickListener;
    private CloseDialogInterface closeDialogInterface;
    private FragmentManager fragmentManager;
    private LayoutSeekbarThumbBinding thumbBinding;
    private View thumbView;
    private GamesCloseDialog gamesCloseDialog;
    private QuizDetails quizDetails;
    /**
     * Passed back through onGameSolved and to the finish dialog. It comes from the constructor,
     * and the "position" argument replaces it when arguments exist.
     */
    private int position = 0;
    /**
     * Count of correct answers, shown live and sent to the finish dialog as "correctAnswers".
     */
    private int correctAnswers = 0;
    /**
     * Stays false until the first onResume has run, so that first resume leaves the flow to
     * setValues.
     */
    private boolean quizStarted = false;
    /**
     * Set when no questions remain. openFinishScreen does nothing unless this is true.
     */
    private boolean quizCompleted = false;
    private TransitionDrawable transitionDrawable;
    private CountDownTimer countDownTimer;
    private int questionsShown = 0;
    /**
     * Answer time in whole seconds, parsed again for each question. Both the countdown and the
     * progress animation last seconds × 1000 ms.
     */
    private int seconds = 0;
    private int millis;
    private String timeAnswer = "";
    private AnswersAdapter answersAdapter;
    /**
     * Bonus added to each correct answer once a streak reaches two. It starts from the stored
     * "streakCount" value and grows by streakCount after each such answer. Starting from 0, it
     * becomes 2 after the second hit in a row and 5 after the third, and a wrong answer does not
     * lower it.
     */
    private double streakFactor = 0;
    /**
     * Consecutive correct answers. A wrong answer, a timeout or onPause sets it back to 0.
     */
    private int streakCount = 0;
    private ObjectAnimator animator;
    /**
     * Running coin total. It is clamped and rounded before being shown on the finish screen.
     */
    private double quizSum = 0;
    /**
     * Full answer time as text, e.g. "10.0", parsed back in calculatePoints.
     */
    private String fullTime = "";
    /**
     * secondsLeft and millisUntilFinish keep the values of the latest tick. calculatePoints reads
     * them, so a score uses the last tick before the tap.
     */
    private int secondsLeft = 0;
    private long millisUntilFinish = 0;
    private long millisInFuture;
    private ArrayList<String> timeAnswerArrayList;
    private double globalFactorCoins = 0;
    private double globalFactorPoints = 0;
    private static final String MILLISECONDS_FORMAT = "%03d";
    /**
     * Running points total. The finish dialog receives it under the key "timePlayed".
     */
    private double quizScore = 0;
    private ArrayList<QuizAnswer> quizAnswers;
    private int marginInDp;
    private GameRefreshInterface gameRefreshInterface;
    final int sizeInDP = 10;
    /**
     * True only for instances made by the no-argument constructor.
     */
    private boolean close;
    // Set while a delayed call is to load the next question (or finish), so onResume leaves it be.
    private boolean nextQuestionPosted = true;

    public QuizGameDialogFragment() {
        // Instances created without callbacks dismiss themselves on attach
        close = true;
    }

    public QuizGameDialogFragment(int position, GameRefreshInterface gameRefreshInterface, QuizInterface quizInterface) {
        this.position = position;
        this.gameRefreshInterface = gameRefreshInterface;
        this.quizInterface = quizInterface;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Such an instance has no callbacks or position, so it closes at once.
        if (close) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key opens the close confirmation instead of dismissing the quiz straight away.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                openCloseDialog();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuizGameDialogBinding.inflate(inflater, container, false);
        final RelativeLayout rlMain = binding.getRoot();
        context = getContext();
        fragmentManager = getParentFragmentManager();
        answersClickListener = this;
        closeDialogInterface = this;
        // Converts 10 dp to pixels for the left margin of a marked answer's image block. At a
        // density of 2.0 this gives 20 px.
        marginInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                sizeInDP, getResources().getDisplayMetrics());
        // getData has to run before setValues, because setValues reads quizDetails and the answer
        // time.
        getData();
        setValues();
        return rlMain;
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

        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);

    }

    private void getData() {

        quizDetails = new QuizDetails();
        // setValues dereferences this value without a null check, so the "quizDetails" entry has
        // to be in the store before the view is created.
        quizDetails = (QuizDetails) MyApplication.getInstance().get("quizDetails");

        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }

        // The three factors are stored as strings. A missing or non-numeric entry makes
        // parseDouble throw here, and the dialog's view is then never built.
        streakFactor = Double.parseDouble((String) MyApplication.getInstance().get("streakCount"));
        globalFactorCoins = Double.parseDouble((String) MyApplication.getInstance().get("globalFactorCoins"));
        globalFactorPoints = Double.parseDouble((String) MyApplication.getInstance().get("globalFactorPoints"));

    }

    private void setValues() {

        binding.imgClose.setOnClickListener(view -> openCloseDialog());

        // questionsShown is still 0 here, so the background and the text below belong to the first
        // question.
        createBackgrounds(questionsShown);

        // An empty font colour falls back to black. Any other value goes to Color.parseColor,
        // which throws on a format it does not know.
        if (quizDetails.getQuizQuestions().get(questionsShown).getFontColor().equals("")) {
            binding.tvQuestion.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.tvQuestion.setTextColor(Color.parseColor(quizDetails.getQuizQuestions().get(questionsShown).getFontColor()));
        }
        binding.tvQuestion.setText(quizDetails.getQuizQuestions().get(questionsShown).getQuestion());

        // With answerTime "10", the clock reads "10.0" and fullTime becomes "10.0".
        seconds = Integer.parseInt(quizDetails.getAnswerTime());
        millis = 0;
        fullTime = seconds + "." + millis;

        binding.tvProgress.setText(seconds + "." + millis);
        binding.tvCorrectAnswersStatic.setText(AppUtil.getTerm("quiz_correct_answers"));
        binding.tvCorrectAnswersNumber.setText("" + correctAnswers);
        binding.tvTotalPagesNumber.setText("" + quizDetails.getQuizQuestions().size());

        // The bottom progress counts questions rather than time, and reads 1 while the first
        // question is shown.
        binding.progressBarCircularBottom.setMax(quizDetails.getQuizQuestions().size());
        binding.progressBarCircularBottom.setProgress(1);
        binding.tvProgressBottom.setText("1");

        timeAnswerArrayList = new ArrayList<>();

        // The answers and the clock appear half a second after the question text.
        // createAdapterAndCountTime returns early if the fragment is gone by then.
        new Handler().postDelayed(() -> createAdapterAndCountTime(), 500);
    }

    /**
     * The adapter is built for question questionsShown before the increment, so it is question 0
     * here. Afterwards questionsShown counts it as shown.
     */
    private void createAdapterAndCountTime() {
        if (!isAdded()) {
            return;
        }
        nextQuestionPosted = false;
        createAdapter(quizDetails);
        questionsShown++;
        countDownTime();
    }

    private void openCloseDialog() {
        // questionsShown is passed along so the close dialog knows how far the quiz has gone.
        gamesCloseDialog = new GamesCloseDialog(getActivity(), closeDialogInterface, questionsShown);
        gamesCloseDialog.createDialog();
        Objects.requireNonNull(requireActivity()).getWindow().setWindowAnimations(R.style.EntryAnimation);
    }

    private void createAdapter(QuizDetails quizDetails) {

        // The adapter gets the answers of the question at questionsShown plus the question itself,
        // which comes back as the quizQuestion argument of onAnswerClick.
        answersAdapter = new AnswersAdapter(context, quizDetails.getQuizQuestions().get(questionsShown).getQuizAnswers(), answersClickListener, quizDetails.getQuizQuestions().get(questionsShown));
        binding.rvAnswersRecycler.setAdapter(answersAdapter);
        // Accepting every LayoutParams keeps RecyclerView from replacing the ones the answer rows
        // already carry.
        binding.rvAnswersRecycler.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                return true;
            }
        });
    }

    private void createBackgrounds(Integer questionIndex) {
        // With no background URL, nothing is loaded and the image view keeps what it showed
        // before.
        if (!quizDetails.getBackgroundImg().equals("")) {

            // The URL carries the picture change time, and the signature carries the current
            // question's image timestamp, so the cache key changes when either of them changes.
            Glide.with(context).load(quizDetails.getBackgroundImg() + "?ts=" + quizDetails.getPicChangeTime())
                    .signature(new ObjectKey(quizDetails.getQuizQuestions().get(questionIndex).getQuestion_img_ts()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().into(binding.imgBackground);
        }

    }

    private void countDownTime() {

        // seconds × 1000 is computed as an int and then widened, e.g. 10 gives 10000 ms.
        millisInFuture = seconds * 1000;

        // A clock that ran on while the screen was away is replaced, not left to finish again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A 1 ms interval asks for ticks as often as the main thread can deliver them. onFinish
        // starts the move to the next question on a timeout.
        countDownTimer = new CountDownTimer(millisInFuture, 1) {
            @Override
            public void onTick(long millisUntilFinished) {

                millisUntilFinish = millisUntilFinished;

                // Truncates to whole seconds, e.g. 7345 ms gives 7.345f, then "7.345", then 7.
                BigDecimal bigSecond = new BigDecimal(String.valueOf(millisUntilFinished / (float) 1000));
                secondsLeft = bigSecond.intValue();

                // This holds only on a tick at exactly the full time, e.g. 10000 ms, which shows
                // "10.0".
                if (secondsLeft * 1000 == millisInFuture) {
                    int millis = 0;
                    binding.tvProgress.setText(secondsLeft + "." + String.format(MILLISECONDS_FORMAT, millis).substring(0, 1));
                } else {
                    // Shows tenths of a second. For 7345 ms, 345 is formatted as "345" and the
                    // display reads "7.3". Zero padding turns 45 ms into "045", so it reads "x.0".
                    binding.tvProgress.setText(secondsLeft + "." + String.format(MILLISECONDS_FORMAT, millisUntilFinished % 1000).substring(0, 1));
                }
            }

            @Override
            public void onFinish() {
                int millis = 0;
                binding.tvProgress.setText(secondsLeft + "." + String.format(MILLISECONDS_FORMAT, millis).substring(0, 1));

                // A timeout breaks the streak, and no points are added for the question.
                streakCount = 0;
                millisUntilFinish = 0;

                if (animator != null) {
                    animator.pause();
                }

                binding.progressBarCircular.setProgress(0);

                setAnotherQuestion();
            }
        };
        countDownTimer.start();

        // The circular bar is animated from 0 to 1001 over the whole answer time and is paused on
        // an answer, a timeout or onPause.
        binding.progressBarCircular.setProgress(0);
        animator = ObjectAnimator.ofInt(binding.progressBarCircular, "progress", 1001);
        animator.setDuration(seconds * 1000);
        animator.start();

    }

    @Override
    public void onAnswerClick(LinearLayout ll, int position, QuizQuestion quizQuestion, LinearLayout imageLayout, TextView answer, TextView label) {

        quizAnswers = quizQuestion.getQuizAnswers();

        // Answers are disabled before scoring, so later taps on the same question cannot go
        // through checkIfGuessed again.
        disableAnswersClick(quizQuestion.getQuizAnswers());

        checkIfGuessed(ll, position, quizQuestion, imageLayout, answer, label);

    }

    private void disableAnswersClick(ArrayList<QuizAnswer> quizAnswer) {

        answersAdapter.disableViewsClick();

        for (int i = 0; i < quizAnswer.size(); i++) {

            // getChildAt only sees rows that are attached to the RecyclerView. Missing rows come
            // back as null and are skipped.
            View view = binding.rvAnswersRecycler.getChildAt(i);
            if (view != null) {
                LinearLayout answerLayout = view.findViewById(R.id.llAnswer);
                answerLayout.setEnabled(false);
            }
        }

    }


    @Override
    public void onCloseButtonClicked() {
        // Blocks touches on the dialog during the half second before it is dismissed.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // questionsShown 0 or 1 means the first question is still showing. The quiz is then dropped
        // without results or solving the game. Later on it is reported with -1 values and marked
        // solved.
        if (questionsShown <= 1) {
            if (quizInterface != null) {
                quizInterface.dismissQuizWithoutResults(quizDetails.getQuizId());
            }
            dismiss();
        } else {
            // Past the first question, the quiz is reported with -1 coins and score and then
            // treated as solved, just like a finished quiz.
            sendEmptyQuizResults();
            quizDetails.setGameSolved(true);
            if (gameRefreshInterface != null) {
                gameRefreshInterface.onGameSolved(quizDetails.getQuizId(), position);
            }
        }

        // This delayed dismiss also runs after the immediate dismiss in the first branch.
        new Handler().postDelayed(() -> dismiss(), 500);
    }

    private void sendEmptyQuizResults() {
        HashMap<String, String> quizParams = new HashMap<>();

        quizParams.put("coins", "-1");
        quizParams.put("score", "-1");
        if (quizDetails != null) {
            quizParams.put("quiz_id", quizDetails.getQuizId());
        }

        quizParams.put("key", "YOUR_API_KEY");

        quizParams.put("user_id", Settings.getUserId(context));
        quizParams.put("app_id", "7");
        quizParams.put("action", "1");

        // ViewModelProvider(this) scopes the model to this fragment, not to the activity.
        MainActivityViewModel activityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        activityViewModel.quizInteraction(quizParams, context, null);
    }

    private void checkIfGuessed(LinearLayout ll, int position, QuizQuestion quizQuestion, LinearLayout imageLayout, TextView answer, TextView label) {

        // Only the tapped row, where i equals position, is judged. The other rows are only touched
        // when the correct one has to be highlighted.
        for (int i = 0; i < quizQuestion.getQuizAnswers().size(); i++) {

            if (i == position) {

                // An answer counts as correct only when its flag is the string "1".
                if (quizQuestion.getQuizAnswers().get(i).getCorrect().equals("1")) {

                    // Both counters are updated before calculatePoints, which reads streakCount to
                    // decide whether the streak bonus applies.
                    correctAnswers++;

                    streakCount++;
                    calculatePoints();

                    // The tapped row's background fades from white to black over one second.
                    Drawable[] drawable = new Drawable[]{
                            getResources().getDrawable(R.drawable.rounded_all_corners_white_bg2),
                            getResources().getDrawable(R.drawable.rounded_corners_answer_black),
                    };

                    transitionDrawable = new TransitionDrawable(drawable);
                    ll.setBackground(transitionDrawable);
                    transitionDrawable.startTransition(1000);

                    // The tapped answer's image block is moved in by marginInDp and turned green,
                    // and its text turns white.
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) imageLayout.getLayoutParams();
                    mlp.leftMargin = marginInDp;
                    imageLayout.setLayoutParams(mlp);
                    imageLayout.setBackground(context.getDrawable(R.drawable.answers_green_rectangle));
                    answer.setTextColor(getResources().getColor(R.color.white));

                    // ArgbEvaluator blends the label colour channel by channel from grey to white
                    // over 300 ms, instead of stepping through the raw integers.
                    ObjectAnimator textColorAnim = ObjectAnimator.ofInt(label, "textColor", getResources().getColor(R.color.kali_grey), getResources().getColor(R.color.white));
                    textColorAnim.setEvaluator(new ArgbEvaluator());
                    textColorAnim.setDuration(300);
                    textColorAnim.start();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }

                            Drawable[] drawable = new Drawable[]{
                                    getResources().getDrawable(R.drawable.rounded_corners_answer_black),
                                    getResources().getDrawable(R.drawable.rounded_all_corners_white_bg2),
                            };

                            transitionDrawable = new TransitionDrawable(drawable);
                            transitionDrawable.startTransition(1000);
                            transitionDrawable.reverseTransition(1000);

                        }
                    }, 1000);

                } else {
                    // A wrong answer ends the streak. streakFactor keeps its value.
                    streakCount = 0;

                    Drawable[] drawable = new Drawable[]{
                            getResources().getDrawable(R.drawable.rounded_all_corners_white_bg2),
                            getResources().getDrawable(R.drawable.rounded_corners_answer_black),
                    };
                    transitionDrawable = new TransitionDrawable(drawable);
                    ll.setBackground(transitionDrawable);

                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) imageLayout.getLayoutParams();
                    mlp.leftMargin = marginInDp;
                    imageLayout.setLayoutParams(mlp);


                    // The tapped answer is marked red, and the correct one is marked green half a
                    // second later.
                    imageLayout.setBackground(context.getDrawable(R.drawable.answers_red_rectangle));
                    answer.setTextColor(getResources().getColor(R.color.white));

                    // Highlight the correct answer after a short delay
                    for (int j = 0; j < quizQuestion.getQuizAnswers().size(); j++) {

                        if (quizQuestion.getQuizAnswers().get(j).getCorrect().equals("1")) {

                            // findViewByPosition returns null for a row that is not laid out, and
                            // then no correct answer is highlighted.
                            View view = binding.rvAnswersRecycler.getLayoutManager().findViewByPosition(j);
                            if (view == null) {
                                break;
                            }
                            LinearLayout llCorrectAnswer = view.findViewById(R.id.llAnswer);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAdded()) {
                                        return;
                                    }

                                    Drawable[] drawable = new Drawable[]{
                                            getResources().getDrawable(R.drawable.rounded_all_corners_white_bg2),
                                            getResources().getDrawable(R.drawable.rounded_corners_answer_black),
                                    };
                                    TransitionDrawable transitionDrawableTmp = new TransitionDrawable(drawable);
                                    llCorrectAnswer.setBackground(transitionDrawableTmp);

                                    // Child 0 of the row is treated as the image block and child 1
                                    // as the answer text, matching how the tapped row is styled
                                    // above.
                                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) llCorrectAnswer.getChildAt(0).getLayoutParams();
                                    mlp.leftMargin = marginInDp;
                                    llCorrectAnswer.getChildAt(0).setLayoutParams(mlp);
                                    llCorrectAnswer.getChildAt(0).setBackground(context.getDrawable(R.drawable.answers_green_rectangle));
                                    ((TextView) llCorrectAnswer.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));

                                    transitionDrawableTmp.startTransition(1000);

                                }
                            }, 500);

                            // Only the first answer flagged correct is highlighted.
                            break;
                        }
                    }

                }
            }

        }

        // The clock is stopped so onFinish cannot advance the quiz as well. nextQuestionPosted
        // tells onResume that a delayed call will already do this.
        countDownTimer.cancel();
        animator.pause();
        nextQuestionPosted = true;

        // From a streak of two, the bonus grows after this answer has been scored. The streak
        // banner appears after 2 s and the next question after 3 s; otherwise the next question
        // follows after 2 s.
        if (streakCount >= 2) {
            streakFactor = streakFactor + streakCount;

            new Handler().postDelayed(() -> {
                binding.rvAnswersRecycler.setVisibility(View.INVISIBLE);
                showStreak(streakCount);
            }, 2000);

            new Handler().postDelayed(() -> {
                // After the last question the answer list stays hidden. Otherwise it is shown
                // again for the new question.
                setAnotherQuestion();

                if (quizCompleted) {
                    binding.rvAnswersRecycler.setVisibility(View.GONE);
                } else {
                    binding.rvAnswersRecycler.setVisibility(View.VISIBLE);
                }

            }, 3000);

        } else {
            new Handler().postDelayed(() -> setAnotherQuestion(), 2000);
        }

        binding.tvCorrectAnswersStatic.setText(AppUtil.getTerm("quiz_correct_answers"));
        // The count is written with a leading space here, while setValues writes it without one.
        binding.tvCorrectAnswersNumber.setText(" " + correctAnswers);

    }

    /**
     * While questions remain, load question questionsShown and restart the clock. After the last
     * one, finish the quiz. Delayed calls after the dialog is closed do nothing.
     */
    private void setAnotherQuestion() {
        if (!isAdded()) {
            return;
        }
        nextQuestionPosted = false;

        // With five questions, questionsShown is 3 after the third question, so index 3 (the
        // fourth question) loads and questionsShown becomes 4.
        if (questionsShown < quizDetails.getQuizQuestions().size()) {

            binding.tvQuestion.setText(quizDetails.getQuizQuestions().get(questionsShown).getQuestion());

            // Clicks are re-enabled on the old adapter just before createAdapter replaces it.
            answersAdapter.enableViewsClick();

            createAdapter(quizDetails);
            createBackgrounds(questionsShown);

            if (quizDetails.getQuizQuestions().get(questionsShown).getFontColor().equals("")) {
                binding.tvQuestion.setTextColor(getResources().getColor(R.color.black));
            } else {
                binding.tvQuestion.setTextColor(Color.parseColor(quizDetails.getQuizQuestions().get(questionsShown).getFontColor()));
            }
            // The increment comes after loading, so the bottom counter shows the 1-based number of
            // the question now on screen.
            questionsShown++;
            seconds = Integer.parseInt(quizDetails.getAnswerTime());

            binding.progressBarCircular.setProgress(0);
            millis = 0;
            binding.tvProgress.setText(seconds + "." + millis);
            binding.tvTotalPagesNumber.setText("" + quizDetails.getQuizQuestions().size());

            binding.progressBarCircularBottom.setProgress(questionsShown);
            binding.tvProgressBottom.setText("" + questionsShown);
            countDownTime();

        } else {
            // From here on, onResume or the delayed calls no longer load questions, because
            // questionsShown equals the question count.
            quizCompleted = true;

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Writes the quiz object back to the store so the rest of the app sees its current
            // state.
            MyApplication.getInstance().set("quizDetails", quizDetails);

            // While the app is in the background the finish screen is not opened here. onResume
            // opens it when questionsShown equals the question count.
            if (!MyApplication.wasInBackground) {
                // Totals under 1 become 0 before rounding. For example, 0.6 would round to 1 but
                // is reported as 0.
                if (quizSum < 1) {
                    quizSum = 0;
                }
                openFinishScreen(quizSum);
            }
        }
    }

    private void openFinishScreen(double sum) {

        // Math.round rounds halves up, e.g. 12.5 coins become 13.
        int points = (int) Math.round(sum);
        if (quizCompleted) {
            quizDetails.setGameSolved(true);
            if (gameRefreshInterface != null) {
                gameRefreshInterface.onGameSolved(quizDetails.getQuizId(), position);
            }
            // The close confirmation is dismissed if it is still open when the quiz ends.
            if (gamesCloseDialog != null) {
                gamesCloseDialog.dismiss();
            }
            GamesFinishDialogFragment gamesFinishDialogFragment = GamesFinishDialogFragment.newInstance(gameRefreshInterface, position);
            Bundle bundle = new Bundle();
            bundle.putString("points", String.valueOf(points));
            // The score is sent with no decimals and formatted in the default locale.
            bundle.putString("timePlayed", String.format("%.0f", quizScore));
            bundle.putString("gameTypeName", "quizGame");
            bundle.putString("correctAnswers", String.valueOf(correctAnswers));
            bundle.putString("totalAnswers", String.valueOf(quizDetails.getQuizQuestions().size()));
            bundle.putString("game_id", quizDetails.getQuizId());
            gamesFinishDialogFragment.setArguments(bundle);
            gamesFinishDialogFragment.show(fragmentManager, null);
            // The quiz dialog itself closes half a second after the finish dialog is shown.
            new Handler().postDelayed(() -> dismiss(), 500);
        }
    }

    /**
     * Scores an answer by the time left on the clock. fullTime minus (fullTime minus timeAnswer)
     * is just the time left, so with answerTime "10" and an answer at 7.3 s, timeUsed is 2.7 and the
     * base is 7.3 × globalFactorCoins. The current streakFactor is added only from the second
     * correct answer in a row.
     */
    private void calculatePoints() {

        // This local seconds shadows the field and holds the whole seconds left at the latest
        // tick.
        int seconds = secondsLeft;

        // First digit of the zero-padded milliseconds, i.e. tenths of a second
        String milliseconds = String.format(MILLISECONDS_FORMAT, millisUntilFinish % 1000).substring(0, 1);

        int millis = Integer.parseInt(milliseconds);

        // Freezes the clock display at the moment of the answer.
        binding.tvProgress.setText(seconds + "." + milliseconds);

        timeAnswer = seconds + "." + millis;

        double answerSeconds = Double.parseDouble(timeAnswer);
        double fullSeconds = Double.parseDouble(fullTime);

        // timeUsed is subtracted from fullSeconds again below, so the base is simply the time left
        // on the clock.
        double timeUsed = fullSeconds - answerSeconds;

        // Every correct answer's time is recorded. Wrong answers and timeouts are not.
        timeAnswerArrayList.add(timeAnswer);

        // The bonus applies from the second correct answer in a row onward. Coins and points share
        // the same time base but use different global factors.
        if (streakCount >= 2) {

            quizSum = quizSum + (((fullSeconds - timeUsed) * globalFactorCoins) + streakFactor);
            quizScore = quizScore + (((fullSeconds - timeUsed) * globalFactorPoints) + streakFactor);

        } else {

            quizSum = quizSum + ((fullSeconds - timeUsed) * globalFactorCoins);
            quizScore = quizScore + ((fullSeconds - timeUsed) * globalFactorPoints);
        }
    }

    private void showStreak(int streakCount) {

        // The clock was already cancelled when the answer was given. This cancels it again before
        // the banner shows.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        binding.rlStreakLayout.setVisibility(View.VISIBLE);
        binding.tvStreakStatic.setText(AppUtil.getTerm("quiz_streak"));
        binding.tvStreak.setText("X" + Integer.toString(streakCount));

        // The streak banner grows to 1.5× over 400 ms and shrinks back over another 400 ms. At 900
        // ms it is hidden.
        binding.rlStreakLayout.animate().scaleX(1.5f).scaleY(1.5f).setDuration(400).withEndAction(() -> {
            binding.rlStreakLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(400);
        });

        new Handler().postDelayed(() -> binding.rlStreakLayout.setVisibility(View.INVISIBLE), 900);

    }

    public static QuizGameDialogFragment newInstance(int position, GameRefreshInterface gameRefreshInterface, QuizInterface quizInterface) {

        Bundle args = new Bundle();
        QuizGameDialogFragment fragment = new QuizGameDialogFragment(position, gameRefreshInterface, quizInterface);
        // Only an empty Bundle is set here. The position and the callbacks travel in the
        // constructor.
        fragment.setArguments(args);
        return fragment;

    }

    public Drawable getThumb(int progress) {
        ((TextView) thumbView.findViewById(R.id.tvProgress)).setText("" + progress);

        thumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen stops the clock, ends the streak and resets the bar. The question
        // cannot be answered for points after returning.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            streakCount = 0;
            millisUntilFinish = 0;
            animator.pause();
            binding.progressBarCircular.setProgress(0);
        }

    }

    /**
     * The first resume only sets quizStarted, because setValues starts the quiz. On later resumes
     * the interrupted question is skipped, or the finish screen opens if it was the last one. After
     * an answer, its delayed call does that instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without callbacks, as in an instance the system rebuilt, the dialog closes.
        if (quizInterface == null) {
            dismiss();
        }
        if (context != null) {
            Util.collectUserStats(context, "221");
        }
        // The finish screen is opened here only when the last question was interrupted by a pause
        // with no answer pending. An earlier question is skipped instead.
        if (questionsShown == quizDetails.getQuizQuestions().size() && quizStarted && !nextQuestionPosted) {
            quizCompleted = true;
            openFinishScreen(quizSum);
        } else if (questionsShown < quizDetails.getQuizQuestions().size() && quizStarted && !nextQuestionPosted) {
            setAnotherQuestion();
        }
        quizStarted = true;
    }

}
