/*
 * Runs the gallery and media screens under Robolectric. Each test starts as a guest through
 * guest() or as a newly registered user through user(), then moves between bottom tabs with tab().
 * Home rows are found by view type with row(), fragments by a search over every nested fragment
 * manager in find(), and short-lived notifications by watch(), which has to be attached before the
 * action that posts them. Results from outside the app, such as the image picker, camera intents,
 * sticker consumers and touch input, come from Robolectric shadows, hand-built MotionEvents and
 * the app's own content provider. Almost every interaction is followed by settle(), so queued work
 * has run before anything is asserted.
 */
package com.dordatia.fragments.imagegallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatia.Launcher;
import com.dordatia.R;
import com.dordatia.activities.MainActivity;
import com.dordatia.adapters.home.HomeAdapter;
import com.dordatia.dialogs.ImagePreviewDialogFragment;
import com.dordatia.fragments.WallStickersHostFragment;
import com.dordatia.fragments.lineup_new.LineupCreationFragment;
import com.dordatia.fragments.profile.PhotoAndVideoUserFragment;
import com.dordatia.fragments.profile.ProfileHolderFragment;
import com.dordatia.fragments.wallpapers.WallpapersHomeDialogFragment;
import com.dordatia.settings.MyApplication;
import com.dordatia.stickers.StickersFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.loginmodule.settings.Settings;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.menu.Cell;
import com.qualania.network.maindata.menu.Menu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simpleframework.xml.core.Persister;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/** Galleries & media: albums, line-up upload, home gallery rows, profile media, wallpapers, stickers, AR photo. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Closes every activity Launcher opened so no state carries over into the next test.
     */
    @After
    public void closeActivities() {
        Launcher.closeAll();
    }

    @Test
    public void albumsPageOnScrollStopAtTheEndAndOpenAnEmptyAlbum() throws Exception {
        // A guest, with the home data's live match left in place.
        Activity a = tab(guest(), R.id.gallery);
        GalleryAlbumsFragment albums = find(a, GalleryAlbumsFragment.class);
        RecyclerView list = albums.requireView().findViewById(R.id.rvUserGalleryItems);
        // The first page holds 10 albums.
        assertEquals(10, list.getAdapter().getItemCount());
        // A live match: no line-up button.
        assertTrue(albums.requireView().findViewById(R.id.fabUpload).getVisibility() != View.VISIBLE);

        // Scrolling far past the end loads another page, which adds one album. A second scroll
        // adds none, so paging stops at 11.
        list.scrollBy(0, 100000);
        settle(a);
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        settle(a);
        assertEquals(11, list.getAdapter().getItemCount());

        // Position 1 is scrolled into view so its holder exists before the tap.
        list.scrollToPosition(1);
        settle(a);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The album dialog's transaction is run at once so that find(), which does not idle, sees
        // it.
        albums.getParentFragmentManager().executePendingTransactions();
        GalleryImagesDialogFragment album = find(a, GalleryImagesDialogFragment.class);
        // The watcher goes on before settle(), because the notification is added and removed
        // within that idle.
        StringBuilder seen = watch(album.requireView().findViewById(R.id.rlNotification));
        settle(a);
        assertEquals("Fans, round 1", ((TextView) album.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(seen.toString().contains("Nothing here yet"));
    }

    @Test
    public void lineUpUploadsWithProgressThenSharesAndASecondIsRefused() throws Exception {
        MainActivity a = (MainActivity) user();
        ((HomeXml) MyApplication.getInstance().get("homePage")).getHomeEvents().getLive().getHomeEvents().clear();
        LineupCreationFragment lineup = openLineUp(tab(a, R.id.gallery));
        StringBuilder seen = watch(lineup.requireView().findViewById(R.id.rlNotification));
        lineup.requireView().findViewById(R.id.btPost).performClick();
        // Posting without a picture is refused in the screen's own notification area.
        assertTrue(seen.toString().contains("Pick the picture of your line-up first"));

        pick(a, lineup);
        lineup.requireView().findViewById(R.id.btPost).performClick();
        settle(a);
        ProgressBar progress = a.findViewById(R.id.progressBar);
        // The bar reached 100 and was then hidden, so the whole upload ran.
        assertEquals(100, progress.getProgress());
        assertEquals(View.GONE, progress.getVisibility());
        // After the upload the post button reads Share, and the albums page's upload button is
        // hidden.
        assertEquals("Share", ((TextView) lineup.requireView().findViewById(R.id.btPost)).getText().toString());
        assertTrue(find(a, GalleryAlbumsFragment.class).requireView().findViewById(R.id.fabUpload).getVisibility() != View.VISIBLE);

        // Tapping Share closes the line-up screen.
        lineup.requireView().findViewById(R.id.btPost).performClick();
        settle(a);
        assertTrue(!lineup.isAdded());

        // Going to home and then back to gallery rebuilds the albums page, so openLineUp finds its
        // button again.
        tab(a, R.id.home);
        lineup = openLineUp(tab(a, R.id.gallery));
        pick(a, lineup);
        seen = watch(lineup.requireView().findViewById(R.id.rlNotification));
        lineup.requireView().findViewById(R.id.btPost).performClick();
        settle(a);
        // A second post for the same match is refused.
        assertTrue(seen.toString().contains("You already sent your line-up for this match"));

        // The upload is the user's photo in the profile; the user has no videos.
        a.userProfileClick();
        settle(a);
        find(a, ProfileHolderFragment.class).requireView().findViewById(R.id.tvAllPhotos).performClick();
        settle(a);
        // Exactly one photo: the line-up just uploaded.
        assertEquals(1, ((RecyclerView) find(a, PhotoAndVideoUserFragment.class).requireView().findViewById(R.id.recycler)).getAdapter().getItemCount());
        find(a, ProfileHolderFragment.class).requireView().findViewById(R.id.tvAllVideos).performClick();
        settle(a);
        // With no videos, the empty view shows.
        assertEquals(View.VISIBLE, find(a, PhotoAndVideoUserFragment.class).requireView().findViewById(R.id.rlNoData).getVisibility());
    }

    @Test
    public void pinchOnAProfilePhotoShowsTheZoomLayerUntilTheFingersLift() throws Exception {
        // A line-up is uploaded first so that the profile has a photo to pinch.
        MainActivity a = (MainActivity) user();
        ((HomeXml) MyApplication.getInstance().get("homePage")).getHomeEvents().getLive().getHomeEvents().clear();
        LineupCreationFragment lineup = openLineUp(tab(a, R.id.gallery));
        pick(a, lineup);
        lineup.requireView().findViewById(R.id.btPost).performClick();
        settle(a);
        a.userProfileClick();
        settle(a);
        find(a, ProfileHolderFragment.class).requireView().findViewById(R.id.tvAllPhotos).performClick();
        settle(a);
        // Two fingers on the first photo, through its list.
        View photos = find(a, PhotoAndVideoUserFragment.class).requireView().findViewById(R.id.recycler);
        // The first finger goes down at pointer index 0. The second is added with index 1 shifted
        // into the action bits, and then a move follows with both fingers down.
        photos.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1));
        photos.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2));
        photos.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 2));
        settle(a);
        // The zoom layer shows while two fingers are down.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlZoomable).getVisibility());
        // The fingers lift in reverse order. After that the layer hides and no preview dialog
        // opens, so the gesture did not act as a tap on the photo.
        photos.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2));
        photos.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1));
        settle(a);
        assertEquals(View.GONE, a.findViewById(R.id.rlZoomable).getVisibility());
        assertNull(find(a, ImagePreviewDialogFragment.class));
    }

    @Test
    public void guestsGetTheLoginDialogForTheLineUpAndTheStickerWall() throws Exception {
        Activity a = guest();
        ((HomeXml) MyApplication.getInstance().get("homePage")).getHomeEvents().getLive().getHomeEvents().clear();
        // Without a live match, the upload button shows even for a guest.
        View fab = find(tab(a, R.id.gallery), GalleryAlbumsFragment.class).requireView().findViewById(R.id.fabUpload);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        settle(a);
        // For a guest the tap opens no line-up screen.
        assertNull(find(a, LineupCreationFragment.class));
        // Menu cell 205 opens the sticker wall for a user; for a guest it does not.
        menu(a, "205");
        assertNull(find(a, WallStickersHostFragment.class));
    }

    @Test
    public void homeGalleryRowsOpenTheAlbumAndThePhotoPreviewWhoseLikeIsSent() throws Exception {
        Activity a = user();
        RecyclerView home = a.findViewById(R.id.recycler);
        // The row of view type 207 opens its album from the title, here titled "Derby day" and
        // holding 2 images.
        row(home, 207).findViewById(R.id.rlTitle).performClick();
        settle(a);
        GalleryImagesDialogFragment album = find(a, GalleryImagesDialogFragment.class);
        assertEquals("Derby day", ((TextView) album.requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, ((RecyclerView) album.requireView().findViewById(R.id.rvImages)).getAdapter().getItemCount());
        // The album is dismissed so the home list can be tapped again.
        album.dismiss();

        // The row of type 314 holds a horizontal photo list. The first photo's like count is read
        // before the photo is opened.
        RecyclerView photos = row(home, 314).findViewById(R.id.horizontalRecycler);
        TextView likes = photos.getChildAt(0).findViewById(R.id.tvReactionsLikes);
        int before = Integer.parseInt(likes.getText().toString());
        photos.getChildAt(0).performClick();
        settle(a);
        find(a, ImagePreviewDialogFragment.class).requireView().findViewById(R.id.llLikes).performClick();
        settle(a);
        // The count, read again from the same child of the row, has grown by one after the like in
        // the preview.
        assertEquals(String.valueOf(before + 1), ((TextView) photos.getChildAt(0).findViewById(R.id.tvReactionsLikes)).getText().toString());
    }

    @Test
    public void wallpapersStickersStickerWallAndArPhoto() throws Exception {
        Activity a = user();
        RecyclerView home = a.findViewById(R.id.recycler);
        // The row of type 310 opens the wallpapers, 3 of them.
        row(home, 310).findViewById(R.id.image).performClick();
        settle(a);
        RecyclerView wallpapers = find(a, WallpapersHomeDialogFragment.class).requireView().findViewById(R.id.rvWallpapers);
        assertEquals(3, wallpapers.getAdapter().getItemCount());
        find(a, WallpapersHomeDialogFragment.class).dismiss();

        // The row of type 311 opens the sticker packs, 2 of them.
        row(home, 311).findViewById(R.id.image).performClick();
        settle(a);
        RecyclerView packs = (RecyclerView) find(a, StickersFragment.class).requireView();
        assertEquals(2, packs.getAdapter().getItemCount());
        packs.getChildAt(0).findViewById(R.id.add_button_on_list).performClick();
        // The add button starts an activity for result, carrying the pack's name and the authority
        // of the app's sticker provider.
        Intent enable = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("Match day", enable.getStringExtra("sticker_pack_name"));
        // The app the request goes to reads the packs, a pack's stickers and their files from the authority it names.
        Uri provider = Uri.parse("content://" + enable.getStringExtra("sticker_pack_authority"));
        // The metadata path lists both packs, and its last row is the second pack.
        Cursor served = a.getContentResolver().query(Uri.withAppendedPath(provider, "metadata"), null, null, null, null);
        assertEquals(2, served.getCount());
        served.moveToLast();
        assertEquals("Fans", served.getString(served.getColumnIndexOrThrow("sticker_pack_name")));
        // stickers/1 lists the 3 stickers of pack 1, and the first one's file name builds the
        // asset URI.
        Cursor stickers = a.getContentResolver().query(Uri.withAppendedPath(provider, "stickers/1"), null, null, null, null);
        assertEquals(3, stickers.getCount());
        stickers.moveToFirst();
        Uri file = Uri.withAppendedPath(provider, "stickers_asset/1/" + stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
        // It reads them off its main thread.
        byte[] sticker = Executors.newSingleThreadExecutor().submit(() -> a.getContentResolver().openInputStream(file).readAllBytes()).get();
        // The served bytes must match the stub image file exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/img/club.png").toPath()), sticker);
        // With activity checking on, Robolectric fails a start that no activity resolves, so the
        // app shows its toast. Checking is turned back off so later starts are only recorded, as
        // before.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        packs.getChildAt(0).findViewById(R.id.add_button_on_list).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Cell 205 opens the sticker wall for a logged-in user.
        menu(a, "205");
        assertNotNull(find(a, WallStickersHostFragment.class));
        find(a, WallStickersHostFragment.class).dismiss();

        // AR needs OpenGL ES 3: an older device gets the term; a newer one with the camera opens the photo screen.
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is OpenGL ES 2.0
        // and the later 0x30000 is 3.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // The watcher is attached before the tap, since the notification is gone after one idle.
        StringBuilder seen = watch(((MainActivity) a).getRlNotification());
        menu(a, "441");
        assertTrue(seen.toString().contains("This device does not support AR photos"));
        gl.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Camera and storage permissions are granted up front so the AR screen opens without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        menu(a, "441");
        TakeImageFragment ar = find(a, TakeImageFragment.class);
        ((ViewGroup) ar.requireView()).getChildAt(2).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    // ---- helpers ----

    /** A touch of the given number of fingers, one above the other. */
    static MotionEvent touch(int action, int fingers) {
        // Pointer ids run from 0 to fingers minus 1, all at x 50 and 40 pixels apart, so two
        // fingers sit at (50,50) and (50,90).
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 50;
            at[i].y = 50 + 40 * i;
        }
        // Down time and event time are 0; there is no meta or button state; precision is 1; device
        // id, edge flags, source and flags are 0.
        return MotionEvent.obtain(0, 0, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static LineupCreationFragment openLineUp(Activity a) throws Exception {
        // Fails here if the upload button is hidden, for example while a live match is set.
        View fab = find(a, GalleryAlbumsFragment.class).requireView().findViewById(R.id.fabUpload);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        settle(a);
        return find(a, LineupCreationFragment.class);
    }

    /** Picks a picture file as the line-up (the system picker's part). */
    static void pick(Activity a, LineupCreationFragment lineup) throws Exception {
        // A 5000-byte file of zeros is written so the upload has content of a known size.
        File picture = File.createTempFile("lineup", ".jpg");
        Files.write(picture.toPath(), new byte[5000]);
        lineup.requireView().findViewById(R.id.imageHolder).performClick();
        // The tap on imageHolder starts the picker. Its recorded intent is answered with RESULT_OK
        // and the file's URI, the form a picker's result takes.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle(a);
    }

    /** Opens the More tab with the given cell first in the menu and taps it. */
    static void menu(Activity a, String index) throws Exception {
        Menu menu = (Menu) MyApplication.getInstance().get("appMenus");
        // Builds a Cell from XML with simple-xml's Persister and inserts it at the top of the
        // shared menu. Every call adds one more cell, pushing earlier ones down.
        menu.getCellArrayList().add(0, new Persister().read(Cell.class, "<cell index=\"" + index + "\" term=\"cell" + index + "\" web_url=\"\"/>"));
        // Going home first makes the menu selection a real change of tab, so the menu shows again
        // with the updated cells.
        tab(a, R.id.home);
        tab(a, R.id.menu);
        RecyclerView cells = (RecyclerView) find(a, com.dordatia.fragments.menu.MenuFragment.class).requireView();
        // Child 0 is the cell just inserted.
        cells.getChildAt(0).performClick();
        settle(a);
    }

    static Activity tab(Activity a, int item) throws Exception {
        ((BottomNavigationView) a.findViewById(R.id.activityMainBottomNavigationView)).setSelectedItemId(item);
        // Returns the settled activity so calls can be nested, as in find(tab(a, ...), ...).
        return settle(a);
    }

    /** The home row of the given type, scrolled into view. */
    static View row(RecyclerView home, int type) throws Exception {
        HomeAdapter adapter = (HomeAdapter) home.getAdapter();
        int i = 0;
        // Loops until the view type matches, so the type must be present in the adapter.
        while (adapter.getItemViewType(i) != type) {
            i++;
        }
        home.scrollToPosition(i);
        // The list's context is settled after scrolling so that the holder at i is bound before it
        // is read.
        settle((Activity) home.getContext());
        return home.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Does not idle or run pending transactions, so callers settle first.
     */
    static <T extends Fragment> T find(Activity a, Class<T> type) {
        return find(((FragmentActivity) a).getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        T found = null;
        // Scans every fragment and its child managers. A later match replaces an earlier one, and
        // a nested match replaces its parent, so the last added match in depth-first order is
        // returned, or null if there is none.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                found = type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            found = inner != null ? inner : found;
        }
        return found;
    }

    /** Collects the texts of the views added to container (notifications are gone within one idle here). */
    static StringBuilder watch(View container) {
        // Replaces any hierarchy listener the container had. Only additions are recorded, so texts
        // of views later removed stay in the buffer.
        StringBuilder seen = new StringBuilder();
        ((ViewGroup) container).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                seen.append(texts(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return seen;
    }

    static String texts(View v) {
        // A TextView yields its text plus a newline, a ViewGroup yields its children's texts in
        // order, and any other view yields nothing.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    static Activity guest() throws Exception {
        Activity login = settle(Launcher.start());
        // rlContinue on the login screen goes on without an account.
        login.findViewById(R.id.rlContinue).performClick();
        return settle(login);
    }

    /** Registers a new user on the server and logs in with it. */
    static Activity user() throws Exception {
        // The nanoTime-based name keeps each registration unique.
        String email = Launcher.newUser("g" + System.nanoTime());
        Activity a = settle(Launcher.logIn(settle(Launcher.start()), email, "secret1"));
        // The email counts as confirmed, as the server's mailed link would leave it.
        Settings.setNeedConfirm(a, "0");
        // Dismisses every dialog shown at start so none of them covers the views the tests tap.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        return a;
    }

    static Activity settle(Activity a) throws Exception {
        // Delegates to Launcher.settle, which returns the activity it ran to idle.
        return Launcher.settle(a);
    }
}
