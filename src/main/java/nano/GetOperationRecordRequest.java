/*
 * Nano protobuf request message with five optional scalar fields: a uid, a token string, a 64-bit
 * last value, a signed limit and a filter. Each field owns one bit in bitField0_, and every
 * setter, clearX method and parsed field keeps that bit in step with its value. hasX therefore
 * reports presence separately from the value, and computeSerializedSize and writeTo emit only
 * fields whose bit is set. A field set explicitly to its default, such as uid 0, is still written.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

public interface GetOperationRecordRequest {
	public final static class GetOperationRecord_Request extends MessageNano {

		private static volatile GetOperationRecord_Request[] _emptyArray;

		/**
		 * Presence bits: 0x1 uid, 0x2 token, 0x4 last, 0x8 limit, 0x10 filter.
		 */
		private int bitField0_;
		private int uid_;
		private String token_;
		private long last_;
		private int limit_;
		private int filter_;

		public static GetOperationRecord_Request[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetOperationRecord_Request[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetOperationRecord_Request parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetOperationRecord_Request(), input);
		}

		public GetOperationRecord_Request() {
			clear();
		}

		public GetOperationRecord_Request clear() {
			// Clears every presence bit along with the values, so a cleared request serializes to
			// no field bytes.
			bitField0_ = 0;
			uid_ = 0;
			token_ = "";
			last_ = 0L;
			limit_ = 0;
			filter_ = 0;
			cachedSize = -1;
			return this;
		}

		/**
		 * Each clearX resets its value and masks off only its own bit; 0xFFFFFFEF is every bit
		 * except 0x10, filter's bit.
		 */
		public GetOperationRecord_Request clearFilter() {
			filter_ = 0;
			bitField0_ = (bitField0_ & 0xFFFFFFEF);
			return this;
		}

		public GetOperationRecord_Request clearLast() {
			last_ = 0L;
			bitField0_ = (bitField0_ & 0xFFFFFFFB);
			return this;
		}

		public GetOperationRecord_Request clearLimit() {
			limit_ = 0;
			bitField0_ = (bitField0_ & 0xFFFFFFF7);
			return this;
		}

		public GetOperationRecord_Request clearToken() {
			token_ = "";
			bitField0_ = (bitField0_ & 0xFFFFFFFD);
			return this;
		}

		public GetOperationRecord_Request clearUid() {
			uid_ = 0;
			bitField0_ = (bitField0_ & 0xFFFFFFFE);
			return this;
		}

		@Override
		public GetOperationRecord_Request mergeFrom(final CodedInputByteBufferNano _input) throws IOException {
			while (true) {
				// When a field number appears more than once, each read overwrites the earlier
				// value, so the last occurrence wins.
				int _tag = _input.readTag();
				switch (_tag) {
					case 0:
						return this;
					default: {
						if (!WireFormatNano.parseUnknownField(_input, _tag)) {
							return this;
						}
						break;
					}
					case 8: {
						uid_ = _input.readUInt32();
						bitField0_ |= 0x1;
						break;
					}
					case 18: {
						token_ = _input.readString();
						bitField0_ |= 0x2;
						break;
					}
					case 24: {
						last_ = _input.readUInt64();
						bitField0_ |= 0x4;
						break;
					}
					case 32: {
						// limit is a zigzag sint32, so a small negative such as -1 travels as 1
						// and takes one byte; the sizer and writer use the same encoding.
						limit_ = _input.readSInt32();
						bitField0_ |= 0x8;
						break;
					}
					case 40: {
						filter_ = _input.readUInt32();
						bitField0_ |= 0x10;
						break;
					}
				}
			}
		}

		public static GetOperationRecord_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new GetOperationRecord_Request().mergeFrom(input);
		}

		@Override
		protected int computeSerializedSize() {
			int _size = super.computeSerializedSize();
			// Adds tag plus value size for each present field, using the same bit checks as
			// writeTo so the computed size matches the bytes written.
			if ((bitField0_ & 0x1) != 0x0) {
				_size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
			}
			if ((bitField0_ & 0x2) != 0x0) {
				_size += CodedOutputByteBufferNano.computeStringSize(2, token_);
			}
			if ((bitField0_ & 0x4) != 0x0) {
				_size += CodedOutputByteBufferNano.computeUInt64Size(3, last_);
			}
			if ((bitField0_ & 0x8) != 0x0) {
				_size += CodedOutputByteBufferNano.computeSInt32Size(4, limit_);
			}
			if ((bitField0_ & 0x10) != 0x0) {
				_size += CodedOutputByteBufferNano.computeUInt32Size(5, filter_);
			}
			return _size;
		}

		/**
		 * Getters return the stored value whether or not its bit is set; only hasX distinguishes
		 * an explicit 0 from an absent field.
		 */
		public int getFilter() {
			return filter_;
		}

		public long getLast() {
			return last_;
		}

		public int getLimit() {
			return limit_;
		}

		public String getToken() {
			return token_;
		}

		public int getUid() {
			return uid_;
		}

		public boolean hasFilter() {
			return (bitField0_ & 0x10) != 0;
		}

		public boolean hasLast() {
			return (bitField0_ & 0x4) != 0;
		}

		public boolean hasLimit() {
			return (bitField0_ & 0x8) != 0;
		}

		public boolean hasToken() {
			return (bitField0_ & 0x2) != 0;
		}

		public boolean hasUid() {
			return (bitField0_ & 0x1) != 0;
		}

		public GetOperationRecord_Request setFilter(final int filter) {
			filter_ = filter;
			bitField0_ |= 0x10;
			return this;
		}

		public GetOperationRecord_Request setLast(final long last) {
			last_ = last;
			bitField0_ |= 0x4;
			return this;
		}

		public GetOperationRecord_Request setLimit(final int limit) {
			limit_ = limit;
			bitField0_ |= 0x8;
			return this;
		}

		public GetOperationRecord_Request setToken(final String token) {
			// A null token is rejected with NullPointerException before the value or its bit
			// changes, so token_ stays non-null, as clear and readString also keep it.
			Objects.requireNonNull(token); // @NotNull
			token_ = token;
			bitField0_ |= 0x2;
			return this;
		}

		public GetOperationRecord_Request setUid(final int uid) {
			uid_ = uid;
			bitField0_ |= 0x1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			// Fields go out in number order, 1 to 5, each only if its bit is set.
			if ((bitField0_ & 0x1) != 0x0) {
				output.writeUInt32(1, uid_);
			}
			if ((bitField0_ & 0x2) != 0x0) {
				output.writeString(2, token_);
			}
			if ((bitField0_ & 0x4) != 0x0) {
				output.writeUInt64(3, last_);
			}
			if ((bitField0_ & 0x8) != 0x0) {
				output.writeSInt32(4, limit_);
			}
			if ((bitField0_ & 0x10) != 0x0) {
				output.writeUInt32(5, filter_);
			}
			super.writeTo(output);
		}
	}
}
