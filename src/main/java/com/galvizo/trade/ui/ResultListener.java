/*
 * A callback pairing a boolean confirm on a BasePackage reply with a status notice made of an int
 * result and a message.
 */
package com.galvizo.trade.ui;

import app.trade.packet.BasePackage;

public interface ResultListener {

	public boolean confirm(boolean busy, BasePackage reply);
	
	public void notifyStatus(int result, String message);

}
