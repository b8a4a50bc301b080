/*
 * Carries the token that login returns inside data; reading it goes through getData(), which is
 * null until set.
 */
package com.quavano.android.model.login;

/**
 * Answer of LOGIN_URL: data.token.
 */
public class LoginModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
