/*
 * Serializes a request into a byte buffer by walking ViewNode field descriptions and taking each
 * value from a DataTable by the node's width key. serialize can first write a common header
 * carrying the sub-packet count. It then writes each sub-packet with the template's children, a
 * length-prefixed account ID slot taken from TradeView, and finally the template's remaining nodes
 * from the header table. The order of these groups matches the order InPacket.parse reads them in.
 * When useHeader is true the header table has to be set before serialize is called.
 */
package app.data.pages;

import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.codec.ByteUtils;
import app.debug.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class OutPacket
{
    public QueryNode template = null;
    /**
     * Bytes written by the last serialize, or 0 when there was no template.
     */
    public int          length   = 0;
    public Vector<DataTable> subPackets;

    public OutPacket(QueryNode _node, boolean _uheader)
    {
        template = _node;
        subPackets = null;
        header = null;
        useHeader = _uheader;
    }

    /**
     * 将一个DataTable按照字段描述进行写入
     * @param offset：偏移量
     * @param outs：数据输出流
     * @param fVec：字段描述
     * @param dTable：数据描述
     * @return 字节偏移量
     * @throws IOException ，如果出现异常...
     */
    public int writeFields(int offset, DataOutputStream outs, Vector<ViewNode> fVec, DataTable dTable) throws IOException
    {
		String debugInfo = "";
        for(int i=0; i<fVec.size(); i++)
        {
            ViewNode node = fVec.get(i);
            String kind = node.getUrl();
            String datidStr = node.getWidth();

            // Byte is tested in its own if, outside the chain that follows; a Byte node matches
            // none of the later kinds, so only one byte is written.
            if("Byte".equalsIgnoreCase(kind))
            {
                byte v = dTable.parseByteValue(datidStr);
                outs.writeByte(v);
                offset++;
            }

            if("Char".equalsIgnoreCase(kind))
            {
                byte v = dTable.getByte(datidStr);
                outs.writeByte(v);
                offset++;
            }
            else if("Short".equalsIgnoreCase(kind))
            {
                short v =dTable.getShort(datidStr);
                outs.writeShort(v);
                offset += 2;
            }
            else if("Int".equalsIgnoreCase(kind))
            {
                node.getTooltip();
                // A non-zero position is the fixed-point scale passed to getFixed; zero means the
                // value is parsed as a plain integer.
                int del = node.getPosition();
                int v = 0;

                if(del!=0)
                {
                    v=dTable.getFixed(datidStr,del);
					outs.writeInt(v);
                }
                else
				{
					v = dTable.parseInt(datidStr);
					outs.writeInt(v);
				}

                offset += 4;
            }
            else if("I64".equalsIgnoreCase(kind))
            {
                int del = node.getPosition();
                long v = 0;
                if(del!=0)
                {
                    v=dTable.getScaledLong(datidStr, del);
					outs.writeLong(v);
                }
                else
				{
					v = dTable.parseLong(datidStr);
					outs.writeLong(v);
				}

                offset += 8;
            }
            else if("VChar".equalsIgnoreCase(kind))
            {
                // VChar always takes exactly max-length bytes; the value is copied into a
                // zero-filled array of that size.
                int length = node.getMaxLength();
                byte[] v = new byte[length];

                // Key 9902 is sent from TradeView.lastCtrlTag, in the platform default charset,
                // instead of from the table.
                if(datidStr.equals("9902"))
                {
					ByteUtils.arrayCopy(v, app.web.TradeView.lastCtrlTag.getBytes());
                }
				else
				{
					ByteUtils.arrayCopy(v, dTable.getGbkBytes(datidStr));
				}

                outs.write(v);
                offset += length;
            }
            else if("String".equalsIgnoreCase(kind))
            {
                // A String node with max height -1 writes nothing here, though its key is still
                // added to the debug string.
                if(node.getMaxHeight()!=-1)
                {
                    int lenVal = node.getMaxLength();

                    // A zero or -1 max length sends the value's full GBK length with no length
                    // prefix.
                    if((lenVal==0) || (lenVal==-1))
                    {
                        lenVal = dTable.getGbkBytes(datidStr).length;
                    }

                    byte[] v = new byte[lenVal];
					ByteUtils.arrayCopy(v, dTable.getGbkBytes(datidStr));
                    outs.write(v);
                    offset += v.length;
                }
            }

			// Every node, written or not, is added as key=value to the line logged after the loop.
			debugInfo += datidStr + "=" + ByteUtils.decodeText(dTable.getGbkBytes(datidStr)) + "&";
        }

		DebugLog.info("EmRequest", "dev>>>>发包串datid: " + debugInfo);

        return offset;
    }

	public boolean useHeader = true;
    public DataTable header;

	public DataTable getHeader() {
		return header;
	}

	public Vector<DataTable> getSubPackets() {
		return subPackets;
	}

    public void setHeader(DataTable header) {
		this.header = header;
	}

    public void setSubPackets(Vector<DataTable> subPackets) {
		this.subPackets = subPackets;
	}


    /**
     * 根据相应模板
     * 生成数据包
     * @param buf ：数据包数据缓冲区
     * @param offset ：数据包缓冲区偏移量
     * @return ：写入后的偏移量
     */
    public int serialize(byte[] buf, int offset)
    {
        ByteArrayOutputStream bos = null;
        DataOutputStream outs = null;
        int result =offset;
        try
        {
            bos = new ByteArrayOutputStream();
            outs = new DataOutputStream(bos);
            if(template==null)
            {
                length = 0;
                return result;
            }
            if(useHeader)
            {
                Vector<ViewNode> firstChilds =  (app.config.xml.PageStructFactory.getInstance()).getFirstItem().getChildren();
                // The header field 0x20C5 carries the sub-packet count, 0 when no list is set; it
                // is set just before the header fields are written, so it matches the loop below.
                if(subPackets==null)
                {
                    header.putByIndex(0X20C5,0);
                }
                else
                {
                    header.putByIndex(0X20C5,subPackets.size());
                }
                result = writeFields(result, outs, firstChilds, header);
            }

            Vector<ViewNode> fVec =  template.getChildren();
            if(subPackets!=null)
            {
                for(int i=0; i<subPackets.size(); i++)
                {
					DataTable dTable = subPackets.get(i);
                    result = writeFields(result, outs, fVec, dTable);
                }
            }
			// A pending account ID is sent once as a 4-byte length followed by its bytes, and then
			// it and lastQueryId are cleared, so the next request sends only a zero length.
			if(app.web.TradeView.lastAccountId!=null && !app.web.TradeView.lastAccountId.equals(""))
			{
				outs.writeInt( app.web.TradeView.lastAccountId.getBytes().length);
				result+=4;
				outs.write( app.web.TradeView.lastAccountId.getBytes());
				result+= app.web.TradeView.lastAccountId.getBytes().length;
				app.web.TradeView.lastAccountId=null;
				app.web.TradeView.lastQueryId=null;
			}
			else
			{
				outs.writeInt(0);
				result+=4;
			}

            fVec = template.getNodes();
            result = writeFields(result, outs, fVec, header);
            byte[] wrd =  bos.toByteArray();

            // Copies from offset up to result, so buf must be large enough. On an IOException this
            // copy is skipped and result stays at the last completed step.
            for(int i=offset; i<result; i++)
            {
                buf[i] =  wrd[i-offset];
            }
        }
        catch(IOException ex)
        {
        }
        finally
        {
            try
            {
                if(outs!=null)
                {
                    outs.close();
                }
                if(bos!=null)
                {
                    bos.close();
                }
            }
            catch(IOException ex1)
            {
            }
        }
        length = result - offset;
        return result;
    }

}
