package com.galvizo.securitysdk.network;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Big-endian reader of the SDK's packet heads (see DataHead).
 */
public class YMDataInputStream extends DataInputStream {
	public YMDataInputStream(InputStream in) {
		super(in);
	}
}
