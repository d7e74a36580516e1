/*
 * Response envelope with a status code, a message and an untyped result list.
 */
package com.ralnoren.library.bean;

import java.util.List;

public class BaseBean2 {
    public String code;
    public String msg;
    public List<?> result;
}
