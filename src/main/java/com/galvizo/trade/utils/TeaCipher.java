/*
 * Encrypts a byte array with a fixed-key TEA-style block routine. encrypt packs the bytes into
 * 32-bit ints, two per 8-byte block, zero-padding a short last block, then passes each int pair
 * through teaEncrypt and unpacks the result into bytes, highest byte first. The output length is
 * the input length rounded up to a multiple of 8, and null or empty input gives null. There are no
 * fields, so calls share no state.
 */
package com.galvizo.trade.utils;

public class TeaCipher {
	
	/**
	 * Fills out[0..user_idx) with two big-endian ints per 8 input bytes, so in must hold at least
	 * user_idx*4 bytes.
	 */
	static private void bytesToInts(byte[] in, int[] out,int user_idx) {
		int i, user_a, b[] = new int[8];

		for (i = 0, user_a = 0; user_a < user_idx; user_a += 2, i += 8) {
			// Adding 256 to a negative byte gives its unsigned value 0..255.
			b[7] = in[i]      < 0 ? in[i]      + 256 : (int) in[i];
			b[6] = in[i + 1]  < 0 ? in[i + 1]  + 256 : (int) in[i + 1];
			b[5] = in[i + 2]  < 0 ? in[i + 2]  + 256 : (int) in[i + 2];
			b[4] = in[i + 3]  < 0 ? in[i + 3]  + 256 : (int) in[i + 3];
			b[3] = in[i + 4]  < 0 ? in[i + 4]  + 256 : (int) in[i + 4];
			b[2] = in[i + 5]  < 0 ? in[i + 5]  + 256 : (int) in[i + 5];
			b[1] = in[i + 6]  < 0 ? in[i + 6]  + 256 : (int) in[i + 6];
			b[0] = in[i + 7]  < 0 ? in[i + 7]  + 256 : (int) in[i + 7];

			// Java masks int shift counts to five bits, so <<56, <<48, <<40 and <<32 act as <<24,
			// <<16, <<8 and <<0; bytes 0x12, 0x34, 0x56, 0x78 give 0x12345678.
			b[7] = b[7] << 56;
			b[6] = b[6] << 48;
			b[5] = b[5] << 40;
			b[4] = b[4] << 32;

			b[3] = b[3] << 24;
			b[2] = b[2] << 16;
			b[1] = b[1] << 8;
			b[0] = b[0] << 0;


			out[user_a + 0] = b[4] | b[5] | b[6] | b[7];
			out[user_a + 1] = b[0] | b[1] | b[2] | b[3];
		}

	}
	
	static public byte[] encrypt(byte[] user_p){
		byte[] ret =null;
		// Null or empty input returns null without encrypting.
		if(user_p==null||user_p.length==0)
			return ret;

			int temp[]=bytesToPaddedIntArray(user_p);
			ret=intsToBytes(teaEncrypt(temp));


		return ret;
	}
	
	static private byte[] intsToBytes(int[] input) {
		int i, user_a;
		// Four bytes per int, highest byte first, so 16 bytes come out of 4 ints.
		byte b[] = new byte[input.length << 2];
		for (i = 0, user_a = 0; user_a < b.length; user_a += 4, i++) {
			b[user_a + 3] = (byte) ((input[i] >>> 0) & 0xff);
			b[user_a + 2] = (byte) ((input[i] >>> 8) & 0xff);
			b[user_a + 1] = (byte) ((input[i] >>> 16) & 0xff);
			b[user_a + 0] = (byte) ((input[i] >>> 24) & 0xff);
		}

		return b;
	}
	static private int[] bytesToIntArray(byte[] user_p){
		// Counts whole 8-byte blocks only; its one caller passes a length that is a multiple of 8.
		int user_num=(user_p.length>>3)*2;
		int temp[]= new int[user_num];
		bytesToInts(user_p,temp,user_num);
		return temp;
	}
	
