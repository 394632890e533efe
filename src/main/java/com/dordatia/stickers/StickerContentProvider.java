/*
 * Answers sticker queries by fetching the pack list from the server on every call, with nothing
 * cached between calls. query branches on the first path segment: "metadata" builds one row per
 * matching pack, and any other segment lists the stickers of the pack named by the second segment.
 * openAssetFile finds the sticker whose URL ends in the third segment and returns a read-only
 * descriptor over the file Glide downloads or finds in its cache. An IOException from the request
 * becomes an empty pack list, which shows up as an empty cursor or a FileNotFoundException.
 */
package com.dordatia.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.qualania.network.RetrofitClient;
import com.qualania.network.maindata.wallpaper.WallStickersService;
import com.qualania.network.maindata.whatsappstickers.StickerPacksXml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The sticker packs of StickersFragment at BuildConfig.CONTENT_PROVIDER_AUTHORITY, for the app its
 * ENABLE_STICKER_PACK request goes to: "metadata" (every pack) or "metadata/<pack id>",
 * "stickers/<pack id>", and the files "stickers_asset/<pack id>/<file name>" (the tray icon is the
 * pack's first sticker). The packs are read from the server with the screen's service, and a file
 * is the sticker image as Glide keeps it for the screen.
 */
public class StickerContentProvider extends ContentProvider {

    /**
     * The column order must match each addRow below, because values are placed by position; the
     * tray icon file name, for example, is the fourth entry.
     */
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
            "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
            "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        MatrixCursor cursor;
        // Any first segment other than "metadata" is handled as a sticker list, with the pack id
        // taken from the second segment.
        if (path.get(0).equals("metadata")) {
            cursor = new MatrixCursor(PACK_COLUMNS);
            for (StickerPacksXml.StickerPack pack : packs()) {
                // One segment returns every pack. A second segment keeps only the pack whose id
                // equals it, so "metadata/12" gives one row or none.
                if (path.size() == 1 || path.get(1).equals(pack.getId())) {
                    // The first sticker's file name fills the icon column. The trailing values put
                    // "1" in image_data_version and 0 in both the cache flag and the animated
                    // flag.
                    cursor.addRow(new Object[]{pack.getId(), pack.getName(), pack.getPublisher(), fileName(pack.getStickers().get(0)),
                            "", "", "", "", "", "", "1", 0, 0});
                }
            }
        } else {
            cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPacksXml.Sticker sticker : stickers(path.get(1))) {
                // Each sticker gets an empty emoji entry.
                cursor.addRow(new Object[]{fileName(sticker), ""});
            }
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        // The pack list is fetched again here and scanned for the file name; if two URLs share a
        // last segment, the first one wins.
        for (StickerPacksXml.Sticker sticker : stickers(path.get(1))) {
            if (fileName(sticker).equals(path.get(2))) {
                try {
                    // submit().get() blocks this thread until Glide has the file. A failed load or
                    // an interrupt breaks out of the loop to the FileNotFoundException below.
                    File file = Glide.with(getContext()).asFile().load(sticker.getUrl()).submit().get();
                    // Offset 0 with UNKNOWN_LENGTH exposes the whole file.
                    return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
                } catch (ExecutionException | InterruptedException e) {
                    break;
                }
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    private ArrayList<StickerPacksXml.StickerPack> packs() {
        try {
            // execute() runs the request synchronously on the calling thread.
            return RetrofitClient.getXmlClient().create(WallStickersService.class).getStickerPacks().execute().body().getStickerPacks();
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private ArrayList<StickerPacksXml.Sticker> stickers(String packId) {
        for (StickerPacksXml.StickerPack pack : packs()) {
            if (pack.getId().equals(packId)) {
                // The first pack with a matching id wins. An unknown id yields an empty list, so
                // the cursor has no rows and no file is found.
                return pack.getStickers();
            }
        }
        return new ArrayList<>();
    }

    /** A sticker's file name is the last segment of its URL. */
    private static String fileName(StickerPacksXml.Sticker sticker) {
        return Uri.parse(sticker.getUrl()).getLastPathSegment();
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
