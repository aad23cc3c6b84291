package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

/**
 * Holds the request envelope: an optional header plus an opaque byte payload.
 */
public interface BaseRequest {

    /**
     * Envelope message. Field 1 is the Header submessage, and field 2 is the raw content bytes,
     * which are present only when bit 0x1 is set.
     */
    final class Base_Request extends g_2 {
        private static volatile Base_Request[] _emptyArray;

        private int bitField0_;

        public Base_Request.Header header;

        private byte[] content_;

        public Base_Request() {
            clear();
        }

        public static Base_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new Base_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Base_Request parseFrom(byte[] data)
                throws e_2 {
            return g_2.mergeFrom(new Base_Request(), data);
        }

        public Base_Request clear() {
            bitField0_ = 0;
            header = null;
            // The content resets to the shared empty byte array from the helper class rather than
            // null, so getContent never returns null after a clear.
            content_ = i_2.h;
            cachedSize = -1;
            return this;
        }

        public Base_Request clearContent() {
            // Clears the presence bit as well, so the content field is dropped from output.
            content_ = i_2.h;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The header has no presence bit. A non-null header is always written, even if all of
            // its fields are unset.
            if (header != null) {
                size += c_2.w(1, header);
            }
            // The content is written only when it was set or parsed. An explicitly set empty array
            // is still written as a zero-length field.
            if ((bitField0_ & 0x00000001) != 0) {
                size += c_2.d(2, content_);
            }
            return size;
        }

        public byte[] getContent() {
            return content_;
        }

        public boolean hasContent() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public Base_Request setContent(byte[] value) {
            // Null is rejected, because writeTo and computeSerializedSize would otherwise
            // dereference it once the bit is set.
            if (value == null) {
                throw new NullPointerException();
            }
            content_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        @Override
        public void writeTo(c_2 output)
                throws IOException {
            if (header != null) {
                output.t0(1, header);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.a0(2, content_);
            }
            super.writeTo(output);
        }

        public static Base_Request parseFrom(b_2 input) throws IOException {
            return new Base_Request().mergeFrom(input);
        }

        @Override
        public Base_Request mergeFrom(b_2 input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    // Done.
                    break;
                }
                switch (tag) {
                    default: {
                        // An unknown tag that cannot be skipped ends parsing and returns this
                        // partly filled instance.
                        if (!i_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated field 1 merges into the existing header and does not replace
                        // it.
                        if (header == null) {
                            header = new Base_Request.Header();
                        }
                        input.s(header);
                        break;
                    }
                    case 18: {
                        // Replaces the content and does not append to it. When field 2 appears
                        // more than once, the last value wins.
                        content_ = input.k();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Request header. Field 1 is a string id and field 2 is an int proto. Both are tracked by
         * presence bits.
         */
        public static final class Header extends g_2 {
            private static volatile Base_Request.Header[] _emptyArray;

            private int bitField0_;

            private String id_;

            private int proto_;

            public Header() {
                clear();
            }

            public static Base_Request.Header[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (d_2.c) {
                        if (_emptyArray == null) {
                            _emptyArray = new Base_Request.Header[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Base_Request.Header parseFrom(byte[] data)
                    throws e_2 {
                return g_2.mergeFrom(new Base_Request.Header(), data);
            }

            public Base_Request.Header clear() {
                bitField0_ = 0;
                // Resets to an empty string, never null, so getId is always non-null.
                id_ = "";
                proto_ = 0;
                cachedSize = -1;
                return this;
            }

            public Base_Request.Header clearId() {
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Base_Request.Header clearProto() {
                proto_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    // The string size depends on its encoded byte length, not on its char count.
                    size += c_2.I(1, id_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += c_2.L(2, proto_);
                }
                return size;
            }

            public String getId() {
                return id_;
            }

            public int getProto() {
                return proto_;
            }

            public boolean hasId() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasProto() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public Base_Request.Header setId(String value) {
                // Null is refused, because the writer would otherwise fail on a null string.
                if (value == null) {
                    throw new NullPointerException();
                }
                id_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public Base_Request.Header setProto(int value) {
                proto_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            @Override
            public void writeTo(c_2 output)
                    throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.L0(1, id_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.O0(2, proto_);
                }
                super.writeTo(output);
            }

            public static Base_Request.Header parseFrom(b_2 input) throws IOException {
                return new Base_Request.Header().mergeFrom(input);
            }

            @Override
            public Base_Request.Header mergeFrom(b_2 input) throws IOException {
                while (true) {
                    int tag = input.F();
                    if (tag == 0) {
                        // Done.
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!i_2.e(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            // Reads field 1 (tag 10, length-delimited) as a string. A later
                            // occurrence overwrites an earlier one.
                            id_ = input.E();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            proto_ = input.G();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                }
                return this;
            }
        }
    }
}
