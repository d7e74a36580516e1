/*
 * Retrofit converter that reads each response body as trimmed text and logs it. For String
 * targets, the raw text is returned. For other classes, the code field decides the path. Codes
 * 200, 201 and 203 are parsed fully with Gson. Any other code, or a body Gson rejects, yields a
 * fresh instance with only code and msg copied in by reflection.
 */
package com.ralnoren.library.http;

import com.ralnoren.library.bean.BaseBean;
import com.ralnoren.library.event.HttpCode;
import com.ralnoren.library.utlis.Log;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    private static final String ERROR_CODE = "code";
    private static final String ERROR_MSG = "msg";
    private final String TAG = JsonConverterFactory.class.getSimpleName();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[]
            annotations, Retrofit retrofit) {
        // Generic types such as List<Foo> are not Class objects, so null is returned and Retrofit
        // must find another factory for them.
        if (!(type instanceof Class<?>)) {
            return null;
        }
        TypeToken.get(type);
        Class<?> rawType = (Class<?>) type;
        return new JsonResponseBodyConverter<>(rawType);
    }

    final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final Class<?> clazz;

        public JsonResponseBodyConverter(Class<?> clazz) {
            this.clazz = clazz;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads the whole body and closes it, so the body can be consumed only once.
            String jsonStr = value.string().trim();
            T t = null;
            Log.e("jsonStr:",jsonStr);
            if (!clazz.equals(String.class)) {
                try {
                    JSONObject jo = new JSONObject(jsonStr);
                    if (jo.optString(ERROR_CODE).equals(HttpCode.SUCCESS)) {
                        Gson gson = new Gson();
                        t = (T) gson.fromJson(jsonStr, clazz);
                    } else if (jo.optString(ERROR_CODE).equals(HttpCode.MODIFY_SUC)) {
                        Gson gson = new Gson();
                        t = (T) gson.fromJson(jsonStr, clazz);
                    }else if(jo.optString(ERROR_CODE).equals(HttpCode.UNBIND_PHONE)){
                        Gson gson = new Gson();
                        t = (T) gson.fromJson(jsonStr, clazz);
                    } else if (t == null) {
                        t = (T) createBean(clazz, jsonStr);
                    }
                } catch (JsonSyntaxException e) {
                    Log.e("jsonStr","json格式异常！只取code msg");
                    Log.e("异常msg",e.getMessage());
                    // JSON that is valid but does not fit the class still yields a bean carrying
                    // code and msg.
                    t = (T) createBean(clazz, jsonStr);
                } catch (JSONException e) {
                    Log.e("jsonStr","json格式异常！");
                    // Text that is not JSON at all returns null without trying createBean.
                    return null;
                }
                Log.e(TAG, t.toString());
            }
            // For String targets t stays null, so the raw text itself is returned.
            return t != null ? t : (T) jsonStr;
        }

        /**
         * Creates an instance with the no-argument constructor and sets its code and msg fields by
         * reflection. For BaseBean subclasses, the fields are looked up on the immediate
         * superclass, because getDeclaredField sees only fields declared by that exact class.
         * BaseBean itself and unrelated classes are searched directly.
         */
        private Object createBean(Class<?> clazz, String json) {
            Class<?> superBean;
            if (clazz.equals(BaseBean.class) || !(BaseBean.class.isAssignableFrom(clazz))) {
                superBean = clazz;
            } else {
                superBean = clazz.getSuperclass();
            }
            Object t = null;
            try {
                t = clazz.newInstance();
                JSONObject jsonObject = new JSONObject(json);
                Field field;
                // isNull is true for a missing key or a JSON null, so such a value leaves the
                // field at its default.
                if (!jsonObject.isNull(ERROR_CODE)) {
                    field = superBean.getDeclaredField(ERROR_CODE);
                    field.set(t, jsonObject.getString(ERROR_CODE));
                }
                if (!jsonObject.isNull(ERROR_MSG)) {
                    field = superBean.getDeclaredField(ERROR_MSG);
                    field.set(t, jsonObject.getString(ERROR_MSG));
                }

            } catch (InstantiationException e) {
                // If instantiation fails, null is returned. For the other caught failures, the
                // instance built so far is returned with whatever fields were already set.
                Log.e(TAG, e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e(TAG, e.getMessage());
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            } catch (NoSuchFieldException e) {
                Log.e(TAG, e.getMessage());
            }
            return t;
        }
    }
}
