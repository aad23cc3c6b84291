/*
 * Encodes DataTable values into a request body from template field lists, picking each field's
 * encoding by its type name. serialize writes each sub-table with the template's children and then
 * the header table with the template's nodes, so the header fields come after all rows. It then
 * copies the result into the caller's buffer. writeFields returns a running byte tally that
 * serialize uses both to size the copy and to set the inherited length.
 */
package app.data.pages;

import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.codec.ByteUtils;
import app.debug.DebugLog;
import com.galvizo.trade.utils.TradeAppUtils;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class PacketWriter extends OutPacket
{
    /**
     * 根据模板逐个输出所需的字段值。
     *
     * @param offset 数据包中的下一个写入位置
     * @param stream 待写入的数据流
     * @param fields 模板中定义的字段列表
     * @param table  包含业务字段的数据表
     * @return 写入字段后的当前偏移量
     * @throws IOException 当写入流失败时抛出
     */
@Override
public int writeFields(int offset, DataOutputStream stream, Vector<ViewNode> fields, DataTable table) throws java.io.IOException
    {
        String datid="";
        for (int i = 0; i < fields.size(); i++)
        {
            ViewNode node = fields.get(i);
            String type = node.getUrl();
            String key = node.getWidth();

            // Byte is tested by its own if, outside the else-if chain below. A type name matches
            // only one of these names, so at most one branch writes each field.
            if ("Byte".equalsIgnoreCase(type))
            {

                stream.writeByte(table.parseByteSafe(key));
                offset += 1;
            }
            if ("Char".equalsIgnoreCase(type))
            {
                stream.writeByte(table.getByte(key));
                offset += 1;
            } else if ("Short".equalsIgnoreCase(type))
            {
                stream.writeShort(table.getShort(key));
                offset += 2;
            } else if ("Int".equalsIgnoreCase(type))
            {

                node.getTooltip();
                int precison = node.getPosition();
                // A nonzero node precision writes the value through getFixed with that precision,
                // and a zero precision writes the plain parsed int.
                if (precison != 0)
                    stream.writeInt(table.getFixed(key, precison));
                else
                    stream.writeInt(table.parseInt(key));
                offset += 4;
            } else if ("".equalsIgnoreCase(type))
            {
                int precison = node.getPosition();

                // An empty type name is an eight-byte long, scaled through getScaledLong when the
                // node has a precision.
                if (precison != 0)
                    stream.writeLong(table.getScaledLong(key, precison));
                else
                    stream.writeLong(table.parseLong(key));
                offset += 8;
            } else if ("VChar".equalsIgnoreCase(type))
            {

                byte[] bytes = table.getGbkBytes(key);
                // A null or empty byte array writes nothing, not even the length byte, so the
                // field is absent from the output.
                if (bytes != null && bytes.length > 0)
                {
                    int length = bytes.length;

                    // The one-byte prefix keeps only the low eight bits of the length. The tally
                    // counts the prefix plus the bytes.
                    stream.writeByte((byte) length);

                    stream.write(bytes);

                    offset += length + 1;
                }
            } else if ("String".equalsIgnoreCase(type))
            {

                int maxHeightLength = node.getMaxHeight();
                // Unlike reading, String fields are written only when getMaxHeight is not -1. If
                // writeString reports zero or less, the node's maximum length is added to the
                // tally instead.
                if (maxHeightLength != -1)
                {
                    int stringLength = TradeAppUtils.writeString(stream, table.getString(key));
                    if (stringLength <= 0)
                    {
                        stringLength = node.getMaxLength();
                    }
                    offset += stringLength;
                }


            }


            // Each field, whatever its type, is added to a key=value& string that is logged once
            // after the loop.
            datid+=key+"="+ByteUtils.decodeText(table.getGbkBytes(key))+"&";
        }
        DebugLog.info("EmRequest", "25007  dev>>>>发包串datid: " + datid);
        return offset;
    }

    /**
     * 序列化查询包并把结果写入缓冲区。
     *
     * @param buffer 发送缓冲区
     * @param offset 写入起始位置
     * @return 序列化完成后的偏移量
     */
@Override
public int serialize(byte[] buffer, int offset)
    {
        ByteArrayOutputStream byteArrayOutputStream;
        DataOutputStream dataOutputStream;
        int endOffset = offset;
        try
        {

            byteArrayOutputStream = new ByteArrayOutputStream();

            dataOutputStream = new DataOutputStream(byteArrayOutputStream);

            if (template != null)
            {
                Vector<ViewNode> fields = template.getChildren();

                // Rows are written first, each with the same child field list. A null list writes
                // no rows.
                if (subPackets != null)
                {
                    for (int j = 0; j < subPackets.size(); j++)
                    {
                        endOffset = writeFields(endOffset, dataOutputStream, fields, subPackets.get(j));
                    }
                }
                // The header table follows the rows and uses the template's node list, not its
                // children.
                endOffset = writeFields(endOffset, dataOutputStream, template.getNodes(), header);

                byte[] bytes = byteArrayOutputStream.toByteArray();

                // The tally decides how many bytes are copied, so the buffer needs room from
                // offset up to endOffset.
                for (int k = offset; k < endOffset; k++)
                {
                    buffer[k] = bytes[k - offset];
                }
            }

            dataOutputStream.close();

            byteArrayOutputStream.close();
        } catch (IOException e)
        {

        }

        // length is set even when an IOException ended the write early.
        length = endOffset - offset;

        return endOffset;
    }

    /**
     * 创建原生包写入器并允许控制是否写入包头。
     *
     * @param template 查询模板
     * @param withHead 是否在包头中写入字段
     */
public PacketWriter(QueryNode template, boolean withHead)
    {
        super(template, withHead);
    }




    /**
     * 获取子表数据列表。
     *
     * @return 子表数据
     */
@Override
public Vector<DataTable> getSubPackets()
    {
        return subPackets;
    }

    /**
     * 设置主表数据。
     *
     * @param header 主数据表
     */
@Override
public void setHeader(DataTable header)
    {
        this.header = header;
    }

    /**
     * 设置子表数据。
     *
     * @param subPackets 子表集合
     */
@Override
public void setSubPackets(Vector<DataTable> subPackets)
    {
        this.subPackets = subPackets;
    }

    /**
     * 获取主数据表。
     *
     * @return 主数据表对象
     */
@Override
public DataTable getHeader()
    {
        return header;
    }
}
