/*
 * Encodes and decodes a protobuf-nano response, TopBuy_Response, which holds a nested
 * TopBuy_Request in field 1 and a TopBuyData payload in field 2. TopBuyData carries three repeated
 * lists of TopDetail records (fields 1, 2 and 4) and an optional date (field 3), and each
 * TopDetail carries eleven optional numeric and string fields. Every class follows the same cycle:
 * clear resets state, mergeFrom reads tags until tag 0 or an unskippable unknown field, and
 * computeSerializedSize and writeTo walk the fields in the same order so the computed size matches
 * the bytes written. Scalar presence is tracked in a per-instance bitField0_, while message fields
 * use null and list fields use empty arrays to mean absent.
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
 * Acts as a namespace, so callers refer to the message as TopBuyResponse.TopBuy_Response.
 */
public interface TopBuyResponse {

	/**
	 * Both fields are message-typed with no presence bits; null marks an absent field, and
	 * computeSerializedSize and writeTo skip null fields, so a cleared instance serializes to only
	 * what super.writeTo adds.
	 */
	public static final class TopBuy_Response extends MessageNano {

		/**
		 * Shared zero-length array, created once under the InternalNano.LAZY_INIT_LOCK lock; double-checked locking
		 * relies on the field being volatile so other threads never see a half-built array.
		 */
		private static volatile TopBuy_Response[] _emptyArray;
		/**
		 * Stays null until set or until tag 10 is parsed; mergeFrom merges later occurrences into
		 * this same instance instead of replacing it.
		 */
		public TopBuyRequest.TopBuy_Request input;
		public TopBuyData output;

		public TopBuy_Response() {
			clear();
		}

