/*
 * Opens menu screens as dialogs on a guest or signed-in MainActivity and checks their effects.
 * These include partner links, podcast and radio playback, the squad player dialog and the
 * flashlight. Robolectric shadows stand in for the device: ShadowMediaPlayer gets media info for
 * the podcast URL, and ShadowCameraManager gets a camera with flash. show() and guest() settle the
 * activity after each step, and icon() reads which play or pause drawable a player view shows.
 * find() searches nested fragment managers by tag, because some dialogs are shown from inside
 * other fragments.
 */
package com.dordatia.fragments;

import static com.dordatia.fragments.profile.ProfileTest.settle;
import static com.dordatia.fragments.profile.ProfileTest.signedIn;
import static com.dordatia.fragments.profile.ProfileTest.skipAvatar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.adapters.general.Item;
import com.dordatia.adapters.squadadapter.PlayerInfoDialogFragment;
import com.dordatia.fragments.clubteams.TeamsDialogFragment;
import com.dordatia.fragments.flashlight.FlashLightFragment;
import com.dordatia.fragments.partners.PartnersFragment;
import com.dordatia.fragments.podcast.PodcastListFragment;
import com.dordatia.settings.AppUtil;
import com.dordatia.settings.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    @Test
    public void partnersOpenTheirLinkAndIgnoreARowWithoutOne() throws Exception {
        // The partners dialog works without a signed-in user.
        FragmentActivity main = guest();
        PartnersFragment partners = (PartnersFragment) show(main, PartnersFragment.newInstance());
        RecyclerView list = partners.requireView().findViewById(R.id.rvPartners);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second partner has no link, so tapping it must not start any activity.
        list.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().endsWith("pages/sponsor.html"));
        // Opening a partner link also sets the openedWebView flag in the application's store.
        assertEquals(true, MyApplication.getInstance().get("openedWebView"));
    }

    @Test
    public void podcastPlaysFromTheListAndStopsWhenTheProfileOpens() throws Exception {
        // Registers the podcast's media info before the screen exists, so the player finds a
        // one-minute stream.
        streamable();
        FragmentActivity main = skipAvatar(signedIn("pod" + System.nanoTime()));
        PodcastListFragment list = (PodcastListFragment) show(main, new PodcastListFragment());
        RecyclerView rows = list.requireView().findViewById(R.id.recycler);
        assertEquals("Match preview", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        rows.getChildAt(0).performClick();
        settle(main);
        // The podcast player dialog is taken from the application's store under fragmentPodcast.
        DialogFragment player = (DialogFragment) MyApplication.getInstance().get("fragmentPodcast");
        assertEquals(R.drawable.playing_btn_podcast, icon(player.requireView()));
        // Opening the profile through the avatar must switch the player back to its play icon,
        // which means playback stopped.
        main.findViewById(R.id.rluserAvatar).performClick();
        assertEquals(R.drawable.play_btn_podcast, icon(player.requireView()));
    }

    @Test
    public void aTapWhileThePodcastLoadsLeavesItToStartWhenReady() throws Exception {
        FragmentActivity main = skipAvatar(signedIn("pod" + System.nanoTime()));
        RecyclerView rows = show(main, new PodcastListFragment()).requireView().findViewById(R.id.recycler);
        // a podcast that takes two seconds to load; a player started before then ends in its error state, as on a device
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("app.server.url", "http://127.0.0.1:8080/") + "media/podcast.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 2000));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each new player gets EMULATE behavior, so calls made in the wrong state move it to an
        // error state instead of throwing. Its shadow is also collected for the checks below.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(shadow);
        });
        rows.getChildAt(0).performClick();
        // Only 500 ms of the 2000 ms load pass before the tap.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View player = ((DialogFragment) MyApplication.getInstance().get("fragmentPodcast")).requireView();
        player.findViewById(R.id.play_pause_btn).performClick();
        // The tap must leave the player preparing rather than starting it early.
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.get(0).getState());
        // The total time reaches 2500 ms, past the 2000 ms load, so the player must have started
        // on its own.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(R.drawable.playing_btn_podcast, icon(player));
    }

    @Test
    public void radioRowStreamsAndPauses() throws Exception {
        streamable();
        FragmentActivity main = skipAvatar(signedIn("radio" + System.nanoTime()));
        RecyclerView home = main.findViewById(R.id.recycler);
        int row = 0;
        // Walks the home adapter until the first radio row.
        while (home.getAdapter().getItemViewType(row) != Item.TYPE_HOME_RADIO) {
            row++;
        }
        home.scrollToPosition(row);
        settle(main);
        home.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle(main);
        // The radio screen is found by its tag in any nested fragment manager.
        View radio = find(main.getSupportFragmentManager(), "radio_screen").requireView();
        // Opening the radio starts the stream, so it shows the playing icon, and one tap pauses
        // it.
        assertEquals(R.drawable.playing_btn_podcast, icon(radio));
        radio.findViewById(R.id.play_pause_btn).performClick();
        assertEquals(R.drawable.play_btn_podcast, icon(radio));
    }

    @Test
    public void squadPlayerCardOpensThePlayer() throws Exception {
        FragmentActivity main = guest();
        TeamsDialogFragment teams = new TeamsDialogFragment();
        teams.show(main.getSupportFragmentManager(), "players");
        settle(main);
        RecyclerView cards = teams.requireView().findViewById(R.id.recycler);
        cards.getChildAt(0).performClick();
        settle(main);
        // The player dialog is shown from the teams dialog's child manager, so that is where its
        // tag is searched.
        assertTrue(find(teams.getChildFragmentManager(), "player_details") instanceof PlayerInfoDialogFragment);
    }

    @Test
    public void flashlightSwitchesTheTorchOrSaysItIsUnavailable() throws Exception {
        FragmentActivity main = guest();
        // No camera is registered yet, so the button is disabled and shows the
        // flashlight_unavailable term.
        View none = show(main, FlashLightFragment.newInstance()).requireView();
        assertFalse(none.findViewById(R.id.btnFlash).isEnabled());
        assertEquals(AppUtil.getTerm("flashlight_unavailable"), ((Button) none.findViewById(R.id.btnFlash)).getText().toString());

        CameraManager cameras = (CameraManager) main.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera "0" is registered with flash available, so a fresh dialog can switch its torch.
        shadowOf(cameras).addCamera("0", flash);
        DialogFragment light = show(main, FlashLightFragment.newInstance());
        light.requireView().findViewById(R.id.btnFlash).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        light.dismiss();
        settle(main);
        // Dismissing the dialog must switch the torch off again.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    /**
     * Starts the app, taps the continue control on the login screen and settles. The cast assumes
     * the result is a FragmentActivity.
     */
    static FragmentActivity guest() throws Exception {
        Activity login = settle(Launcher.start());
        login.findViewById(R.id.rlContinue).performClick();
        return (FragmentActivity) settle(login);
    }

    /**
     * Shows the dialog with a null tag and settles, so its view exists when the dialog is
     * returned.
     */
    static DialogFragment show(FragmentActivity main, DialogFragment screen) throws Exception {
        screen.show(main.getSupportFragmentManager(), null);
        settle(main);
        return screen;
    }

    /** The episode the server's data points at, as the host's media player would find it: a minute long. */
    static void streamable() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("app.server.url", "http://127.0.0.1:8080/") + "media/podcast.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Returns the resource id the play or pause button's drawable was created from, for comparison
     * with R.drawable ids.
     */
    static int icon(View player) {
        return shadowOf(((ImageView) player.findViewById(R.id.play_pause_btn)).getDrawable()).getCreatedFromResId();
    }

    /** The fragment of that tag in the manager or any manager below it. */
    static Fragment find(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) != null) {
            return manager.findFragmentByTag(tag);
        }
        for (Fragment child : manager.getFragments()) {
            Fragment found = find(child.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
