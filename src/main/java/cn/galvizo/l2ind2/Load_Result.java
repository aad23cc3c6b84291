package cn.galvizo.l2ind2;

/**
 * What the native engine returns from loading a formula: a return code (CalcInd.CALC_RET_OK or
 * CALC_RET_ERR) and its message.
 */
public class Load_Result {
	/**
	 * Compared with CalcInd.CALC_RET_OK; message holds the engine's text for that code.
	 */
	public int retCode;
	public String message;

	public String getMessage() {
		return message;
	}
}
