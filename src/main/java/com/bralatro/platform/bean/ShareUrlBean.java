/*
 * Wraps result as a plain list of Strings, which is null if it was never set.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class ShareUrlBean extends BaseBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
