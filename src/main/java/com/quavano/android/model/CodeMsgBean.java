package com.quavano.android.model;

/**
 * Envelope that every answer carries: {"loginCode":1,"code":1,"message":"...","data":{...}}.
 * Only the three status keys are read; data is ignored here.
 */
public class CodeMsgBean {
    /**
     * 0 means "not logged in"; a missing key also reads 0.
     */
    private int loginCode;
    /**
     * 1 success, 0 refusal (message is shown), 2 notice dialog.
     */
    private int code;
    private String message;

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
}
