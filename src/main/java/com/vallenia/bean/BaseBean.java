package com.vallenia.bean;

/**
 * Reply of the sp host: status 100 means success, otherwise msg says why.
 */
public class BaseBean<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
