package com.app.pokktsdk.enums;

/**
 * Each value holds the HTTP method name as its string.
 */
public enum RequestMethodType {
    POST("POST"),
    PUT("PUT"),
    GET("GET");

    private String _value = "";

    RequestMethodType(String value) {
        _value = value;
    }

    public String getValue() { return _value; }
}
