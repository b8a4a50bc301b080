/*
 * Carries the token returned by the first password-reset step; the caller reads it from data and
 * passes it into the second step, so the two calls must run in that order.
 */
package com.quavano.android.model.login;

/**
 * Answer of FORGET_PASSWORD_STP1: data.forget_password_token for step 2.
 */
public class ForgetFirstStpModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String forget_password_token;

        public String getForget_password_token() {
            return forget_password_token;
        }

        public void setForget_password_token(String forget_password_token) {
            this.forget_password_token = forget_password_token;
        }
    }
}
