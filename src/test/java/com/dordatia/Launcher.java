package com.dordatia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.activities.SplashActivity;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.retrofit.RetrofitUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app with Robolectric as its host, from SplashActivity, against the server the app's base URL
 * points at (the stub server): the host's part only. It lets the main looper run, ends the splash video
 * (the host's media player), follows every activity that is started and prints what the screen shows.
 * With -Dlogin=email:password it types those into the login screen and presses its button, as a user would.
 * Run: mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        Activity activity = settle(start());
        print(activity);
        String login = System.getProperty("login");
        if (login != null && activity.getClass().getSimpleName().equals("LoginActivity")) {
            activity = settle(logIn(activity, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1)));
            print(activity);
        }
    }

    /** The activities started here, until closeAll() destroys them (their timers would outlive a test). */
    static final List<ActivityController<?>> running = new ArrayList<>();

    /** Destroys the activities started here, as the host does when the app's task ends (a test's @After). */
    public static void closeAll() {
        for (ActivityController<?> controller : running) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed
            }
        }
        running.clear();
    }

    /** Registers a new user with the server through the app's own registration service; returns its email (password "secret1"). */
    public static String newUser(String nick) throws IOException {
        String email = "u" + System.nanoTime() + "@test.org";
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        fields.put("reg_email", email);
        fields.put("reg_password", "secret1");
        fields.put("reg_nick", nick);
        LoginUserXml reply = RetrofitUtil.getRegisterUserXmlService().registerUser(fields, "1").execute().body();
        if (reply == null || !"OK".equals(reply.getStatus())) {
            throw new IllegalStateException("registration refused: " + email);
        }
        return email;
    }

    /** Starts SplashActivity and ends its video. */
    public static Activity start() {
        Activity activity = track(Robolectric.buildActivity(SplashActivity.class)).setup().get();
        VideoView video = activity.findViewById(R.id.videoView);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        return activity;
    }

    /** Types the email and password into the login screen and presses its button. */
    public static Activity logIn(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Lets the looper and the network run until no activity is started for two seconds; follows the started ones. */
    public static Activity settle(Activity activity) throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    activity = track(Robolectric.buildActivity(type, next)).setup().get();
                } catch (ClassNotFoundException e) {
                    System.out.println("(started, not in this app: " + next + ")");
                }
                quietSince = System.currentTimeMillis();
            }
        }
        return activity;
    }

    /** The controller of an activity started here, to pause and resume it as the host does. */
    public static ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : running) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        return null;
    }

    public static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        running.add(controller);
        return controller;
    }

    public static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("---- dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text.toString().trim().replace('\n', ' '));
            } else if (hint != null && hint.length() > 0) {
                System.out.println(indent + "[" + hint + "]");
            }
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "(list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows)");
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
