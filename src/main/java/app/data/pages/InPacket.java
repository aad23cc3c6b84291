/*
 * Decodes a reply buffer into DataTable objects by walking lists of ViewNode field descriptions;
 * each node's URL gives the wire type and its width gives the table key. parse can first read a
 * common header, where key 8389 sets count. It then reads count sub-packets using the template's
 * children, then a 4-byte length kept in headerLength, then the template's remaining nodes back
 * into the header table. readFields returns the absolute buffer position, and parse stores the
 * number of bytes used in consumed. Some decoded values feed shared TradeView state or later
 * fields of the same table.
 */
package app.data.pages;

import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.codec.ByteUtils;
import app.web.TradeView;
import com.galvizo.trade.common.StockCodeUtils;
import com.galvizo.trade.utils.StockCodeHelper;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * 交易包读取类
 */
public class InPacket
{
    protected QueryNode template = null;
    /**
     * Set while reading header key 8389, before the sub-packet loop that uses it; it is not reset
     * between parses.
     */
    public int		count   = 0;		// 子包数量
    public int      consumed = 0;       //消耗包长
    /**
     * Set from header key 8390.
     */
    public byte     flag = 0;
    public Vector<DataTable> subPackets;

    public Vector<DataTable> getSubPackets() {
		return subPackets;
	}

    public DataTable header;
	public DataTable getHeader() {
		return header;
	}

    public boolean useHeader = true;

    public InPacket(QueryNode _node, boolean _uHeader)
    {
        template = _node;
        subPackets = null;
        header = null;
        useHeader = _uHeader;
    }

    public InPacket(QueryNode _node)
    {
        this(_node, true);
    }

    /**
     * 根据字段描述读取数据包
     * @param offset ：当前位移量
     * @param inStream ：数据输入流
     * @param fVec ：字段描述
     * @param dTable ：数据表
     * @return ：当前偏移量
     * @throws IOException ，如果读取异常...
     */
    public int readFields(int offset, DataInputStream inStream, Vector<ViewNode> fVec, DataTable dTable) throws IOException
    {
        for(int i=0; i< fVec.size(); i++)
        {
            ViewNode node = fVec.get(i);
            // The node's URL attribute carries the field type and its width attribute carries the
            // data key.
            String kind = node.getUrl();
            String key = node.getWidth();

			if("Char".equalsIgnoreCase(kind))
			{
				byte key_data = inStream.readByte();
				// Char is stored wrapped in DataTable.ByteValue, whereas Byte below is stored as a
				// plain byte.
				dTable.putByKey(key, new DataTable.ByteValue(key_data));
	            offset += 1;
	        }
			else if("Byte".equalsIgnoreCase(kind))
			{
				byte key_data = inStream.readByte();
				if(key.equals("8390"))
				{
					flag=key_data;
				}
				dTable.putByKey(key, key_data);
	            offset += 1;
	        }
            else if("Short".equalsIgnoreCase(kind))
            {
                short key_data = inStream.readShort();
				if(key.equals("8389"))
				{
					count=key_data;
				}
				dTable.putByKey(key, key_data);
                offset += 2;
            }
            else if("Int".equalsIgnoreCase(kind))
            {
                int key_data = inStream.readInt();
                // A non-zero position marks a fixed-point field. If the table already holds the
                // code at 0x2113 from an earlier field in the same list, its market code replaces
                // that scale. With market code 1, m = 20, so a raw 1000 becomes 50 and is
                // formatted with 1 decimal place; market code 3 gives m = 0 and no division.
                int t = node.getPosition();
                if(t!=0)
                {
					if(dTable.containsIndex(0x2113))
					{
						t = StockCodeUtils.getMarketCode(dTable.getIntAt(0x2113));
						int m = (3 - t) * 10;
						if(m != 0)
                        {
                            key_data = key_data / m;
                        }
					}
					dTable.putByKey(key, ByteUtils.formatFixedPoint(key_data, t));
                }
                else
				{
					// Plain integers are divided by the code's price unit, except key 8470.
					// Option, special-prefix and stock codes truncate and the others round: a raw
					// 1005 with unit 10 gives 101 when rounded but 100 when truncated.
					if(dTable.containsIndex(0x2113))
					{
						int m = StockCodeUtils.getPriceUnit(dTable.getIntAt(0x2113));
						if(!key.equals("8470"))        //价格字段特殊处理
						{
							int code = dTable.getIntAt(0x2113);
							if(StockCodeHelper.isOptionCode(code) || StockCodeHelper.isSpecialPrefix(code) || StockCodeHelper.isStockCode(code))
							{
								key_data = key_data / m;
							}
							else
							{
                                key_data = (int) ((double) ((float) key_data / m) + 0.5);
                            }
						}
					}

					dTable.putByKey(key, key_data);
				}
                offset += 4;
            }
            else if("I64".equalsIgnoreCase(kind))
            {
                long key_data = inStream.readLong();
                int t ;
                t = node.getPosition();
                if(t!=0)
                {
					if(dTable.containsIndex(0x2113))
					{
						t = StockCodeUtils.getMarketCode(dTable.getIntAt(0x2113));
						long m = (3 - t) * 10;
						if(m != 0)
                        {
                            key_data = key_data / m;
                        }
					}
					dTable.putByKey(key, ByteUtils.formatFixedPoint(key_data, t));
                }
                else
				{
					// Unlike the Int case there is no rounding and no 8470 exception: the value is
					// always truncated by the price unit.
					if(dTable.containsIndex(0x2113))
					{
						int m = StockCodeUtils.getPriceUnit(dTable.getIntAt(0x2113));
						key_data = key_data / m;
					}

					dTable.putByKey(key, key_data);
				}
                offset += 8;
            }
            else if("VChar".equalsIgnoreCase(kind))
            {
                int length = node.getMaxLength();

                // A zero or -1 max length means the length was sent in an earlier field whose
                // index is this node's z-order.
                if(length==-1||length==0)
                {
                    length = dTable.getIntAt(node.getZOrder());
                    checkLength(inStream, length);
                }

                byte[] key_data = new byte[length];
                inStream.read(key_data);
                String s = ByteUtils.decodeText(key_data);
                dTable.putByKey(key, s);
                offset += length;

				// The text of key 9905 is also stored in TradeView.lastBackTag.
				if(key.equals("9905"))
				{
					TradeView.lastBackTag=ByteUtils.decodeText(key_data);
				}
            }
            else if("String".equalsIgnoreCase(kind) && (node.getMaxHeight()!=-1))
            {
                int len = node.getMaxLength();
                // Without a fixed length the field carries its own 4-byte length prefix, which is
                // counted in offset and stored at index 8790.
                if((len==-1)||(len==0))
                {
                    len = inStream.readInt();
                    checkLength(inStream, len);
                    if((len!=-1)||(len!=0))
                    {
                        offset+=4;
                        dTable.putByIndex(8790,len);
                    }
                }
                byte[] key_data = new byte[len];
                inStream.read(key_data);
                String s = ByteUtils.decodeText(key_data);
                dTable.putByKey(key, s);
                offset += key_data.length;
            }
			else if("String".equalsIgnoreCase(kind) && node.getMaxHeight()==-1)
			{
				try
				{
					// headerLength is the int that parse reads after the sub-packets, so only
					// nodes read after that point get a real length from it; otherwise the length
					// comes from the z-order field. Any failure here, including a bad length, is
					// swallowed and the field is skipped while the loop goes on.
					int len = headerLength;
					if((len==-1)||(len==0))
					{
						len =  dTable.getIntAt(node.getZOrder());
					}
					checkLength(inStream, len);
					byte[] key_data = new byte[len];
					inStream.read(key_data);
					String s = ByteUtils.decodeText(key_data);
					dTable.putByKey(key, s);
					offset += len;
				}
				catch(Exception ex)
				{

				}
			}

        }
        return offset;
    }

