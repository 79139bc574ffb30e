package com.melnevex.dev.viewpagerdemo03.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown fields are ignored; the payload arrives under the JSON name "result".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComicRegisterCore {
    @JsonProperty private boolean success;
    /**
     * Package-private and starts non-null, so a missing result yields default values.
     */
    @JsonProperty(value = "result") RegisterResult registerResult = new RegisterResult();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public RegisterResult getRegisterResult() {
        return registerResult;
    }

    public void setRegisterResult(RegisterResult registerResult) {
        this.registerResult = registerResult;
    }
}
