package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request that updates and deletes goods records: userId (1), userToken (2), the records to
 * update (3, laid out as GetGoodsRecord_Response.RecordDetail) and the ids to delete (4).
 */
public interface SetGoodsRecordRequest {
    public static final class SetGoodsRecord_Request extends MessageNano {
        private int userId_;
        private String userToken_ = "";
        public RecordDetail[] updateData = new RecordDetail[0];
        public long[] deleteData = WireFormatNano.EMPTY_LONG_ARRAY;

        /**
         * A cachedSize of -1 means the size is not computed yet, so getSerializedSize computes it
         * on first use.
         */
        public SetGoodsRecord_Request() {
            cachedSize = -1;
        }

        public SetGoodsRecord_Request setUserId(int value) {
            userId_ = value;
            return this;
        }

        /**
         * A null token is refused here, so computeSerializedSize and writeTo can call isEmpty on
         * it without a null check.
         */
        public SetGoodsRecord_Request setUserToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            userToken_ = value;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field at its default (0 or an empty string) is not written, so a userId of 0 reads
            // back the same as an absent one.
            if (userId_ != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, userId_);
            }
            if (!userToken_.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, userToken_);
            }
            // Null arrays and null elements are skipped here and in writeTo alike. Both methods
            // must skip the same entries, or the cached size will not match the bytes written.
            if (updateData != null) {
                for (RecordDetail detail : updateData) {
                    if (detail != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, detail);
                    }
                }
            }
            // Each id goes out as its own field-4 varint with its own tag, not as one packed
            // block.
            if (deleteData != null) {
                for (long id : deleteData) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(4, id);
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userId_ != 0) {
                output.writeUInt32(1, userId_);
            }
            if (!userToken_.isEmpty()) {
                output.writeString(2, userToken_);
            }
            if (updateData != null) {
                for (RecordDetail detail : updateData) {
                    if (detail != null) {
                        output.writeMessage(3, detail);
                    }
                }
            }
            if (deleteData != null) {
                for (long id : deleteData) {
                    output.writeUInt64(4, id);
                }
            }
            super.writeTo(output);
        }

        @Override
        public SetGoodsRecord_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is (field << 3) | wire type. 8 is field 1 varint, 18 is field 2
                    // length-delimited, 26 is field 3 message, and 32 is field 4 varint.
                    case 8:
                        userId_ = input.readUInt32();
                        break;
                    case 18:
                        userToken_ = input.readString();
                        break;
                    // Each field-3 occurrence is copied into an array one longer, so records keep
                    // the order they arrived in.
                    case 26: {
                        RecordDetail[] newArray = new RecordDetail[updateData.length + 1];
                        System.arraycopy(updateData, 0, newArray, 0, updateData.length);
                        newArray[updateData.length] = new RecordDetail();
                        input.readMessage(newArray[updateData.length]);
                        updateData = newArray;
                        break;
                    }
                    // Only the unpacked form of field 4 is read. A packed field 4 arrives as tag
                    // 34, falls to default and is dropped.
                    case 32: {
                        long[] newArray = new long[deleteData.length + 1];
                        System.arraycopy(deleteData, 0, newArray, 0, deleteData.length);
                        newArray[deleteData.length] = input.readUInt64();
                        deleteData = newArray;
                        break;
                    }
                    // Unknown fields are skipped. A false from parseUnknownField means an
                    // end-group tag, which ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * One record: id (1), stock (2), time (3), note (4) and flag (5), as in
         * GetGoodsRecord_Response.RecordDetail.
         */
        public static final class RecordDetail extends MessageNano {
            private long id_;
            private int stock_;
            private long time_;
            private String note_ = "";
            private int flag_;

            public RecordDetail() {
                cachedSize = -1;
            }

            public String getNote() {
                return note_;
            }

            public RecordDetail setId(long value) {
                id_ = value;
                return this;
            }

            public RecordDetail setStock(int value) {
                stock_ = value;
                return this;
            }

            public RecordDetail setTime(long value) {
                time_ = value;
                return this;
            }

            public RecordDetail setNote(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                note_ = value;
                return this;
            }

            public RecordDetail setFlag(int value) {
                flag_ = value;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (id_ != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(1, id_);
                }
                // Stock is a signed int32, so a negative stock is sign-extended. For example, -1
                // takes 10 bytes after its tag.
                if (stock_ != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, stock_);
                }
                if (time_ != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(3, time_);
                }
                if (!note_.isEmpty()) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, note_);
                }
                // Flag is written as unsigned 32-bit, so a negative flag takes 5 bytes.
                if (flag_ != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(5, flag_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (id_ != 0) {
                    output.writeUInt64(1, id_);
                }
                if (stock_ != 0) {
                    output.writeInt32(2, stock_);
                }
                if (time_ != 0) {
                    output.writeUInt64(3, time_);
                }
                if (!note_.isEmpty()) {
                    output.writeString(4, note_);
                }
                if (flag_ != 0) {
                    output.writeUInt32(5, flag_);
                }
                super.writeTo(output);
            }

            @Override
            public RecordDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tags 8, 16, 24, 34 and 40 are fields 1 to 5. Only 34 (note) is
                        // length-delimited; the rest are varints.
                        case 8:
                            id_ = input.readUInt64();
                            break;
                        case 16:
                            stock_ = input.readInt32();
                            break;
                        case 24:
                            time_ = input.readUInt64();
                            break;
                        case 34:
                            note_ = input.readString();
                            break;
                        case 40:
                            flag_ = input.readUInt32();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }
        }
    }
}
