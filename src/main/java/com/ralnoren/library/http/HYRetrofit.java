/*
 * Holds one OkHttpClient and one Retrofit for the whole process. The static block builds the
 * client once with CommonParamsInterceptor, no retry on connection failure and 30-second timeouts.
 * getRetrofitInstance lazily builds Retrofit on that client with JsonConverterFactory and the
 * RxJava2 call adapter.
 */
package com.ralnoren.library.http;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class HYRetrofit implements Serializable {

    private static HYRetrofit sInstance;

    private static volatile Retrofit sRetrofit;
    private static OkHttpClient.Builder sOkHttpBuilder = new OkHttpClient().newBuilder();
    private static OkHttpClient sClient;
    private static Retrofit.Builder sBuilder;

    static {
        sOkHttpBuilder.addInterceptor(new CommonParamsInterceptor());
        sOkHttpBuilder.retryOnConnectionFailure(false);
        sOkHttpBuilder.readTimeout(30, TimeUnit.SECONDS);
        sOkHttpBuilder.connectTimeout(30, TimeUnit.SECONDS);
        sOkHttpBuilder.writeTimeout(30, TimeUnit.SECONDS);
        sClient = sOkHttpBuilder.build();
        sBuilder = new Retrofit.Builder();
    }

    private HYRetrofit() {
    }

    /**
     * @des get HYRetrofit instance
     */
    public static HYRetrofit getInstance() {
        // The instance holds no state of its own, since every field is static.
        if (sInstance == null) {
            sInstance = new HYRetrofit();
        }
        return sInstance;
    }

    /**
     * @des get okHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        return sClient;
    }

    /**
     * @des setting connect time out
     */
    public void setConnectTimeout(long timeout) {
        sOkHttpBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
    }

    /**
     * @des setting read time out
     */
    public void setReadTimeout(long timeout) {
        sOkHttpBuilder.readTimeout(timeout, TimeUnit.SECONDS);
    }

    /**
     * @des return retrofit object
     */
    public static Retrofit getRetrofitInstance(String baseUrl) {
        // Double-checked locking on the volatile field builds Retrofit at most once. The baseUrl
        // from the first call is kept, and later arguments are ignored.
        if (sRetrofit == null) {
            synchronized (HYRetrofit.class) {
                if (sRetrofit == null) {
                    sRetrofit = sBuilder
                            .client(sClient)
                            .baseUrl(baseUrl)
                            .addConverterFactory(JsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return sRetrofit;
    }
}
