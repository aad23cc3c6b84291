package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface ReportGroupResponse {

    /**
     * Response that wraps a ReportGroup_Request under field 1. The wrapped message is omitted
     * entirely when null.
     */
    final class ReportGroup_Response extends g_2 {
        private static volatile ReportGroup_Response[] _emptyArray;
        public ReportGroupRequest.ReportGroup_Request input;

        public static ReportGroup_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportGroup_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportGroup_Response() {
            clear();
        }

        public ReportGroup_Response clear() {
            // No presence bit is used here: null itself means the field is absent.
            input = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (input != null) {
                size += c_2.w(1, input);
            }
            return size;
        }

        @Override
        public void writeTo(c_2 output) throws IOException {
            if (input != null) {
                output.t0(1, input);
            }
            super.writeTo(output);
        }

        @Override
        public ReportGroup_Response mergeFrom(b_2 input) throws IOException {
            while (true) {
                int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!i_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing nested message is merged into rather than replaced, so
                        // repeated tag-10 entries combine, and their group lists append.
                        if (this.input == null) {
                            this.input = new ReportGroupRequest.ReportGroup_Request();
                        }
                        input.s(this.input);
                        break;
                    }
                }
            }
        }

        public static ReportGroup_Response parseFrom(byte[] data) throws e_2 {
            return g_2.mergeFrom(new ReportGroup_Response(), data);
        }

        public static ReportGroup_Response parseFrom(b_2 input) throws IOException {
            return new ReportGroup_Response().mergeFrom(input);
        }
    }
}
