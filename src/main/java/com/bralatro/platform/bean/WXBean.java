/*
 * Holds a result two levels deep: getResult().getResponse() yields five text values, partnerid,
 * prepayid, noncestr, timestamp and sign, and either step returns null if its part was not filled.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

public class WXBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public static class ResponseBean {
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is kept as a String, so it passes on exactly as received; the class does
             * not check sign against the other four values, and it has no setters to change any of
             * them.
             */
            private String timestamp;
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
