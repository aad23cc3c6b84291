package app.codec;

/**
 * The answer to a refused entrust: a 4-byte code and then GB2312 text. The text is the message
 * alone, or "title|message|positive|negative|account" when the server asks the user to confirm
 * (the account is sent back with the confirmed request).
 */
public class EntrustResult {

	public int code = 0;
	public String title = "提示";
	public String message = "";
	public String positiveText = "确定";
	public String negativeText = "取消";
	public String accountId = null;
	private int textLength = 0;

	public EntrustResult() {
	}

	public EntrustResult(int textLength) {
		this.textLength = textLength;
	}

	public void parse(byte[] data, int start, int dataLength) {
		code = ByteUtils.readIntAt(data, start);
		// At most textLength bytes and never past dataLength; with the default textLength of 0 no
		// message is read.
		int len = Math.min(textLength, dataLength - 4);
		// Text that would run past the array is skipped whole, so message keeps its earlier value.
		if (len > 0 && start + 4 + len <= data.length) {
			byte[] text = new byte[len];
			ByteUtils.copyRange(text, 0, data, start + 4, len);
			message = ByteUtils.decodeText(text);
		}
	}

	public void parse(String text) {
		if (text == null) {
			return;
		}
		// Limit -1 keeps empty trailing parts, so "t|m||" still has four parts; empty parts keep
		// their defaults.
		String[] parts = text.split("\\|", -1);
		if (parts.length < 2) {
			message = text;
			return;
		}
		title = parts[0];
		message = parts[1];
		if (parts.length > 2 && parts[2].length() > 0) positiveText = parts[2];
		if (parts.length > 3 && parts[3].length() > 0) negativeText = parts[3];
		if (parts.length > 4 && parts[4].length() > 0) accountId = parts[4];
	}
}
