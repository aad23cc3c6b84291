/*
 * Callbacks through which a network session reports a request's errors, progress and received
 * frames to its owner.
 */
package app.network.manager;

import app.data.pages.FrameHeader;
import app.trade.packet.BasePackage;

public interface ResultHandler {

	public boolean onError(BasePackage request, int errNo, String errMsg);
	
	public boolean onResponse(BasePackage request, FrameHeader response, byte[] data, int offset, int count);
	
	public boolean onStatus(int status, int total);
}
