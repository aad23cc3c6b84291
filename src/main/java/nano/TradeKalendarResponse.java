/*
 * Holds a trade-calendar reply: the echoed request as field 1 and a repeated uint32 list as field
 * 2. mergeFrom accepts field 2 both as separate varint records (tag 16) and as one packed block
 * (tag 18), appending to outputParam either way. writeTo always emits the separate-record form,
 * one tag per value, and computeSerializedSize counts bytes to match.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TradeKalendarResponse {
	public static final class TradeKalendar_Response extends MessageNano {
	
		public nano.TradeKalendarRequest.TradeKalendar_Request
																			inputParam = null;
		/**
		 * Field 2 values; the shared empty array set by clear means no values.
		 */
		public int[] outputParam;
	
		public TradeKalendar_Response() {
			clear();
		}
	
		public static TradeKalendar_Response[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new TradeKalendar_Response[0];
					}
				}
			}
	
			return _emptyArray;
		}
	
		private static volatile TradeKalendar_Response[] _emptyArray;
	
		public TradeKalendar_Response clear() {
			inputParam = null;
			outputParam = WireFormatNano.EMPTY_INT_ARRAY;
			cachedSize = -1;
			return this;
		}
	
		@Override
		public TradeKalendar_Response mergeFrom(final CodedInputByteBufferNano input)
				throws IOException {
			for (;;) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!WireFormatNano.parseUnknownField(input,
								tag)) {
							return this;
						}
						break;
					case 10: {
						// When field 1 repeats, an existing request is merged into rather than
						// replaced.
						if (this.inputParam == null) {
							this.inputParam = new TradeKalendarRequest.TradeKalendar_Request();
						}
						input.readMessage(this.inputParam);
						continue;
					}
					case 16: {
						// Unpacked form: counts the consecutive tag-16 records, including the
						// current one, then appends them after the values already held. The tag
						// after each value but the last is consumed here.
						final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
						final int i = this.outputParam == null ? 0 : this.outputParam.length;
						final int[] newArray = new int[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.outputParam, 0, newArray, 0,
											 i);
						}
						int j = i;
						for (; j < newArray.length - 1; ++j) {
							newArray[j] = input.readUInt32();
							input.readTag();
						}
						newArray[j] = input.readUInt32();
						this.outputParam = newArray;
						continue;
					}
					case 18: {
						// packed encoding: count the values, then rewind and read them
						final int length = input.readRawVarint32();
						// pushLimit confines reads to the block and returns the previous limit,
						// which popLimit restores after the values are read. For example, a length
						// of 3 with bytes 05 AC 02 counts two values, 5 and 300, so two slots are
						// appended.
						final int arrayLength2 = input.pushLimit(length);
						final int pos = input.getPosition();
						int j = 0;
						while (input.getBytesUntilLimit() > 0) {
							input.readUInt32();
							++j;
						}
						input.rewindToPosition(pos);
						final int i2 = this.outputParam == null ? 0 : this.outputParam.length;
						final int[] newArray2 = new int[i2 + j];
						if (i2 != 0) {
							System.arraycopy(this.outputParam, 0, newArray2, 0,
											 i2);
						}
						for (int k = i2; k < newArray2.length; ++k) {
							newArray2[k] = input.readUInt32();
						}
						this.outputParam = newArray2;
						input.popLimit(arrayLength2);
						continue;
					}
				}
			}
		}
	
		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
				throws IOException {
			if (this.inputParam != null) {
				output.writeMessage(1, this.inputParam);
			}
			// Always written unpacked, one tag-16 record per value, even when the input was
			// packed.
			if (this.outputParam != null && this.outputParam.length > 0) {
				for (int i = 0; i < this.outputParam.length; ++i) {
					output.writeUInt32(2, this.outputParam[i]);
				}
			}
			super.writeTo(output);
		}
	
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.inputParam != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, this.inputParam);
			}
			if (this.outputParam != null && this.outputParam.length > 0) {
				int dataSize = 0;
				for (int i = 0; i < this.outputParam.length; ++i) {
					dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.outputParam[i]);
				}
				size += dataSize;
				// Each value's tag (field 2 as a varint) encodes as the single byte 16, hence one
				// byte per element. For example, the values {5, 300} take 1 + 2 data bytes plus 2
				// tag bytes, 5 in all.
				size += 1 * this.outputParam.length;
			}
			return size;
		}
	
		public static TradeKalendar_Response parseFrom(
			final CodedInputByteBufferNano input) throws IOException {
			return new TradeKalendar_Response().mergeFrom(input);
		}
	
		public static TradeKalendar_Response parseFrom(
			final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TradeKalendar_Response(), data);
		}
	}
}
