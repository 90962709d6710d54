/*
 * Hands out one Retrofit ApiService per entry of Config.BASE_URLS, caches it in the services array
 * and rebuilds it when Config.resolve yields a different address for that entry.
 */
package com.dravevel.http;

import com.dravevel.android.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口入口: getInstance(n) 取第 n 个服务器地址的接口
 */
public class Api {
    private static final ApiService[] services = new ApiService[Config.BASE_URLS.length];
    private static final String[] baseUrls = new String[Config.BASE_URLS.length];

    /**
     * synchronized so concurrent callers share one build; n must be a valid index into
     * Config.BASE_URLS.
     */
    public static synchronized ApiService getInstance(int n) {
        String baseUrl = Config.resolve(Config.BASE_URLS[n]);
        // Each rebuild makes a fresh OkHttpClient with a 15 s connect timeout and a 30 s read
        // timeout; Retrofit rejects a base URL that does not end in a slash.
        if (services[n] == null || !baseUrl.equals(baseUrls[n])) {
            baseUrls[n] = baseUrl;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            services[n] = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return services[n];
    }
}
