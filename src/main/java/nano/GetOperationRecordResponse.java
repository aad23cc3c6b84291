/*
 * Nano protobuf response holding an embedded GetOperationRecord_Request as field 1 and a repeated
 * list of nested Record messages as field 2. Parsing appends new Records after any already in
 * output, creating each element before reading into it. Sizing and writing walk the same array and
 * both skip null slots, so their byte counts agree. Record is a ten-field message of optional
 * scalars that tracks presence in one bit mask the same way the request does, and only its set
 * fields are sent.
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

public interface GetOperationRecordResponse {
	public final static class GetOperationRecord_Response extends MessageNano {

		private static volatile GetOperationRecord_Response[] _emptyArray;

		public GetOperationRecordRequest.GetOperationRecord_Request input;
		/**
		 * Starts as the shared zero-length array from Record.emptyArray rather than null, though
		 * sizing and writing also accept null.
		 */
		public Record[] output;

		public static GetOperationRecord_Response[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetOperationRecord_Response[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetOperationRecord_Response parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetOperationRecord_Response(), input);
		}

		public GetOperationRecord_Response() {
			clear();
		}

		public GetOperationRecord_Response clear() {
			input = null;
			// Reuses one shared empty array instead of allocating a new one per message; with
			// length 0, nothing can ever be stored into it.
			output = Record.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public GetOperationRecord_Response mergeFrom(final CodedInputByteBufferNano _input) throws IOException {
			while (true) {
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
					case 10: {
						// Reuses an existing input so repeated field-1 entries merge into one
						// message rather than replacing it.
						if (input == null) {
							input = new GetOperationRecordRequest.GetOperationRecord_Request();
						}
						_input.readMessage(input);
						break;
					}
					case 18: {
						// Counts this and the following consecutive field-2 tags without consuming
						// them; two existing records plus three incoming ones produce a length-5
						// array with the old ones copied in first.
						int _i = WireFormatNano.getRepeatedFieldArrayLength(_input, 18);
						int _j = 0;
						Record[] _new = new Record[(output == null ? 0 : output.length) + _i];
						if (output != null) {
							System.arraycopy(output, 0, _new, 0, output.length);
							_j = output.length;
						}
						// Each Record but the last is followed by another field-2 tag, consumed
						// here; the final one is read after the loop so the tag behind it stays
						// for the outer readTag.
						while (_j < _new.length - 1) {
							// A fresh Record goes into each slot because readMessage merges into
							// the object it is given.
							_new[_j] = new Record();
							_input.readMessage(_new[_j++]);
							_input.readTag();
						}
						_new[_j] = new Record();
						_input.readMessage(_new[_j]);
						output = _new;
						break;
					}
				}
			}
		}

		public static GetOperationRecord_Response parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new GetOperationRecord_Response().mergeFrom(input);
		}

		@Override
		protected int computeSerializedSize() {
			int _size = super.computeSerializedSize();
			if (input != null) {
				_size += CodedOutputByteBufferNano.computeMessageSize(1, input);
			}
			if (output != null && output.length > 0) {
				int _i = 0;
				for (; _i < output.length; ++_i) {
					final GetOperationRecordResponse.GetOperationRecord_Response.Record _element = output[_i];
					// Null slots are skipped here and in writeTo alike; if only one of them
					// skipped nulls, the computed size would not match the bytes written.
					if (_element != null) {
						_size += CodedOutputByteBufferNano.computeMessageSize(2, _element);
					}
				}
			}
			return _size;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			if (this.input != null) {
				output.writeMessage(1, this.input);
			}
			if (this.output != null && this.output.length > 0) {
				for (int _i = 0; _i < this.output.length; ++_i) {
					final GetOperationRecord_Response.Record _element = this.output[_i];
					if (_element != null) {
						output.writeMessage(2, _element);
					}
				}
			}
			super.writeTo(output);
		}

		public final static class Record extends MessageNano {

			/**
			 * Lazily created zero-length array shared by every caller, which the parent uses as
			 * its default output.
			 */
			private static volatile Record[] _emptyArray;

			/**
			 * Presence bits in field order: 0x1 id, 0x2 stock, 0x4 time, 0x8 note, 0x10 flag, 0x20
			 * name, 0x40 code, 0x80 exchange, 0x100 category, 0x200 session.
			 */
			private int bitField0_;
			private long id_;
			private int stock_;
			private long time_;
			private String note_;
			private int flag_;
			private String name_;
			private String code_;
			private int exchange_;
			private long category_;
			private int session_;

			public static Record[] emptyArray() {
				if (_emptyArray == null) {
					synchronized (InternalNano.LAZY_INIT_LOCK) {
						if (_emptyArray == null) {
							_emptyArray = new Record[0];
						}
					}
				}
				return _emptyArray;
			}

			public static Record parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
				return MessageNano.mergeFrom(new Record(), input);
			}

			public Record() {
				clear();
			}

			public Record clear() {
				// Zeroing bitField0_ marks every field absent, so a cleared Record writes no field
				// bytes; strings go back to empty so their getters never return null.
				bitField0_ = 0;
				id_ = 0L;
				stock_ = 0;
				time_ = 0L;
				note_ = "";
				flag_ = 0;
				name_ = "";
				code_ = "";
				exchange_ = 0;
				category_ = 0;
				session_ = 0;
				cachedSize = -1;
				return this;
			}

			/**
			 * Each clearX keeps all other bits: 0xFFFFFEFF drops only 0x100, category's bit.
			 */
			public Record clearCategory() {
				category_ = 0L;
				bitField0_ = (bitField0_ & 0xFFFFFEFF);
				return this;
			}

			public Record clearCode() {
				code_ = "";
				bitField0_ = (bitField0_ & 0xFFFFFFBF);
				return this;
			}

			public Record clearExchange() {
				exchange_ = 0;
				bitField0_ = (bitField0_ & 0xFFFFFF7F);
				return this;
			}

			public Record clearFlag() {
				flag_ = 0;
				bitField0_ = (bitField0_ & 0xFFFFFFEF);
				return this;
			}

			public Record clearId() {
				id_ = 0;
				bitField0_ = (bitField0_ & 0xFFFFFFFE);
				return this;
			}

			public Record clearName() {
				name_ = "";
				bitField0_ = (bitField0_ & 0xFFFFFFDF);
				return this;
			}

			public Record clearNote() {
				note_ = "";
				bitField0_ = (bitField0_ & 0xFFFFFFF7);
				return this;
			}

			public Record clearSession() {
				session_ = 0;
				bitField0_ = (bitField0_ & 0xFFFFFDFF);
				return this;
			}

			public Record clearStock() {
				stock_ = 0;
				bitField0_ = (bitField0_ & 0xFFFFFFFD);
				return this;
			}

			public Record clearTime() {
				time_ = 0L;
				bitField0_ = (bitField0_ & 0xFFFFFFFB);
				return this;
			}

			@Override
			public Record mergeFrom(final CodedInputByteBufferNano _input) throws IOException {
				while (true) {
					int _tag = _input.readTag();
					// Tags are field << 3 | wire type: varint fields end in type 0 (8 for id, 80
					// for session) and string fields in type 2 (34 note, 50 name, 58 code).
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
							// An unsigned 64-bit value lands in a signed long, so values above
							// Long.MAX_VALUE read back as negative; writeUInt64 emits the same
							// bits, so they round-trip unchanged.
							id_ = _input.readUInt64();
							bitField0_ |= 0x1;
							break;
						}
						case 16: {
							// uint32 values above Integer.MAX_VALUE appear negative in the int but
							// are written back with the same bits.
							stock_ = _input.readUInt32();
							bitField0_ |= 0x2;
							break;
						}
						case 24: {
							time_ = _input.readUInt64();
							bitField0_ |= 0x4;
							break;
						}
						case 34: {
							note_ = _input.readString();
							bitField0_ |= 0x8;
							break;
						}
						case 40: {
							// flag uses zigzag sint32, so negative flags stay short on the wire.
							flag_ = _input.readSInt32();
							bitField0_ |= 0x10;
							break;
						}
						case 50: {
							name_ = _input.readString();
							bitField0_ |= 0x20;
							break;
						}
						case 58: {
							code_ = _input.readString();
							bitField0_ |= 0x40;
							break;
						}
						case 64: {
							exchange_ = _input.readUInt32();
							bitField0_ |= 0x80;
							break;
						}
						case 72: {
							category_ = _input.readUInt64();
							bitField0_ |= 0x100;
							break;
						}
						case 80: {
							session_ = _input.readUInt32();
							bitField0_ |= 0x200;
							break;
						}
					}
				}
			}

			public static Record parseFrom(final CodedInputByteBufferNano input) throws IOException {
				return new Record().mergeFrom(input);
			}

			@Override
			protected int computeSerializedSize() {
				int _size = super.computeSerializedSize();
				// Each present field adds its tag and value size, under the same conditions and in
				// the same order as writeTo.
				if ((bitField0_ & 0x1) != 0x0) {
					_size += CodedOutputByteBufferNano.computeUInt64Size(1, id_);
				}
				if ((bitField0_ & 0x2) != 0x0) {
					_size += CodedOutputByteBufferNano.computeUInt32Size(2, stock_);
				}
				if ((bitField0_ & 0x4) != 0x0) {
					_size += CodedOutputByteBufferNano.computeUInt64Size(3, time_);
				}
				if ((bitField0_ & 0x8) != 0x0) {
					_size += CodedOutputByteBufferNano.computeStringSize(4, note_);
				}
				if ((bitField0_ & 0x10) != 0x0) {
					_size += CodedOutputByteBufferNano.computeSInt32Size(5, flag_);
				}
				if ((bitField0_ & 0x20) != 0x0) {
					_size += CodedOutputByteBufferNano.computeStringSize(6, name_);
				}
				if ((bitField0_ & 0x40) != 0x0) {
					_size += CodedOutputByteBufferNano.computeStringSize(7, code_);
				}
				if ((bitField0_ & 0x80) != 0x0) {
					_size += CodedOutputByteBufferNano.computeUInt32Size(8, exchange_);
				}
				if ((bitField0_ & 0x100) != 0x0) {
					_size += CodedOutputByteBufferNano.computeUInt64Size(9, category_);
				}
				if ((bitField0_ & 0x200) != 0x0) {
					_size += CodedOutputByteBufferNano.computeUInt32Size(10, session_);
				}
				return _size;
			}

			/**
			 * Getters return the stored value even when its bit is clear; use hasX to tell a sent
			 * 0 or empty string from an absent field.
			 */
			public long getCategory() {
				return category_;
			}

			public String getCode() {
				return code_;
			}

			public int getExchange() {
				return exchange_;
			}

			public int getFlag() {
				return flag_;
			}

			public long getId() {
				return id_;
			}

			public String getName() {
				return name_;
			}

			public String getNote() {
				return note_;
			}

			public int getSession() {
				return session_;
			}

			public int getStock() {
				return stock_;
			}

			public long getTime() {
				return time_;
			}

			public boolean hasCategory() {
				return (bitField0_ & 0x100) != 0;
			}

			public boolean hasCode() {
				return (bitField0_ & 0x40) != 0;
			}

			public boolean hasExchange() {
				return (bitField0_ & 0x80) != 0;
			}

			public boolean hasFlag() {
				return (bitField0_ & 0x10) != 0;
			}

			public boolean hasId() {
				return (bitField0_ & 0x1) != 0;
			}

			public boolean hasName() {
				return (bitField0_ & 0x20) != 0;
			}

			public boolean hasNote() {
				return (bitField0_ & 0x8) != 0;
			}

			public boolean hasSession() {
				return (bitField0_ & 0x200) != 0;
			}

			public boolean hasStock() {
				return (bitField0_ & 0x2) != 0;
			}

			public boolean hasTime() {
				return (bitField0_ & 0x4) != 0;
			}

			public Record setCategory(final long category) {
				category_ = category;
				bitField0_ |= 0x100;
				return this;
			}

			public Record setCode(final String code) {
				// A null string is refused with NullPointerException before the value or its bit
				// changes.
				Objects.requireNonNull(code); // @NotNull
				code_ = code;
				bitField0_ |= 0x40;
				return this;
			}

			public Record setExchange(final int exchange) {
				exchange_ = exchange;
				bitField0_ |= 0x80;
				return this;
			}

			public Record setFlag(final int flag) {
				flag_ = flag;
				bitField0_ |= 0x10;
				return this;
			}

			public Record setId(final long id) {
				id_ = id;
				bitField0_ |= 0x1;
				return this;
			}

			public Record setName(final String name) {
				Objects.requireNonNull(name); // @NotNull
				name_ = name;
				bitField0_ |= 0x20;
				return this;
			}

			public Record setNote(final String note) {
				Objects.requireNonNull(note); // @NotNull
				note_ = note;
				bitField0_ |= 0x8;
				return this;
			}

			public Record setSession(final int session) {
				session_ = session;
				bitField0_ |= 0x200;
				return this;
			}

			public Record setStock(final int stock) {
				stock_ = stock;
				bitField0_ |= 0x2;
				return this;
			}

			public Record setTime(final long time) {
				time_ = time;
				bitField0_ |= 0x4;
				return this;
			}

			@Override
			public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
				// Fields go out in number order; a field set to its default is still written,
				// because only the bit is checked.
				if ((bitField0_ & 0x1) != 0x0) {
					output.writeUInt64(1, id_);
				}
				if ((bitField0_ & 0x2) != 0x0) {
					output.writeUInt32(2, stock_);
				}
				if ((bitField0_ & 0x4) != 0x0) {
					output.writeUInt64(3, time_);
				}
				if ((bitField0_ & 0x8) != 0x0) {
					output.writeString(4, note_);
				}
				if ((bitField0_ & 0x10) != 0x0) {
					output.writeSInt32(5, flag_);
				}
				if ((bitField0_ & 0x20) != 0x0) {
					output.writeString(6, name_);
				}
				if ((bitField0_ & 0x40) != 0x0) {
					output.writeString(7, code_);
				}
				if ((bitField0_ & 0x80) != 0x0) {
					output.writeUInt32(8, exchange_);
				}
				if ((bitField0_ & 0x100) != 0x0) {
					output.writeUInt64(9, category_);
				}
				if ((bitField0_ & 0x200) != 0x0) {
					output.writeUInt32(10, session_);
				}
				super.writeTo(output);
			}
		}
	}
}
