package com.google.protobuf.nano;

import java.io.IOException;

/**
 * Message that carries another message as bytes (field 2, "value"), as Base_Response.detail
 * does: the caller parses getValue() with the response class it expects. Written for this
 * project; the protobuf-javanano runtime ships no such class.
 */
public final class Any extends MessageNano {

    public byte[] value;

    public Any() {
        clear();
    }

    public Any clear() {
        value = WireFormatNano.EMPTY_BYTES;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty value is not written, so empty and absent read back alike;
        // computeSerializedSize skips it the same way.
        if (value.length > 0) {
            output.writeBytes(2, value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (value.length > 0) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, value);
        }
        return size;
    }

    @Override
    public Any mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 18 = (2 << 3) | 2, field 2 with the length-delimited wire type.
                case 18:
                    value = input.readBytes();
                    break;
                default:
                    // Unknown fields are skipped; a false result, as at an end-group tag, stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
