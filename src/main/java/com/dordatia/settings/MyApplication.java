package com.dordatia.settings;

import android.app.Application;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;

/**
 * The application: one process-wide key/value store that the screens share, the flag that tells
 * a return from the background, and the media cache for ExoPlayer.
 */
public class MyApplication extends Application {
    private static final long MAX_CACHE_SIZE = 100 * 1024 * 1024;
    private static final long MAX_FILE_SIZE = 10 * 1024 * 1024;
    private static final String CACHE_FOLDER = "media";

    private static MyApplication instance;
    public static HashMap<String, Object> items;
    /**
     * Set when the app's screens are hidden; the screens clear it when they refresh on resume.
     */
    public static boolean wasInBackground = false;
    private CacheDataSourceFactory cacheDataSourceFactory;
    private SimpleCache simpleCache;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        items = new HashMap<>();
        // Unboxed by MainActivity.onResume, so it must be there from the start.
        items.put("openedWebView", false);
        // Firebase's own start-up provider may not run (only this app's manifest is merged): start it from res/values/push.xml.
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            wasInBackground = true;
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public Object get(String key) {
        return items.get(key);
    }

    public void set(String key, Object value) {
        items.put(key, value);
    }

    /**
     * One factory for the whole app: SimpleCache allows a single instance per folder.
     */
    public CacheDataSourceFactory getCacheDataSource() {
        if (cacheDataSourceFactory == null) {
            cacheDataSourceFactory = new CacheDataSourceFactory(this, MAX_CACHE_SIZE, MAX_FILE_SIZE, CACHE_FOLDER);
        }
        return cacheDataSourceFactory;
    }

    public SimpleCache getSimpleCache() {
        return simpleCache;
    }

    public void setSimpleCache(SimpleCache simpleCache) {
        this.simpleCache = simpleCache;
    }
}
