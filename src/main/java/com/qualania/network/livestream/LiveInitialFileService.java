package com.qualania.network.livestream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * A live feed file (play-by-play or statistics) as raw text, by its path under the base URL.
 */
public interface LiveInitialFileService {

    @GET
    Call<ResponseBody> getFile(@Url String url);
}
