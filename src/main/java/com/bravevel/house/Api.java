/*
 * Declares the single Retrofit GET that fetches the initial Data, sending whatever headers the
 * caller passes.
 */
package com.bravevel.house;

import com.bravevel.house.model.Data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface Api {

    @GET("/api/v2/initial-request")
    Call<Data> getData(@HeaderMap Map<String, String> headers);

}
