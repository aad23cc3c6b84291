/*
 * Holds a fixed 12-byte frame header of four fields, two 16-bit values followed by two 32-bit
 * values, and converts it to and from byte arrays in the big-endian order of DataInputStream and
 * DataOutputStream. parse fills the public fields from a buffer, and writeHeader copies them back
 * out in the same order, so a header that is written and then parsed yields the same field values.
 * The body length that parse reads is the value getDataLength reports, and parse, writeHeader and
 * getSize each return 12.
 */
package app.data.pages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketHeader implements FrameHeader
{
    public short messageType = 0;
    public short flags = 0;
    public int sequence = 0;
    /**
     * Declared length of the body that follows the header, returned unchanged by getDataLength.
     */
    public int bodyLength = 0;

    /**
     * 解析 12 字节的帧头并提取相关字段。
     *
     * @param buffer 接收缓冲区
     * @param offset 数据包起始位置
     * @param length 本次可用长度
     * @return 已解析的头部字节数
     */
@Override
public short parse(byte[] buffer, int offset, int length)
    {
        try
        {
            // The stream runs from offset to the end of the array, so the length argument does not
            // limit the read. If fewer than 12 bytes remain, the fields read before the end keep
            // their new values, the remaining fields keep their old ones, and the exception is
            // discarded.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(buffer, offset, buffer.length - offset);
            DataInputStream dataInputStream = new DataInputStream(inputStream);

            messageType = dataInputStream.readShort();
            flags = dataInputStream.readShort();
            sequence = dataInputStream.readInt();
            bodyLength = dataInputStream.readInt();

            dataInputStream.close();
            inputStream.close();
        } catch (Exception ex)
        {
        }

        // 12 is returned even when the read failed, so callers always step past a full header.
        return 12;
    }

    /**
     * 获取帧头中声明的数据长度。
     *
     * @return 数据体长度
     */
@Override
public int getDataLength()
    {
        return bodyLength;
    }

    /**
     * 回写帧头并把字段内容写入指定缓冲区。
     *
     * @param buffer 待写入的缓冲区
     * @param offset 写入起始位置
     * @return 写入的头部字节数
     */
public short writeHeader(byte[] buffer, int offset)
    {
        try
        {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);

            dataOutputStream.writeShort(messageType);
            dataOutputStream.writeShort(flags);
            dataOutputStream.writeInt(sequence);
            dataOutputStream.writeInt(bodyLength);

            byte[] bytes = outputStream.toByteArray();

            // The header is exactly 12 bytes (2+2+4+4). The buffer needs room from offset through
            // offset+11, otherwise the copy throws an index exception that the IOException handler
            // does not catch.
            for (int i = 0; i < 12; i++)
            {
                buffer[i + offset] = bytes[i];
            }

            dataOutputStream.close();
            outputStream.close();
        } catch (IOException ex)
        {
        }

        return 12;
    }

    /**
     * 获取帧头固定占用的字节数。
     *
     * @return 头部长度
     */
@Override
public short getSize()
    {
        return 12;
    }

    /**
     * 此实现不做任何处理。
     */
@Override
public void clear()
    {
    }

    /**
     * 获取额外的帧头选项字段，此实现始终为 0。
     *
     * @return 选项标志值
     */
@Override
public int getOptions()
    {
        return 0;
    }
}
