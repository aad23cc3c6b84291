/*
 * Decodes a response body into DataTable objects by walking template field lists, where each
 * field's type name decides how many bytes to read and how to store the value under the field's
 * key. parse can read a header table first, and fields in it can set the inherited count, which
 * then limits how many record tables are read from the remaining bytes. readFields lets earlier
 * fields shape later ones: an 8467 value already in a table changes how later Int and eight-byte
 * values are scaled, and a String field can take its length from an integer stored before it. The
 * returned offsets only tally bytes, while the stream itself keeps the actual read position.
 */
package app.data.pages;

import app.attributes.QueryNode;
import app.attributes.ViewNode;
import app.codec.ByteUtils;
import app.config.xml.PageStructFactory;
import app.debug.DebugLog;
import com.galvizo.trade.common.StockCodeUtils;
import com.galvizo.trade.utils.TradeAppUtils;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class PacketReader extends InPacket
{

    /**
     * 逐字段解析响应数据并写入数据表。
     *
     * @param offset 数据包中的当前偏移量
     * @param stream 包含响应数据的数据流
     * @param fields 模板定义的字段列表
     * @param table  用于填充的数据表
     * @return 解析完字段后的当前偏移量
     * @throws IOException 当读取流发生错误时抛出
     */
@Override
public int readFields(int offset, DataInputStream stream, Vector<ViewNode> fields, DataTable table) throws java.io.IOException
    {
        for (int i = 0; i < fields.size(); i++)
        {
            ViewNode node = fields.get(i);
            // The node's getUrl gives the type name and getWidth gives the key. The type names are
            // matched case-insensitively below.
            String type = node.getUrl();
            String key = node.getWidth();

            if ("Char".equalsIgnoreCase(type))
            {
                byte value = stream.readByte();

                table.putByKey(key, value);
                offset++;
            } else if ("Byte".equalsIgnoreCase(type))
            {
                byte value = stream.readByte();

                // A Byte field keyed 8390 also sets the inherited flag.
                if (key.equals("8390"))
                {
                    flag = value;
                }

                table.putByKey(key, value);
                offset++;
            } else if ("Short".equalsIgnoreCase(type))
            {
                short value = stream.readShort();

                // A Short field keyed 8389 sets the inherited count, which parse uses as the
                // number of records. It limits the records only if it appears in the header
                // template.
                if (key.equals("8389"))
                {
                    count = value;
                }

                table.putByKey(key, value);
                offset += 2;
            } else if ("Int".equalsIgnoreCase(type))
            {
                int intValue = stream.readInt();

                int longPrecison = node.getPosition();

                // Key 8467 keeps the raw int and also stores a six-character text form at index
                // 8105. Longer values keep their last six digits and shorter ones are left-padded
                // with zeros, so 1234 becomes "001234" and 12345678 becomes "345678".
                if (key.equals("8467"))
                {
                    table.putByKey(key, intValue);
                    String codeStr = String.valueOf(intValue);

                    if (codeStr != null)
                    {
                        if (codeStr.length() > 6)
                        {
                            table.putByIndex(8105, codeStr.substring(codeStr.length() - 6));
                        } else if (codeStr.length() < 6)
                        {
                            StringBuilder zeros = new StringBuilder();

                            for (int additionalZeros = 0; additionalZeros < (6 - codeStr.length()); additionalZeros++)
                            {
                                zeros.append("0");
                            }

                            table.putByIndex(8105, zeros.toString() + codeStr);
                        } else
                        {
                            table.putByIndex(8105, codeStr);
                        }
                    }
                } else
                {
                    // A nonzero node precision produces fixed-point text. If the same table
                    // already holds an 8467 value, its market code replaces that precision and the
                    // raw value is divided by 10*(3-code): code 2 divides by 10, and code 3 leaves
                    // the value as read.
                    if (longPrecison != 0)
                    {
                        if (table.containsIndex(8467))
                        {
                            // 存在 8467 时，精度改用其市场代码
                            longPrecison = StockCodeUtils.getMarketCode(table.getIntAt(8467));

                            int marketUnit = 10 * (3 - longPrecison);

                            if (marketUnit != 0)
                                intValue = intValue / marketUnit;
                        }
                        table.putByKey(key, ByteUtils.formatFixedPoint(intValue, longPrecison));
                    } else if (table.containsIndex(8467))
                    {
                        // With no precision but an 8467 value present, the value is divided by
                        // that code's price unit, except under key 8470, which is stored as read.
                        // The integer division truncates toward zero.
                        int priceUnit = StockCodeUtils.getPriceUnit(table.getIntAt(8467));

                        if (!key.equals("8470"))
                        {
                            intValue = intValue / priceUnit;
                        }
                        table.putByKey(key, intValue);
                    } else
                    {
                        table.putByKey(key, intValue);
                    }
                }


                // Each Int field advances the offset by four bytes, whichever branch above stored
                // it.
                offset += 4;
            } else if ("".equalsIgnoreCase(type))
            {
                // An empty type name marks an eight-byte long. It is scaled by the same precision
                // and 8467 rules as Int, except that no key is exempt from the price-unit
                // division.
                long longValue = stream.readLong();
                int extraDecimalPlaces = node.getPosition();
                if (extraDecimalPlaces != 0)
                {
                    if (table.containsIndex(8467))
                    {
                        // 存在 8467 时，精度改用其市场代码
                        extraDecimalPlaces = StockCodeUtils.getMarketCode(table.getIntAt(8467));

                        int marketUnit = 10 * (3 - extraDecimalPlaces);

                        if (marketUnit != 0)
                            longValue = longValue / marketUnit;
                    }
                    table.putByKey(key, ByteUtils.formatFixedPoint(longValue, extraDecimalPlaces));
                } else
                {
                    if (table.containsIndex(8467))
                    {
                        int priceUnit = StockCodeUtils.getPriceUnit(table.getIntAt(8467));
                        longValue = longValue / priceUnit;
                    }
                    table.putByKey(key, longValue);
                }

                offset += 8;
            } else if ("VChar".equalsIgnoreCase(type))
            {
                String text = TradeAppUtils.readString(stream);

                // The offset is worked out from the decoded text, two bytes per character plus two
                // more, not from the number of bytes the stream gave up.
                offset += (text.length() + 1) * 2;

                table.putByKey(key, text);
            } else if ("String".equalsIgnoreCase(type))
            {
                int maxHeightLength = node.getMaxHeight();
                // Only String nodes whose getMaxHeight is -1 are read here. Others are skipped
                // without consuming any bytes.
                if (maxHeightLength != -1)
                {
                    continue;
                }

                try
                {
                    // If the inherited headerLength is -1 or 0, the length is taken from the
                    // integer already stored under the index given by the node's getZOrder.
                    int readLength = headerLength;

                    if (readLength == -1 || readLength == 0)
                        readLength = table.getIntAt(node.getZOrder());

                    // A negative length, or one larger than the bytes left, raises an EOFException
                    // that is caught just below. The field is then left out of the table and the
                    // offset does not advance.
                    if (readLength < 0 || readLength > stream.available())
                        throw new java.io.EOFException();

                    byte[] buffer = new byte[readLength];

                    stream.read(buffer);

                    String stringValue = ByteUtils.decodeText(buffer);

                    table.putByKey(key, stringValue);
                    offset += readLength;
                } catch (Exception ex)
                {
                }
            }
        }
        return offset;
    }

    /**
     * 解析原生包响应并把结果存放到表结构中。
     *
     * @param buffer 包含响应数据的缓冲区
     * @param offset 有效数据起始位置
     * @param length 响应数据长度
     * @return 解析完成后的偏移量
     */
@Override
public int parse(byte[] buffer, int offset, int length)
    {
        ByteArrayInputStream inputStream;
        DataInputStream dataInputStream;
        int readOffset = offset;
        try
        {
            // The stream covers only length bytes starting at offset, so reads cannot run into
            // data past this response.
            inputStream = new ByteArrayInputStream(buffer, offset, length);
            dataInputStream = new DataInputStream(inputStream);

            // Without a template nothing is read and consumed stays zero.
            if (template != null)
            {
                if (useHeader)
                {
                    header = new DataTable();

                    // The header table is read with the children of the shared PageStructFactory's
                    // second item. Any count field among them is set before the loop below uses
                    // count.
                    readOffset = readFields(readOffset, dataInputStream, PageStructFactory.getInstance().getSecondItem().getChildren(), header);
                }

                Vector<ViewNode> fields = template.getChildren();

                // A new list replaces the records of the previous call. When useHeader is false,
                // count keeps whatever value it already had.
                subPackets = new Vector<DataTable>();

                // Reading stops after count records or when the stream is empty, whichever comes
                // first. An IOException partway through a record skips both the add and the offset
                // update, so that partial record is neither kept nor counted in consumed.
                for (int i = 0; i < count && dataInputStream.available() > 0; i++)
                {
                    DataTable table = new DataTable();

                    readOffset = readFields(readOffset, dataInputStream, fields, table);

                    subPackets.add(table);
                }
                DebugLog.verbose("DsEmResponse", "25007  返回的数据解析长度 ==============  " + (subPackets != null ? subPackets.size() + "" : "0"));
            }
            dataInputStream.close();

            inputStream.close();
        } catch (IOException ex)
        {
            ex.printStackTrace();
        }

        // consumed is the tallied size of the header and the complete records, measured from the
        // starting offset.
        consumed = readOffset - offset;

        return readOffset;
    }

    /**
     * 创建原生包解析器并指定模板。
     *
     * @param template 查询模板
     */
public PacketReader(QueryNode template)
    {
        super(template);
    }

    /**
     * 创建原生包解析器并设置是否解析包头。
     *
     * @param template   查询模板
     * @param withHeader 是否解析包头字段
     */
public PacketReader(QueryNode template, boolean withHeader)
    {
        this(template);
        // useHeader is set after the one-argument constructor has run, so this value replaces
        // anything set there.
        this.useHeader = withHeader;
    }


}
