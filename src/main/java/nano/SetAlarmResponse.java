package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

/**
 * Message wrapper holding one nested SetAlarm_Request under field 1; nothing else is kept except
 * what the base class adds on write.
 */
public interface SetAlarmResponse {
    final class SetAlarm_Response extends g_2 {
        public SetAlarm_Response() {
            this.clear();
        }

        public SetAlarm_Response clear() {
            this.input = null;
            this.cachedSize = -1;
            return this;
        }

        private static volatile SetAlarm_Response[] _emptyArray;

        public static SetAlarm_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetAlarm_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent: neither the size nor the write step emits field 1 while this is null.
         */
        public SetAlarmRequest.SetAlarm_Request input;

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.input != null) {
                size += c_2.w(1, this.input);
            }
            return size;
        }

        @Override
        public void writeTo(c_2 output) throws IOException {
            if (this.input != null) {
                output.t0(1, this.input);
            }
            super.writeTo(output);
        }

        @Override
        public SetAlarm_Response mergeFrom(b_2 input) throws IOException {
            while (true) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                // message; tag 0 ends the stream.
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated field 1 merges into the existing object instead of replacing
                        // it, so later occurrences add to or overwrite earlier values.
                        if (this.input == null) {
                            this.input = new SetAlarmRequest.SetAlarm_Request();
                        }
                        input.s(this.input);
                        break;
                    default:
                        // Unknown tags are skipped; a false result stops parsing and returns what
                        // was read so far.
                        if (!i_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SetAlarm_Response parseFrom(byte[] data) throws e_2 {
            return g_2.mergeFrom(new SetAlarm_Response(), data);
        }

        public static SetAlarm_Response parseFrom(b_2 input) throws IOException {
            return new SetAlarm_Response().mergeFrom(input);
        }
    }


}
