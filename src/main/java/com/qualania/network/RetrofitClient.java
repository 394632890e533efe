package com.qualania.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The app's one Retrofit: replies are read with simple-xml, except calls declared to return a raw
 * ResponseBody (feed files). The server's base URL is the system property "app.server.url",
 * read each time the client is asked for; without it the server on this machine is used. The
 * client is built once and kept until that URL changes. Callbacks run on the main thread, as on a device.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "app.server.url";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getXmlClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
