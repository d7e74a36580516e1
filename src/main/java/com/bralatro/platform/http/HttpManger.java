package com.bralatro.platform.http;

import com.ralnoren.library.http.HYRetrofit;
import com.bralatro.platform.utils.PreferenceUtil;

public class HttpManger {

    public static final String SERVER_DOMAIN = "https://api.mall.example";//正式环境

    public static ApiCommon getApiCommon() {
        // The stored base URL is read, but the fixed server domain is always used.
        PreferenceUtil.getString("baseUrl", SERVER_DOMAIN).contains("http");
        // Retrofit needs a base URL ending in "/", so one is appended to the fixed domain.
        return HYRetrofit.getRetrofitInstance(SERVER_DOMAIN + "/").create(ApiCommon.class);
    }

}
