/*
 * Wraps one ResultBean with an int share_sum, which reads 0 both when the count is zero and when
 * it was never set.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class ShareSuccessBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int share_sum;

        public int getShare_sum() {
            return share_sum;
        }
    }
}
