package com.vallenia.bean;

/**
 * Reply of the gapi host: errcode 0 means success, otherwise errmsg says why. A bean built with
 * new HTGJBaseBean() (the callers' stand-in for a failed request) holds -1, so it never reads as
 * success.
 */
public class HTGJBaseBean {
    private int errcode = -1;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
