/*
 * Holds a list grouped by date: each ResultBean carries one date string and the ListBean entries
 * under it, each with an order_id, title, content and img.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class TraLogicBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * order_id is text here, matching StoreOrderBean's GoodsBean but not its ListBean,
             * which uses an int.
             */
            private String order_id;
            private String title;
            private String content;
            private String img;

            public String getOrder_id() {
                return order_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
