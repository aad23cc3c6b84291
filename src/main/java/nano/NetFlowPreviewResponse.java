/*
 * Defines a protobuf nano message pairing an echoed, field-less request (field 1) with a repeated
 * list of int64 values (field 2). writeTo emits the list unpacked, one tag per value, and
 * computeSerializedSize counts it the same way. mergeFrom accepts both the unpacked form (tag 16)
 * and the packed form (tag 18) and appends to whatever the array already holds. clear resets the
 * request to null and the list to the shared empty long array.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface NetFlowPreviewResponse {

    public static final class NetFlowPreview_Response extends MessageNano {
        private static volatile NetFlowPreview_Response[] _emptyArray;
        public NetFlowPreviewRequest.NetFlowPreview_Request input;
        /**
         * Field 2; clear sets it to the library's shared empty long array rather than null.
         */
        public long[] net;

        public NetFlowPreview_Response() {
            clear();
        }

        public static NetFlowPreview_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetFlowPreview_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static NetFlowPreview_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetFlowPreview_Response(), data);
        }

        public NetFlowPreview_Response clear() {
            this.input = null;
            this.net = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each element gets its own field-2 varint tag; a packed record is never produced here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            NetFlowPreviewRequest.NetFlowPreview_Request netFlowPreview_Request = this.input;
            if (netFlowPreview_Request != null) {
                output.writeMessage(1, netFlowPreview_Request);
            }
            long[] jArr = this.net;
            if (jArr != null && jArr.length > 0) {
                for (int i = 0; i < this.net.length; i++) {
                    output.writeInt64(2, this.net[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            NetFlowPreviewRequest.NetFlowPreview_Request netFlowPreview_Request = this.input;
            if (netFlowPreview_Request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, netFlowPreview_Request);
            }
            long[] jArr = this.net;
            if (jArr != null && jArr.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.net.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.net[i]);
                }
                // Each field-2 tag is one byte, hence length * 1 on top of the varint payloads.
                // Example: {1, 300} gives 1 + 2 data bytes plus 2 tag bytes, 5 in all.
                return size + dataSize + (this.net.length * 1);
            }
            return size;
        }

        @Override
        public NetFlowPreview_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag == 16) {
                        // Counts consecutive tag-16 values from here so the array grows once per
                        // run; each value but the last is followed by readTag to consume the next
                        // header, and the last leaves the following tag for the outer loop.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        long[] jArr = this.net;
                        int i = jArr == null ? 0 : jArr.length;
                        long[] newArray = new long[i + length];
                        if (i != 0) {
                            System.arraycopy(jArr, 0, newArray, 0, i);
                        }
                        while (true) {
                            int currentTag = i;
                            if (currentTag >= newArray.length - 1) {
                                break;
                            }
                            newArray[currentTag] = input.readInt64();
                            input.readTag();
                            i = currentTag + 1;
                        }
                        newArray[newArray.length - 1] = input.readInt64();
                        this.net = newArray;
                    } else if (tag == 18) {
                        // packed values: count them first, then rewind and read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // pushLimit confines reads to the packed length, so getBytesUntilLimit
                        // reaches 0 at the end of the run; a zero length gives arrayLength 0 and
                        // leaves the stored values as they were.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        long[] jArr2 = this.net;
                        int i2 = jArr2 == null ? 0 : jArr2.length;
                        long[] newArray2 = new long[i2 + arrayLength];
                        if (i2 != 0) {
                            System.arraycopy(jArr2, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length) {
                            newArray2[i2] = input.readInt64();
                            i2++;
                        }
                        this.net = newArray2;
                        // Restores the outer limit saved by pushLimit; it has to follow every read
                        // of the run.
                        input.popLimit(limit);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // this.input is the nested request, while the bare input is the stream being
                    // parsed.
                    if (this.input == null) {
                        this.input = new NetFlowPreviewRequest.NetFlowPreview_Request();
                    }
                    input.readMessage(this.input);
                }
            }
        }

        public static NetFlowPreview_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NetFlowPreview_Response().mergeFrom(input);
        }
    }
}
