/*
 * Defines a response envelope as protobuf nano messages: Base_Response holds three optional nested
 * messages, namely a Result with an int32 code and a string msg, a library Any as detail, and a
 * Header with a string id and a uint32 proto. Each class sizes itself in computeSerializedSize,
 * writes its set fields in field-number order in writeTo, and rebuilds itself in mergeFrom by
 * reading tags until the input ends. Nested messages are absent when their reference is null.
 * Scalar and string fields inside Result and Header track presence in a private bit field that
 * setters set and clear methods unset. The static parseFrom methods create a fresh instance and
 * merge the encoded bytes into it.
 */
package nano;

import com.google.protobuf.nano.Any;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

public interface BaseResponse {

    /**
     * Top-level message whose three public fields are nested messages; a null reference means the
     * field is absent, so nothing for it is sized or written.
     */
    public final class Base_Response extends MessageNano {

        private static volatile Base_Response[] _emptyArray;
        /**
         * Returns one shared zero-length array, created on the first call under the library's
         * lazy-init lock; the second null check inside the lock stops two threads from each
         * creating one, and the volatile field makes the created array visible to other threads.
         */
        public static Base_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Base_Response[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Result result;

        public Any detail;

        public Header header;

        public Base_Response() {
            clear();
        }

        /**
         * Resets all three fields to absent and returns this, so calls can be chained or an
         * instance reused before another mergeFrom.
         */
        public Base_Response clear() {
            result = null;
            detail = null;
            header = null;
            // -1 marks the cached serialized size as not yet computed, so a size cached before the
            // reset is not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each non-null nested message adds its tag, a length prefix and its own encoded size;
            // a message with all three fields null contributes only what the base class adds.
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
            }
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, header);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in the same order and under the same conditions as
            // computeSerializedSize counts them, so the written byte count matches the computed
            // size.
            if (result != null) {
                output.writeMessage(1, result);
            }
            if (detail != null) {
                output.writeMessage(2, detail);
            }
            if (header != null) {
                output.writeMessage(3, header);
            }
            super.writeTo(output);
        }

        @Override
        public Base_Response mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads tags until the stream reports tag 0 at its end; each tag is the field number
            // shifted left three bits, ORed with the wire type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // unknown field: skip it, stop when it cannot be skipped
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                    // message.
                    case 10: {
                        // The existing Result is reused rather than replaced, so a second
                        // occurrence of field 1 merges into the first: values it carries
                        // overwrite, others stay.
                        if (result == null) {
                            result = new Result();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // Tag 18 is field 2 and tag 26 is field 3, both length-delimited and handled
                    // the same way as field 1.
                    case 18: {
                        if (detail == null) {
                            detail = new Any();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 26: {
                        if (header == null) {
                            header = new Header();
                        }
                        input.readMessage(header);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance; malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static Base_Response parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Base_Response(), data);
        }

        /**
         * Reads fields until readTag returns 0, so any bytes after this message in the same stream
         * would be read as its fields.
         */
        public static Base_Response parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Base_Response().mergeFrom(input);
        }


        /**
         * Status part of the response: an int32 code at field 1 and a string msg at field 2, each
         * with an explicit presence bit.
         */
        public static final class Result extends MessageNano {

            private static volatile Result[] _emptyArray;
            public static Result[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Result[0];
                        }
                    }
                }
                return _emptyArray;
            }


            /**
             * Presence bits are 0x1 for code and 0x2 for msg; only fields whose bit is set are
             * sized and written, so a field set to 0 or an empty string is still sent while an
             * unset one is not.
             */
            private int bitField0_;
            private int code_;
            private String msg_;

            public Result() {
                clear();
            }

            public Result clear() {
                bitField0_ = 0;
                code_ = 0;
                msg_ = "";
                cachedSize = -1;
                return this;
            }

            public boolean hasCode() {
                return (bitField0_ & 0x1) != 0;
            }
            public int getCode() {
                return code_;
            }

