/*
 * Declares the four HTTP calls that ApiClient enqueues: two POSTs with JSON bodies and two GETs,
 * each returning a Retrofit Call whose body Gson converts.
 */
package com.teltario.customframework.custom.api;

import com.teltario.customframework.custom.api.dto.AdInfoDto;
import com.teltario.customframework.custom.api.dto.AdRequest;
import com.teltario.customframework.custom.api.dto.AppCountDto;
import com.teltario.customframework.custom.api.dto.GeoLocation;
import com.teltario.customframework.custom.dao.FeedAd;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @POST("/appserver/appInfo/getAd")
    Call<List<FeedAd>> getAd(@Body AdRequest adRequest);

    @GET("/appserver/appInfo/getAdNumber")
    Call<AdInfoDto> getAdNumbering(@Query("packageId") String packageId, @Query("appId") String appId);

    @POST("/appserver/appInfo/updateCount")
    Call<Boolean> updateAppCount(@Body AppCountDto appCount);

    /**
     * An absolute URL here replaces the configured base URL, so this call goes to an external
     * geolocation service.
     */
    @GET("http://ip-api.com/json")
    Call<GeoLocation> getLocation();
}
