package nano;

import d.f.a.a.b_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public  interface TradeKalendarRequest {
	/**
	 * Declares no fields of its own, so mergeFrom stops only on key 0 or when the default branch
	 * reports false.
	 */
	public static final class TradeKalendar_Request extends g_2 {
		public TradeKalendar_Request() {
			clear();
		}

		public static TradeKalendar_Request[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (d_2.c) {
					if (_emptyArray == null) {
						_emptyArray = new TradeKalendar_Request[0];
					}
				}
			}

			return _emptyArray;
		}

		private static volatile TradeKalendar_Request[] _emptyArray;

		public TradeKalendar_Request clear() {
			cachedSize = -1;
			return this;
		}

		@Override
		public TradeKalendar_Request mergeFrom(
			final b_2 input) throws IOException {
			for (;;) {
				final int tag = input.F();
				switch (tag) {
					// Every nonzero key falls here because no field numbers are declared; break
					// continues the loop.
					default:
						if (!i_2.e(input,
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
			final b_2 input) throws IOException {
			return new TradeKalendar_Request().mergeFrom(input);
		}

		public static TradeKalendar_Request parseFrom(
			final byte[] data) throws e_2 {
			return g_2.mergeFrom(new TradeKalendar_Request(), data);
		}
	}
}
