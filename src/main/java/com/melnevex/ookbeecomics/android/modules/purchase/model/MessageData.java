package com.melnevex.ookbeecomics.android.modules.purchase.model;

public class MessageData {

    public String skuid;
    public int position;
    public boolean isGet;

    /**
     * This form leaves isGet false.
     */
    public MessageData(String skuid, int position) {
        this.skuid = skuid;
        this.position = position;
    }

    /**
     * This form leaves skuid null, so readers must not assume a SKU is present.
     */
    public MessageData(int position, boolean isGet) {
        this.position = position;
        this.isGet = isGet;
    }

    public int getPosition() {
        return position;
    }

    public String getSkuid() {
        return skuid;
    }

    public boolean isGet() {
        return isGet;
    }
}
