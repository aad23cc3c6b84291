/*
 * Defines protobuf-nano messages for a response: the top message holds an optional request,
 * repeated MinuteData entries, a repeated int indexList and repeated IndexDetail configs, and each
 * MinuteData holds an optional IndexDetail, repeated LineData points and three optional ints.
 * Every class follows one cycle: the constructor calls clear() to reset defaults,
 * computeSerializedSize() and writeTo() visit the same fields in field-number order under the same
 * conditions, and mergeFrom() reads tags until input ends, switching on each tag and appending
 * repeated entries to existing arrays. Optional scalars record presence in a private bitField0_
 * shared by their get, has, set and clear methods, and writers emit a scalar only when its bit is
 * set. Zero-length arrays from emptyArray() serve as the empty value of repeated fields.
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
 * 分时预览响应
 */
public interface MinutePreviewResponse
{
	/**
	 * Top-level message; its repeated fields are plain arrays that mergeFrom grows by copying,
	 * once per run of consecutive same-tag entries rather than once per entry.
	 */
	public final static class MinutePreview_Response extends MessageNano
	{
		/**
		 * Created lazily and shared by every caller; volatile so the unlocked null test in
		 * emptyArray sees a fully built array.
		 */
		private static volatile MinutePreview_Response[] _emptyArray;
		public static MinutePreview_Response[] emptyArray()
		{
			// Double-checked locking: the outer test skips the lock once the array exists, the
			// inner test stops two threads that both saw null from each creating one.
			if (_emptyArray == null)
			{
				synchronized (InternalNano.LAZY_INIT_LOCK)
				{
					if (_emptyArray == null)
					{
						_emptyArray = new MinutePreview_Response[0];
					}
				}
			}
			return _emptyArray;
		}
		
		/**
		 * Decodes a complete byte array into a fresh instance through MessageNano's static
		 * mergeFrom; malformed bytes surface as InvalidProtocolBufferNanoException.
		 */
		public static MinutePreview_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
		{
			return mergeFrom(new MinutePreview_Response(), data);
		}
		
		/**
		 * 请求参数
		 */
		public MinutePreviewRequest.MinutePreview_Request input;

		/**
		 * 分时数据
		 */
		public MinutePreviewResponse.MinutePreview_Response.MinuteData[] outputParam;

		/**
		 * Repeated int32, field 3; writeTo sends it unpacked, while mergeFrom accepts both the
		 * unpacked (tag 24) and packed (tag 26) forms.
		 */
		public int[] indexList;

		/**
		 * index配置
		 */
		public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail[] indexConfig;

		public MinutePreview_Response()
		{
			// Runs clear() so a new message starts with empty, non-null arrays instead of Java's
			// null defaults.
			clear();
		}

