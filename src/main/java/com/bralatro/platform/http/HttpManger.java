package com.bralatro.platform.http;

import com.ralnoren.library.http.HYRetrofit;
import com.bralatro.platform.utils.PreferenceUtil;

public class HttpManger {

    public static final String SERVER_DOMAIN = "https://api.mall.example";//正式环境

    public static ApiCommon getApiCommon() {
        // The stored base URL is used when it holds an http URL, else the fixed server domain.
        String baseUrl = PreferenceUtil.getString("baseUrl", SERVER_DOMAIN);
        if (!baseUrl.contains("http")) baseUrl = SERVER_DOMAIN;
        // Retrofit needs a base URL ending in "/", so one is appended.
        return HYRetrofit.getRetrofitInstance(baseUrl.replaceAll("/$", "") + "/").create(ApiCommon.class);
    }

}
