/*
 * Runs the sign-in screen. It fills labels through AppUtil.getTerm, checks the email and password
 * form, and starts email, FacebookLogin or GoogleLogin sign-in with the activity itself as the
 * MainDelegate callback. A successful userLoginDelegate copies the account data into the
 * MyApplication store and calls downloadMainData. Its onDownloadCompleted then opens MainActivity
 * or shows a maintenance, version or no-data dialog. The no-data dialog calls back through
 * checkData to retry, and onResume retries after the app returns from the background. All login
 * paths share progressBarDialog, which is created on first use and dismissed on a form error, a
 * failed login or a finished download.
 */
package com.dordatia.activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.schedule.Schedule;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dordatia.R;
import com.dordatia.databinding.ActivityLoginBinding;
import com.dordatia.dialogs.AppVersionProtectDialog;
import com.dordatia.dialogs.DataDialogResponse;
import com.dordatia.dialogs.DeletedAccountDialog;
import com.dordatia.dialogs.MaintenanceModeDialog;
import com.dordatia.dialogs.NoDataDialog;
import com.dordatia.dialogs.ProgressBarDialog;
import com.dordatia.download.DownloadMainData;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.termsweb.WebActivity;
import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.main.FacebookLogin;
import com.loginmodule.main.GoogleLogin;
import com.loginmodule.main.UserLogin;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.network.userAdd.DailyOpenApp;
import com.loginmodule.pojo.User;
import com.loginmodule.settings.LoginUtil;
import com.loginmodule.settings.Settings;

public class LoginActivity extends AppCompatActivity implements MainDelegate, DownloadCallback, DataDialogResponse {
    private Context context;
    private FacebookLogin facebookLogin;
    private GoogleLogin googleLogin;
    private ActivityLoginBinding binding;
    /**
     * onActivityResult hands results with this request code to googleLogin. RECOVERY_MAIL marks
     * the password recovery screen, and any other code goes to facebookLogin.
     */
    private final static int RC_SIGN_IN = 1;
    private final static int RECOVERY_MAIL = 5;
    private DownloadMainData downloadMainData;
    private ProgressBarDialog progressBarDialog;
    private NoDataDialog noDataDialog;
    private FragmentManager fragmentManager;
    private DeletedAccountDialog deletedAccountDialog;
    /**
     * Set in onStart and read in onStop to measure how long the screen was visible.
     */
    private long currentTime;
    /**
     * The activity passes itself through this field to every login helper, so their results arrive
     * in userLoginDelegate.
     */
    private MainDelegate mainDelegate = this;
    /**
     * Stays false until the first onDownloadCompleted. showNoDataDialog passes its current value
     * to each new NoDataDialog, so a dialog shown before any download has finished receives false.
     */
    private boolean downloadFinished = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before setTerms, clickListeners and
        // fillConditionString run, since each of them reads views from it.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        setTerms();
        clickListeners();
        fillConditionString();
        fragmentManager = getSupportFragmentManager();

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // getBoolean returns false when the key is absent, so the dialog appears only when the
            // starting intent set show_delete to true. deleteMessage is null if no response text
            // was sent.
            boolean showDeleteDialog = extras.getBoolean("show_delete");
            String deleteMessage = extras.getString("delete_account_response");

