/*
 * String status codes compared against the code field of parsed responses, plus a header name and
 * value that exempt a request from the interceptor's rewriting.
 */
package com.ralnoren.library.event;

public class HttpCode {

    //网络请求成功
    public static final String SUCCESS = "200";
    //修改成功
    public static final String MODIFY_SUC = "201";
    //未发现数据
    public static final String NO_DATA = "4000";
    //未绑定手机号
    public static final String UNBIND_PHONE = "203";
    //未绑定邀请码
    public static final String UNBIND_YAO_CODE = "204";
    //登录超时
    public static final String TOKEN_TIME_OUT = "404";
    //自定义参数
    public static final String HEADER = "header";
    public static final String REQUEST_IMG = "img";
}
