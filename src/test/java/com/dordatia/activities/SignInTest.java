/*
 * Checks the sign-in screens under Robolectric against the running server, leaning on StartTest's
 * helpers: login for a settled login screen, next for the activity a screen started, notes for the
 * messages a screen shows, until to wait for a condition, and dialogTexts. Registration tests open
 * RegisterActivity from the login screen and fill its generated form by child position, so the
 * form's order must follow the main data's reg_fields. Users are made unique with System.nanoTime
 * so runs do not collide on the server. The offline test changes the active network and the
 * server's base-URL property and restores both.
 */
package com.dordatia.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;
import com.dordatia.termsweb.WebActivity;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.regfields.RegFields;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.dordatia.activities.StartTest.dialogTexts;
import static com.dordatia.activities.StartTest.login;
import static com.dordatia.activities.StartTest.next;
import static com.dordatia.activities.StartTest.notes;
import static com.dordatia.activities.StartTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: email, Facebook and Google login, recovery, guest, registration and the deletion notice. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Used both for users made by Launcher.newUser and for new registrations; six characters pass
     * the length check that "12345" fails.
     */
    private static final String PASSWORD = "secret1";

    /**
     * Clicking register on a settled login screen starts RegisterActivity without finishing the
     * login screen.
     */
    private static RegisterActivity register() throws Exception {
        LoginActivity login = login();
        login.findViewById(R.id.tvRegister).performClick();
        return (RegisterActivity) next(login);
    }

    /** The registration form's views, in the order of the main data's reg_fields. */
    private static ViewGroup form(Activity register) {
        return register.findViewById(R.id.linearEditText);
    }

    /**
     * Positions 0, 1 and 2 are email, password and nickname only while reg_fields keeps that
     * order.
     */
    private static void fill(Activity register, String email, String password, String nick) {
        ((TextView) form(register).getChildAt(0)).setText(email);
        ((TextView) form(register).getChildAt(1)).setText(password);
        ((TextView) form(register).getChildAt(2)).setText(nick);
    }

    @Test
    public void emailLoginStoresTheUserAndOpensMainAsTheNextStartDoes() throws Exception {
        String email = Launcher.newUser("n" + System.nanoTime());
        LoginActivity login = login();
        Launcher.logIn(login, email, PASSWORD);
        assertTrue(next(login) instanceof MainActivity);
        assertTrue(Integer.parseInt(Settings.getUserId(login)) > 0);
        assertTrue(MyApplication.getInstance().get("walletCoins") != null);
        // A new splash start goes straight to main, because the logged-in user is now stored.
        assertTrue(next(StartTest.splash().get()) instanceof MainActivity);
    }

    // A login made offline gets the no-data dialog; when the download its retry starts fails, the dialog is back.
    @Test
    public void offlineLoginsNoDataDialogComesBackWhenItsRetryFails() throws Exception {
        String email = Launcher.newUser("n" + System.nanoTime());
        LoginActivity login = login();
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored before the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Launcher.logIn(login, email, PASSWORD);
        // The wait holds until the no-data dialog appears for the login made offline.
        until(() -> dialogTexts().contains("Rever"));
        Dialog offline = ShadowDialog.getLatestDialog();
        shadowOf(cm).setActiveNetworkInfo(network);
        String server = System.getProperty(RetrofitClient.BASE_URL_PROPERTY);
        // Fail-fast makes every request to this server get a 500 response, so the retry's download
        // fails.
        MockWebServer failing = new MockWebServer();
        ((QueueDispatcher) failing.getDispatcher()).setFailFast(new MockResponse().setResponseCode(500));
        failing.start();
        // The base-URL property is pointed at the failing server for the retry only; the finally
        // block puts back the old value or clears it.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, failing.url("/").toString());
        try {
            offline.findViewById(R.id.btnAction).performClick();
            // The old dialog object is excluded, so the condition needs a new dialog with the same
            // text.
            until(() -> ShadowDialog.getLatestDialog() != offline && dialogTexts().contains("Rever"));
        } finally {
            if (server == null) System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
            else System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server);
            failing.shutdown();
        }
    }

    @Test
    public void loginRefusesEmptyFieldsBadEmailShortAndWrongPassword() throws Exception {
        String email = Launcher.newUser("n" + System.nanoTime());
        LoginActivity login = login();
        List<String> notes = notes(login);
        // The first three attempts fail local checks, each adding one note in order; the wrong
        // password needs a server reply and is waited for.
        Launcher.logIn(login, "", "");
        Launcher.logIn(login, "not-an-email", PASSWORD);
        Launcher.logIn(login, email, "12345");
        assertEquals(Arrays.asList(AppUtil.getTerm("err_mandatory"), AppUtil.getTerm("err_wrong_email"), AppUtil.getTerm("err_pass_lenght")), notes);
        Launcher.logIn(login, email, "wrong-password");
        until(() -> notes.contains(AppUtil.getTerm("login_wrong_credentials")));
        // After the refusal the login button is enabled again and no user id is stored.
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        assertEquals("0", Settings.getUserId(login));
    }

    @Test
    public void facebookLoginGoesToFacebookAndACancelShowsItsTerm() throws Exception {
        LoginActivity login = login();
        List<String> notes = notes(login);
        login.findViewById(R.id.btFacebookLogin).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        // Returning a canceled result from the Facebook screen must show the login_canceled term.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        until(() -> notes.contains(AppUtil.getTerm("login_canceled")));
    }

    @Test
    public void googleSignInStartsGooglesScreenAndAFailedResultShowsTheError() throws Exception {
        LoginActivity login = login();
        List<String> notes = notes(login);
        login.findViewById(R.id.btnRegGoogle).performClick();
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        // Google's sign-in screen is started with request code 1, and a canceled result shows only
        // basic_error.
        assertEquals(1, google.requestCode);
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(AppUtil.getTerm("basic_error")), notes);
    }

    @Test
    public void passwordRecoveryReturnsTheMailedAddressToTheLogin() throws Exception {
        String email = Launcher.newUser("n" + System.nanoTime());
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.etEmail)).setText("typo@");
        login.findViewById(R.id.tvForgotPassword).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(5, asked.requestCode);
        Activity recovery = Robolectric.buildActivity(PasswordRecoveryActivity.class, asked.intent).setup().get();
        assertEquals("typo@", ((EditText) recovery.findViewById(R.id.etEmail)).getText().toString());
        ((EditText) recovery.findViewById(R.id.etEmail)).setText(email);
        recovery.findViewById(R.id.btnSend).performClick();
        until(recovery::isFinishing);
        // Robolectric does not deliver results between activities by itself, so the recovery
        // screen's result is passed to the login screen by hand.
        shadowOf(login).receiveResult(asked.intent, shadowOf(recovery).getResultCode(), shadowOf(recovery).getResultIntent());
        assertEquals(email, ((EditText) login.findViewById(R.id.etEmail)).getText().toString());
    }

    @Test
    public void guestEntersMainAndLeavesTheLogin() throws Exception {
        LoginActivity login = login();
        // Continuing as a guest finishes the login screen, unlike opening registration, which
        // keeps it.
        login.findViewById(R.id.rlContinue).performClick();
        assertTrue(login.isFinishing());
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void registrationOpensOverTheLoginAndItsBackLeaves() throws Exception {
        LoginActivity login = login();
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = (RegisterActivity) next(login);
        assertFalse(login.isFinishing());
        register.findViewById(R.id.ivBack).performClick();
        assertTrue(register.isFinishing());
    }

    @Test
    public void termsAndPrivacyPartsOfLoginAndRegisterOpenTheirPages() throws Exception {
        LoginActivity login = login();
        // Both screens must link terms_cond_1 to the header's terms page and terms_cond_3 to its
        // privacy page.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        Map<String, String> expected = new HashMap<>();
        expected.put(AppUtil.getTerm("terms_cond_1"), header.getTermsUrl());
        expected.put(AppUtil.getTerm("terms_cond_3"), header.getPrivacyUrl());
        assertEquals(expected, links(login));
        login.findViewById(R.id.tvRegister).performClick();
        assertEquals(expected, links(next(login)));
    }

    /** Each link in the screen's condition text, by the text it covers, with the page it opens. */
    private static Map<String, String> links(Activity activity) {
        // Each ClickableSpan is clicked in turn; getNextStartedActivity consumes one intent per
        // click, so every span must start exactly one WebActivity.
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.condition)).getText();
        Map<String, String> links = new HashMap<>();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(null);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            links.put(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString(), web.getStringExtra("web_link"));
        }
        return links;
    }

    @Test
    public void registrationFormIsBuiltFromTheRegFields() throws Exception {
        ViewGroup form = form(register());
        // Seven views come from the regFields: email, password, a nickname with autocomplete,
        // name, a gender pair, a date and a phone field.
        assertEquals(7, form.getChildCount());
        assertEquals("Email*", ((TextView) form.getChildAt(0)).getHint().toString());
        assertTrue(form.getChildAt(2) instanceof AutoCompleteTextView);
        assertEquals("Name", ((TextView) form.getChildAt(3)).getHint().toString());
        assertEquals(InputType.TYPE_CLASS_PHONE, ((TextView) form.getChildAt(6)).getInputType());
        RadioButton male = form.getChildAt(4).findViewById(R.id.male_btn), female = form.getChildAt(4).findViewById(R.id.female_btn);
        // The two buttons act as one radio group, so checking female unchecks male.
        male.setChecked(true);
        female.setChecked(true);
        assertFalse(male.isChecked());
        TextView date = (TextView) form.getChildAt(5);
        assertFalse(date.isFocusable());
        // One tap (press and release) opens one picker.
        date.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        date.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DatePickerDialog).count());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Accepting the default date writes "2000-1-1": year, then month and day without zero
        // padding.
        picker.onClick(picker, DatePickerDialog.BUTTON_POSITIVE);
        assertEquals("2000-1-1", date.getText().toString());
    }

    @Test
    public void takenNicknameShowsSuggestionsWhenAnotherFieldIsTouched() throws Exception {
        String nick = "taken" + System.nanoTime();
        Launcher.newUser(nick);
        RegisterActivity register = register();
        List<String> notes = notes(register);
        AutoCompleteTextView nickView = (AutoCompleteTextView) form(register).getChildAt(2);
        nickView.setText(nick);
        // Touching another field triggers the nickname check; the taken nickname then shows
        // reg_nick_exists and three suggestions that start with it.
        form(register).getChildAt(3).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        until(() -> notes.contains(AppUtil.getTerm("reg_nick_exists")));
        assertEquals(3, nickView.getAdapter().getCount());
        assertTrue(nickView.getAdapter().getItem(0).toString().startsWith(nick));
    }

    @Test
    public void submittedRegistrationOpensMainWithTheWelcomeAndTheReward() throws Exception {
        RegisterActivity register = register();
        String email = "r" + System.nanoTime() + "@test.example";
        fill(register, email, PASSWORD, "nick" + System.nanoTime());
        register.findViewById(R.id.btDone).performClick();
        Activity main = next(register);
        assertTrue(main instanceof MainActivity);
        // reg_success with ##email## replaced by the registered address is handed to main as
        // register_message.
        assertEquals(AppUtil.getTerm("reg_success").replace("##email##", email), main.getIntent().getStringExtra("register_message"));
        assertTrue(Integer.parseInt(Settings.getUserId(main)) > 0);
        // A new account shows a reward of "+20" and a total of 20 coins.
        assertEquals("+20", ((TextView) main.findViewById(R.id.newCoins)).getText().toString());
        assertEquals("20", ((TextView) main.findViewById(R.id.tvCoins)).getText().toString());
    }

    // A nickname field the main data marks as optional still sends the nickname typed in it.
    @Test
    public void optionalNicknameFieldSendsTheTypedNickname() throws Exception {
        LoginActivity login = login();
        // The regFields are copied through JSON and edited as text, so the entry with "16" before
        // its mandatory key becomes optional.
        String fields = new Gson().toJson(MyApplication.getInstance().get("regFields"));
        MyApplication.getInstance().set("regFields", new Gson().fromJson(fields.replace("\"16\",\"mandatory\":\"1\"", "\"16\",\"mandatory\":\"0\""), RegFields.class));
        login.findViewById(R.id.tvRegister).performClick();
        RegisterActivity register = (RegisterActivity) next(login);
        String nick = "nick" + System.nanoTime();
        fill(register, "o" + System.nanoTime() + "@test.example", PASSWORD, nick);
        register.findViewById(R.id.btDone).performClick();
        assertEquals(nick, Settings.getUserNick(next(register)));
    }

    @Test
    public void registrationRefusesMissingFieldsBadEmailShortPasswordAndATakenEmail() throws Exception {
        String taken = Launcher.newUser("n" + System.nanoTime());
        RegisterActivity register = register();
        List<String> notes = notes(register);
        String nick = "nick" + System.nanoTime();
        // Each row holds email, password and the expected error term; only the taken email needs a
        // server reply.
        String[][] cases = {{"", PASSWORD, "err_mandatory"}, {"bad-email", PASSWORD, "err_wrong_email"},
                {"x" + System.nanoTime() + "@test.example", "12345", "err_pass_lenght"}, {taken, PASSWORD, "reg_email_exists"}};
        for (String[] c : cases) {
            fill(register, c[0], c[1], nick);
            // Waits until the done button is enabled again after the previous attempt before
            // clicking.
            until(register.findViewById(R.id.btDone)::isEnabled);
            register.findViewById(R.id.btDone).performClick();
            until(() -> notes.contains(AppUtil.getTerm(c[2])));
        }
        // No attempt stores a user id.
        assertEquals("0", Settings.getUserId(register));
    }

    @Test
    public void loginAfterADeletionShowsTheDeletedNotice() throws Exception {
        login();
        // A second LoginActivity is built with the deletion extras on top of the settled one; its
        // notice must show the delete_account_done term.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("show_delete", true).putExtra("delete_account_response", "OK");
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertTrue(dialogTexts().contains(AppUtil.getTerm("delete_account_done")));
    }
}
