/*
 * Decodes a response into DataTable objects from an ItemList template, whose items give a
 * lowercase type name and a key. decode can first read a header table from the third template of
 * the shared StructFactory, where an int keyed 6012 sets count, and then reads up to count record
 * tables. Multi-byte numbers are read as raw bytes and converted by ByteUtils helpers, not by
 * DataInputStream's own readers. Strings have a fixed width taken from the template. The results
 * stay in the public fields items, current and length, which the getters return.
 */
package app.data.pages;

import app.codec.ByteUtils;
import app.config.xml.StructFactory;
import app.model.Item;
import app.model.ItemList;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class SimplePacketReader
{
    protected ItemList template = null;
    public int count = 0;
    public int length = 0;
    public byte flag = 0;

    /**
     * Records from the last decode, replaced on each call.
     */
    public Vector<DataTable> items = null;
    /**
     * Header table from the last decode when withHeader is true.
     */
    public DataTable current = null;

    /**
     * Whether to read header.
     */
    public boolean withHeader = true;

    int fixedLength = -1;

    /**
     * 根据模板逐字段解析响应数据并写入数据表。
     *
     * @param offset 数据包中的当前偏移量
     * @param stream 响应数据流
     * @param fields 模板定义的字段集合
     * @param table  用于保存解析结果的数据表
     * @return 解析完字段后的偏移量
     * @throws IOException 当读取流失败时抛出
     */
public int readFields(int offset, DataInputStream stream, Vector<Item> fields, DataTable table) throws java.io.IOException
    {
        for (int i = 0; i < fields.size(); i++)
        {
            Item field = fields.get(i);
            String type = field.getValue();
            String key = field.getName();
            // Type names are compared exactly, so case matters here, unlike in PacketReader.
            if ("char".equals(type))
            {
                byte value = stream.readByte();
                // A char is stored wrapped in DataTable.ByteValue, while a byte below is stored as
                // a plain byte, so the two types become different kinds of value in the table.
                table.putByKey(key, new DataTable.ByteValue(value));
                offset++;
            } else if ("byte".equals(type))
            {
                byte value = stream.readByte();
                table.putByKey(key, value);
                offset++;
            } else if ("short".equals(type))
            {
                byte[] buffer = new byte[2];
                // read fills the whole array only if enough bytes remain, and any unfilled bytes
                // stay zero. The offset still advances by the full size, as in the int, long and
                // string branches.
                stream.read(buffer);
                table.putByKey(key, ByteUtils.readShortLE(buffer));
                offset += 2;
            } else if ("int".equals(type))
            {
                byte[] buffer = new byte[4];
                stream.read(buffer);
                int value = ByteUtils.readIntLE(buffer);
                // Int key 6012 sets count, which decode uses as the record count. It limits the
                // records only when it is part of the header template.
                if (key.equals("6012"))
                {
                    count = value;
                }

                table.putByKey(key, value);
                offset += 4;
            } else if ("long".equals(type))
            {
                byte[] buffer = new byte[8];
                stream.read(buffer);
                table.putByKey(key, ByteUtils.readLongLE(buffer));
                offset += 8;
            } else if ("string".equals(type))
            {
                int length = field.getWidth();
                // A width of -1 or 0 skips the field without reading anything.
                if (length == -1 || length == 0)
                {
                    continue;
                }

                byte[] buffer = new byte[length];
                stream.read(buffer);
                String value = ByteUtils.decodeText(buffer);
                table.putByKey(key, value);
                offset += length;
            }
        }

        return offset;
    }

    /**
     * 解析 Struct 响应包并将解析结果保存到内部字段。
     *
     * @param buffer 包含响应数据的字节数组
     * @param offset 数据起始位置
     * @param length 数据长度
     * @return 解析完成后的偏移量
     */
public int decode(byte[] buffer, int offset, int length)
    {
        ByteArrayInputStream inputStream;
        DataInputStream dataInputStream;

        int readOffset = offset;

        try
        {
            inputStream = new ByteArrayInputStream(buffer, offset, length);
            dataInputStream = new DataInputStream(inputStream);

            if (template != null)
            {
                if (withHeader)
                {
                    current = new DataTable();
                    readOffset = readFields(readOffset, dataInputStream, StructFactory.getInstance().getThirdTemplate().getItems(), current);
                }

                Vector<Item> fields = template.getItems();

                items = new Vector<DataTable>();

                // Reading stops after count records or when the stream is empty. An IOException
                // partway through a record drops that record and its bytes from length.
                for (int i = 0; i < count && dataInputStream.available() > 0; i++)
                {
                    DataTable table = new DataTable();

                    readOffset = readFields(readOffset, dataInputStream, fields, table);

                    items.add(table);
                }
            }

            dataInputStream.close();

            inputStream.close();
        } catch (IOException ex)
        {
            ex.printStackTrace();
        }

        // length holds the tallied bytes of the header and the complete records.
        this.length = readOffset - offset;

        return readOffset;
    }


    /**
     * Returns the packet items.
     *
     * @return
     */
public Vector<DataTable> getItems()
    {
        return items;
    }

    /**
     * Returns the DataTable.
     *
     * @return
     */
public DataTable getCurrent()
    {
        return current;
    }

    /**
     * 构造函数。
     *
     * @param template   Struct template.
     * @param withHeader Whether to read header.
     */
public SimplePacketReader(ItemList template, boolean withHeader)
    {
        this.template = template;
        this.withHeader = withHeader;
    }
}