		public MinutePreview_Response clear()
		{
			input = null;
			// Empty arrays let mergeFrom and the writers use length directly; they still
			// null-check because these fields are public and can be set to null.
			outputParam = MinuteData.emptyArray();
			indexList = WireFormatNano.EMPTY_INT_ARRAY;
			indexConfig = MinuteData.IndexDetail.emptyArray();
			// -1 marks the serialized size as unknown, so MessageNano recomputes it after the
			// message changes.
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize()
		{
			// Must count exactly what writeTo emits, in the same order and under the same
			// conditions, because an enclosing message writes this value as its length prefix.
			int size = super.computeSerializedSize();
			MinutePreviewRequest.MinutePreview_Request input = this.input;
			if (input != null)
			{
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
			}
			if (this.outputParam != null && this.outputParam.length > 0)
			{
				for (int i = 0; i < this.outputParam.length; i++)
				{
					MinuteData outputParam = this.outputParam[i];
					// Null array elements are skipped here and in writeTo alike, so they take no
					// bytes.
					if (outputParam != null)
					{
						size += CodedOutputByteBufferNano.computeMessageSize(2, outputParam);
					}
				}
			}
			if (this.indexList != null && this.indexList.length > 0)
			{
				int dataSize = 0;
				for (int i = 0; i < this.indexList.length; i++)
				{
					dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.indexList[i]);
				}
				size += dataSize;
				// Each element costs its varint size plus one tag byte, since tag 24 (field 3,
				// varint) fits in one byte; e.g. {1, 300} gives 1 + 2 data bytes plus 2 tag bytes
				// = 5.
				size += 1 * this.indexList.length;
			}
			if (this.indexConfig != null && this.indexConfig.length > 0)
			{
				for (int i = 0; i < this.indexConfig.length; i++)
				{
					MinuteData.IndexDetail indexConfig = this.indexConfig[i];
					if (indexConfig != null)
					{
						size += CodedOutputByteBufferNano.computeMessageSize(4, indexConfig);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException
		{
			MinutePreviewRequest.MinutePreview_Request input = this.input;
			if (input != null)
			{
				output.writeMessage(1, this.input);
			}
			if (this.outputParam != null && this.outputParam.length > 0)
			{
				for (int i = 0; i < this.outputParam.length; i++)
				{
					MinuteData outputParam = this.outputParam[i];
					if (outputParam != null)
					{
						output.writeMessage(2, outputParam);
					}
				}
			}
			// Unpacked output, one tag per element, which is what the one-byte-per-element term in
			// computeSerializedSize counts.
			if (this.indexList != null && this.indexList.length > 0)
			{
				for (int i = 0; i < this.indexList.length; i++)
				{
					output.writeInt32(3, this.indexList[i]);
				}
			}
			if (this.indexConfig != null && this.indexConfig.length > 0)
			{
				for (int i = 0; i < this.indexConfig.length; i++)
				{
					MinuteData.IndexDetail indexConfig = this.indexConfig[i];
					if (indexConfig != null)
					{
						output.writeMessage(4, indexConfig);
					}
				}
			}
			// Base-class output comes after the own fields, mirroring super.computeSerializedSize
			// at the start of the size sum.
			super.writeTo(output);
		}

		/**
		 * Reads until readTag returns 0, which happens at end of input or at the current pushed
		 * limit, so this consumes the rest of the stream.
		 */
		public static MinutePreview_Response parseFrom(CodedInputByteBufferNano input) throws IOException
		{
			return new MinutePreview_Response().mergeFrom(input);
		}

		@Override
		public MinutePreview_Response mergeFrom(CodedInputByteBufferNano input) throws IOException
		{
			// Each tag is (field number << 3) | wire type: 10, 18 and 34 are length-delimited
			// fields 1, 2 and 4, 24 is field 3 as a varint and 26 is field 3 packed.
			while (true)
			{
				int tag = input.readTag();
				switch (tag)
				{
					// Tag 0 means no input is left within the current limit.
					case 0:
					{
						return this;
					}
					case 10:
					{
						// A request already present is merged into rather than replaced, so
						// several occurrences of field 1 combine into one object.
						if (this.input == null)
						{
							this.input = new MinutePreviewRequest.MinutePreview_Request();
						}
						input.readMessage(this.input);
						break;
					}
					case 18:
					{
						// The library counts this entry plus the run of same-tag entries that
						// directly follow it, then rewinds, so the whole run fits one new array.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						// Entries from an earlier run are kept at the front of the new array.
						int i = this.outputParam == null ? 0 : this.outputParam.length;
						MinuteData[] newArray = new MinuteData[i + arrayLength];
						if (i != 0)
						{
							System.arraycopy(this.outputParam, 0, newArray, 0, i);
						}
						// Every entry but the last is followed by readTag, which consumes the next
						// tag 18 already counted; the last is read outside the loop so the outer
						// readTag sees the following field. E.g. 2 existing entries and a run of 3
						// give length 5, the loop fills slots 2 and 3, and slot 4 comes after it.
						for(; i < newArray.length - 1; i++)
						{
							newArray[i] = new MinuteData();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						newArray[i] = new MinuteData();
						input.readMessage(newArray[i]);
						this.outputParam = newArray;
						break;
					}
					case 24:
					{
						// Same run-counting scheme as field 2, with one varint read per entry
						// instead of a nested message.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
						int i = this.indexList == null ? 0 : this.indexList.length;
						int[] newArray = new int[i + arrayLength];
						if (i != 0)
						{
							System.arraycopy(this.indexList, 0, newArray, 0, i);
						}
						for(; i < newArray.length - 1; i++)
						{
							newArray[i] = input.readInt32();
							input.readTag();
						}
						newArray[i] = input.readInt32();
						this.indexList = newArray;
						break;
					}
					case 26:
					{
						// packed form of indexList
						int length = input.readRawVarint32();
						// Values are counted by reading up to the limit, then the position is
						// rewound and they are read again into an array of exact size; e.g. 4
						// bytes holding 1, 300 and 5 give countData 3 and append three ints after
						// any existing ones.
						int limit = input.pushLimit(length);
						int countData = 0;
						int pos = input.getPosition();
						while (input.getBytesUntilLimit() > 0)
						{
							countData++;
							input.readInt32();
						}
						input.rewindToPosition(pos);
						int arrPos = this.indexList == null ? 0 : this.indexList.length;
						int[] arr = new int[arrPos + countData];
						if (this.indexList != null && this.indexList.length > 0)
						{
							System.arraycopy(this.indexList, 0, arr, 0, this.indexList.length);
						}
						int newLimit = arrPos + countData;
						for (int i = arrPos; i < newLimit; i++)
						{
							arr[i] = input.readInt32();
						}
						this.indexList = arr;
						// Restores the enclosing limit so parsing continues after the packed
						// block.
						input.popLimit(limit);
						break;
					}
					case 34:
					{
						// Same run-counting scheme as field 2, building IndexDetail messages.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
						int i = this.indexConfig == null ? 0 : this.indexConfig.length;
						MinuteData.IndexDetail[] newArray = new MinuteData.IndexDetail[i + arrayLength];
						if (i != 0)
						{
							System.arraycopy(this.indexConfig, 0, newArray, 0, i);
						}
						for(; i < newArray.length - 1; i++)
						{
							newArray[i] = new MinuteData.IndexDetail();
							input.readMessage(newArray[i]);
							input.readTag();
						}
						newArray[i] = new MinuteData.IndexDetail();
						input.readMessage(newArray[i]);
						this.indexConfig = newArray;
						break;
					}
					default:
					{
						// Unknown fields are skipped and reading goes on; false comes back for an
						// end-group tag, which ends this message.
						if (!WireFormatNano.parseUnknownField(input, tag))
						{
							return this;
						}
						break;
					}
				}
			}
		}

		/**
		 * One entry of outputParam: an optional IndexDetail (field 1), repeated LineData (field
		 * 2), and change, close and date (fields 3 to 5), whose presence uses bits 0x1, 0x2 and
		 * 0x4 of bitField0_.
		 */
		public static final class MinuteData extends MessageNano
		{
			private static volatile MinuteData[] _emptyArray;

			public static MinuteData[] emptyArray()
			{
				if (_emptyArray == null)
				{
					synchronized (InternalNano.LAZY_INIT_LOCK)
					{
						if (_emptyArray == null)
						{
							_emptyArray = new MinuteData[0];
						}
					}
				}
				return _emptyArray;
			}

			public static MinuteData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
			{
				return mergeFrom(new MinuteData(), data);
			}

			/**
			 * Getters do not consult these bits; an unset field simply reads as 0, so use hasX to
			 * tell unset from an explicit 0.
			 */
			private int bitField0_;
			public MinuteData.IndexDetail index;

			public MinuteData.LineData[] line;

			/**
			 * 分时涨跌
			 */
			private int change_;

			/**
			 * 昨收
			 */
			private int close_;

			/**
			 * 分时数据时间
			 */
			private int date_;

			public MinuteData()
			{
				clear();
			}

			public MinuteData clear()
			{
				bitField0_ = 0;
				index = null;
				line = MinuteData.LineData.emptyArray();
				change_ = 0;
				close_ = 0;
				date_ = 0;
				cachedSize = -1;
				return this;
			}

			/**
			 * Resets the value and drops its bit, so writeTo omits the field; calling setChange(0)
			 * instead keeps the bit and writes an explicit 0.
			 */
			public MinuteData clearChange()
			{
				this.change_ = 0;
				bitField0_ &= ~0x00000001;
				return this;
			}

			public MinuteData clearClose()
			{
				this.close_ = 0;
				bitField0_ &= ~0x00000002;
				return this;
			}

			public MinuteData clearDate()
			{
				this.date_ = 0;
				bitField0_ &= ~0x00000004;
				return this;
			}

			@Override
			protected int computeSerializedSize()
			{
				int size = super.computeSerializedSize();
				MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail index = this.index;
				if (index != null)
				{
					size += CodedOutputByteBufferNano.computeMessageSize(1, this.index);
				}
				if (this.line != null && this.line.length > 0)
				{
					for (int i = 0; i < this.line.length; i++)
					{
						MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData line = this.line[i];
						if (line != null)
						{
							size += CodedOutputByteBufferNano.computeMessageSize(2, line);
						}
					}
				}
				if ((bitField0_ & 0x00000001) != 0)
				{
					// change uses zigzag sint32, so small negatives stay short: -1 is encoded as 1
					// and takes one byte, where int32 would take ten.
					size += CodedOutputByteBufferNano.computeSInt32Size(3, this.change_);
				}
				if ((bitField0_ & 0x00000002) != 0)
				{
					// close and date use plain int32, so a negative value here takes ten bytes.
					size += CodedOutputByteBufferNano.computeInt32Size(4, this.close_);
				}
				if ((bitField0_ & 0x00000004) != 0)
				{
					size += CodedOutputByteBufferNano.computeInt32Size(5, this.date_);
				}
				return size;
			}

			public int getChange()
			{
				return change_;
			}

			public int getClose()
			{
				return close_;
			}

			public int getDate()
			{
				return date_;
			}

			public boolean hasChange()
			{
				return (bitField0_ & 0x00000001) != 0;
			}

			public boolean hasClose()
			{
				return (bitField0_ & 0x00000002) != 0;
			}

			public boolean hasDate()
			{
				return (bitField0_ & 0x00000004) != 0;
			}

			/**
			 * Setters mark the field present, so writeTo emits it even when the value equals the
			 * default 0.
			 */
			public MinuteData setChange(int value)
			{
				this.change_ = value;
				bitField0_ |= 0x00000001;
				return this;
			}

			public MinuteData setClose(int value)
			{
				this.close_ = value;
				bitField0_ |= 0x00000002;
				return this;
			}

			public MinuteData setDate(int value)
			{
				this.date_ = value;
				bitField0_ |= 0x00000004;
				return this;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output) throws IOException
			{
				MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail index = this.index;
				if (index != null)
				{
					output.writeMessage(1, this.index);
				}
				if (this.line != null && this.line.length > 0)
				{
					for (int i = 0; i < this.line.length; i++)
					{
						MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData line = this.line[i];
						if (line != null)
						{
							output.writeMessage(2, line);
						}
					}
				}
				// Each scalar is written only when its bit is set, with the same encodings
				// computeSerializedSize assumed.
				if ((bitField0_ & 0x00000001) != 0)
				{
					output.writeSInt32(3, this.change_);
				}
				if ((bitField0_ & 0x00000002) != 0)
				{
					output.writeInt32(4, this.close_);
				}
				if ((bitField0_ & 0x00000004) != 0)
				{
					output.writeInt32(5, this.date_);
				}
				super.writeTo(output);
			}

			public static MinuteData parseFrom(CodedInputByteBufferNano input) throws IOException
			{
				return new MinuteData().mergeFrom(input);
			}

			@Override
			public MinuteData mergeFrom(CodedInputByteBufferNano input) throws IOException
			{
				while (true)
				{
					int tag = input.readTag();
					// Tags: 10 index, 18 a run of line entries, 24 change (sint32), 32 close, 40
					// date; a later occurrence of a scalar overwrites the earlier value and sets
					// its bit again.
					switch (tag)
					{
						case 0:
						{
							return this;
						}
						case 10:
						{
							// An existing index object is merged into, so several occurrences of
							// field 1 combine.
							if (this.index == null)
							{
								this.index = new MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail();
							}
							input.readMessage(this.index);
							break;
						}
						case 18:
						{
							// Same run-counting scheme as outputParam in the outer message,
							// building LineData entries.
							int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
							int i = this.line == null ? 0 : this.line.length;
							MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData[] newArray = new MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData[i + arrayLength];
							if (i != 0)
							{
								System.arraycopy(this.line, 0, newArray, 0, i);
							}
							for(; i < newArray.length - 1; i++)
							{
								newArray[i] = new MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData();
								input.readMessage(newArray[i]);
								input.readTag();
							}
							newArray[i] = new MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData();
							input.readMessage(newArray[i]);
							this.line = newArray;
							break;
						}
						case 24:
						{
							// readSInt32 reverses the zigzag encoding that writeTo applies with
							// writeSInt32.
							this.change_ = input.readSInt32();
							this.bitField0_ |= 0x00000001;
							break;
						}
						case 32:
						{
							this.close_ = input.readInt32();
							this.bitField0_ |= 0x00000002;
							break;
						}
						case 40:
						{
							this.date_ = input.readInt32();
							this.bitField0_ |= 0x00000004;
							break;
						}
						default:
						{
							if (!WireFormatNano.parseUnknownField(input, tag))
							{
								return this;
							}
							break;
						}
					}
				}
			}

			/**
			 * Six optional fields numbered 1 to 6; presence bits are 0x1 id, 0x2 name, 0x4 code,
			 * 0x8 exchange, 0x10 category, 0x20 session, which follow field numbers rather than
			 * declaration order.
			 */
			public static final class IndexDetail extends MessageNano
			{
				private static volatile MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail[] _emptyArray;

				public static MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail[] emptyArray()
				{
					if (_emptyArray == null)
					{
						synchronized (InternalNano.LAZY_INIT_LOCK)
						{
							if (_emptyArray == null)
							{
								_emptyArray = new MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail[0];
							}
						}
					}
					return _emptyArray;
				}

				public static MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail parseFrom(byte[] data)
					throws InvalidProtocolBufferNanoException
				{
					return mergeFrom(new MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail(), data);
				}

				private int bitField0_;
				private long category_;
				private String code_;
				private int exchange_;
				private int id_;
				private String name_;
				private int session_;

				public IndexDetail()
				{
					clear();
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail clear()
				{
					bitField0_ = 0;
					id_ = 0;
					// Strings reset to empty rather than null, so getName and getCode return an
					// empty string when unset.
					name_ = "";
					code_ = "";
					exchange_ = 0;
					category_ = 0L;
					session_ = 0;
					cachedSize = -1;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail clearCategory()
				{
					this.category_ = 0L;
					bitField0_ &= ~0x00000010;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail clearCode()
				{
					this.code_ = "";
					bitField0_ &= ~0x00000004;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail clearExchange()
				{
					this.exchange_ = 0;
					bitField0_ &= ~0x00000008;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail clearId()
				{
					this.id_ = 0;
					bitField0_ &= ~0x00000001;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail clearName()
				{
					this.name_ = "";
					bitField0_ &= ~0x00000002;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail clearSession()
				{
					this.session_ = 0;
					bitField0_ &= ~0x00000020;
					return this;
				}

				@Override
				protected int computeSerializedSize()
				{
					int size = super.computeSerializedSize();
					if ((bitField0_ & 0x00000001) != 0)
					{
						size += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
					}
					if ((bitField0_ & 0x00000002) != 0)
					{
						size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
					}
					if ((bitField0_ & 0x00000004) != 0)
					{
						size += CodedOutputByteBufferNano.computeStringSize(3, this.code_);
					}
					if ((bitField0_ & 0x00000008) != 0)
					{
						size += CodedOutputByteBufferNano.computeInt32Size(4, this.exchange_);
					}
					if ((bitField0_ & 0x00000010) != 0)
					{
						// category is int64, the only 64-bit field in this message, so it uses the
						// 64-bit size and write calls.
						size += CodedOutputByteBufferNano.computeInt64Size(5, this.category_);
					}
					if ((bitField0_ & 0x00000020) != 0)
					{
						size += CodedOutputByteBufferNano.computeInt32Size(6, this.session_);
					}
					return size;
				}

				public long getCategory()
				{
					return category_;
				}

				public String getCode()
				{
					return code_;
				}

				public int getExchange()
				{
					return exchange_;
				}

				public int getId()
				{
					return id_;
				}

				public String getName()
				{
					return name_;
				}

				public int getSession()
				{
					return session_;
				}

				public boolean hasCategory()
				{
					return (bitField0_ & 0x00000010) != 0;
				}

				public boolean hasCode()
				{
					return (bitField0_ & 0x00000004) != 0;
				}

				public boolean hasExchange()
				{
					return (bitField0_ & 0x00000008) != 0;
				}

				public boolean hasId()
				{
					return (bitField0_ & 0x00000001) != 0;
				}

				public boolean hasName()
				{
					return (bitField0_ & 0x00000002) != 0;
				}

				public boolean hasSession()
				{
					return (bitField0_ & 0x00000020) != 0;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail setCategory(long value)
				{
					this.category_ = value;
					bitField0_ |= 0x00000010;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail setCode(String value)
				{
					// Rejecting null keeps name_ and code_ non-null for getters and writeTo.
					if (value == null)
					{
						throw new NullPointerException();
					}
					this.code_ = value;
					bitField0_ |= 0x00000004;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail setExchange(int value)
				{
					this.exchange_ = value;
					bitField0_ |= 0x00000008;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail setId(int value)
				{
					this.id_ = value;
					bitField0_ |= 0x00000001;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail setName(String value)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					this.name_ = value;
					bitField0_ |= 0x00000002;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail setSession(int value)
				{
					this.session_ = value;
					bitField0_ |= 0x00000020;
					return this;
				}

				@Override
				public void writeTo(CodedOutputByteBufferNano output) throws IOException
				{
					if ((bitField0_ & 0x00000001) != 0)
					{
						output.writeInt32(1, this.id_);
					}
					if ((bitField0_ & 0x00000002) != 0)
					{
						output.writeString(2, this.name_);
					}
					if ((bitField0_ & 0x00000004) != 0)
					{
						output.writeString(3, this.code_);
					}
					if ((bitField0_ & 0x00000008) != 0)
					{
						output.writeInt32(4, this.exchange_);
					}
					if ((bitField0_ & 0x00000010) != 0)
					{
						output.writeInt64(5, this.category_);
					}
					if ((bitField0_ & 0x00000020) != 0)
					{
						output.writeInt32(6, this.session_);
					}
					super.writeTo(output);
				}

				public static MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail parseFrom(CodedInputByteBufferNano input)
					throws IOException
				{
					return new MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail().mergeFrom(input);
				}

				@Override
				public MinutePreviewResponse.MinutePreview_Response.MinuteData.IndexDetail mergeFrom(CodedInputByteBufferNano input)
					throws IOException
				{
					while (true)
					{
						int tag = input.readTag();
						// Tags: 8 id, 18 name, 26 code, 32 exchange, 40 category, 48 session;
						// anything else falls to the unknown-field path.
						switch (tag)
						{
							case 0:
							{
								return this;
							}
							case 8:
							{
								this.id_ = input.readInt32();
								this.bitField0_ |= 0x00000001;
								break;
							}
							case 18:
							{
								this.name_ = input.readString();
								this.bitField0_ |= 0x00000002;
								break;
							}
							case 26:
							{
								this.code_ = input.readString();
								this.bitField0_ |= 0x00000004;
								break;
							}
							case 32:
							{
								this.exchange_ = input.readInt32();
								this.bitField0_ |= 0x00000008;
								break;
							}
							case 40:
							{
								this.category_ = input.readInt64();
								this.bitField0_ |= 0x00000010;
								break;
							}
							case 48:
							{
								this.session_ = input.readInt32();
								this.bitField0_ |= 0x00000020;
								break;
							}
							default:
							{
								if (!WireFormatNano.parseUnknownField(input, tag))
								{
									return this;
								}
								break;
							}
						}
					}
				}
			}

			/**
			 * One point of a MinuteData line: time (field 1, bit 0x1) and price (field 2, bit
			 * 0x2), both int32.
			 */
			public static final class LineData extends MessageNano
			{
				private static volatile MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData[] _emptyArray;

				public static MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData[] emptyArray()
				{
					if (_emptyArray == null)
					{
						synchronized (InternalNano.LAZY_INIT_LOCK)
						{
							if (_emptyArray == null)
							{
								_emptyArray = new MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData[0];
							}
						}
					}
					return _emptyArray;
				}

				public static MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData parseFrom(byte[] data)
					throws InvalidProtocolBufferNanoException
				{
					return mergeFrom(new MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData(), data);
				}

				private int bitField0_;
				/**
				 * 收盘价
				 */
				private int price_;
				/**
				 * 时间点
				 */
				private int time_;

				public LineData()
				{
					clear();
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData clear()
				{
					bitField0_ = 0;
					time_ = 0;
					price_ = 0;
					cachedSize = -1;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData clearPrice()
				{
					this.price_ = 0;
					bitField0_ &= ~0x00000002;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData clearTime()
				{
					this.time_ = 0;
					bitField0_ &= ~0x00000001;
					return this;
				}

				@Override
				protected int computeSerializedSize()
				{
					int size = super.computeSerializedSize();
					if ((bitField0_ & 0x00000001) != 0)
					{
						size += CodedOutputByteBufferNano.computeInt32Size(1, this.time_);
					}
					if ((bitField0_ & 0x00000002) != 0)
					{
						size += CodedOutputByteBufferNano.computeInt32Size(2, this.price_);
					}
					return size;
				}

				public int getPrice()
				{
					return price_;
				}

				public int getTime()
				{
					return time_;
				}

				public boolean hasPrice()
				{
					return (bitField0_ & 0x00000002) != 0;
				}

				public boolean hasTime()
				{
					return (bitField0_ & 0x00000001) != 0;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData setPrice(int value)
				{
					this.price_ = value;
					bitField0_ |= 0x00000002;
					return this;
				}

				public MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData setTime(int value)
				{
					this.time_ = value;
					bitField0_ |= 0x00000001;
					return this;
				}

				@Override
				public void writeTo(CodedOutputByteBufferNano output) throws IOException
				{
					if ((bitField0_ & 0x00000001) != 0)
					{
						output.writeInt32(1, this.time_);
					}
					if ((bitField0_ & 0x00000002) != 0)
					{
						output.writeInt32(2, this.price_);
					}
					super.writeTo(output);
				}

				public static MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData parseFrom(CodedInputByteBufferNano input)
					throws IOException
				{
					return new MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData().mergeFrom(input);
				}

				@Override
				public MinutePreviewResponse.MinutePreview_Response.MinuteData.LineData mergeFrom(CodedInputByteBufferNano input)
					throws IOException
				{
					while (true)
					{
						int tag = input.readTag();
						// Tags: 8 time and 16 price; a repeated tag overwrites the earlier value.
						switch (tag)
						{
							case 0:
							{
								return this;
							}
							case 8:
							{
								this.time_ = input.readInt32();
								this.bitField0_ |= 0x00000001;
								break;
							}
							case 16:
							{
								this.price_ = input.readInt32();
								this.bitField0_ |= 0x00000002;
								break;
							}
							default:
							{
								if (!WireFormatNano.parseUnknownField(input, tag))
								{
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
