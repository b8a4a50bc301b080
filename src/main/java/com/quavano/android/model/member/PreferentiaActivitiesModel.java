/*
 * Holds discount activities as DataBean.list of ListBean, each with its title, date and discount
 * texts, a nested DiscountContentBean with the amounts, and an is_click flag. Every field except
 * is_click mirrors a key of the answer. is_click is set by the client through setIs_click and
 * starts false, so a freshly filled activity is unselected. No amounts are computed here.
 */
package com.quavano.android.model.member;

import java.util.List;

/**
 * Answer of PREFERENTIA_ACTIVITIES and OPERATION_DISCOUNT_ACTIVITY: data.list[] of discount activities.
 */
public class PreferentiaActivitiesModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String date_type_contents;
            /**
             * discount_contents is ready text, while discount_content below (one letter shorter)
             * is the structured object; they are separate fields and are not kept in step.
             */
            private String discount_contents;
            private DiscountContentBean discount_content;
            /**
             * Client state: the activity applies to the amount. Accessor is_click().
             */
            private boolean is_click;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDate_type_contents() {
                return date_type_contents;
            }

            public void setDate_type_contents(String date_type_contents) {
                this.date_type_contents = date_type_contents;
            }

            public String getDiscount_contents() {
                return discount_contents;
            }

            public void setDiscount_contents(String discount_contents) {
                this.discount_contents = discount_contents;
            }

            /**
             * May be null while discount_contents is set, and the other way round; check each one
             * separately.
             */
            public DiscountContentBean getDiscount_content() {
                return discount_content;
            }

            public void setDiscount_content(DiscountContentBean discount_content) {
                this.discount_content = discount_content;
            }

            /**
             * Returns false until setIs_click(true) runs for this activity, since the field starts
             * false and nothing in this class sets it.
             */
            public boolean is_click() {
                return is_click;
            }

            public void setIs_click(boolean is_click) {
                this.is_click = is_click;
            }

            public static class DiscountContentBean {
                /**
                 * Threshold amount, numeric text.
                 */
                private String full_price;
                /**
                 * Like full_price, free_price and totle_price are text; any arithmetic needs
                 * parsing, e.g. new BigDecimal("50"), and the caller has to handle a null or
                 * non-numeric value.
                 */
                private String free_price;
                private String totle_price;

                public String getFull_price() {
                    return full_price;
                }

                public void setFull_price(String full_price) {
                    this.full_price = full_price;
                }

                public String getFree_price() {
                    return free_price;
                }

                public void setFree_price(String free_price) {
                    this.free_price = free_price;
                }

                public String getTotle_price() {
                    return totle_price;
                }

                public void setTotle_price(String totle_price) {
                    this.totle_price = totle_price;
                }
            }
        }
    }
}
