/*
 * Counter record keyed by network id and event number. The id and event are fixed by the
 * constructor, and count is the only field that changes, through setCount.
 */
package com.app.pokktsdk.model;

import java.io.Serializable;

/**
 * How often one event happened for one network in a session; kept in the serialized SessionData.
 */
public class NetworkTrackerInfo implements Serializable {

    /**
     * Fixed at 1 so that saved sessions still read back after compatible changes to this class.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private int event;
    private int count;

    public NetworkTrackerInfo(int id, int event, int count) {
        this.id = id;
        this.event = event;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public int getEvent() {
        return event;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
