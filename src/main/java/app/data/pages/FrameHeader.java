package app.data.pages;

/**
 * 数据包头接口
 */
public interface FrameHeader
{
	/**
	 * 获取头信息长度
	 * @return
	 */
	short getSize();

	/**
	 * 解析头信息
	 * @param buff
	 * @param offset
	 * @param len
	 * @return
	 */
	short parse(byte[] buff, int offset, int len);

	/**
	 * 获取数据长度
	 * @return
	 */
	int getDataLength();

	/**
	 * Resets header state; implementations may do nothing.
	 */
	void clear();

	/**
	 * 获取头信息选项
	 * @return
	 */
	int getOptions();
}
