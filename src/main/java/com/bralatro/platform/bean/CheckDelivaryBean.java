/*
 * Carries one ResultBean that holds a DeliveryBean and a list of LogisticsBean steps. The
 * DeliveryBean gives the carrier name, waybill number and address. The steps are the only mutable
 * part: sel and needLine have setters, so a list view can mark a step and turn its line flag off
 * without touching the text fields.
 */
package com.bralatro.platform.bean;

import com.ralnoren.library.bean.BaseBean;

import java.util.List;

/**
 * Shipment of an order and its tracking steps, newest first.
 */
public class CheckDelivaryBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private DeliveryBean delivery;
        private List<LogisticsBean> logistics;

        public DeliveryBean getDelivery() {
            return delivery;
        }

        public List<LogisticsBean> getLogistics() {
            return logistics;
        }

        public static class DeliveryBean {
            private String shipping_name;
            private String invoice_no;
            private String address;

            public String getShipping_name() {
                return shipping_name;
            }

            public String getInvoice_no() {
                return invoice_no;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class LogisticsBean {
            /**
             * date and time are separate strings as sent; nothing here parses or orders them.
             */
            private String date;
            private String time;
            private String context;
            /**
             * False by default, so no step is marked until a caller sets one, for example the
             * first entry of the newest-first list.
             */
            private boolean sel;
            /**
             * Starts true for every step, unlike sel, which starts false. A caller that wants a
             * step without the line must set it to false itself, because nothing here does.
             */
            private boolean needLine = true;

            public String getDate() {
                return date;
            }

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }

            public boolean isNeedLine() {
                return needLine;
            }

            public void setNeedLine(boolean needLine) {
                this.needLine = needLine;
            }
        }
    }
}