	// TEA-style encryption of each pair of ints, 32 rounds with built-in key constants
	static private int[] teaEncrypt(int i_v[]) {
		final long user_e = 2654435769L;
		long user_sum, user_n;

		int iLenTmp;
		iLenTmp = i_v.length;
		int user_u = 0;
		int out[] = new int[iLenTmp];
		int user_zz = iLenTmp >> 1;
		for (int user_j = 0; user_j < user_zz; user_j++) {
			user_u = 2 * user_j;
			// Holding the words in longs masked to 32 bits keeps them unsigned, and every sum
			// wraps as 32-bit arithmetic would.
			long y = (i_v[user_u + 0]) & 0xffffffffL;
			long z = (i_v[user_u + 1]) & 0xffffffffL;
			user_n = 0x00000020;
			user_sum = 0;

			do {
				// The sum grows by user_e before each of the 32 rounds, and the four literal
				// constants act as a fixed key.
				user_sum = (user_sum + user_e) & 0xffffffffL;
				y = (y + (((((z << 4) & 0xffffffffL) + 1941615552L) & 0xffffffffL)
						^ ((z + user_sum) & 0xffffffffL)
						^ ((((z >>> 5) & 0xffffffffL) - 680674904L) & 0xffffffffL))) & 0xffffffffL;
				z = (z + (((((y << 4) & 0xffffffffL) - 869023613L) & 0xffffffffL)
						^ ((y + user_sum) & 0xffffffffL)
						^ ((((y >>> 5) & 0xffffffffL) + 1569786759L) & 0xffffffffL))) & 0xffffffffL;

				user_n--;
			} while (user_n > 0);
			out[user_u + 0] = (int) (y & 0xffffffffL);
			out[user_u + 1] = (int) (z & 0xffffffffL);

		}

		return out;
	}
	static private int[] bytesToPaddedIntArray(byte[] user_p){
		int user_p_len=user_p.length;
		// Taken for any length that is not a multiple of 8, where the tail block is built here and
		// padded with zeros.
		if (user_p_len%8!=0||user_p_len<8){
			int user_num=(user_p_len>>3)*2+2;
		 	int temp[]=new int[user_num];
		 	int user_len=user_num-2;
		 	bytesToInts(user_p,temp,user_len);
		    // Example: 10 bytes gives user_num 4 and user_len 2, so bytes 0..7 fill ints 0 and 1
		    // and the tail starts at byte 8; bytes 8 and 9 become the top of int 2, and the rest
		    // is zero.
		    int user_idx=user_len*4;
		    // The tail always holds at least one byte, so this read needs no bound check.
		    int b7=user_p[user_idx+0]	<		0	?	user_p[user_idx+0]+256		:	(int)user_p[user_idx+0];
		    int b6=user_idx+1	<	user_p_len	?	user_p[user_idx+1]	<		0	?	user_p[user_idx+1]+256		:	(int)user_p[user_idx+1]		:		0;
		    int b5=user_idx+2	<	user_p_len	?	user_p[user_idx+2]	<		0	?	user_p[user_idx+2]+256		:	(int)user_p[user_idx+2]		:		0;
		    int b4=user_idx+3	<	user_p_len	?	user_p[user_idx+3]	<		0	?	user_p[user_idx+3]+256		:	(int)user_p[user_idx+3]		:		0;
		    int b3=user_idx+4	<	user_p_len	?	user_p[user_idx+4]	<		0	?	user_p[user_idx+4]+256		:	(int)user_p[user_idx+4]		:		0;
		    int b2=user_idx+5	<	user_p_len	?	user_p[user_idx+5]	<		0	?	user_p[user_idx+5]+256		:	(int)user_p[user_idx+5]		:		0;
		    int b1=user_idx+6	<	user_p_len	?	user_p[user_idx+6]	<		0	?	user_p[user_idx+6]+256		:	(int)user_p[user_idx+6]		:		0;
		    int b0=user_idx+7	<	user_p_len	?	user_p[user_idx+7]	<		0	?	user_p[user_idx+7]+256		:	(int)user_p[user_idx+7]		:		0;


		    b7 =b7<<   56;
		    b6 =b6<<   48;
		    b5 =b5<<   40;
		    b4 =b4<<   32;

		    b3 =b3<<   24;
		    b2 =b2<<   16;
		    b1 =b1<<    8;
		    b0 =b0<<    0;


		    temp[user_len+0] = b4 |  b5 |  b6 |  b7;
		    temp[user_len+1] = b0 |  b1 |  b2 |  b3;
		    return temp;
		}else
		    return bytesToIntArray(user_p);
	}
}
