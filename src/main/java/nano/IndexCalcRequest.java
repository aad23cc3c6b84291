/*
 * Protocol-buffer nano message for a calculation request, holding an optional name (field 1), a
 * string-to-string parameter map (field 2) and an embedded CandleStick_Request source (field 3).
 * computeSerializedSize() and writeTo() emit the fields in the same order, so the cached size
 * matches the bytes written. mergeFrom() reads tags until end of input and merges into an existing
 * map or source object. Presence of the name is tracked in bitField0_, while the map and the
 * source count as present whenever they are non-null.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Contains only the nested message class and acts as a namespace for it.
 */
public interface IndexCalcRequest {

    final class IndexCalc_Request extends MessageNano {
        private static volatile IndexCalc_Request[] _emptyArray;
        /**
         * The value 1 marks indexName_ as present; an empty string that was explicitly set is
         * still written.
         */
        private int bitField0_;
        private String indexName_;
        public Map<String,String> indexParam;
        public nano.CandleStickRequest.CandleStick_Request indexSource;
        public IndexCalc_Request() {
            clear();
        }

        public static IndexCalc_Request[] emptyArray() {
            if(_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new IndexCalc_Request[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static IndexCalc_Request parseFrom(byte[] encodedBytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexCalc_Request(), encodedBytes);
        }

        public IndexCalc_Request clear() {
            bitField0_ = 0;
            this.indexName_ = "";
            // A null map omits field 2 entirely; mergeFrom creates one on demand when the first
            // entry arrives.
            indexParam = null;
            indexSource = null;
            cachedSize = -1;
            return this;
        }

        public IndexCalc_Request clearIndexName() {
            indexName_ = "";
            bitField0_ &= ~1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.indexName_);
            }

            if (this.indexParam != null) {
                // The two 9s are the string type code for key and value; each map entry is sized
                // as a nested message under field 2.
                size += InternalNano.computeMapFieldSize(this.indexParam, 2, 9, 9);
            }

            if (this.indexSource != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, indexSource);
            }

            return size;
        }

        public String getIndexName() {
            return this.indexName_;
        }

        public boolean hasIndexName() {
            return (this.bitField0_ & 1) != 0;
        }

        public IndexCalc_Request setIndexName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.indexName_ = value;
                this.bitField0_ |= 1;
                return this;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.indexName_);
            }

            if (this.indexParam != null) {
                InternalNano.serializeMapField(output, this.indexParam, 2, 9, 9);
            }

            if (this.indexSource != null) {
                output.writeMessage(3, this.indexSource);
            }

            super.writeTo(output);
        }

        public static IndexCalc_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new IndexCalc_Request()).mergeFrom(input);
        }

        @Override
        public IndexCalc_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The factory supplies the map implementation that mergeMapEntry creates when
            // indexParam is still null.
            MapFactories.MapFactory mapBuilder = MapFactories.getMapFactory();
            readLoop:
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        break readLoop;
                    case 10:
                        this.indexName_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        // Each tag-18 occurrence carries one entry with the key under tag 10 and
                        // the value under tag 18. The helper returns the map, which may be newly
                        // created, so the result is assigned back; a repeated key replaces the
                        // earlier value.
                        indexParam = InternalNano.mergeMapEntry(input, this.indexParam, mapBuilder, 9, 9, null, 10, 18);
                        break;
                    case 26:
                        // An existing source is reused, so repeated field-3 occurrences merge into
                        // one object.
                        if (indexSource == null) {
                            indexSource = new nano.CandleStickRequest.CandleStick_Request();
                        }
                        input.readMessage(indexSource);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break readLoop;
                        }
                }
            }

            return this;
        }

    }

}
