/*
 * Defines a request message with no fields. mergeFrom skips each field it reads until the input
 * ends, and since the class has no writeTo or size override, it relies on the MessageNano
 * defaults.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public  interface TradeKalendarRequest {
	public static final class TradeKalendar_Request extends MessageNano {
		public TradeKalendar_Request() {
			clear();
		}

		public static TradeKalendar_Request[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new TradeKalendar_Request[0];
					}
				}
			}

			return _emptyArray;
		}

		private static volatile TradeKalendar_Request[] _emptyArray;

		/**
		 * Only the cached size needs resetting, because there is no field state.
		 */
		public TradeKalendar_Request clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public TradeKalendar_Request mergeFrom(
			final CodedInputByteBufferNano input) throws IOException {
			for (;;) {
				final int tag = input.readTag();
				switch (tag) {
					// Every nonzero tag is skipped; parsing stops at tag 0 or when
					// parseUnknownField returns false.
					default:
						if (!WireFormatNano.parseUnknownField(input,
								tag)) {
							return this;
						}
						break;
					case 0:
						return this;
				}
			}
		}

		public static TradeKalendar_Request parseFrom(
			final CodedInputByteBufferNano input) throws IOException {
			return new TradeKalendar_Request().mergeFrom(input);
		}

		public static TradeKalendar_Request parseFrom(
			final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new TradeKalendar_Request(), data);
		}
	}
}
