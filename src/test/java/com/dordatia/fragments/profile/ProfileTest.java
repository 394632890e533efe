/*
 * Robolectric tests of the profile screen, reached by signing in a new user with signedIn,
 * skipping the first-run avatar picker and tapping the header avatar. The profile is a dialog
 * fragment tagged "profile_dialog", and its content, a ProfileHolderFragment, sits at
 * fragment_profile in the dialog's child manager, which holder unwraps. Screens opened from it go
 * into the holder's parent manager, so the tests inspect that manager after settle. texts, collect
 * and rowOf read the rows of a holder layout by their texts.
 */
package com.dordatia.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.fragments.avatars.AvatarFragment;
import com.dordatia.fragments.ranking.QuizRankingFragment;
import com.dordatia.fragments.tournaments.BetsFragment;
import com.dordatia.settings.AppConstants;
import com.dordatia.settings.AppUtil;
import com.loginmodule.delegates.MainDelegate;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.retrofit.RetrofitUtil;
import com.loginmodule.settings.Settings;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.quizranklist.QuizResultsXmlService;
import com.qualania.util.SharedSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    @Test
    public void ownProfileOpensFromTheHeaderWithRankingsHistoryAndActions() throws Exception {
        // The nanoTime suffix makes the user name unique, so the ranking and history lookups can
        // only match this user.
        String name = "own" + System.nanoTime();
        FragmentActivity main = openProfile(signedIn(name));
        ProfileHolderFragment holder = holder(main, "profile_dialog");
        View root = holder.requireView();
        assertEquals(name, text(root, R.id.tv_user_name));
        // A new user shows up in the global ranking under their own name.
        assertTrue(texts(root.findViewById(R.id.ranking_global_holder)).contains(name));
        // A new user has no poll or quiz history, so both no-data terms are shown.
        assertTrue(texts(root.findViewById(R.id.profile_history_holder)).contains(AppUtil.getTerm("profile_poll_nodata")));
        assertTrue(texts(root.findViewById(R.id.profile_history_holder)).contains(AppUtil.getTerm("profile_quiz_nodata")));

        root.findViewById(R.id.img_settings).performClick();
        settle(main);
        assertTrue(holder.getParentFragmentManager().findFragmentById(R.id.fragment_profile) instanceof SettingsFragment);
        // Popping the back stack returns to the profile before its next button is pressed.
        holder.getParentFragmentManager().popBackStackImmediate();
        root.findViewById(R.id.all_bets_relative).performClick();
        settle(main);
        assertTrue(holder.getParentFragmentManager().findFragmentById(R.id.fragment_profile) instanceof BetsFragment);
    }

    // The profile left before its photos arrive: the late reply opens nothing and the app goes on.
    @Test
    public void photosArrivingAfterTheProfileWasLeftAreDropped() throws Exception {
        FragmentActivity main = openProfile(signedIn("left" + System.nanoTime()));
        View root = holder(main, "profile_dialog").requireView();
        // The photos request starts and the profile is closed before any settle, so the reply can
        // only arrive after the dialog is gone.
        root.findViewById(R.id.tvAllPhotos).performClick();
        root.findViewById(R.id.img_back).performClick();
        settle(main);
        // The test passes if settling raises no error and the dialog is no longer registered.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("profile_dialog"));
    }

    @Test
    public void avatarTooExpensiveIsRefusedAndAFreeOneRefreshesTheProfile() throws Exception {
        FragmentActivity main = openProfile(signedIn("av" + System.nanoTime()));
        ProfileHolderFragment holder = holder(main, "profile_dialog");
        // The balance is kept as text so it can be compared before and after each purchase.
        String coins = text(holder.requireView(), R.id.tv_coins);
        holder.requireView().findViewById(R.id.ivUserAvatar).performClick();
        settle(main);
        AvatarFragment avatars = (AvatarFragment) holder.getParentFragmentManager().findFragmentByTag("avatar_fragment");
        RecyclerView list = avatars.requireView().findViewById(R.id.rvAvatarsType);
        // The cell at index 3 is one the new user cannot afford. The refusal shows a toast and
        // leaves the balance unchanged.
        buy(main, list.getChildAt(3));
        assertEquals(AppUtil.getTerm("avatar_no_coins"), ShadowToast.getTextOfLatestToast());
        assertEquals(coins, text(holder.requireView(), R.id.tv_coins));

        buy(main, list.getChildAt(0));
        // Saving cell 0 raises the shown balance by 10 and changes the stored avatar address. trim
        // drops any padding around the text.
        assertEquals(String.valueOf(Integer.parseInt(coins) + 10), text(holder.requireView(), R.id.tv_coins).trim());
        assertTrue(Settings.getUserAvatarImageUrl(main).endsWith("img/avatar.png"));
    }

    @Test
    public void rankingRowOpensAnotherUserWhoIsReportedOnceThenBlocked() throws Exception {
        String other = "top" + System.nanoTime();
        // The other user is created through the login service, so their id is available for the
        // quiz result.
        String otherId = account(other).getUserId();
        HashMap<String, String> result = new HashMap<>();
        result.put("action", "1");
        result.put("user_id", otherId);
        result.put("quiz_id", "1");
        // A score of 1000000 is posted for the other user, so they appear in the fantasy ranking
        // and their history shows that score.
        result.put("score", "1000000");
        RetrofitClient.getXmlClient().create(QuizResultsXmlService.class).sendQuizResults(result, "1").execute();

        FragmentActivity main = openProfile(signedIn("me" + System.nanoTime()));
        ProfileHolderFragment own = holder(main, "profile_dialog");
        rowOf(own.requireView().findViewById(R.id.ranking_fantasy_holder), other).performClick();
        settle(main);
        // The other user's profile opens as a second "profile_dialog" in the manager that holds
        // the first holder.
        ProfileHolderFragment theirs = holder(own.getParentFragmentManager(), "profile_dialog");
        View root = theirs.requireView();
        assertEquals(other, text(root, R.id.tv_user_name));
        // The logout entry is hidden on another user's profile.
        assertEquals(View.GONE, root.findViewById(R.id.logout_relative).getVisibility());
        LinearLayout history = root.findViewById(R.id.profile_history_holder);
        assertTrue(texts(history).contains("1000000"));
        rowOf(history, "1000000").performClick();
        settle(main);
        assertTrue(theirs.getParentFragmentManager().findFragmentById(R.id.fragment_profile) instanceof QuizRankingFragment);
        theirs.getParentFragmentManager().popBackStackImmediate();

        // A second report of the same user is refused with its own toast.
        assertEquals(AppUtil.getTerm("report_sent"), report(main, theirs, R.id.btnReport));
        assertEquals(AppUtil.getTerm("report_already_sent"), report(main, theirs, R.id.btnReport));
        // Blocking goes through a confirmation dialog, and its btn_block press adds the id to the
        // shared blocked list.
        report(main, theirs, R.id.btnBlock);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_block).performClick();
        settle(main);
        assertTrue(SharedSettings.getBlockedUsersIds(main).containsKey(otherId));

        // Refreshing the own profile rebuilds its rankings, so the blocked user's row is drawn
        // again.
        own.refreshIcons("");
        settle(main);
        // The blocked user's row shows the blocked term instead of the name, drawn at 0.6 alpha
        // and with no click listener.
        View masked = rowOf(own.requireView().findViewById(R.id.ranking_fantasy_holder), AppUtil.getTerm(AppConstants.blocked_user));
        assertEquals(0.6f, masked.getAlpha(), 0.01f);
        assertFalse(masked.hasOnClickListeners());
    }

    /** Long-presses the viewed user's header and presses a button of the report dialog; returns the toast. */
    private static String report(FragmentActivity main, ProfileHolderFragment profile, int button) throws Exception {
        profile.requireView().findViewById(R.id.rlProfileTop).performLongClick();
        settle(main);
        // The report dialog is found by the tag "report_dialog" in the viewed profile's parent
        // manager.
        DialogFragment dialog = (DialogFragment) profile.getParentFragmentManager().findFragmentByTag("report_dialog");
        dialog.requireView().findViewById(button).performClick();
        settle(main);
        // String.valueOf turns a missing toast into "null" instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps an avatar of the picker, then its save button. */
    private static void buy(FragmentActivity main, View cell) throws Exception {
        cell.performClick();
        settle(main);
        // Saving happens in the dialog that the cell opens, not in the picker itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        settle(main);
    }

    /** Skips the avatar picker a new user is shown, then taps the header avatar as a user would. */
    static FragmentActivity openProfile(FragmentActivity main) throws Exception {
        // skipAvatar returns the same activity, so the header avatar can be pressed right after
        // the picker is dismissed.
        skipAvatar(main).findViewById(R.id.rluserAvatar).performClick();
        settle(main);
        return main;
    }

    public static FragmentActivity skipAvatar(FragmentActivity main) throws Exception {
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("avatar_fragment")).requireView().findViewById(R.id.llSkip).performClick();
        settle(main);
        return main;
    }

    static ProfileHolderFragment holder(FragmentActivity main, String tag) {
        return holder(main.getSupportFragmentManager(), tag);
    }

    static ProfileHolderFragment holder(FragmentManager manager, String tag) {
        Fragment dialog = manager.findFragmentByTag(tag);
        // The holder is the fragment at fragment_profile inside the tagged dialog's child manager.
        // If no dialog has that tag, this call throws.
        return (ProfileHolderFragment) dialog.getChildFragmentManager().findFragmentById(R.id.fragment_profile);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the rows of a holder. */
    static List<String> texts(ViewGroup holder) {
        List<String> all = new ArrayList<>();
        // Each child is walked depth-first in view order, so a row with several labels adds each
        // of them as a separate entry.
        for (int i = 0; i < holder.getChildCount(); i++) {
            collect(holder.getChildAt(i), all);
        }
        return all;
    }

    static void collect(View view, List<String> all) {
        // Buttons and other TextView subclasses add their text too, while other non-group views
        // add nothing.
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    static View rowOf(ViewGroup holder, String text) {
        // A row matches when any of its labels equals the text exactly, and the first matching row
        // wins. If none matches, the test fails and the message lists every text.
        for (int i = 0; i < holder.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collect(holder.getChildAt(i), row);
            if (row.contains(text)) {
                return holder.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(holder));
    }

    /** Makes (or finds) the account of a Google sign-in, through the app's login service. */
    static LoginUserXml account(String name) throws Exception {
        // Returns the parsed reply body. A failed request gives a null body, and a caller reading
        // getUserId then throws.
        return RetrofitUtil.getLoginUserXmlService().loginUser(googleAccount(name), "1").execute().body();
    }

    static HashMap<String, String> googleAccount(String name) {
        HashMap<String, String> account = new HashMap<>();
        account.put("google_id", name);
        account.put("email", name + "@test.org");
        account.put("name", name);
        account.put("app_id", "7");
        return account;
    }

    /** Signs a new user in the way GoogleLogin does with the account Google hands back (google_id, email, name), and returns MainActivity. */
    public static FragmentActivity signedIn(String name) throws Exception {
        Activity login = settle(Launcher.start());
        HashMap<String, String> account = googleAccount(name);
        // login is looked up by reflection and made accessible. The null target means it is
        // static, and the login activity serves as both the MainDelegate and the Context.
        java.lang.reflect.Method send = Class.forName("com.loginmodule.main.UserLogin").getDeclaredMethod("login", HashMap.class, MainDelegate.class, android.content.Context.class);
        send.setAccessible(true);
        send.invoke(null, account, login, login);
        // The activity reached once the login has settled is returned, and the cast requires it to
        // be a FragmentActivity.
        return (FragmentActivity) settle(login);
    }

    public static Activity settle(Activity activity) throws Exception {
        return Launcher.settle(activity);
    }
}
