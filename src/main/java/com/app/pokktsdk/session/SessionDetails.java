/*
 * Holds an ordered list of sessions. createNewSession appends a fresh SessionData and returns it,
 * so the last element is always the most recently created session.
 */
package com.app.pokktsdk.session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All sessions not yet sent to the server, the current one included; SessionManager saves it to
 * private storage as a whole.
 */
public class SessionDetails implements Serializable {
	static final long serialVersionUID = 1L;
	private List<SessionData> sessions = new ArrayList<SessionData>();

	public SessionData createNewSession() {
		SessionData session = new SessionData();
		sessions.add(session);
		return session;
	}

	/**
	 * Returns the live list rather than a copy, so a caller that changes it changes this object as
	 * well.
	 */
	public List<SessionData> getSessions() {
		return sessions;
	}
}
