/*
 * Creates ExoPlayer data sources that read media through a disk cache and fill it from the
 * network. The SimpleCache is built on the first createDataSource call and stored in
 * MyApplication, so later calls and other factory instances reuse it. releaseCache deletes the
 * folder, releases the cache and clears that shared reference.
 */
package com.dordatia.settings;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.dordatia.R;

import java.io.File;

public class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory defaultDataSourceFactory;
    /**
     * Byte limits: maxCacheSize bounds the whole cache through LRU eviction, and maxFileSize
     * bounds each file the sink writes.
     */
    private final long maxFileSize, maxCacheSize;
    /**
     * Subfolder of the app's cache directory that holds the cache files.
     */
    private String folderRoot;
    private SimpleCache simpleCache;

    public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize, String folderRoot) {
        super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;
        this.folderRoot = folderRoot;
        String userAgent = Util.getUserAgent(context, this.context.getString(R.string.app_name));
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();

        defaultDataSourceFactory = new DefaultDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory);
    }

    @Override
    public DataSource createDataSource() {
        // The evictor is used only when a new cache is built. An existing shared cache keeps its
        // original size limit.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
        if (MyApplication.getInstance().getSimpleCache() == null) {
            ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(context);
            simpleCache = new SimpleCache(new File(context.getCacheDir(), folderRoot), evictor, exoDatabaseProvider);
            MyApplication.getInstance().setSimpleCache(simpleCache);
        } else {
            simpleCache = MyApplication.getInstance().getSimpleCache();
        }
        // Reads hit the cache first and miss through to the network source; FileDataSource reads
        // cached files and CacheDataSink stores new data. FLAG_BLOCK_ON_CACHE waits for a region
        // being written instead of bypassing the cache. FLAG_IGNORE_CACHE_ON_ERROR falls back to
        // the network after a cache read error.
        return new CacheDataSource(simpleCache, defaultDataSourceFactory.createDataSource(),
                new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    /**
     * Deletes the folder even when this instance never obtained the cache, but releases and clears
     * the shared cache only when it did.
     */
    public void releaseCache() {

        deleteDir(new File(context.getCacheDir(), folderRoot));
        if (simpleCache != null) {
            simpleCache.release();
            MyApplication.getInstance().setSimpleCache(null);
        }

    }

    /**
     * Deletes depth-first, since a directory can only be removed once empty, and stops at the
     * first failure. A null or nonexistent path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
