/*
 * The annotations appear twice under their full names because the two Jackson versions live in
 * different packages. The fields are private and have no setters, so dropping either set of
 * annotations would leave that mapper unable to fill them.
 */
package com.melnevex.dev.viewpagerdemo03.models;

/**
 * The envelope of the account and event APIs: the API version and the payload under "data".
 * Subclasses fix the payload type. Read both by Jackson 2 (account requests) and Jackson 1.
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
@org.codehaus.jackson.annotate.JsonIgnoreProperties(ignoreUnknown = true)
public class OBBaseCoreModel<T> {
    @com.fasterxml.jackson.annotation.JsonProperty
    @org.codehaus.jackson.annotate.JsonProperty
    private String apiVersion;
    /**
     * Left null when the key is missing from the JSON.
     */
    @com.fasterxml.jackson.annotation.JsonProperty
    @org.codehaus.jackson.annotate.JsonProperty
    private T data;

    public String getApiVersion() {
        return apiVersion;
    }

    public T getData() {
        return data;
    }
}
