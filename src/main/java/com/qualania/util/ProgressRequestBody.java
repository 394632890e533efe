/*
 * Sends a file as an OkHttp request body and reports upload progress to the main thread as a
 * percentage. writeTo reads the file in 2048-byte chunks and adds each chunk to a running total.
 * It posts a ProgressUpdater with that total to a main-looper Handler, then writes the chunk to
 * the sink. The listener given to the constructor receives each percentage.
 */
package com.qualania.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    private File mFile;
    private String mContentType;
    private UploadCallbacks mListener;
    private final static int DEFAULT_BUFFER_SIZE = 2048;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    public ProgressRequestBody(final File file, String contentType, final UploadCallbacks listener) {
        mContentType = contentType;
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mContentType + "/*");
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            // Each update is posted before its chunk is written to the sink, so the listener can
            // see a percentage for bytes that are not yet sent.
            Handler handler = new Handler(Looper.getMainLooper());
            int read;
            // Each update counts its chunk, so the last one reports 100. An empty file posts nothing.
            while ((read = in.read(buffer)) != -1) {
                //update progress on UI thread
                uploaded += read;
                handler.post(new ProgressUpdater(uploaded, fileLength));
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }


    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // For a 4096-byte file: first post 2048 * 100 / 4096 = 50, second 100.
            mListener.onProgressUpdate((int) (mUploaded * 100 / mTotal));
        }
    }
}