		public static TopBuy_Response[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (
						InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new TopBuy_Response[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Reads fields from the stream until tag 0 or until WireFormatNano.parseUnknownField reports it cannot skip a field,
		 * so trailing unknown data is consumed or ends the parse.
		 */
		public static TopBuy_Response parseFrom(CodedInputByteBufferNano input)
				throws IOException {
			return new TopBuy_Response().mergeFrom(input);
		}

		/**
		 * 解析成protobuf
		 *
		 * @param data
		 * @return TopBuy_Response
		 * @throws InvalidProtocolBufferNanoException
		 */
		public static TopBuy_Response parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException {
			// Starts from a fresh instance so nothing from an earlier parse carries over;
			// MessageNano.mergeFrom reports malformed bytes as InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new TopBuy_Response(), data);
		}

		/**
		 * 清除
		 *
		 * @return this
		 */
		public TopBuy_Response clear() {
			input = null;
			output = null;
			// Resetting cachedSize to -1 marks the cached serialized size as stale, because the
			// fields it was computed from were just dropped.
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize() {
			// The base-class size is added first, matching writeTo, which emits super.writeTo
			// output after its own fields.
			int size = super.computeSerializedSize();
			if (input != null) {
				size += CodedOutputByteBufferNano
						.computeMessageSize(1, input);
			}
			if (output != null) {
				size += CodedOutputByteBufferNano
						.computeMessageSize(2, output);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// The parameter named output shadows the field, so here the bare name is the stream
			// and the field has to be reached as this.output, while input still refers to the
			// field.
			if (input != null) {
				output.writeMessage(1, input);
			}
			if (this.output != null) {
				output.writeMessage(2, this.output);
			}
			super.writeTo(output);
		}

		@Override
		public TopBuy_Response
		mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				// readTag returns 0 at the end of the buffer or current limit, which the case 0
				// branch turns into a normal return.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					// Tag 10 is field 1 with wire type 2, (1 << 3) | 2; the parameter input
					// shadows the field, hence this.input, and because readMessage merges into an
					// existing object a second field-1 record updates the same request.
					case 10: {
						if (this.input == null) {
							this.input = new TopBuyRequest
									.TopBuy_Request();
						}
						input.readMessage(this.input);
						break;
					}
					// Tag 18 is field 2 with wire type 2, (2 << 3) | 2, merged into this.output
					// the same way.
					case 18: {
						if (this.output == null) {
							this.output = new TopBuyData();
						}
						input.readMessage(this.output);
						break;
					}
					// Unknown tags are skipped; a false result from WireFormatNano.parseUnknownField ends the parse and keeps
					// whatever was read so far.
					default: {
						if (!WireFormatNano
								.parseUnknownField(input, tag)) {
							return this;
						}
						break;
					}
				}
			}
		}

		/**
		 * Lists default to a shared empty array rather than null, and only the date uses a
		 * presence bit; mergeFrom appends parsed records to whatever the arrays already hold.
		 */
		public static final class TopBuyData extends MessageNano {

			private static volatile TopBuyData[] _emptyArray;
			/**
			 * 最新买入数据
			 *
			 * @repeated  {@link TopDetail}
			 */
			public TopDetail[] latest;
			/**
			 * 近期买入数据
			 *
			 * @repeated  {@link TopDetail}
			 */
			public TopDetail[] recent;
			/**
			 * 日期
			 */
			private int date_;
			/**
			 * 历史数据
			 *
			 * @repeated  {@link TopDetail}
			 */
			public TopDetail[] history;
			/**
			 * Bit 0x1 records that date was set or parsed, so a date of 0 is still written when
			 * present and omitted when not.
			 */
			private int bitField0_;

			public TopBuyData() {
				clear();
			}

			public static TopBuyData[] emptyArray() {
				// Lazily initializes the empty array
				if (_emptyArray == null) {
					synchronized (
							InternalNano.LAZY_INIT_LOCK) {
						if (_emptyArray == null) {
							_emptyArray = new TopBuyData[0];
						}
					}
				}
				return _emptyArray;
			}

			public static TopBuyData parseFrom(CodedInputByteBufferNano input)
					throws IOException {
				return new TopBuyData().mergeFrom(input);
			}

			/**
			 * 解析成protobuf
			 *
			 * @param data
			 * @return TopBuyData
			 * @throws InvalidProtocolBufferNanoException
			 */
			public static TopBuyData parseFrom(byte[] data)
					throws InvalidProtocolBufferNanoException {
				return MessageNano.mergeFrom(new TopBuyData(), data);
			}

			/**
			 * 清除
			 *
			 * @return this
			 */
			public TopBuyData clear() {
				bitField0_ = 0;
				// The shared empty array lets the size and write loops see length 0 and lets
				// mergeFrom find no existing entries to copy.
				latest = TopDetail.emptyArray();
				recent = TopDetail.emptyArray();
				date_ = 0;
				history = TopDetail.emptyArray();
				cachedSize = -1;
				return this;
			}

			/**
			 * 日期（字段 3）
			 */
			public boolean hasDate() {
				// Reports presence, not value: after setDate(0) this returns true while getDate
				// returns 0.
				return (bitField0_ & 0x00000001) != 0;
			}

			/**
			 * 日期（字段 3）
			 */
			public int getDate() {
				return date_;
			}

			/**
			 * 日期（字段 3）
			 *
			 * @return this
			 */
			public TopBuyData setDate(int value) {
				date_ = value;
				bitField0_ |= 0x00000001;
				return this;
			}

			/**
			 * 日期（字段 3）
			 *
			 * @return this
			 */
			public TopBuyData clearDate() {
				date_ = 0;
				// Only bit 0x1 is cleared; any other bits in bitField0_ are left as they are.
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			protected int computeSerializedSize() {
				int size = super.computeSerializedSize();
				// Each element becomes its own field-1 record, so the size is the sum of
				// per-element sizes; null slots are skipped here and in writeTo alike, keeping the
				// computed size equal to the bytes written.
				if (latest != null && latest.length > 0) {
					for (int i = 0; i < latest.length; i++) {
						TopDetail element = latest[i];
						if (element != null) {
							size += CodedOutputByteBufferNano
									.computeMessageSize(1, element);
						}
					}
				}
				if (recent != null && recent.length > 0) {
					for (int i = 0; i < recent.length; i++) {
						TopDetail element = recent[i];
						if (element != null) {
							size += CodedOutputByteBufferNano
									.computeMessageSize(2, element);
						}
					}
				}
				// Date is sized as an unsigned 32-bit varint, so a negative int counts as its
				// unsigned value and takes 5 bytes, e.g. -1 costs 1 tag byte plus 5.
				if ((bitField0_ & 0x00000001) != 0) {
					size += CodedOutputByteBufferNano
							.computeUInt32Size(3, date_);
				}
				if (history != null && history.length > 0) {
					for (int i = 0; i < history.length; i++) {
						TopDetail element = history[i];
						if (element != null) {
							size += CodedOutputByteBufferNano
									.computeMessageSize(4, element);
						}
					}
				}
				return size;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output)
					throws IOException {
				// Fields go out in the order 1, 2, 3, 4, the same order computeSerializedSize sums
				// them; mergeFrom dispatches on each tag, so reading does not rely on this order.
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
				if ((bitField0_ & 0x00000001) != 0) {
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

			@Override
			public TopBuyData
			mergeFrom(CodedInputByteBufferNano input) throws IOException {
				while (true) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							return this;
						// WireFormatNano.getRepeatedFieldArrayLength counts how many consecutive field-1 entries follow, so the array
						// grows once per run; for example 2 existing plus 3 in the run gives a new
						// array of 5.
						case 10: {
							int arrayLength = WireFormatNano
									.getRepeatedFieldArrayLength(input, 10);
							// Existing entries are kept and new ones appended after them, with a
							// null array treated as empty; e.g. 2 existing entries make i start at
							// 2, so parsed records fill slots 2 onward.
							int i = latest == null ? 0 : latest.length;
							TopDetail[] newArray =
									new TopDetail[i + arrayLength];
							if (i != 0) {
								System.arraycopy(latest, 0, newArray, 0, i);
							}
							// The loop stops one short of the end because every entry but the last
							// is followed by a same-field tag that must be consumed; with 3 new
							// entries after 2 existing, slots 2 and 3 are read here and slot 4
							// after the loop.
							for (; i < newArray.length - 1; i++) {
								newArray[i] = new TopDetail();
								input.readMessage(newArray[i]);
								// Consumes the tag of the next entry in the run, which is known to
								// be the same field because WireFormatNano.getRepeatedFieldArrayLength counted it.
								input.readTag();
							}
							// Last one without reading the next tag.
							newArray[i] = new TopDetail();
							// Leaving the tag after the last entry unread lets the readTag at the
							// top of the while loop dispatch it to whichever case it belongs.
							input.readMessage(newArray[i]);
							// The array is swapped in only after every record of the run is read,
							// so an exception midway leaves latest with its old contents.
							latest = newArray;
							break;
						}
						// Tag 18 is field 2, (2 << 3) | 2; recent is grown and filled exactly as
						// latest is under case 10.
						case 18: {
							int arrayLength = WireFormatNano
									.getRepeatedFieldArrayLength(input, 18);
							int i = recent == null ? 0 : recent.length;
							TopDetail[] newArray =
									new TopDetail[i + arrayLength];
							if (i != 0) {
								System.arraycopy(recent, 0, newArray, 0, i);
							}
							for (; i < newArray.length - 1; i++) {
								newArray[i] = new TopDetail();
								input.readMessage(newArray[i]);
								input.readTag();
							}
							// Last one without reading the next tag.
							newArray[i] = new TopDetail();
							input.readMessage(newArray[i]);
							recent = newArray;
							break;
						}
						// Tag 24 is field 3 as a varint, (3 << 3) | 0; a repeated date overwrites
						// the earlier value and sets the presence bit again.
						case 24: {
							date_ = input.readUInt32();
							bitField0_ |= 0x00000001;
							break;
						}
						// Tag 34 is field 4, (4 << 3) | 2, handled like the other two lists but
						// appending into history.
						case 34: {
							int arrayLength = WireFormatNano
									.getRepeatedFieldArrayLength(input, 34);
							int i = history == null ? 0 : history.length;
							TopDetail[] newArray =
									new TopDetail[i + arrayLength];
							if (i != 0) {
								System.arraycopy(history, 0, newArray, 0, i);
							}
							for (; i < newArray.length - 1; i++) {
								newArray[i] = new TopDetail();
								input.readMessage(newArray[i]);
								input.readTag();
							}
							// Last one without reading the next tag.
							newArray[i] = new TopDetail();
							input.readMessage(newArray[i]);
							history = newArray;
							break;
						}
						// A list field number arriving with a different wire type yields a
						// different tag, so it also lands here and goes through parseUnknownField.
						default: {
							if (!WireFormatNano
									.parseUnknownField(input, tag)) {
								return this;
							}
							break;
						}
					}
				}
			}

			/**
			 * Each of the eleven fields has its own presence bit in bitField0_, set by its setter
			 * or by mergeFrom and cleared by its clear method; only fields whose bit is set are
			 * sized and written.
			 */
			public static final class TopDetail extends MessageNano {

				private static volatile TopDetail[] _emptyArray;
				/**
				 * Bits follow field numbers: field n uses bit 1 << (n - 1), so field 5 (category)
				 * is 0x10 and field 11 (topDays) is 0x400.
				 */
				private int bitField0_;
				/**
				 * 编号
				 *
				 */
				private int id_;
				/**
				 * 证券代码
				 *
				 */
				private String code_;
				/**
				 * 证券名称
				 *
				 */
				private String name_;
				/**
				 * 市场id
				 *
				 */
				private int exchange_;
				/**
				 * Field 5, carried as an unsigned 64-bit varint on the wire.
				 */
				private long category_;
				/**
				 * 时刻id
				 *
				 */
				private int session_;
				/**
				 * 合计
				 *
				 */
				private long sum_;
				/**
				 * 占比
				 *
				 */
				private int share_;
				/**
				 * 上涨比例
				 *
				 */
				private int increasePercent_;
				/**
				 * 总比例
				 *
				 */
				private int totalPercent_;
				/**
				 * 上榜天数
				 *
				 */
				private int topDays_;

				public TopDetail() {
					clear();
				}

				public static TopDetail[] emptyArray() {
					// Lazily initializes the empty array
					if (_emptyArray == null) {
						synchronized (
								InternalNano.LAZY_INIT_LOCK) {
							if (_emptyArray == null) {
								_emptyArray = new TopDetail[0];
							}
						}
					}
					return _emptyArray;
				}

				public static TopDetail parseFrom(CodedInputByteBufferNano input)
						throws IOException {
					return new TopDetail().mergeFrom(input);
				}

				/**
				 * 解析成protobuf
				 *
				 * @param data
				 * @return TopDetail
				 * @throws InvalidProtocolBufferNanoException
				 */
				public static TopDetail parseFrom(byte[] data)
						throws InvalidProtocolBufferNanoException {
					return MessageNano.mergeFrom(
							new TopDetail(), data);
				}

				/**
				 * 清除
				 *
				 * @return this
				 */
				public TopDetail clear() {
					bitField0_ = 0;
					id_ = 0;
					// Strings reset to empty rather than null, consistent with setCode and
					// setName, which throw NullPointerException on null.
					code_ = "";
					name_ = "";
					exchange_ = 0;
					category_ = 0L;
					session_ = 0;
					sum_ = 0L;
					share_ = 0;
					increasePercent_ = 0;
					totalPercent_ = 0;
					topDays_ = 0;
					cachedSize = -1;
					return this;
				}

				/**
				 * 编号
				 *
				 */
				public boolean hasId() {
					return (bitField0_ & 0x00000001) != 0;
				}

				/**
				 * 编号
				 *
				 */
				public int getId() {
					return id_;
				}

				/**
				 * 编号
				 *
				 * @return this
				 */
				public TopDetail setId(int value) {
					id_ = value;
					bitField0_ |= 0x00000001;
					return this;
				}

				/**
				 * 编号
				 *
				 * @return this
				 */
				public TopDetail clearId() {
					id_ = 0;
					bitField0_ = (bitField0_ & ~0x00000001);
					return this;
				}

				/**
				 * 证券代码
				 *
				 */
				public boolean hasCode() {
					return (bitField0_ & 0x00000002) != 0;
				}

				/**
				 * 证券代码
				 *
				 */
				public String getCode() {
					return code_;
				}

				/**
				 * 证券代码
				 *
				 * @return this
				 */
				public TopDetail setCode(String value) {
					// Rejecting null keeps code_ usable by getCode and by writeString in writeTo.
					if (value == null) {
						throw new NullPointerException();
					}
					code_ = value;
					bitField0_ |= 0x00000002;
					return this;
				}

				/**
				 * 证券代码
				 *
				 * @return this
				 */
				public TopDetail clearCode() {
					code_ = "";
					bitField0_ = (bitField0_ & ~0x00000002);
					return this;
				}

				/**
				 * 证券名称
				 *
				 */
				public boolean hasName() {
					return (bitField0_ & 0x00000004) != 0;
				}

				/**
				 * 证券名称
				 *
				 */
				public String getName() {
					return name_;
				}

				/**
				 * 证券名称
				 *
				 * @return this
				 */
				public TopDetail setName(String value) {
					// Same null check as setCode, guarding name_ for getName and writeString.
					if (value == null) {
						throw new NullPointerException();
					}
					name_ = value;
					bitField0_ |= 0x00000004;
					return this;
				}

				/**
				 * 证券名称
				 *
				 * @return this
				 */
				public TopDetail clearName() {
					name_ = "";
					bitField0_ = (bitField0_ & ~0x00000004);
					return this;
				}

				/**
				 * 市场id
				 *
				 */
				public boolean hasExchange() {
					return (bitField0_ & 0x00000008) != 0;
				}

				/**
				 * 市场id
				 *
				 */
				public int getExchange() {
					return exchange_;
				}

				/**
				 * 市场id
				 *
				 * @return this
				 */
				public TopDetail setExchange(int value) {
					exchange_ = value;
					bitField0_ |= 0x00000008;
					return this;
				}

				/**
				 * 市场id
				 *
				 * @return this
				 */
				public TopDetail clearExchange() {
					exchange_ = 0;
					bitField0_ = (bitField0_ & ~0x00000008);
					return this;
				}

				/**
				 * 分类（字段 5）
				 */
				public boolean hasCategory() {
					// Bit 0x10 belongs to field 5, the only unsigned 64-bit field in this message.
					return (bitField0_ & 0x00000010) != 0;
				}

				/**
				 * 分类（字段 5）
				 */
				public long getCategory() {
					return category_;
				}

				/**
				 * 分类（字段 5）
				 *
				 * @return this
				 */
				public TopDetail setCategory(long value) {
					category_ = value;
					bitField0_ |= 0x00000010;
					return this;
				}

				/**
				 * 分类（字段 5）
				 *
				 * @return this
				 */
				public TopDetail clearCategory() {
					category_ = 0L;
					bitField0_ = (bitField0_ & ~0x00000010);
					return this;
				}

				/**
				 * 时刻id
				 *
				 */
				public boolean hasSession() {
					return (bitField0_ & 0x00000020) != 0;
				}

				/**
				 * 时刻id
				 *
				 */
				public int getSession() {
					return session_;
				}

				/**
				 * 时刻id
				 *
				 * @return this
				 */
				public TopDetail setSession(int value) {
					session_ = value;
					bitField0_ |= 0x00000020;
					return this;
				}

				/**
				 * 时刻id
				 *
				 * @return this
				 */
				public TopDetail clearSession() {
					session_ = 0;
					bitField0_ = (bitField0_ & ~0x00000020);
					return this;
				}

				/**
				 * 合计
				 *
				 */
				public boolean hasSum() {
					return (bitField0_ & 0x00000040) != 0;
				}

				/**
				 * 合计
				 *
				 */
				public long getSum() {
					return sum_;
				}

				/**
				 * 合计
				 *
				 * @return this
				 */
				public TopDetail setSum(long value) {
					sum_ = value;
					bitField0_ |= 0x00000040;
					return this;
				}

				/**
				 * 合计
				 *
				 * @return this
				 */
				public TopDetail clearSum() {
					sum_ = 0L;
					bitField0_ = (bitField0_ & ~0x00000040);
					return this;
				}

				/**
				 * 占比
				 *
				 */
				public boolean hasShare() {
					return (bitField0_ & 0x00000080) != 0;
				}

				/**
				 * 占比
				 *
				 */
				public int getShare() {
					return share_;
				}

				/**
				 * 占比
				 *
				 * @return this
				 */
				public TopDetail setShare(int value) {
					share_ = value;
					bitField0_ |= 0x00000080;
					return this;
				}

				/**
				 * 占比
				 *
				 * @return this
				 */
				public TopDetail clearShare() {
					share_ = 0;
					bitField0_ = (bitField0_ & ~0x00000080);
					return this;
				}

				/**
				 * 上涨比例
				 *
				 */
				public boolean hasIncreasePercent() {
					return (bitField0_ & 0x00000100) != 0;
				}

				/**
				 * 上涨比例
				 *
				 */
				public int getIncreasePercent() {
					return increasePercent_;
				}

				/**
				 * 上涨比例
				 *
				 * @return this
				 */
				public TopDetail setIncreasePercent(int value) {
					increasePercent_ = value;
					bitField0_ |= 0x00000100;
					return this;
				}

				/**
				 * 上涨比例
				 *
				 * @return this
				 */
				public TopDetail clearIncreasePercent() {
					increasePercent_ = 0;
					bitField0_ = (bitField0_ & ~0x00000100);
					return this;
				}

				/**
				 * 总比例
				 *
				 */
				public boolean hasTotalPercent() {
					return (bitField0_ & 0x00000200) != 0;
				}

				/**
				 * 总比例
				 *
				 */
				public int getTotalPercent() {
					return totalPercent_;
				}

				/**
				 * 总比例
				 *
				 * @return this
				 */
				public TopDetail setTotalPercent(int value) {
					totalPercent_ = value;
					bitField0_ |= 0x00000200;
					return this;
				}

				/**
				 * 总比例
				 *
				 * @return this
				 */
				public TopDetail clearTotalPercent() {
					totalPercent_ = 0;
					bitField0_ = (bitField0_ & ~0x00000200);
					return this;
				}

				/**
				 * 上榜天数
				 *
				 */
				public boolean hasTopDays() {
					return (bitField0_ & 0x00000400) != 0;
				}

				/**
				 * 上榜天数
				 *
				 */
				public int getTopDays() {
					return topDays_;
				}

				/**
				 * 上榜天数
				 *
				 * @return this
				 */
				public TopDetail setTopDays(int value) {
					topDays_ = value;
					bitField0_ |= 0x00000400;
					return this;
				}

				/**
				 * 上榜天数
				 *
				 * @return this
				 */
				public TopDetail clearTopDays() {
					topDays_ = 0;
					bitField0_ = (bitField0_ & ~0x00000400);
					return this;
				}

				@Override
				protected int computeSerializedSize() {
					int size = super.computeSerializedSize();
					// Only fields whose presence bit is set contribute, each as tag plus value, in
					// the same field order writeTo uses.
					if ((bitField0_ & 0x00000001) != 0) {
						size += CodedOutputByteBufferNano
								.computeUInt32Size(1, id_);
					}
					if ((bitField0_ & 0x00000002) != 0) {
						size += CodedOutputByteBufferNano
								.computeStringSize(2, code_);
					}
					if ((bitField0_ & 0x00000004) != 0) {
						size += CodedOutputByteBufferNano
								.computeStringSize(3, name_);
					}
					if ((bitField0_ & 0x00000008) != 0) {
						size += CodedOutputByteBufferNano
								.computeUInt32Size(4, exchange_);
					}
					if ((bitField0_ & 0x00000010) != 0) {
						size += CodedOutputByteBufferNano
								.computeUInt64Size(5, category_);
					}
					if ((bitField0_ & 0x00000020) != 0) {
						size += CodedOutputByteBufferNano
								.computeUInt32Size(6, session_);
					}
					if ((bitField0_ & 0x00000040) != 0) {
						size += CodedOutputByteBufferNano
								.computeInt64Size(7, sum_);
					}
					if ((bitField0_ & 0x00000080) != 0) {
						// Fields 8 to 11 are signed int32 varints: a negative value is
						// sign-extended to 64 bits and takes 10 bytes, so share_ = -1 costs 1 tag
						// byte plus 10, 11 bytes in all.
						size += CodedOutputByteBufferNano
								.computeInt32Size(8, share_);
					}
					if ((bitField0_ & 0x00000100) != 0) {
						size +=
								CodedOutputByteBufferNano.computeInt32Size(9,
										increasePercent_);
					}
					if ((
							bitField0_ & 0x00000200) != 0) {
						size +=
								CodedOutputByteBufferNano.computeInt32Size(10,
										totalPercent_);
					}
					if ((
							bitField0_ & 0x00000400) != 0) {
						size +=
								CodedOutputByteBufferNano.computeInt32Size(11,
										topDays_);
					}
					return size;
				}

				@Override
				public void writeTo(CodedOutputByteBufferNano output)
						throws IOException {
					// One tag and value is written per set bit, with each field's writer matching
					// the compute call used for it in computeSerializedSize.
					if ((bitField0_ & 0x00000001) != 0) {
						output.writeUInt32(1, id_);
					}
					if ((bitField0_ & 0x00000002) != 0) {
						output.writeString(2, code_);
					}
					if ((bitField0_ & 0x00000004) != 0) {
						output.writeString(3, name_);
					}
					if ((bitField0_ & 0x00000008) != 0) {
						output.writeUInt32(4, exchange_);
					}
					if ((bitField0_ & 0x00000010) != 0) {
						// Field 5 uses a 64-bit writer and is read back with input.readUInt64, so a long
						// category round-trips without truncation.
						output.writeUInt64(5, category_);
					}
					if ((bitField0_ & 0x00000020) != 0) {
						output.writeUInt32(6, session_);
					}
					if ((bitField0_ & 0x00000040) != 0) {
						// Field 7 is written with writeInt64 and read with input.readInt64; those two calls must
						// stay paired to keep the 64-bit sum intact.
						output.writeInt64(7, sum_);
					}
					if ((bitField0_ & 0x00000080) != 0) {
						// Fields 8 to 11 use writeInt32, paired with input.readInt32 when reading and CodedOutputByteBufferNano.computeInt32Size when
						// sizing; changing one of the three breaks round-tripping.
						output.writeInt32(8, share_);
					}
					if ((bitField0_ & 0x00000100) != 0) {
						output.writeInt32(9, increasePercent_);
					}
					if ((
							bitField0_ & 0x00000200) != 0) {
						output.writeInt32(10, totalPercent_);
					}
					if ((
							bitField0_ & 0x00000400) != 0) {
						output.writeInt32(11, topDays_);
					}
					super.writeTo(output);
				}

				@Override
				public TopDetail
				mergeFrom(CodedInputByteBufferNano input) throws IOException {
					while (true) {
						// Tags are (field << 3) | wire type: varint fields use 8, 32, 40 and so on
						// up to 88, and the two strings use wire type 2, giving 18 for code and 26
						// for name.
						int tag = input.readTag();
						switch (tag) {
							case 0:
								return this;
							case 8: {
								id_ = input.readUInt32();
								bitField0_ |= 0x00000001;
								break;
							}
							case 18: {
								// readString decodes the length-prefixed UTF-8 bytes; a later
								// duplicate of this field overwrites the value read here.
								code_ = input.readString();
								bitField0_ |= 0x00000002;
								break;
							}
							case 26: {
								name_ = input.readString();
								bitField0_ |= 0x00000004;
								break;
							}
							case 32: {
								exchange_ = input.readUInt32();
								bitField0_ |= 0x00000008;
								break;
							}
							case 40: {
								category_ = input.readUInt64();
								bitField0_ |= 0x00000010;
								break;
							}
							case 48: {
								session_ = input.readUInt32();
								bitField0_ |= 0x00000020;
								break;
							}
							case 56: {
								sum_ = input.readInt64();
								bitField0_ |= 0x00000040;
								break;
							}
							case 64: {
								share_ = input.readInt32();
								bitField0_ |= 0x00000080;
								break;
							}
							case 72: {
								increasePercent_ = input.readInt32();
								bitField0_ |= 0x00000100;
								break;
							}
							case 80: {
								totalPercent_ = input.readInt32();
								bitField0_ |= 0x00000200;
								break;
							}
							case 88: {
								topDays_ = input.readInt32();
								bitField0_ |= 0x00000400;
								break;
							}
							// Tags outside the known set, including a known field number with an
							// unexpected wire type, are skipped via parseUnknownField; a false
							// result stops parsing and keeps the fields read so far.
							default: {
								if (!WireFormatNano
										.parseUnknownField(input, tag)) {
									return this;
								}
								break;
							}
						}
					}
				}
			}
		}
	}
}
