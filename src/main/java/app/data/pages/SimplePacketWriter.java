/*
 * Encodes a header table and record tables into a request from an ItemList template, using the
 * type names and fixed string widths that SimplePacketReader reads. When withHeader is true,
 * encode writes the number of records into head under index 8389 and writes head with the second
 * template of the shared StructFactory. It then writes each record with the given template.
 * setHead must be called before encode in that case, because encode writes into head. writeFields
 * keeps a byte tally that encode stores in bytesWritten.
 */
package app.data.pages;

import app.codec.ByteUtils;
import app.config.xml.StructFactory;
import app.debug.DebugLog;
import app.model.Item;
import app.model.ItemList;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class SimplePacketWriter
{
    public ItemList template = null;
    public int bytesWritten = 0;
    public Vector<DataTable> items = null;
    public DataTable head = null;

    /**
     * Whether to write header.
     */
    public boolean withHeader = true;

    /**
     * 逐字段把数据表内容写入缓冲区，按照模板声明的类型进行序列化。
     *
     * @param offset 缓冲区中的写入位置
     * @param stream 待写入的数据流
     * @param fields 模板中定义的字段集合
     * @param table  包含实际业务值的数据表
     * @return 写入字段后的新偏移量
     * @throws IOException 当写入流失败时抛出
     */
public int writeFields(int offset, DataOutputStream stream, Vector<Item> fields, DataTable table) throws java.io.IOException
    {
        String datid="";
        for (int i = 0; i < fields.size(); i++)
        {
            Item field = fields.get(i);
            String type = field.getValue();
            String key = field.getName();
            // Byte is tested by its own if, outside the chain that follows. A type name matches
            // only one of these names, so only one branch writes each field.
            if ("byte".equals(type))
            {
                stream.writeByte(table.parseByteValue(key));
                offset++;
            }

            if ("char".equals(type))
            {
                stream.writeByte(table.getByte(key));
                offset++;
            } else if ("short".equals(type))
            {
                // Numbers are turned into bytes by ByteUtils helpers and written as raw arrays,
                // not through DataOutputStream's writeShort, writeInt or writeLong.
                stream.write(ByteUtils.shortToBytesLE(table.getShort(key)));
                offset += 2;
            } else if ("int".equals(type))
            {
                stream.write(ByteUtils.intToBytesLE(table.parseInt(key)));
                offset += 4;
            } else if ("long".equals(type))
            {
                stream.write(ByteUtils.longToBytesLE(table.parseLong(key)));
                offset += 8;
            } else if ("string".equals(type))
            {
                int length = field.getWidth();
                // Each string takes exactly the template width. The table's bytes are copied by
                // ByteUtils.arrayCopy into a zero-filled array of that size, and that array is
                // what gets written.
                byte[] bytes = new byte[length];

                ByteUtils.arrayCopy(bytes, table.getGbkBytes(key));

                stream.write(bytes);

                offset += length;
            }
            // Each field adds a key=value& entry to a string that is logged once after the loop.
            datid+=key+"="+ByteUtils.decodeText(table.getGbkBytes(key))+"&";
        }
        DebugLog.info("EmRequest", "dev>>>>发包串datid: " + datid);
        return offset;
    }

    /**
     * 将模板及数据内容编码到指定缓冲区中。
     *
     * @param buffer 用于写入的字节缓冲区
     * @param offset 起始写入偏移量
     * @return 写入完成后的新偏移量
     */
public int encode(byte[] buffer, int offset)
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
                if (withHeader)
                {
                    Vector<Item> fields = StructFactory.getInstance().getSecondTemplate().getItems();
                    // The 8389 entry of head is overwritten with the number of records, or 0 when
                    // items is null. head must not be null here.
                    if (items == null)
                    {
                        head.putByIndex(8389, 0);
                    } else
                    {
                        head.putByIndex(8389, items.size());
                    }

                    endOffset = writeFields(endOffset, dataOutputStream, fields, head);
                }
                Vector<Item> fields = template.getItems();

                // A null items list writes no records.
                if (items != null)
                {
                    for (int j = 0; j < items.size(); j++)
                        endOffset = writeFields(endOffset, dataOutputStream, fields, items.get(j));
                }

                byte[] bytes = new byte[4];
                ByteUtils.arrayCopy(bytes, "".getBytes(""));
                dataOutputStream.write(bytes);

                endOffset += 4;

                byte[] result = byteArrayOutputStream.toByteArray();

                for (int k = offset; k < endOffset; k++)
                {
                    buffer[k] = result[k - offset];
                }
            }

            dataOutputStream.close();

            byteArrayOutputStream.close();
        } catch (IOException ex)
        {
        }

        // bytesWritten is the tally measured from the starting offset. It is set even when an
        // IOException ended encoding early.
        bytesWritten = endOffset - offset;

        return endOffset;
    }

    /**
     * 构造函数。
     *
     * @param template   Struct template.
     * @param withHeader Whether to write header.
     */
public SimplePacketWriter(ItemList template, boolean withHeader)
    {
        this.template = template;
        this.withHeader = withHeader;
    }


    /**
     * Set DataTable head.
     *
     * @param head
     */
public void setHead(DataTable head)
    {
        this.head = head;
    }

    /**
     * Sets packet items.
     *
     * @param items Set the new items.
     */
public void setItems(Vector<DataTable> items)
    {
        this.items = items;
    }

}
