/*
 * Wraps the reply to an order-creation call: the same two int status fields and message as the
 * other models, plus a DataBean of five Strings. Getters return fields unchanged and setters
 * overwrite them without checks, so unset values read as null or 0.
 */
package com.quavano.android.model.integral;

public class IntegralCreateOrderModel {
    private int loginCode;
    private int code;
    private String message;
    private DataBean data;

    public int getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Tid, SelectedGiftStr and ConsumeTime start with a capital letter while
         * payment_Gift_Points and member_id do not. The accessor names still use the usual get/set
         * form in every case.
         */
        private String Tid;
        private String payment_Gift_Points;
        private String SelectedGiftStr;
        private String ConsumeTime;
        private String member_id;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getSelectedGiftStr() {
            return SelectedGiftStr;
        }

        public void setSelectedGiftStr(String selectedGiftStr) {
            // The parameter differs from the field only by case, so the unqualified name on the
            // left resolves to the field SelectedGiftStr. If the parameter were renamed to exactly
            // SelectedGiftStr, this line would assign the parameter to itself and the field would
            // stay unchanged.
            SelectedGiftStr = selectedGiftStr;
        }

        public String getPayment_Gift_Points() {
            return payment_Gift_Points;
        }

        public void setPayment_Gift_Points(String payment_Gift_Points) {
            this.payment_Gift_Points = payment_Gift_Points;
        }

        public String getTid() {
            return Tid;
        }

        public void setTid(String tid) {
            // Same case rule as setSelectedGiftStr: tid is the parameter and Tid the field.
            Tid = tid;
        }

        public String getConsumeTime() {
            return ConsumeTime;
        }

        public void setConsumeTime(String consumeTime) {
            ConsumeTime = consumeTime;
        }
    }
}
