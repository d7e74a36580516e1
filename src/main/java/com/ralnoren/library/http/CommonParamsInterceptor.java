/*
 * OkHttp interceptor that rewrites outgoing requests and logs each exchange. getNewRequest adds a
 * connection header, a seconds timestamp, a version and a signature. It then merges the static
 * common-parameter map into GET query strings or into POST form bodies. intercept logs the request
 * line, body parameters, response status, headers, timing and body, and returns the response
 * unchanged. The common map is shared by the whole process and is set through setCommonParams.
 */
package com.ralnoren.library.http;

import com.ralnoren.library.event.HttpCode;
import com.ralnoren.library.utlis.Log;
import com.bralatro.platform.SignUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class CommonParamsInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TAG = "OkHttp";
    /**
     * Raw map of common parameters used by every rewritten request; null or empty means none are
     * added, and values are cast to String when read.
     */
    private static HashMap mCommonParamsHashTable;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        StringBuilder log = new StringBuilder();
        Request request = chain.request();
        // The request is rewritten before logging, so the log shows the parameters actually sent.
        // getNewRequest also appends the original header lines to log.
        request = getNewRequest(request, log);
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        String url = request.url().toString();
        Connection connection = chain.connection();
        // An interceptor added with addInterceptor gets a null connection, so the log falls back
        // to HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        log.append("--> " + request.method() + " Sending request " + url + "\n" + protocol(protocol) + "\n");

        if (hasRequestBody) {
            if (requestBody.contentType() != null) {
                log.append("Content-Type: " + requestBody.contentType() + "\n");
            }

            if (requestBody.contentLength() != -1) {
                log.append("Content-Length: " + requestBody.contentLength() + "\n");
            }
        }

        if (!hasRequestBody) {
            log.append("--> END " + request.method() + "\n");
        } else if (bodyEncoded(request.headers())) {
            log.append("--> END " + request.method() + " (encoded body omitted)");
        } else {
            // The body is copied into a buffer and split on & to print one form parameter per
            // line, e.g. a=1&b=2 logs as two lines.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset(UTF8) falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(UTF8);
            }
            String strParams = buffer.readString(charset);
            StringBuilder newStrParam = new StringBuilder();
            // 格式化参数
            String[] params = strParams.split("&");
            for (int i = 0, length = params.length; i < length; i++) {
                newStrParam.append("  " + params[i] + ",\n");
            }
            log.append("Request params:{\n" + newStrParam.toString() + "}\n");
            log.append("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)\n");
        }

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        // contentLength is -1 when the length is unknown, as with chunked responses.
        long contentLength = responseBody.contentLength();

        if (contentLength != -1) {
            String bodySize = contentLength + "-byte";
        }
        log.append("<-- " + response.code() + ' ' + response.message() + " Received response for " + response.request().url() + " (" + tookMs + "ms)" + '\n');

        StringBuilder newStrResponse = new StringBuilder();

        Headers headers = response.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            log.append(headers.name(i) + ": " + headers.value(i) + "\n");
        }

        if (!hasBody(response)) {
            log.append("<-- END HTTP \n");
        } else if (bodyEncoded(response.headers())) {
            log.append("<-- END HTTP (encoded body omitted)\n");
        } else {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            // A declared length of 0 skips reading, while an unknown length of -1 still reads the
            // buffered body.
            if (contentLength != 0) {
                // Reading from a clone leaves the buffered bytes in the source, so the converter
                // can still read the full body after logging.
                newStrResponse.append(buffer.clone().readString(charset));
            }
            log.append("<-- END HTTP (" + buffer.size() + "-byte body)\n");
        }
        // The exchange is logged as one entry, and the response body is logged separately through
        // Log.json.
        com.ralnoren.library.utlis.Log.e(TAG, log.toString());
        com.ralnoren.library.utlis.Log.json(TAG, newStrResponse.toString());
        return response;
    }

    /**
     * Only GET requests and POST requests without the image marker are rebuilt with the added
     * headers and parameters. Any other request, such as PUT, DELETE or a marked POST, is returned
     * exactly as it came, without those headers.
     */
    private Request getNewRequest(Request request, StringBuilder log) {
        String method = request.method();
        Headers headers = request.headers();
        String url = request.url().toString();
        Request.Builder builder = request.newBuilder();
        // 公共请求头
        builder.addHeader("Connection", "close");
        // Seconds since the epoch; this one reading is sent as timeStamp and also passed to
        // requestSign, so the two values always match.
        long stamp = System.currentTimeMillis() / 1000;
        builder.addHeader("timeStamp", "" + stamp);
        builder.addHeader("version", "0.1");
        builder.addHeader("sign", SignUtils.requestSign("YOUR_SIGN_KEY", "" + stamp));

        //打印请求头
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // These are the headers from before the rewrite, so the added timeStamp, version and
            // sign lines do not appear in the log.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                log.append(name + ": " + headers.value(i) + "\n");
            }
        }

        if (method.equals("GET")) {
            HttpUrl httpUrl = request.url();
            Set<String> paraSet = httpUrl.queryParameterNames();
            StringBuilder newStrParams = new StringBuilder();
            HashMap<String, String> paramsMap = new HashMap<>();
            Iterator<String> iterator = paraSet.iterator();
            String key;
            while (iterator.hasNext()) {
                key = iterator.next();
                // queryParameter returns decoded text, so each name and value is re-encoded before
                // joining. A repeated name keeps only its first value, because the names come as a
                // set. Values from the common map are added without encoding.
                paramsMap.put(encodeQuery(key), encodeQuery(httpUrl.queryParameter(key)));
            }
            HashMap<String, String> hashMap = convert(paramsMap);
            // 添加新参数
            for (String s : hashMap.keySet()) {
                // A parameter with a null value is written as a bare name, e.g. flag rather than
                // flag=null. Every pair gets a trailing &, which is cut off below.
                newStrParams.append(s + (hashMap.get(s) == null ? "" : "=" + hashMap.get(s)) + "&");
            }

            // Strips the old query; the > 0 test leaves the URL whole when it has no ?.
            int baseIndex = url.indexOf("?");
            if (baseIndex > 0) {
                url = url.substring(0, baseIndex);
            }
            // With no parameters, the bare URL is used. Otherwise the last & is dropped, e.g.
            // a=1&b=2& becomes a=1&b=2. The order follows HashMap iteration, not the original
            // query.
            request = builder.url(newStrParams.length() == 0 ? url : url + "?" + newStrParams.toString().substring(0, newStrParams.lastIndexOf("&"))).build();
        } else if (method.equals("POST") && !HttpCode.REQUEST_IMG.equals(request.headers().get(HttpCode.HEADER))) {
            Buffer buffer = new Buffer();
            if (request.body() != null) {
                try {
                    // If writing fails, the buffer stays empty, and the rebuilt form then holds
                    // only the common parameters.
                    request.body().writeTo(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            /**
             * 记录请求参数
             */
            String oldParamsJson = buffer.readUtf8();
            HashMap<String, String> oldParamsMap = new HashMap<>();
            String[] temp = oldParamsJson.split("&");
            for (int i = 0; i < temp.length; i++) {
                // The body is read as an urlencoded form. Pairs with no = or an empty value are
                // dropped, and text after a second = is lost, e.g. k=a=b stores k as a.
                String[] temp1 = temp[i].split("=");
                if (temp1.length > 1) {
                    oldParamsMap.put(temp1[0], temp1[1]);
                }
            }
            /**
             * 添加公共参数
             */
            HashMap<String, String> newParams = convert(oldParamsMap);
            ArrayList<String> keyList = new ArrayList<String>(newParams.keySet());

            FormBody.Builder newFormBody = new FormBody.Builder();
            for (int i = 0; i < newParams.size(); i++) {
                String key = keyList.get(i);
                // addEncoded keeps values already percent-encoded in the original body as they
                // are, and common values are added as given.
                newFormBody.addEncoded(key, newParams.get(key));
            }
            // The new body is a FormBody, so it is sent with the urlencoded form content type
            // whatever the original body's type was.
            request = builder.url(url).method(request.method(), newFormBody.build()).build();
        }
        return request;
    }

    /**
     * Decides from the method, status and headers whether the response can carry a body; intercept
     * logs the body only when this returns true.
     */
    public static boolean hasBody(Response response) {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.request().method().equals("HEAD")) {
            return false;
        }

        int responseCode = response.code();
        // Any status outside 1xx that is neither 204 nor 304 has a body, e.g. 200 or 500 return
        // true here, while 101, 204 and 304 go on to the header check.
        if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
            return true;
        }

        // If the Content-Length or Transfer-Encoding headers disagree with the
        // response code, the response is malformed. For best compatibility, we
        // honor the headers.
        if (stringToLong(response.headers().get("Content-Length")) != -1 || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
            return true;
        }

        return false;
    }

    /**
     * Form-style encoding, where spaces become + and reserved characters are percent-escaped. A
     * null input stays null, so valueless parameters keep no value.
     */
    private static String encodeQuery(String s) {
        if (s == null) {
            return null;
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * A missing or non-numeric header gives -1, the same value used for an unknown length.
     */
    private static long stringToLong(String s) {
        if (s == null) {
            return -1;
        }

        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 判断是否编码
     */
    private boolean bodyEncoded(Headers headers) {
        // Any Content-Encoding other than identity, such as gzip, marks the body as compressed,
        // and it is left out of the log.
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private static String protocol(Protocol protocol) {
        // Any protocol other than HTTP/1.0, including HTTP/2, is shown as HTTP/1.1.
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    // 公共请求参数
    private static HashMap<String, String> convert(HashMap<String, String> oldParams) {
        // Common entries are put last, so they replace a request parameter of the same name. The
        // passed map itself is modified and returned.
        if (mCommonParamsHashTable != null && mCommonParamsHashTable.size() != 0) {
            Set keySet = mCommonParamsHashTable.keySet();
            for (Object aKeySet : keySet) {
                String key = aKeySet + "";
                oldParams.put(key, (String) mCommonParamsHashTable.get(key));
            }
        }

        return oldParams;
    }
    /**
     * 设置公共请求参数
     */
    public static void setCommonParams(HashMap<String, String> mCommonParamsHashTable) {
        // Stores the caller's map itself, so later changes to it affect every following request;
        // passing null turns common parameters off.
        CommonParamsInterceptor.mCommonParamsHashTable = mCommonParamsHashTable;
    }
}
