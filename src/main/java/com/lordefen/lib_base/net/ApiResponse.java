package com.lordefen.lib_base.net;

/**
 * Envelope of every server answer: code 0 means success, data holds the payload and time the
 * server's clock in milliseconds. Java so that Kotlin reads both isSuccess and isSuccess().
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;
    private Long time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Long getTime() {
        return time;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", msg=" + msg + ", data=" + data + ", time=" + time + "}";
    }
}