            /**
             * Sets the bit as well, so setCode(0) makes hasCode true and writeTo emits tag byte 8
             * followed by a single 0 byte.
             */
            public Result setCode(int value) {
                code_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public Result clearCode() {
                code_ = 0;
                // Clears only bit 0x1 and keeps 0x2; for example a bitField0_ of 3 (both set)
                // becomes 2.
                bitField0_ = (~ 0x1) & bitField0_;
                return this;
            }

            public boolean hasMsg() {
                return (bitField0_ & 0x2) != 0;
            }
            public String getMsg() {
                return msg_;
            }

            /**
             * Rejects null with a NullPointerException before touching state, so a failed call
             * leaves the old value and bit unchanged.
             */
            public Result setMsg(String value) {
                msg_ = Objects.requireNonNull(value);
                bitField0_ |= 0x2;
                return this;
            }

            public Result clearMsg() {
                msg_ = "";
                bitField0_ = (~ 0x2) & bitField0_;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // int32 uses a sign-extended varint, so a negative code such as -1 takes 10 value
                // bytes plus 1 tag byte, 11 in total.
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, code_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, msg_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x1) != 0) {
                    output.writeInt32(1, code_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeString(2, msg_);
                }
                super.writeTo(output);
            }

            @Override
            public Result mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // unknown field: skip it, stop when it cannot be skipped
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited
                        // string; a repeated occurrence overwrites the earlier value.
                        case 8: {
                            code_ = input.readInt32();
                            bitField0_ |= 0x1;
                            break;
                        }
                        case 18: {
                            msg_ = input.readString();
                            bitField0_ |= 0x2;
                            break;
                        }
                    }
                }
            }

            public static Result parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Result(), data);
            }

            public static Result parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new Result().mergeFrom(input);
            }
        }

        /**
         * Header part of the response: a string id at field 1 and a uint32 proto at field 2, with
         * presence tracked as in Result.
         */
        public static final class Header extends MessageNano {

            private static volatile Header[] _emptyArray;
            public static Header[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Header[0];
                        }
                    }
                }
                return _emptyArray;
            }


            private int bitField0_;
            private String id_;
            private int proto_;

            public Header() {
                clear();
            }

            public Header clear() {
                bitField0_ = 0;
                id_ = "";
                proto_ = 0;
                cachedSize = -1;
                return this;
            }

            public boolean hasId() {
                return (bitField0_ & 0x1) != 0;
            }
            public String getId() {
                return id_;
            }

            /**
             * Same null rejection and presence handling as Result.setMsg, except that bit 0x1 here
             * stands for id.
             */
            public Header setId(String value) {
                id_ = Objects.requireNonNull(value);
                bitField0_ |= 0x1;
                return this;
            }

            public Header clearId() {
                id_ = "";
                bitField0_ = (~ 0x1) & bitField0_;
                return this;
            }

            public boolean hasProto() {
                return (bitField0_ & 0x2) != 0;
            }
            public int getProto() {
                return proto_;
            }

            /**
             * proto is held in a Java int but encoded as uint32, so a negative value is sent as
             * its unsigned 32-bit counterpart.
             */
            public Header setProto(int value) {
                proto_ = value;
                bitField0_ |= 0x2;
                return this;
            }

            public Header clearProto() {
                proto_ = 0;
                bitField0_ = (~ 0x2) & bitField0_;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, id_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    // As uint32 the value is encoded without sign extension, in at most five
                    // bytes: proto -1 is sent as 4294967295 and costs 5 value bytes plus 1 tag
                    // byte, against 11 for int32.
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, proto_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x1) != 0) {
                    output.writeString(1, id_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeUInt32(2, proto_);
                }
                super.writeTo(output);
            }

            @Override
            public Header mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // unknown field: skip it, stop when it cannot be skipped
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            id_ = input.readString();
                            bitField0_ |= 0x1;
                            break;
                        }
                        // Tag 16 is field 2 as a varint (2 << 3 | 0); readUInt32 returns the raw
                        // 32 bits in an int, so values above 2147483647 come back negative.
                        case 16: {
                            proto_ = input.readUInt32();
                            bitField0_ |= 0x2;
                            break;
                        }
                    }
                }
            }

            public static Header parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Header(), data);
            }

            public static Header parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new Header().mergeFrom(input);
            }
        }
    }
}
