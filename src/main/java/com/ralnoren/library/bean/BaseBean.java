package com.ralnoren.library.bean;

/**
 * Envelope of every answer: JsonConverterFactory fills code and msg, BaseObserver dispatches on code.
 */
public class BaseBean {
    public String code;
    public String msg;
}