            if (showDeleteDialog){
                deletedAccountDialog = new DeletedAccountDialog(this,deleteMessage);
                deletedAccountDialog.showDialog();
            }
        }

        binding.mainLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Joins the four condition terms with single spaces and turns the second and fourth into bold,
     * grey, tappable links to the terms and privacy URLs of the cached header. With lengths 3, 5,
     * 4 and 7 the text is 22 characters long: the terms link covers offsets 4 to 9 (3+1 up to
     * 4+5), and the privacy link covers 15 to 22 (3+1+5+1+4+1 up to 15+7). Without a cached
     * mainHeader the condition view keeps its layout text.
     */
    private void fillConditionString() {
        String conditionsText1 = AppUtil.getTerm(Constants.termsCond0);
        String conditionsText2 = AppUtil.getTerm(Constants.termsCond1);
        String conditionsText3 = AppUtil.getTerm(Constants.termsCond2);
        String conditionsText4 = AppUtil.getTerm(Constants.termsCond3);
        Header header = (Header) MyApplication.getInstance().get("mainHeader");

        if (header != null){
            ClickableSpan clickableSpanTerms = new ClickableSpan() {
                public void onClick(View textView) {
                    Intent webIntent = new Intent(getApplicationContext(), WebActivity.class);
                    webIntent.putExtra("web_link", header.getTermsUrl());
                    startActivity(webIntent);

                    // The statistic is recorded after the web page is launched, and only while an
                    // application context is available.
                    if (getApplicationContext() != null) {
                        Util.collectUserStats(getApplicationContext(), AppConstants.termsAndCondStat);
                    }
                }
            };

            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                public void onClick(View textView) {
                    Intent webIntent = new Intent(getApplicationContext(), WebActivity.class);
                    webIntent.putExtra("web_link", header.getPrivacyUrl());
                    startActivity(webIntent);

                    if (getApplicationContext() != null) {
                        Util.collectUserStats(getApplicationContext(), AppConstants.privacyPolicy);
                    }
                }
            };


            SpannableString regConditionsStr = new SpannableString(conditionsText1 + " " + conditionsText2 + " " + conditionsText3 + " " + conditionsText4);
            regConditionsStr.setSpan(new StyleSpan(Typeface.BOLD), conditionsText1.length() + 1, conditionsText1.length() + 1 + conditionsText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            regConditionsStr.setSpan(new StyleSpan(Typeface.BOLD), conditionsText1.length() + 1 + conditionsText2.length() + 1 + conditionsText3.length() + 1, conditionsText1.length() + 1 + conditionsText2.length() + 1 + conditionsText3.length() + 1 + conditionsText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The terms link uses EXCLUSIVE_INCLUSIVE, so text inserted right at its end would
            // join the link. The privacy link and the style spans do not grow.
            regConditionsStr.setSpan(clickableSpanTerms, conditionsText1.length() + 1, conditionsText1.length() + 1 + conditionsText2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            regConditionsStr.setSpan(clickableSpanPrivacy, conditionsText1.length() + 1 + conditionsText2.length() + 1 + conditionsText3.length() + 1, conditionsText1.length() + 1 + conditionsText2.length() + 1 + conditionsText3.length() + 1 + conditionsText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            regConditionsStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.liga_light_grey)), conditionsText1.length() + 1, conditionsText1.length() + 1 + conditionsText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            regConditionsStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.liga_light_grey)), conditionsText1.length() + 1 + conditionsText2.length() + 1 + conditionsText3.length() + 1, conditionsText1.length() + 1 + conditionsText2.length() + 1 + conditionsText3.length() + 1 + conditionsText4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.condition.setText(regConditionsStr);
            // LinkMovementMethod makes the ClickableSpans respond to taps. Without it the text
            // would only look styled.
            binding.condition.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }


    private void setTerms() {
        binding.tvHeader.setText(AppUtil.getTerm("reg_login_title"));
        binding.etEmail.setHint(AppUtil.getTerm("login_email"));
        binding.etPassword.setHint(AppUtil.getTerm("login_password"));
        binding.tvForgotPassword.setText(AppUtil.getTerm("reg_pw_forget"));
        binding.btnLogin.setText(AppUtil.getTerm("reg_login_btn"));
        String orTerm = AppUtil.getTerm("reg_or");
        binding.orTxt.setText(orTerm);
        binding.tvRegRegisterText1.setText(AppUtil.getTerm(Constants.reg_register_btn1));
        binding.tvRegister.setText(AppUtil.getTerm(Constants.reg_register_btn2));
        binding.tvContinueAsGuest.setText(AppUtil.getTerm("reg_guest"));
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        binding.tvContinueAsGuest.setPaintFlags(binding.tvContinueAsGuest.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
    
    private void clickListeners() {
        // The visible button forwards taps to btFacebookLoginReal. That button's listener shows
        // the spinner and builds FacebookLogin around the real button.
        binding.btFacebookLogin.setOnClickListener(view -> binding.btFacebookLoginReal.performClick());

        binding.btFacebookLoginReal.setOnClickListener(view -> {
            // Whichever login path runs first creates the dialog, and later taps on any path show
            // the same instance again.
            if (progressBarDialog == null){
                progressBarDialog = new ProgressBarDialog(this);
                progressBarDialog.show();
            }else{
                progressBarDialog.show();
            }
            facebookLogin = new FacebookLogin(mainDelegate, binding.btFacebookLoginReal, context);
        });

        binding.btnRegGoogle.setOnClickListener(view -> {
            if (progressBarDialog == null){
                progressBarDialog = new ProgressBarDialog(this);
                progressBarDialog.show();
            }else{
                progressBarDialog.show();
            }
            googleLogin = new GoogleLogin(mainDelegate, context);
        });

        binding.btnLogin.setOnClickListener(view -> {
            // Disabled against repeated taps. Each form error and a failed login enable it again,
            // while a successful login leaves it disabled.
            binding.btnLogin.setEnabled(false);
            if (progressBarDialog == null){
                progressBarDialog = new ProgressBarDialog(this);
                progressBarDialog.show();
            }else{
                progressBarDialog.show();
            }
            User user = new User();
            user.setAction("1");
            user.setEmail(binding.etEmail.getText().toString());
            user.setPassword(binding.etPassword.getText().toString());

            // The checks stop at the first failure. The mandatory-field message appears only when
            // both fields are empty, so a single empty field falls through to the email pattern or
            // the length check.
            if (user.getEmail().equals("") && user.getPassword().equals("")) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,getApplicationContext(), AppUtil.getTerm(AppConstants.err_mandatory),binding.rlNotification,2000,500);
                binding.btnLogin.setEnabled(true);
                if (progressBarDialog != null){
                    progressBarDialog.dismiss();
                }
            } else if (!Util.checkRegex(binding.etEmail.getText().toString())) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,getApplicationContext(), AppUtil.getTerm(Constants.err_wrong_email),binding.rlNotification,2000,500);
                binding.btnLogin.setEnabled(true);
                if (progressBarDialog != null){
                    progressBarDialog.dismiss();
                }
            } else if (user.getPassword().length() < 6 || user.getPassword().length() > 30) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,getApplicationContext(), AppUtil.getTerm(AppConstants.err_pass_lenght),binding.rlNotification,2000,500);
                binding.btnLogin.setEnabled(true);
                if (progressBarDialog != null){
                    progressBarDialog.dismiss();
                }
            }else {
                // UserLogin reports back through userLoginDelegate, and the spinner stays up until
                // then.
                new UserLogin(user, mainDelegate, context);
            }
        });

        // password recovery
        binding.tvForgotPassword.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, PasswordRecoveryActivity.class);
            // Prefills the recovery screen with the typed email. onActivityResult reads an email
            // extra from that screen's result back into the field.
            intent.putExtra("email",binding.etEmail.getText().toString());
            startActivityForResult(intent,RECOVERY_MAIL);
        });

        // registration
        binding.tvRegister.setOnClickListener(view -> {
            Intent intent = new Intent(this, RegisterActivity.class);
            ActivityOptionsCompat options  = ActivityOptionsCompat.
                    makeCustomAnimation(getApplicationContext(),
                            android.R.anim.fade_in,
                            android.R.anim.fade_out);
            Bundle bundle = options.toBundle();
            startActivity(intent,bundle);
        });

        // guest login
        binding.rlContinue.setOnClickListener(view -> {
            // Guest entry opens MainActivity without signing in. Finishing this activity takes the
            // login screen off the back stack.
            Intent intent = new Intent(this, MainActivity.class);

            ActivityOptionsCompat options  = ActivityOptionsCompat.
                    makeCustomAnimation(getApplicationContext(),
                            android.R.anim.fade_in,
                            android.R.anim.fade_out);
            Bundle bundle = options.toBundle();
            startActivity(intent,bundle);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RECOVERY_MAIL) {

            // Only an OK result that carries data replaces the email field, so a cancelled
            // recovery keeps what was typed.
            if (resultCode == RESULT_OK) {
                // We have data from password recovery activity containing the entered mail
                if (data != null) {
                    binding.etEmail.setText(data.getStringExtra("email"));
                }
            }
        } else if (requestCode == RC_SIGN_IN) {
            if (googleLogin != null) {
                googleLogin.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // Every request code other than the two constants reaches facebookLogin. That field
            // stays null unless its button was tapped, in which case the result is dropped.
            if (facebookLogin != null) {
                facebookLogin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void userLoginDelegate(String result, String resultCode, LoginUserXml loginUserXml, DailyOpenApp dailyOpenApp) {
        // On OK the login payload is copied into the MyApplication store under fixed string keys,
        // then the main data download starts. On any other result, resultCode is used as a term
        // key for the error text, and the spinner and button are released.
        if (result.equals("OK")) {

            // dailyOpenApp is stored only when present, so an earlier stored value stays in place
            // when this one is null.
            if (dailyOpenApp != null){
                MyApplication.getInstance().set(AppConstants.dailyOpenApp,dailyOpenApp);
            }
           MyApplication.getInstance().set("walletCoins", loginUserXml.getWalletCoins().getWalletCoins());
            MyApplication.getInstance().set("virtualPoints", loginUserXml.getVirtualPoints().getVirtualPoints());
            MyApplication.getInstance().set("userAddQuizes", loginUserXml.getQuizzes().getQuizIdsList());
            MyApplication.getInstance().set("eventLineUp", loginUserXml.getEventLineup());
            MyApplication.getInstance().set("pollIdArrray", loginUserXml.getPolls().getPollIdArrayList());
            MyApplication.getInstance().set("surveyIds",loginUserXml.getSurveys().getSurveyIds());
            MyApplication.getInstance().set("gameLinkingIds",loginUserXml.getGamesLinking().getGamesLinkingIds());
            MyApplication.getInstance().set("gamesDirectionIds",loginUserXml.getGameDirection().getGamesDirectionIds());
            MyApplication.getInstance().set("newsIds",loginUserXml.getLikedNews().getNewsIdsArrayList());
            downloadMainData();
        } else {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR,getApplicationContext(), AppUtil.getTerm(resultCode),binding.rlNotification,2000,500);
            if (progressBarDialog != null){
                progressBarDialog.dismiss();
            }
            binding.btnLogin.setEnabled(true);
        }

    }

    @Override
    public void registerDelegate(String result, String resultCode) {
    }

    /**
     * Called from userLoginDelegate, checkData and onResume. DownloadMainData reports its result
     * to onDownloadCompleted.
     */
    public void downloadMainData(){

        // When online, the download starts and any no-data dialog is removed (a later failure shows
        // a new one). When offline, the first call shows the no-data dialog and later calls only
        // stop its spinner, leaving it up for another retry.
        if (AppUtil.isNetworkConnected(getApplicationContext())){
            downloadMainData = new DownloadMainData(getApplicationContext(),this::onDownloadCompleted);
            downloadMainData.downloadMainData();

            if(!(noDataDialog == null)){
                noDataDialog.removeNoDataDialog();
                noDataDialog = null;
            }
        }else{
            if (noDataDialog == null){
                showNoDataDialog();
            }else{
                noDataDialog.removeProgressBar();
            }
        }
    }

    @Override
    public void onDownloadCompleted(String result, HomeWidget homeWidget, Schedule schedule) {
        // The spinner is dismissed and downloadFinished is set before any branch runs, so every
        // outcome ends the progress dialog.
        if (progressBarDialog != null){
            progressBarDialog.dismiss();
        }
        downloadFinished = true;
        if (result.equals("OK")){

            // When getUserId returns "0", nothing follows: no navigation and no dialog, with the
            // progress dialog already dismissed.
            if (!Settings.getUserId(context).equals("0")){
                Intent mainActivity = new Intent(this, MainActivity.class);
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
                startActivity(mainActivity, options.toBundle());
                finish();
            }
        }else if (result.equals("app_maintenance_on")){
            String title = AppUtil.getTerm("maintenance_info");
            String message = AppUtil.getTerm("maintenance_note");
            MaintenanceModeDialog maintenanceModeDialog = new MaintenanceModeDialog(this,title,message,R.drawable.maintenance);
            maintenanceModeDialog.showDialog();
        }else if (result.equals("app_version_protect")){
            // The link cached under playStoreLink is preferred. Otherwise a store details link is
            // built from this app's package name.
            String link = (String) MyApplication.getInstance().get("playStoreLink") != null ? (String) MyApplication.getInstance().get("playStoreLink") : "https://play.google.com/store/apps/details?id=" + this.getPackageName();
            String title = AppUtil.getTerm("app_version_protect");
            String message = AppUtil.getTerm("download_from_store");
            AppVersionProtectDialog appVersionProtectDialog = new AppVersionProtectDialog(this,title,message,link,R.drawable.new_app_version);
            appVersionProtectDialog.showDialog();
        }else{
            // Any other result takes the same no-data path as an offline downloadMainData: the
            // first failure shows the dialog, and later ones only stop its spinner.
            if (noDataDialog == null){
                showNoDataDialog();
            }else{
                noDataDialog.removeProgressBar();
            }
        }
    }

    private void showNoDataDialog() {
        String errorString = "Algo est\u00e1 mal, por favor intente m\u00e1s tarde.";

        // noDataDialog is assigned even when the activity is finishing and nothing is shown, so
        // later failures only call removeProgressBar on it.
        noDataDialog = new NoDataDialog(this,errorString,"Rever",downloadFinished,R.drawable.no_internet);
        // The dialog reports back through this activity's DataDialogResponse methods, such as
        // checkData.
        noDataDialog.delegate = this;

        if (!isFinishing()){
            // The entry animation style is applied to the activity window just before the dialog
            // is shown.
            getWindow().setWindowAnimations(R.style.EntryAnimation);
            noDataDialog.noDataDialog();
        }
    }

    public void showContent() {
        binding.mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean checkData(boolean needToSync) {
        if (!needToSync){
            downloadMainData();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the fade pair replaces the default exit transition.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The static flag is cleared before downloading, so only the first resume after returning
        // from the background triggers a new download.
        if (MyApplication.wasInBackground){
            MyApplication.wasInBackground = false;
            downloadMainData();
        }

        if (context != null) {
            Util.collectUserStats(context, "2");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        currentTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Whole seconds since onStart, with the remainder dropped: 2,999 ms gives 1 and 2,500 ms
        // gives 2.
        long measuredTime = (System.currentTimeMillis() - currentTime)/1000;
        LoginUtil.measureTime(getApplicationContext(),measuredTime);
    }
}
