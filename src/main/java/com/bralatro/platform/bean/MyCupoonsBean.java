/*
 * Holds a list of coupon rows with id, title, name, amount, condition, description, scope and
 * validity strings, a status code with its state_info text and a checked flag. Every field is
 * getter-only, so checked cannot be moved from one coupon to another through this class.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;
import java.util.List;

/**
 * Coupons; status 0 = usable. checked 1 = the coupon the settlement would apply.
 */
public class MyCupoonsBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String name;
        private String money;
        private String condition;
        private String desc;
        private String use_scope;
        /**
         * usestarttime and useendtime are strings, so checking whether a coupon is inside its
         * window means parsing them first.
         */
        private String usestarttime;
        private String useendtime;
        private String date;
        /**
         * An int, so an absent status reads 0, the same value the class comment gives for usable.
         */
        private int status;
        private String state_info;
        /**
         * Also reads 0 when absent.
         */
        private int checked;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getCondition() {
            return condition;
        }

        public String getDesc() {
            return desc;
        }

        public String getUse_scope() {
            return use_scope;
        }

        public String getUsestarttime() {
            return usestarttime;
        }

        public String getUseendtime() {
            return useendtime;
        }

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public String getState_info() {
            return state_info;
        }

        public int getChecked() {
            return checked;
        }
    }
}
