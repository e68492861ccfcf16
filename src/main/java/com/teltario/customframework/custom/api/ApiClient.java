/*
 * Wraps the Retrofit ad-server API for one activity and sends each asynchronous result into that
 * activity, which the callbacks cast to BaseAdActivity. The constructor builds the HTTP client and
 * a SQLite-backed ad store. loadAds writes fetched ads into that store and then tells the activity
 * its content is loaded. loadAdNumbering and loadLocation push their results, or local fallbacks
 * on failure, into the activity's settings object. Every request is enqueued, so callers see
 * results only through those side effects, and isNetworkAvailable is a static helper that needs no
 * instance.
 */
package com.teltario.customframework.custom.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.teltario.customframework.R;
import com.teltario.customframework.custom.BaseAdActivity;
import com.teltario.customframework.custom.api.dto.AdInfoDto;
import com.teltario.customframework.custom.api.dto.AdRequest;
import com.teltario.customframework.custom.api.dto.AppCountDto;
import com.teltario.customframework.custom.api.dto.GeoLocation;
import com.teltario.customframework.custom.dao.FeedAd;
import com.teltario.customframework.custom.dao.FeedAdStore;
import com.teltario.customframework.custom.dao.SqliteFeedAdStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final String TAG = ApiClient.class.getName();
    private ApiService apiService;
    /**
     * Must be a BaseAdActivity: every callback casts it, so any other Activity makes the callbacks
     * throw ClassCastException.
     */
    private Activity activity;
    private FeedAdStore adStore;

    public ApiClient(Activity activity) {
        this.activity = activity;
        adStore = new SqliteFeedAdStore(activity);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logging records only the request and response lines with status and timing, not
        // headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        clientBuilder.addInterceptor(logging);
        // The base URL comes from the adserver.url system property and falls back to a fixed
        // default when that property is unset.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("adserver.url", "http://api.adhost.example:8090")).
                addConverterFactory(GsonConverterFactory.create()).
                client(clientBuilder.build()).build();
        apiService = retrofit.create(ApiService.class);
    }

    // The call is enqueued, so the value is returned before the callback sets it.
    public Boolean updateAppCount(String packageId,String appId,String type) {
        final Boolean[] result = new Boolean[1];
        AppCountDto appCount = new AppCountDto(packageId, appId, type);
        apiService.updateAppCount(appCount).  enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // body() is null for a non-2xx status, so the equals test below treats that like
                // false and skips the settings notification.
                result[0] = response.body();
                if (Boolean.TRUE.equals(result[0]))
                    ((BaseAdActivity)activity).settings.onAppCountUpdated();
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                result[0] = false;
            }
        });
        return result[0];
    }

    public void loadAdNumbering(String packageId, String appId) {
        apiService.getAdNumbering(packageId, appId).enqueue(new Callback<AdInfoDto>() {
            @Override
            public void onResponse(Call<AdInfoDto> call, Response<AdInfoDto> response) {
                if (response.body() != null) {
                    ((BaseAdActivity)activity).settings.setAdInfo(response.body());
                } else {
                    // The fallback ordering is the first three entries of the ad_ordering integer
                    // resource, so that array must hold at least three values.
                    int[] adNumbers = activity.getResources().getIntArray(R.array.ad_ordering);
                    ((BaseAdActivity)activity).settings.setAdInfo(new AdInfoDto(Arrays.asList(adNumbers[0], adNumbers[1], adNumbers[2])));
                }
            }

            @Override
            public void onFailure(Call<AdInfoDto> call, Throwable t) {
                // A transport failure uses the same resource fallback as an empty response body.
                int[] adNumbers = activity.getResources().getIntArray(R.array.ad_ordering);
                ((BaseAdActivity)activity).settings.setAdInfo(new AdInfoDto(Arrays.asList(adNumbers[0], adNumbers[1], adNumbers[2])));
            }
        });
    }

    public void loadAds(AdRequest request) {
        apiService.getAd(request).enqueue(new Callback<List<FeedAd>>() {
            @Override
            public void onResponse(Call<List<FeedAd>> call, Response<List<FeedAd>> response) {
                // A null or empty body still reaches saveAds as an empty list, which stores
                // nothing and leaves earlier rows in place; onContentLoaded then runs in both
                // cases.
                if (response.body() != null && !response.body().isEmpty()) {
                    adStore.saveAds(response.body());
                } else {
                    adStore.saveAds(Collections.emptyList());
                }
                ((BaseAdActivity)activity).onContentLoaded();
            }

            // On failure nothing is saved and onContentLoaded is not called.
            @Override
            public void onFailure(Call<List<FeedAd>> call, Throwable t) {
            }
        });
    }


    /**
     * A null body from a non-2xx status is passed on unchanged, while a failure passes an empty
     * GeoLocation instead.
     */
    public void loadLocation() {
        apiService.getLocation().enqueue(new Callback<GeoLocation>() {
            @Override
            public void onResponse(Call<GeoLocation> call, Response<GeoLocation> response) {
                ((BaseAdActivity)activity).settings.setGeoLocation(response.body());
            }

            @Override
            public void onFailure(Call<GeoLocation> call, Throwable t) {
                ((BaseAdActivity)activity).settings.setGeoLocation(new GeoLocation());
            }
        });
    }

    /**
     * Returns true as soon as any network entry named WIFI or MOBILE, compared ignoring case,
     * reports connected. Other network types are ignored, and an absent ConnectivityManager leaves
     * the list empty, which gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiAvailable = false;
        boolean mobileAvailable = false;
        NetworkInfo[] networkInfoList = new NetworkInfo[0];
        if(connectivityManager != null)
            networkInfoList = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo networkInfo : networkInfoList) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected())
                    wifiAvailable = true;
                if (wifiAvailable)
                return true;
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected())
                    mobileAvailable = true;
                if(mobileAvailable)
                return true;
        }
        return false;
    }
}
