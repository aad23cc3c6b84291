/*
 * Defines a nano protobuf message with four optional int fields: lastTime (1), limitSize (2),
 * futureId (3) and indexId (4). Each field has a presence bit in bitField0_: setters store a value
 * and raise its bit, clear methods zero it and drop the bit, and has methods test the bit.
 * computeSerializedSize and writeTo emit only fields whose bit is set, so a field set to 0 is
 * still sent while a cleared one is not. mergeFrom overlays parsed values onto whatever the
 * instance already holds.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FutureBasisRequest
{
	public final class FutureBasis_Request extends MessageNano
	{
		/**
		 * Shared zero-length array, created once under the library's lazy-init lock; volatile so
		 * the double-checked null test in emptyArray sees a fully published array.
		 */
		private static volatile FutureBasis_Request[] _emptyArray;
		/**
		 * Presence bits: 0x1 lastTime, 0x2 limitSize, 0x4 futureId, 0x8 indexId; sizing, writing
		 * and the has methods consult only these bits.
		 */
		private int bitField0_;
		private int futureId_;
		private int indexId_;
		private int lastTime_;
		private int limitSize_;

		public FutureBasis_Request()
		{
			this.clear();
		}

		public static FutureBasis_Request[] emptyArray()
		{
			if (_emptyArray == null)
			{
				synchronized (InternalNano.LAZY_INIT_LOCK)
				{
					if (_emptyArray == null)
					{
						_emptyArray = new FutureBasis_Request[0];
					}
				}
			}
			return _emptyArray;
		}

		public static FutureBasis_Request parseFrom(byte[] data)
			throws InvalidProtocolBufferNanoException
		{
			// Delegates to MessageNano's static merge helper, which throws
			// InvalidProtocolBufferNanoException when the bytes do not form a valid message.
			return mergeFrom(new FutureBasis_Request(), data);
		}

		public FutureBasis_Request clear()
		{
			this.bitField0_ = 0;
			this.lastTime_ = 0;
			this.limitSize_ = 0;
			this.futureId_ = 0;
			this.indexId_ = 0;
			// -1 marks the cached serialized size as stale so the next size query recomputes it.
			this.cachedSize = -1;
			return this;
		}

		public FutureBasis_Request clearFutureId()
		{
			this.futureId_ = 0;
			// -5 is ~0x4, so the AND drops only the futureId bit and leaves the others set.
			this.bitField0_ = (-5 & this.bitField0_);
			return this;
		}

		public FutureBasis_Request clearIndexId()
		{
			this.indexId_ = 0;
			this.bitField0_ = (-9 & this.bitField0_);
			return this;
		}

		public FutureBasis_Request clearLastTime()
		{
			this.lastTime_ = 0;
			this.bitField0_ = (-2 & this.bitField0_);
			return this;
		}

		public FutureBasis_Request clearLimitSize()
		{
			this.limitSize_ = 0;
			this.bitField0_ = (-3 & this.bitField0_);
			return this;
		}

		@Override
		protected int computeSerializedSize()
		{
			int i = super.computeSerializedSize();
			if ((0x1 & this.bitField0_) != 0)
			{
				i += CodedOutputByteBufferNano.computeInt32Size(1, this.lastTime_);
			}
			if ((0x2 & this.bitField0_) != 0)
			{
				// limitSize is sized as uint32, so a negative value takes 5 varint bytes rather
				// than 10: for -1 this field costs 1 + 5 = 6 bytes, while an int32 field holding
				// -1 costs 1 + 10 = 11.
				i += CodedOutputByteBufferNano.computeUInt32Size(2, this.limitSize_);
			}
			if ((0x4 & this.bitField0_) != 0)
			{
				i += CodedOutputByteBufferNano.computeInt32Size(3, this.futureId_);
			}
			if ((0x8 & this.bitField0_) != 0)
			{
				i += CodedOutputByteBufferNano.computeInt32Size(4, this.indexId_);
			}
			return i;
		}

		public int getFutureId()
		{
			return this.futureId_;
		}

		public int getIndexId()
		{
			return this.indexId_;
		}

		public int getLastTime()
		{
			return this.lastTime_;
		}

		public int getLimitSize()
		{
			return this.limitSize_;
		}

		public boolean hasFutureId()
		{
			if ((0x4 & this.bitField0_) != 0)
			{
				return true;
			}
			return false;
		}

		public boolean hasIndexId()
		{
			if ((0x8 & this.bitField0_) != 0)
			{
				return true;
			}
			return false;
		}

		public boolean hasLastTime()
		{
			if ((0x1 & this.bitField0_) != 0)
			{
				return true;
			}
			return false;
		}

		public boolean hasLimitSize()
		{
			if ((0x2 & this.bitField0_) != 0)
			{
				return true;
			}
			return false;
		}

		public FutureBasis_Request setFutureId(int value)
		{
			this.futureId_ = value;
			this.bitField0_ = (0x4 | this.bitField0_);
			return this;
		}

		public FutureBasis_Request setIndexId(int value)
		{
			this.indexId_ = value;
			this.bitField0_ = (0x8 | this.bitField0_);
			return this;
		}

		public FutureBasis_Request setLastTime(int value)
		{
			this.lastTime_ = value;
			this.bitField0_ = (0x1 | this.bitField0_);
			return this;
		}

		public FutureBasis_Request setLimitSize(int value)
		{
			this.limitSize_ = value;
			this.bitField0_ = (0x2 | this.bitField0_);
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
			throws IOException
		{
			// Writes in ascending field number with the same encodings computeSerializedSize
			// counts; the two methods must stay in step.
			if ((0x1 & this.bitField0_) != 0)
			{
				output.writeInt32(1, this.lastTime_);
			}
			if ((0x2 & this.bitField0_) != 0)
			{
				output.writeUInt32(2, this.limitSize_);
			}
			if ((0x4 & this.bitField0_) != 0)
			{
				output.writeInt32(3, this.futureId_);
			}
			if ((0x8 & this.bitField0_) != 0)
			{
				output.writeInt32(4, this.indexId_);
			}
			super.writeTo(output);
		}

		public static FutureBasis_Request parseFrom(CodedInputByteBufferNano input)
			throws IOException
		{
			return new FutureBasis_Request().mergeFrom(input);
		}

		@Override
		public FutureBasis_Request mergeFrom(CodedInputByteBufferNano input)
			throws IOException
		{
			while (true)
			{
				int tag = input.readTag();
				switch (tag)
				{
					default:
						// Unknown fields are skipped and not kept, so re-serializing drops them; a
						// false result means an end-group tag, which also ends this message.
						if (!WireFormatNano.parseUnknownField(input, tag))
						{
							return this;
						}
						break;
					case 0:
						return this;
					// Tag 8 is field 1 with varint wire type (1 << 3 | 0); if the field appears
					// twice, the later value wins.
					case 8:
						this.lastTime_ = input.readInt32();
						this.bitField0_ = (0x1 | this.bitField0_);
						break;
					case 16:
						// Read as uint32 to mirror the encoding used when writing.
						this.limitSize_ = input.readUInt32();
						this.bitField0_ = (0x2 | this.bitField0_);
						break;
					case 24:
						this.futureId_ = input.readInt32();
						this.bitField0_ = (0x4 | this.bitField0_);
						break;
					case 32:
						this.indexId_ = input.readInt32();
						this.bitField0_ = (0x8 | this.bitField0_);
				}
			}
		}
	}
}
