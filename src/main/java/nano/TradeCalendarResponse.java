/*
 * Defines the response message of a trade-calendar exchange for the protobuf nano runtime. Field 1
 * holds an embedded TradeCalendar_Request and field 2 holds a list of ints encoded as uint32.
 * computeSerializedSize and writeTo visit the fields in the same order under the same null and
 * empty checks, so the size they report matches the bytes written. mergeFrom reverses this: it
 * reads field 2 in both unpacked and packed form and appends to any values the message already
 * holds.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TradeCalendarResponse {
    public static final class TradeCalendar_Response extends MessageNano {
        /**
         * Shared zero-length array built on the first call to emptyArray; volatile, so the
         * unlocked first check sees a fully published array.
         */
        private static volatile TradeCalendar_Response[] _emptyArray;
        public TradeCalendarRequest.TradeCalendar_Request inputParam;
        /**
         * clear sets this to WireFormatNano.EMPTY_INT_ARRAY rather than null, but the field is
         * public, so the size, write and merge paths still test for null. Values are sent as
         * uint32, so each negative int takes five bytes.
         */
        public int[] outputParam;

        /**
         * Double-checked lazy init: the outer test skips the lock once the array exists, and the
         * inner test stops two threads that both saw null from each building one.
         */
        public static TradeCalendar_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeCalendar_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeCalendar_Response() {
            clear();
        }

        /**
         * Sets cachedSize to -1 so the next size query recomputes instead of reusing a stale
         * length; returns this so calls can be chained.
         */
        public TradeCalendar_Response clear() {
            this.inputParam = null;
            this.outputParam = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int[] values;
            // computeMessageSize counts field 1's tag, its length varint and the nested message's
            // own size.
            int size = super.computeSerializedSize();
            TradeCalendarRequest.TradeCalendar_Request request = this.inputParam;
            if (request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            int[] current = this.outputParam;
            // A null or empty list adds nothing, which matches writeTo emitting no field 2 entries
            // in that case.
            if (current == null || current.length <= 0) {
                return size;
            }
            int dataSize = 0;
            int i = 0;
            while (true) {
                values = this.outputParam;
                if (i >= values.length) {
                    break;
                }
                // Example: {1, 300} gives 1 + 2 data bytes, plus two tag bytes, for a total of 5.
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(values[i]);
                i++;
            }
            // one tag byte per element
            return size + dataSize + (values.length * 1);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 goes out before field 2, and each element is written as its own tag-16 entry
            // (unpacked) before the base writeTo runs.
            TradeCalendarRequest.TradeCalendar_Request request = this.inputParam;
            if (request != null) {
                output.writeMessage(1, request);
            }
            int[] current = this.outputParam;
            if (current != null && current.length > 0) {
                int i = 0;
                while (true) {
                    int[] values = this.outputParam;
                    if (i >= values.length) {
                        break;
                    }
                    output.writeUInt32(2, values[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static TradeCalendar_Response parseFrom(CodedInputByteBufferNano input2) throws IOException {
            return new TradeCalendar_Response().mergeFrom(input2);
        }

        @Override
        public TradeCalendar_Response mergeFrom(CodedInputByteBufferNano input2) throws IOException {
            // Each tag is the field number shifted left three bits plus the wire type: 10 is field
            // 1 length-delimited, 16 is field 2 varint, and 18 is field 2 length-delimited
            // (packed). Tag 0 means the input is exhausted.
            while (true) {
                int tag = input2.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A second field 1 entry merges into the existing request object instead of
                    // replacing it.
                    if (this.inputParam == null) {
                        this.inputParam = new TradeCalendarRequest.TradeCalendar_Request();
                    }
                    input2.readMessage(this.inputParam);
                } else if (tag == 16) {
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-16 entries
                    // starting here and rewinds, so the array is resized once per run. For
                    // example, 2 held values plus a run of 3 gives newSize 5, with the old two
                    // copied first.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input2, 16);
                    int[] oldArray = this.outputParam;
                    int index = oldArray == null ? 0 : oldArray.length;
                    int newSize = arrayLength + index;
                    int[] newArray = new int[newSize];
                    if (index != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, index);
                    }
                    // readTag is called between entries, as at the loop head, but not after the last
                    // one, so the outer loop reads the tag that follows the run.
                    while (index < newSize - 1) {
                        newArray[index] = input2.readUInt32();
                        input2.readTag();
                        index++;
                    }
                    newArray[index] = input2.readUInt32();
                    this.outputParam = newArray;
                } else if (tag == 18) {
                    // packed encoding: count the elements first, then rewind and read them
                    int limit = input2.pushLimit(input2.readRawVarint32());
                    int startPos = input2.getPosition();
                    int count = 0;
                    while (input2.getBytesUntilLimit() > 0) {
                        input2.readUInt32();
                        count++;
                    }
                    input2.rewindToPosition(startPos);
                    // Packed values append after any values already held, exactly as in the
                    // unpacked branch.
                    int[] oldArray2 = this.outputParam;
                    int index2 = oldArray2 == null ? 0 : oldArray2.length;
                    int newSize2 = count + index2;
                    int[] newArray2 = new int[newSize2];
                    if (index2 != 0) {
                        System.arraycopy(oldArray2, 0, newArray2, 0, index2);
                    }
                    while (index2 < newSize2) {
                        newArray2[index2] = input2.readUInt32();
                        index2++;
                    }
                    this.outputParam = newArray2;
                    // Pairs with the pushLimit call that opened the block; limit is handed back once every
                    // packed value is read.
                    input2.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input2, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses the whole array into a fresh message; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static TradeCalendar_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeCalendar_Response(), data);
        }
    }
}
