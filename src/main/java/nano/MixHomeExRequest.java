/*
 * Defines an empty protobuf-nano request message that overrides neither writeTo nor
 * computeSerializedSize, so it relies on MessageNano's versions, and any well-formed input parses
 * to the same empty state.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message without fields; every tag read is skipped.
 */
public interface MixHomeExRequest
{
	public final static class MixHomeEx_Request extends MessageNano
	{
		private static volatile MixHomeEx_Request[] _emptyArray;
		public static MixHomeEx_Request[] emptyArray()
		{
			// Same double-checked lazy creation of a shared empty array as the other messages,
			// guarded by the library's init lock.
			if (_emptyArray == null)
			{
				synchronized (InternalNano.LAZY_INIT_LOCK)
				{
					if (_emptyArray == null)
					{
						_emptyArray = new MixHomeEx_Request[0];
					}
				}
			}
			return _emptyArray;
		}
		
		public static MixHomeEx_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
		{
			return mergeFrom(new MixHomeEx_Request(), data);
		}
		
		public MixHomeEx_Request()
		{
			clear();
		}

		public MixHomeEx_Request clear()
		{
			// With no fields, only the cached size needs resetting.
			cachedSize = -1;
			return this;
		}

		public static MixHomeEx_Request parseFrom(CodedInputByteBufferNano input) throws IOException
		{
			return new MixHomeEx_Request().mergeFrom(input);
		}

		@Override
		public MixHomeEx_Request mergeFrom(CodedInputByteBufferNano input) throws IOException
		{
			while (true)
			{
				int tag = input.readTag();
				switch (tag)
				{
					case 0:
					{
						return this;
					}
					default:
					{
						// Returns early on an end-group tag; other tags are skipped and reading
						// continues.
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