    int headerLength = -1;

    private static void checkLength(DataInputStream inStream, int len) throws IOException
    {
        // Rejects negative lengths and lengths past the bytes left, so a corrupt length ends
        // parsing instead of allocating a huge array.
        if(len < 0 || len > inStream.available())
        {
            throw new IOException("invalid field length: " + len);
        }
    }

    /**
     * 据此交易包模板，对输入数据缓冲区的数据进行解析,填充dTables，返回解析后的偏移量
     * @param buf：数据缓冲区
     * @param offset：缓冲区偏移量
     * @param len：缓冲区剩余长度
     * @return int
     */
    public int parse(byte[] buf, int offset, int len)
    {
        int result = offset;
        ByteArrayInputStream bis = null;
        DataInputStream inStream = null;
        try
        {
            // This stream is bounded by len, not by the end of buf.
            bis = new ByteArrayInputStream(buf, offset, len);
            inStream = new DataInputStream(bis);
            if(template==null)
            {
                consumed = 0;
                return offset;
            }

            // The header layout comes from the second item of PageStructFactory.
            if(useHeader)
            {
				header = new DataTable();
                 Vector<ViewNode> vec = app.config.xml.PageStructFactory.getInstance().getSecondItem().getChildren();
				 result = readFields(result, inStream, vec, header);
            }

			Vector<ViewNode> firstChilds =  template.getChildren();
            //////////////////////////////////////////////////////////////////////读子包
			subPackets = new Vector<DataTable>();
            for(int i=0; i< count; i++)
            {
				DataTable dTable = new DataTable();
                result = readFields(result, inStream,firstChilds, dTable);
                subPackets.addElement(dTable);
            }

            // Reads the 4-byte length at the start of the account ID slot written by OutPacket;
            // only the length is read, and it becomes the length for String nodes with max height
            // -1.
            headerLength = inStream.readInt();
            result+=4;
			Vector<ViewNode> fVec = template.getNodes();
			if(fVec.size()>0)
			{
				result = readFields(result, inStream,fVec, header);
			}

        }
        catch(IOException ex)
        {
            // After an IOException, result holds the position after the last readFields call that
            // completed, so consumed leaves out the group that was only partly read.
            ex.printStackTrace();
        }
        finally
        {
            try
            {
				if(inStream!=null)
                inStream.close();
				if(bis!=null)
                bis.close();
            }
            catch(IOException ex1)
            {
                ex1.printStackTrace();
            }
        }
        consumed = result - offset;
        return result;
    }
}
