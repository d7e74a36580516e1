package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's delivery addresses.
 */
public class AddressBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private int id;
        private String name;
        private String tel;
        /** full address as shown in the list */
        private String addr;
        /** region part, e.g. "省 市 区" */
        private String address;
        /** street and house number */
        private String address_content;
        /** 1 = default address */
        private int top;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getAddr() {
            return addr;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_content() {
            return address_content;
        }

        public int getTop() {
            return top;
        }
    }
}
