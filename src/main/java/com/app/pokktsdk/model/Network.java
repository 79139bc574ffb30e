package com.app.pokktsdk.model;

import com.app.pokktsdk.AdConfig;
import com.app.pokktsdk.util.Parser;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

/**
 * Equality and hashing use only name, so two Networks with the same name but different settings
 * collide in sets and maps.
 */
public class Network implements Serializable {
    private static final long serialVersionUID = 2L;
    private String name = "", className = "", jsonData = "", integrationType = "", networkId = "";
    /**
     * Empty until first read, then filled lazily from jsonData.
     */
    private Map<String, String> customData = Collections.emptyMap();
    private long cachingTimeOut = 0;

    /**
     * 1 means supported; only 0 turns support off in isAdTypeSupported.
     */
    private int isIncent = 1, isNonIncent = 1;

    public Network() {
    }

    public Network(String name, String className, String integrationType, String networkId, String jsonData) {
        this.name = name;
        this.className = className;
        this.jsonData = jsonData;
        this.integrationType = integrationType;
        this.networkId = networkId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public void setJsonData(final String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Parses jsonData again on every call while the result is empty. Changing jsonData after a
     * non-empty parse has no effect here.
     */
    public Map<String, String> getCustomData() {
        if (customData.isEmpty())
            customData = Parser.parseCustomNetworkData(jsonData);

        return customData;
    }

    public String getIntegrationType() {
        return integrationType;
    }

    public String getNetworkId() {
        return networkId;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Network network = (Network) o;

        // Throws NullPointerException if name was set to null.
        return name.equals(network.name);
    }

    @Override public int hashCode() {
        return name.hashCode();
    }

    public long getCachingTimeOut() {
        return cachingTimeOut;
    }

    public void setCachingTimeOut(long cachingTimeOut) {
        this.cachingTimeOut = cachingTimeOut;
    }

    /**
     * Rewarded configs need isIncent non-zero, and others need isNonIncent non-zero. For example,
     * isIncent=0 rejects only rewarded ads.
     */
    public boolean isAdTypeSupported(AdConfig adConfig) {
        return !((adConfig.isRewarded() && isIncent == 0) || (!adConfig.isRewarded() && isNonIncent == 0));
    }

    public void setIsNonIncent(int isNonIncent) {
        this.isNonIncent = isNonIncent;
    }

    public void setIsIncent(int isIncent){
        this.isIncent = isIncent;
    }
}
