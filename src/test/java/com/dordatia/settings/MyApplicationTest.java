/*
 * Robolectric tests of the application object. One test follows the shared media cache from
 * creation through release, including its directory on disk. The other checks the store's starting
 * value and the background flag set by onTrimMemory.
 */
package com.dordatia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void oneCacheIsSharedAndReleased() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        CacheDataSourceFactory factory = app.getCacheDataSource();
        // The same factory instance is returned on every call.
        assertSame(factory, app.getCacheDataSource());

        // Two players' data sources share the one SimpleCache the application holds.
        factory.createDataSource();
        // Once a data source has been created, the application holds a cache.
        SimpleCache cache = app.getSimpleCache();
        assertNotNull(cache);
        factory.createDataSource();
        assertSame(cache, app.getSimpleCache());
        // The cache lives in a media folder under the app's cache directory.
        assertTrue(new File(app.getCacheDir(), "media").isDirectory());

        // Release is expected to clear the application's reference and delete the folder.
        factory.releaseCache();
        assertNull(app.getSimpleCache());
        assertFalse(new File(app.getCacheDir(), "media").exists());
    }

    @Test
    public void storeStartsReadyAndBackgroundIsFlagged() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        // MainActivity.onResume unboxes this flag before anything else sets it.
        assertEquals(false, app.get("openedWebView"));
        // The flag is static, so it is reset to keep state from earlier tests from leaking into
        // this assertion.
        MyApplication.wasInBackground = false;
        // TRIM_MEMORY_UI_HIDDEN is the level Android sends when the app's UI leaves the screen.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertTrue(MyApplication.wasInBackground);
    }
}
