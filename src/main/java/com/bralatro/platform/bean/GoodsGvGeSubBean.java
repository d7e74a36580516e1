/*
 * Lists selectable entries, each an id, a name and an isSel flag that callers set through setSel.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

public class GoodsGvGeSubBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String name;
        /**
         * False until set; nothing here clears other entries when one is chosen.
         */
        private boolean isSel;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean isSel) {
            this.isSel = isSel;
        }
    }
}
