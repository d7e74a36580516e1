/*
 * Holds a list of result rows, each with shop_title and pict_url strings and an int fans_num that
 * reads 0 when never assigned and needs no parsing before display or comparison.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class InviteFan2Bean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String shop_title;
        private String pict_url;
        private int fans_num;

        public String getShop_title() {
            return shop_title;
        }

        public String getPict_url() {
            return pict_url;
        }

        public int getFans_num() {
            return fans_num;
        }
    }
}
