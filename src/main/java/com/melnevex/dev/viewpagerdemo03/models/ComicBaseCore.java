/*
 * Generic envelope read by Jackson 1, with unknown keys skipped. A raw ComicBaseCore gives the
 * mapper no payload type to bind result to, so a concrete type argument is needed.
 */
package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The envelope of every answer of the comics API: a success flag, a message, and the payload under
 * the JSON name "result". Subclasses fix the payload type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicBaseCore<T> {
    /**
     * A missing success key leaves it false, and a missing message leaves it "".
     */
    @JsonProperty private boolean success;
    @JsonProperty private String message = "";
    @JsonProperty private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * getData and setData work on the field named result, so the accessor names differ from the
     * JSON key.
     */
    public T getData() {
        return result;
    }

    public void setData(T data) {
        this.result = data;
    }
}
