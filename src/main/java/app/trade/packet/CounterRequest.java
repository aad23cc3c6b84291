package app.trade.packet;

import app.data.pages.InPacket;
import app.data.pages.OutPacket;

/**
 * 柜台查询 ("query_Counter"): sent and answered in the entrust framing; success is the reply
 * header's status, the error text that of the entrust reply.
 */
public class CounterRequest extends CommonEntrustPackage {

	public void sendRequest(OutPacket packet, InPacket result) {
		// Always passes true as the third argument of the inherited sendRequest.
		sendRequest(packet, result, true);
	}

	public boolean isSuccess() {
		return isResponseOk();
	}
}
