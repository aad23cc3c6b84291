package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

/**
 * Response that pairs the request it answers (field 1) with a list of ints (field 2). Merging adds
 * new entries after the existing list instead of replacing it.
 */
public interface TradeCalendarResponse {
    public static final class TradeCalendar_Response extends g_2 {
        private static volatile TradeCalendar_Response[] _emptyArray;
        public TradeCalendarRequest.TradeCalendar_Request inputParam;
        public int[] outputParam;

        /**
         * One shared zero-length array, built once. The volatile field and the second null check
         * under the lock make sure only one array is ever published, even when two threads arrive
         * together.
         */
        public static TradeCalendar_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (d_2.c) {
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

        public TradeCalendar_Response clear() {
            this.inputParam = null;
            this.outputParam = i_2.a;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int[] values;
            int size = super.computeSerializedSize();
            TradeCalendarRequest.TradeCalendar_Request request = this.inputParam;
            if (request != null) {
                size += c_2.w(1, request);
            }
            int[] current = this.outputParam;
            // outputParam is public and may be set to null, so a null list and an empty list both
            // add no bytes.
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
                dataSize += c_2.M(values[i]);
                i++;
            }
            // one tag byte per element
            return size + dataSize + (values.length * 1);
        }

        @Override
        public void writeTo(c_2 output) throws IOException {
            TradeCalendarRequest.TradeCalendar_Request request = this.inputParam;
            if (request != null) {
                output.t0(1, request);
            }
            int[] current = this.outputParam;
            if (current != null && current.length > 0) {
                int i = 0;
                while (true) {
                    int[] values = this.outputParam;
                    if (i >= values.length) {
                        break;
                    }
                    output.O0(2, values[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static TradeCalendar_Response parseFrom(b_2 input2) throws IOException {
            return new TradeCalendar_Response().mergeFrom(input2);
        }

        @Override
        public TradeCalendar_Response mergeFrom(b_2 input2) throws IOException {
            while (true) {
                int tag = input2.F();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2. An inputParam that is already present is
                // kept and merged into, not replaced.
                if (tag == 10) {
                    if (this.inputParam == null) {
                        this.inputParam = new TradeCalendarRequest.TradeCalendar_Request();
                    }
                    input2.s(this.inputParam);
                } else if (tag == 16) {
                    int arrayLength = i_2.a(input2, 16);
                    int[] oldArray = this.outputParam;
                    int index = oldArray == null ? 0 : oldArray.length;
                    int newSize = arrayLength + index;
                    int[] newArray = new int[newSize];
                    if (index != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, index);
                    }
                    // F is called between entries, as at the loop head, but not after the last
                    // one, so the outer loop reads the tag that follows the run.
                    while (index < newSize - 1) {
                        newArray[index] = input2.G();
                        input2.F();
                        index++;
                    }
                    newArray[index] = input2.G();
                    this.outputParam = newArray;
                } else if (tag == 18) {
                    // packed encoding: count the elements first, then rewind and read them
                    int limit = input2.i(input2.y());
                    int startPos = input2.e();
                    int count = 0;
                    while (input2.d() > 0) {
                        input2.G();
                        count++;
                    }
                    input2.J(startPos);
                    int[] oldArray2 = this.outputParam;
                    int index2 = oldArray2 == null ? 0 : oldArray2.length;
                    int newSize2 = count + index2;
                    int[] newArray2 = new int[newSize2];
                    if (index2 != 0) {
                        System.arraycopy(oldArray2, 0, newArray2, 0, index2);
                    }
                    while (index2 < newSize2) {
                        newArray2[index2] = input2.G();
                        index2++;
                    }
                    this.outputParam = newArray2;
                    // Pairs with the i call that opened the block; limit is handed back once every
                    // packed value is read.
                    input2.h(limit);
                } else if (!i_2.e(input2, tag)) {
                    return this;
                }
            }
        }

        public static TradeCalendar_Response parseFrom(byte[] data) throws e_2 {
            return g_2.mergeFrom(new TradeCalendar_Response(), data);
        }
    }
}
