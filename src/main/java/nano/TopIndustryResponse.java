/*
 * Defines nano protobuf message classes for a response that carries a request message as input and
 * result data as output. The result data holds a date and three repeated lists (latest, recent,
 * history) of TopDetail records, and each record has fifteen optional scalar fields. Every class
 * follows the same cycle: the constructor calls clear to set defaults, setters record presence,
 * computeSerializedSize and writeTo emit the present fields in ascending field-number order, and
 * mergeFrom reads tags until end of input and dispatches on each tag value. Nested messages are
 * written as length-delimited entries, so each child's computed size becomes its parent's length
 * prefix.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace for the nested message class and declares no methods of its own.
 */
public interface TopIndustryResponse {

	final class TopIndustry_Response extends MessageNano {

		/**
		 * Shared zero-length array, created on first request. It is volatile so the double-checked
		 * locking in emptyArray hands other threads a fully constructed array.
		 */
		private static volatile TopIndustry_Response[] _emptyArray;

		public static TopIndustry_Response[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					// The second null check inside the lock stops two threads that both saw null
					// from each allocating an array.
					if (_emptyArray == null) {
						_emptyArray = new TopIndustry_Response[0];
					}
				}
			}
			return _emptyArray;
		}

		public static TopIndustry_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			// Parses a complete buffer into a fresh instance. Malformed data raises InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new TopIndustry_Response(), data);
		}
		/**
		 * An optional date (field 3) plus three repeated TopDetail lists under fields 1, 2 and 4.
		 * Repeated fields have no presence bit, and an empty array simply writes nothing.
		 */
		public static final class TopBuyIndustryData extends MessageNano {

			private static volatile TopBuyIndustryData[] _emptyArray;

			public static TopBuyIndustryData[] emptyArray() {
				// Lazily initializes the empty array
				if (_emptyArray == null) {
					synchronized (InternalNano.LAZY_INIT_LOCK) {
						if (_emptyArray == null) {
							_emptyArray = new TopBuyIndustryData[0];
						}
					}
				}
				return _emptyArray;
			}

			public static TopBuyIndustryData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
				return MessageNano.mergeFrom(new TopBuyIndustryData(), data);
			}
			/**
			 * Flat record of fifteen optional scalars. The Sec fields repeat id through session
			 * under field numbers 8 to 13, and topDays and net use 14 and 15.
			 */
			public static final class TopDetail extends MessageNano {

				private static volatile TopDetail[] _emptyArray;

				public static TopDetail[] emptyArray() {
					// Lazily initializes the empty array
					if (_emptyArray == null) {
						synchronized (InternalNano.LAZY_INIT_LOCK) {
							if (_emptyArray == null) {
								_emptyArray = new TopDetail[0];
							}
						}
					}
					return _emptyArray;
				}

				public static TopDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
					return MessageNano.mergeFrom(new TopDetail(), data);
				}
				/**
				 * Presence mask: the bit for field number n is 1 << (n - 1), so id is 1, sum
				 * (field 7) is 64 and net (field 15) is 16384. Bits 0 to 14 are used.
				 */
				private int bitField0_;
				private int id_;

				private String code_;

				private String name_;

				private int exchange_;

				private long category_;
				private int session_;
				private long sum_;
				private int idSec_;

				private String codeSec_;

				private String nameSec_;

				private int exchangeSec_;

				private long categorySec_;
				private int sessionSec_;

				private int topDays_;

				private long net_;

				public TopDetail() {
					clear();
				}

				public long getCategory() {
					return category_;
				}

				public long getCategorySec() {
					return categorySec_;
				}

				public String getCode() {
					return code_;
				}

				public String getCodeSec() {
					return codeSec_;
				}

				public int getExchange() {
					return exchange_;
				}

				public int getExchangeSec() {
					return exchangeSec_;
				}

				public int getId() {
					return id_;
				}

				public int getIdSec() {
					return idSec_;
				}

				public String getName() {
					return name_;
				}

				public String getNameSec() {
					return nameSec_;
				}

				public long getNet() {
					return net_;
				}

				public int getSession() {
					return session_;
				}

				public int getSessionSec() {
					return sessionSec_;
				}

				public long getSum() {
					return sum_;
				}

				public int getTopDays() {
					return topDays_;
				}

				/**
				 * Has-methods read only the presence mask. A field explicitly set to its default
				 * value still reports true and is still serialized, while an unset field reports
				 * false and is omitted.
				 */
				public boolean hasCategory() {
					return (bitField0_ & 16) != 0;
				}

				public boolean hasCategorySec() {
					return (bitField0_ & 2048) != 0;
				}

				public boolean hasCode() {
					return (bitField0_ & 2) != 0;
				}

				public boolean hasCodeSec() {
					return (bitField0_ & 256) != 0;
				}

				public boolean hasExchange() {
					return (bitField0_ & 8) != 0;
				}

				public boolean hasExchangeSec() {
					return (bitField0_ & 1024) != 0;
				}

				public boolean hasId() {
					return (bitField0_ & 1) != 0;
				}

				public boolean hasIdSec() {
					return (bitField0_ & 128) != 0;
				}

				public boolean hasName() {
					return (bitField0_ & 4) != 0;
				}

				public boolean hasNameSec() {
					return (bitField0_ & 512) != 0;
				}

				public boolean hasNet() {
					return (bitField0_ & 16384) != 0;
				}

				public boolean hasSession() {
					return (bitField0_ & 32) != 0;
				}

				public boolean hasSessionSec() {
					return (bitField0_ & 4096) != 0;
				}

				public boolean hasSum() {
					return (bitField0_ & 64) != 0;
				}

				public boolean hasTopDays() {
					return (bitField0_ & 8192) != 0;
				}

				/**
				 * Resets every field to its default and drops all presence bits, so writeTo emits
				 * nothing afterwards; the constructor relies on this to initialise a new instance.
				 */
				public TopDetail clear() {
					bitField0_ = 0;
					id_ = 0;
					code_ = "";
					name_ = "";
					exchange_ = 0;
					category_ = 0;
					session_ = 0;
					sum_ = 0;
					idSec_ = 0;
					codeSec_ = "";
					nameSec_ = "";
					exchangeSec_ = 0;
					categorySec_ = 0;
					sessionSec_ = 0;
					topDays_ = 0;
					net_ = 0;
					// A negative cachedSize marks the serialized size as not yet computed, so a
					// stale size from before the reset is not reused.
					cachedSize = -1;
					return this;
				}

				/**
				 * Each clear method restores one field's default and removes only that field's
				 * bit, leaving the presence of other fields untouched.
				 */
				public TopDetail clearCategory() {
					category_ = 0;
					bitField0_ = (bitField0_ & ~16);
					return this;
				}

				public TopDetail clearCategorySec() {
					categorySec_ = 0;
					bitField0_ = (bitField0_ & ~2048);
					return this;
				}

				public TopDetail clearCode() {
					code_ = "";
					bitField0_ = (bitField0_ & ~2);
					return this;
				}

				public TopDetail clearCodeSec() {
					codeSec_ = "";
					bitField0_ = (bitField0_ & ~256);
					return this;
				}

				public TopDetail clearExchange() {
					exchange_ = 0;
					bitField0_ = (bitField0_ & ~8);
					return this;
				}

				public TopDetail clearExchangeSec() {
					exchangeSec_ = 0;
					bitField0_ = (bitField0_ & ~1024);
					return this;
				}

				public TopDetail clearId() {
					id_ = 0;
					bitField0_ = (bitField0_ & ~1);
					return this;
				}

				public TopDetail clearIdSec() {
					idSec_ = 0;
					bitField0_ = (bitField0_ & ~128);
					return this;
				}

				public TopDetail clearName() {
					name_ = "";
					bitField0_ = (bitField0_ & ~4);
					return this;
				}

				public TopDetail clearNameSec() {
					nameSec_ = "";
					bitField0_ = (bitField0_ & ~512);
					return this;
				}

				public TopDetail clearNet() {
					net_ = 0;
					bitField0_ = (bitField0_ & ~16384);
					return this;
				}

				public TopDetail clearSession() {
					session_ = 0;
					bitField0_ = (bitField0_ & ~32);
					return this;
				}

				public TopDetail clearSessionSec() {
					sessionSec_ = 0;
					bitField0_ = (bitField0_ & ~4096);
					return this;
				}

				public TopDetail clearSum() {
					sum_ = 0;
					bitField0_ = (bitField0_ & ~64);
					return this;
				}

				public TopDetail clearTopDays() {
					topDays_ = 0;
					bitField0_ = (bitField0_ & ~8192);
					return this;
				}

				/**
				 * Must count exactly the fields writeTo emits, under the same presence tests,
				 * because a parent's length prefix for this message is taken from this size.
				 */
				@Override
				protected int computeSerializedSize() {
					int size = super.computeSerializedSize();
					if ((bitField0_ & 1) != 0) {
						size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
					}
					if ((bitField0_ & 2) != 0) {
						size += CodedOutputByteBufferNano.computeStringSize(2, code_);
					}
					if ((bitField0_ & 4) != 0) {
						size += CodedOutputByteBufferNano.computeStringSize(3, name_);
					}
					if ((bitField0_ & 8) != 0) {
						size += CodedOutputByteBufferNano.computeUInt32Size(4, exchange_);
					}
					if ((bitField0_ & 16) != 0) {
						size += CodedOutputByteBufferNano.computeUInt64Size(5, category_);
					}
					if ((bitField0_ & 32) != 0) {
						size += CodedOutputByteBufferNano.computeUInt32Size(6, session_);
					}
					if ((bitField0_ & 64) != 0) {
						// Fields 7 and 15 use int64 sizing, so a negative sum or net costs a
						// ten-byte varint; field 14 uses int32 sizing, which also takes ten bytes
						// for a negative topDays because int32 varints are sign-extended.
						size += CodedOutputByteBufferNano.computeInt64Size(7, sum_);
					}
					if ((bitField0_ & 128) != 0) {
						size += CodedOutputByteBufferNano.computeUInt32Size(8, idSec_);
					}
					if ((bitField0_ & 256) != 0) {
						size += CodedOutputByteBufferNano.computeStringSize(9, codeSec_);
					}
					if ((bitField0_ & 512) != 0) {
						size += CodedOutputByteBufferNano.computeStringSize(10, nameSec_);
					}
					if ((bitField0_ & 1024) != 0) {
						size += CodedOutputByteBufferNano.computeUInt32Size(11, exchangeSec_);
					}
					if ((bitField0_ & 2048) != 0) {
						size += CodedOutputByteBufferNano.computeUInt64Size(12, categorySec_);
					}
					if ((bitField0_ & 4096) != 0) {
						size += CodedOutputByteBufferNano.computeUInt32Size(13, sessionSec_);
					}
					if ((bitField0_ & 8192) != 0) {
						size += CodedOutputByteBufferNano.computeInt32Size(14, topDays_);
					}
					if ((bitField0_ & 16384) != 0) {
						size += CodedOutputByteBufferNano.computeInt64Size(15, net_);
					}
					return size;
				}

				public TopDetail setCategory(long value) {
					category_ = value;
					bitField0_ |= 16;
					return this;
				}

				public TopDetail setCategorySec(long value) {
					categorySec_ = value;
					bitField0_ |= 2048;
					return this;
				}

				/**
				 * String setters reject null, so writeTo never has to encode a null. Numeric
				 * setters accept any value, including 0, and still mark the field present.
				 */
				public TopDetail setCode(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					code_ = value;
					bitField0_ |= 2;
					return this;
				}

				public TopDetail setCodeSec(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					codeSec_ = value;
					bitField0_ |= 256;
					return this;
				}

				public TopDetail setExchange(int value) {
					exchange_ = value;
					bitField0_ |= 8;
					return this;
				}

				public TopDetail setExchangeSec(int value) {
					exchangeSec_ = value;
					bitField0_ |= 1024;
					return this;
				}

				public TopDetail setId(int value) {
					id_ = value;
					bitField0_ |= 1;
					return this;
				}

				public TopDetail setIdSec(int value) {
					idSec_ = value;
					bitField0_ |= 128;
					return this;
				}

				public TopDetail setName(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					name_ = value;
					bitField0_ |= 4;
					return this;
				}

				public TopDetail setNameSec(String value) {
					if (value == null) {
						throw new NullPointerException();
					}
					nameSec_ = value;
					bitField0_ |= 512;
					return this;
				}

				public TopDetail setNet(long value) {
					net_ = value;
					bitField0_ |= 16384;
					return this;
				}

				public TopDetail setSession(int value) {
					session_ = value;
					bitField0_ |= 32;
					return this;
				}

				public TopDetail setSessionSec(int value) {
					sessionSec_ = value;
					bitField0_ |= 4096;
					return this;
				}

				public TopDetail setSum(long value) {
					sum_ = value;
					bitField0_ |= 64;
					return this;
				}

				public TopDetail setTopDays(int value) {
					topDays_ = value;
					bitField0_ |= 8192;
					return this;
				}

				/**
				 * Writes the present fields in ascending field-number order, each as a tag
				 * followed by a varint or a length-prefixed UTF-8 string.
				 */
				@Override
				public void writeTo(CodedOutputByteBufferNano output) throws IOException {
					if ((bitField0_ & 1) != 0) {
						output.writeUInt32(1, id_);
					}
					if ((bitField0_ & 2) != 0) {
						output.writeString(2, code_);
					}
					if ((bitField0_ & 4) != 0) {
						output.writeString(3, name_);
					}
					if ((bitField0_ & 8) != 0) {
						output.writeUInt32(4, exchange_);
					}
					if ((bitField0_ & 16) != 0) {
						output.writeUInt64(5, category_);
					}
					if ((bitField0_ & 32) != 0) {
						output.writeUInt32(6, session_);
					}
					if ((bitField0_ & 64) != 0) {
						output.writeInt64(7, sum_);
					}
					if ((bitField0_ & 128) != 0) {
						output.writeUInt32(8, idSec_);
					}
					if ((bitField0_ & 256) != 0) {
						output.writeString(9, codeSec_);
					}
					if ((bitField0_ & 512) != 0) {
						output.writeString(10, nameSec_);
					}
					if ((bitField0_ & 1024) != 0) {
						output.writeUInt32(11, exchangeSec_);
					}
					if ((bitField0_ & 2048) != 0) {
						output.writeUInt64(12, categorySec_);
					}
					if ((bitField0_ & 4096) != 0) {
						output.writeUInt32(13, sessionSec_);
					}
					if ((bitField0_ & 8192) != 0) {
						output.writeInt32(14, topDays_);
					}
					if ((bitField0_ & 16384) != 0) {
						output.writeInt64(15, net_);
					}
					super.writeTo(output);
				}

				/**
				 * Builds a fresh instance and consumes the stream until mergeFrom stops; unlike
				 * parseFrom(byte[]), it may throw any IOException.
				 */
				public static TopDetail parseFrom(CodedInputByteBufferNano in) throws IOException {
					return new TopDetail().mergeFrom(in);
				}

				/**
				 * Merges into the current state: a field that appears again overwrites the earlier
				 * value, and fields absent from the input keep what they had, so clear first for a
				 * clean parse.
				 */
				@Override
				public TopDetail mergeFrom(CodedInputByteBufferNano in) throws IOException {
					for (; ; ) {
						// A tag is (fieldNumber << 3) | wireType; readTag returns 0 at end of
						// input, and case 0 then ends the loop.
						final int tag = in.readTag();
						switch (tag) {
							case 0: {
								return this;
							}
							default: {
								// An unrecognised tag is passed to WireFormatNano.parseUnknownField. When that returns false,
								// parsing stops and returns the message as it stands.
								if (!WireFormatNano.parseUnknownField(in, tag)) {
									return this;
								}
								break;
							}
							// Tag 8 is field 1 with wire type 0 (varint). String tags use wire
							// type 2 (length-delimited), as in 18 = (2 << 3) | 2.
							case 8: {
								// readUInt32 returns the raw 32 bits in a Java int, so a wire
								// value above 2147483647 appears negative here; readUInt64 does
								// the same for the long fields.
								id_ = in.readUInt32();
								bitField0_ |= 1;
								break;
							}
							case 18: {
								code_ = in.readString();
								bitField0_ |= 2;
								break;
							}
							case 26: {
								name_ = in.readString();
								bitField0_ |= 4;
								break;
							}
							case 32: {
								exchange_ = in.readUInt32();
								bitField0_ |= 8;
								break;
							}
							case 40: {
								category_ = in.readUInt64();
								bitField0_ |= 16;
								break;
							}
							case 48: {
								session_ = in.readUInt32();
								bitField0_ |= 32;
								break;
							}
							case 56: {
								sum_ = in.readInt64();
								bitField0_ |= 64;
								break;
							}
							case 64: {
								idSec_ = in.readUInt32();
								bitField0_ |= 128;
								break;
							}
							case 74: {
								codeSec_ = in.readString();
								bitField0_ |= 256;
								break;
							}
							case 82: {
								nameSec_ = in.readString();
								bitField0_ |= 512;
								break;
							}
							case 88: {
								exchangeSec_ = in.readUInt32();
								bitField0_ |= 1024;
								break;
							}
							case 96: {
								categorySec_ = in.readUInt64();
								bitField0_ |= 2048;
								break;
							}
							case 104: {
								sessionSec_ = in.readUInt32();
								bitField0_ |= 4096;
								break;
							}
							case 112: {
								topDays_ = in.readInt32();
								bitField0_ |= 8192;
								break;
							}
							// Tag 120 = (15 << 3) | 0, the varint for net, whose presence bit is
							// 16384.
							case 120: {
								net_ = in.readInt64();
								bitField0_ |= 16384;
								break;
							}
						}
					}
				}
			}
			/**
			 * Bit 1 marks date as set; this mask is separate from TopDetail's.
			 */
			private int bitField0_;

			/**
			 * Repeated fields are public arrays with no presence bit. clear points them at the
			 * shared empty array, and null elements are skipped on write.
			 */
			public TopDetail[] history;

			public TopDetail[] latest;

			public TopDetail[] recent;

			private int date_;

			public TopBuyIndustryData() {
				clear();
			}

			public boolean hasDate() {
				return (bitField0_ & 1) != 0;
			}

			public TopBuyIndustryData clear() {
				bitField0_ = 0;
				latest = TopDetail.emptyArray();
				recent = TopDetail.emptyArray();
				date_ = 0;
				history = TopDetail.emptyArray();
				cachedSize = -1;
				return this;
			}

			public TopBuyIndustryData clearDate() {
				date_ = 0;
				bitField0_ = (bitField0_ & ~1);
				return this;
			}

			/**
			 * Each non-null element adds its own tag, length prefix and body via
			 * computeMessageSize. Fields are counted in the order latest, recent, date, history,
			 * matching field numbers 1 to 4 and writeTo.
			 */
			@Override
			protected int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (latest != null && latest.length > 0) {
					for (int i = 0; i < latest.length; i++) {
						TopDetail element = latest[i];
						if (element != null) {
							size += CodedOutputByteBufferNano.computeMessageSize(1, element);
						}
					}
				}
				if (recent != null && recent.length > 0) {
					for (int i = 0; i < recent.length; i++) {
						TopDetail element = recent[i];
						if (element != null) {
							size += CodedOutputByteBufferNano.computeMessageSize(2, element);
						}
					}
				}
				if ((bitField0_ & 1) != 0) {
					size += CodedOutputByteBufferNano.computeUInt32Size(3, date_);
				}
				if (history != null && history.length > 0) {
					for (int i = 0; i < history.length; i++) {
						TopDetail element = history[i];
						if (element != null) {
							size += CodedOutputByteBufferNano.computeMessageSize(4, element);
						}
					}
				}
				return size;
			}

			public int getDate() {
				return date_;
			}

			public TopBuyIndustryData setDate(int value) {
				date_ = value;
				bitField0_ |= 1;
				return this;
			}

			/**
			 * Each list element is written as a separate length-delimited entry with the same tag,
			 * so three elements yield three field-1 entries. Null elements are dropped, so a
			 * reader sees a shorter list.
			 */
			@Override
			public void writeTo(CodedOutputByteBufferNano output) throws IOException {
				if (latest != null && latest.length > 0) {
					for (int i = 0; i < latest.length; i++) {
						TopDetail element = latest[i];
						if (element != null) {
							output.writeMessage(1, element);
						}
					}
				}
				if (recent != null && recent.length > 0) {
					for (int i = 0; i < recent.length; i++) {
						TopDetail element = recent[i];
						if (element != null) {
							output.writeMessage(2, element);
						}
					}
				}
				if ((bitField0_ & 1) != 0) {
					output.writeUInt32(3, date_);
				}
				if (history != null && history.length > 0) {
					for (int i = 0; i < history.length; i++) {
						TopDetail element = history[i];
						if (element != null) {
							output.writeMessage(4, element);
						}
					}
				}
				super.writeTo(output);
			}

			public static TopBuyIndustryData parseFrom(CodedInputByteBufferNano in) throws IOException {
				return new TopBuyIndustryData().mergeFrom(in);
			}

			/**
			 * Repeated fields append to the existing arrays rather than replacing them, so merging
			 * twice concatenates the lists, while a new date overwrites the old one.
			 */
			@Override
			public TopBuyIndustryData mergeFrom(CodedInputByteBufferNano in) throws IOException {
				for (; ; ) {
					final int tag = in.readTag();
					switch (tag) {
						case 0: {
							return this;
						}
						default: {
							if (!WireFormatNano.parseUnknownField(in, tag)) {
								return this;
							}
							break;
						}
						case 10: {
							// getRepeatedFieldArrayLength counts how many back-to-back entries
							// with tag 10 start here without consuming them, so the array is
							// reallocated once per run rather than once per element.
							int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 10);
							int i = latest == null ? 0 : latest.length;
							// Example: latest already holds 2 and a run of 3 arrives, so i = 2 and
							// newSize = 5; the old 2 are copied, indices 2 and 3 are read in the
							// loop, and index 4 after it.
							int newSize = i + arrayLength;
							TopDetail[] newArray = new TopDetail[newSize];
							if (i != 0) {
								System.arraycopy(latest, 0, newArray, 0, i);
							}
							// Every element but the last is followed by readTag, which consumes
							// the next entry's tag, known to be 10; the last element leaves the
							// following tag for the outer loop's readTag.
							for (; i < newSize - 1; i++) {
								newArray[i] = new TopDetail();
								in.readMessage(newArray[i]);
								in.readTag();
							}
							newArray[i] = new TopDetail();
							in.readMessage(newArray[i]);
							latest = newArray;
							break;
						}
						// Same run-and-append scheme as tag 10, applied to recent under field 2.
						case 18: {
							int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
							int i = recent == null ? 0 : recent.length;
							int newSize = i + arrayLength;
							TopDetail[] newArray = new TopDetail[newSize];
							if (i != 0) {
								System.arraycopy(recent, 0, newArray, 0, i);
							}
							for (; i < newSize - 1; i++) {
								newArray[i] = new TopDetail();
								in.readMessage(newArray[i]);
								in.readTag();
							}
							newArray[i] = new TopDetail();
							in.readMessage(newArray[i]);
							recent = newArray;
							break;
						}
						// Tag 24 is field 3 as a varint; a later date entry replaces an earlier
						// one.
						case 24: {
							date_ = in.readUInt32();
							bitField0_ |= 1;
							break;
						}
						// Same scheme for history, with tag 34 = (4 << 3) | 2.
						case 34: {
							int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 34);
							int i = history == null ? 0 : history.length;
							int newSize = i + arrayLength;
							TopDetail[] newArray = new TopDetail[newSize];
							if (i != 0) {
								System.arraycopy(history, 0, newArray, 0, i);
							}
							for (; i < newSize - 1; i++) {
								newArray[i] = new TopDetail();
								in.readMessage(newArray[i]);
								in.readTag();
							}
							newArray[i] = new TopDetail();
							in.readMessage(newArray[i]);
							history = newArray;
							break;
						}
					}
				}
			}
		}
		/**
		 * Result data under field 2. Null means absent, since this class keeps no presence mask.
		 */
		public TopBuyIndustryData output;
		/**
		 * Request message carried under field 1 and serialized before output; null means absent.
		 */
		public TopIndustryRequest.TopIndustry_Request input;

		public TopIndustry_Response() {
			clear();
		}

		/**
		 * Drops both references without clearing the child objects themselves, so a child still
		 * referenced elsewhere is left as it was.
		 */
		public TopIndustry_Response clear() {
			input = null;
			output = null;
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (input != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, input);
			}
			if (output != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, output);
			}
			return size;
		}

		/**
		 * Size and write order must agree: input as field 1, then output as field 2, each only
		 * when non-null.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (input != null) {
				output.writeMessage(1, input);
			}
			// The parameter named output shadows the field, so this.output is needed to reach the
			// payload; a bare output here refers to the stream.
			if (this.output != null) {
				output.writeMessage(2, this.output);
			}
			super.writeTo(output);
		}

		public static TopIndustry_Response parseFrom(CodedInputByteBufferNano in) throws IOException {
			return new TopIndustry_Response().mergeFrom(in);
		}

		@Override
		public TopIndustry_Response mergeFrom(CodedInputByteBufferNano in) throws IOException {
			for (; ; ) {
				final int tag = in.readTag();
				switch (tag) {
					case 0: {
						return this;
					}
					default: {
						if (!WireFormatNano.parseUnknownField(in, tag)) {
							return this;
						}
						break;
					}
					// An existing input is merged into rather than replaced, so repeated field-1
					// entries combine their contents; a new request is created only when none is
					// present.
					case 10: {
						if (input == null) {
							input = new TopIndustryRequest.TopIndustry_Request();
						}
						in.readMessage(input);
						break;
					}
					// Same for output: a second field-2 entry merges into the first, so its
					// TopDetail lists are appended to those already read.
					case 18: {
						if (output == null) {
							output = new TopBuyIndustryData();
						}
						in.readMessage(output);
						break;
					}
				}
			}
		}
	}
}
