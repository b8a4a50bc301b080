/*
 * Holds the shift summary answer as data, then info. The info block bundles the shift's start
 * time, total turnover and order count with takings for four pay types, each giving an amount and
 * an order count, and a list of employees reusing EmployeeListBean from the operation models.
 * Every amount and count is a String, so any total, such as summing the four pay types, has to
 * parse each one first.
 */
package com.quavano.android.model.login;

import com.quavano.android.model.operation.EmployeeListBean;

import java.util.List;

/**
 * Answer of SHIFT_INFO: data.info with the takings of the current shift per pay type and the
 * employees who may take it over.
 */
public class ShiftModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * Shares EmployeeListBean with the operation models, so a change to that type changes
             * this answer's shape too.
             */
            private List<EmployeeListBean> employee_list;
            /**
             * Groups exactly four pay types as named fields rather than a list, so a new pay type
             * needs a new field and accessors here.
             */
            private PriceListBean price_list;
            /**
             * Turnover as text, parsed by the caller; nothing here checks it against the pay-type
             * amounts.
             */
            private String store_turnover_price;
            /**
             * The spelling is part of the accessor names, so callers rely on it as written.
             */
            private String totle_order_num;
            /**
             * Start time kept as received text; no format is parsed or checked.
             */
            private String start_time;

            public List<EmployeeListBean> getEmployee_list() {
                return employee_list;
            }

            public void setEmployee_list(List<EmployeeListBean> employee_list) {
                this.employee_list = employee_list;
            }

            public PriceListBean getPrice_list() {
                return price_list;
            }

            public void setPrice_list(PriceListBean price_list) {
                this.price_list = price_list;
            }

            public String getStore_turnover_price() {
                return store_turnover_price;
            }

            public void setStore_turnover_price(String store_turnover_price) {
                this.store_turnover_price = store_turnover_price;
            }

            public String getTotle_order_num() {
                return totle_order_num;
            }

            public void setTotle_order_num(String totle_order_num) {
                this.totle_order_num = totle_order_num;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public static class PriceListBean {
                private PriceBean bank;
                private PriceBean cash;
                private PriceBean wechat;
                private PriceBean alipay;

                public PriceBean getBank() {
                    return bank;
                }

                public void setBank(PriceBean bank) {
                    this.bank = bank;
                }

                public PriceBean getCash() {
                    return cash;
                }

                public void setCash(PriceBean cash) {
                    this.cash = cash;
                }

                public PriceBean getWechat() {
                    return wechat;
                }

                public void setWechat(PriceBean wechat) {
                    this.wechat = wechat;
                }

                public PriceBean getAlipay() {
                    return alipay;
                }

                public void setAlipay(PriceBean alipay) {
                    this.alipay = alipay;
                }

                /**
                 * One pay type's takings, amount and order count, both Strings; a pay-type field
                 * never set stays null, so check before reading.
                 */
                public static class PriceBean {
                    private String order_price;
                    private String order_num;

                    public String getOrder_price() {
                        return order_price;
                    }

                    public void setOrder_price(String order_price) {
                        this.order_price = order_price;
                    }

                    public String getOrder_num() {
                        return order_num;
                    }

                    public void setOrder_num(String order_num) {
                        this.order_num = order_num;
                    }
                }
            }
        }
    }
}
