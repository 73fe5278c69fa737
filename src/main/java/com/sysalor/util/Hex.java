/*
 * Converts between hexadecimal strings and byte arrays, writing digits in upper case.
 */
package com.sysalor.util;

public class Hex {

	private final static int CASE_OFFSET = 32;
	
	private Hex() {}
	
	public static byte[] hexToBytes (String hex) {
		
		int strLen = hex.length();
		int byteLen = strLen / 2;
		
		// An odd length gets a leading zero, e.g. "abc" becomes "0abc", giving bytes 0x0a and
		// 0xbc.
		if (Numbers.isOdd(strLen)) {
			hex = "0" + hex;
			byteLen++;
		}
		
		byte[] b = new byte[byteLen];

		for (int j=0; j<b.length; j++) {
			String hb = hex.substring(j*2, ((j*2)+2));

			int val = Integer.parseInt(hb, 16);
			b[j] = (byte)val;
		}
		
		return b;
	}
	
	public static String bytesToHex(byte[] b) {
		
  		StringBuffer sb = new StringBuffer();

		char c;
		
		for (int i=0; i<b.length; i++) {

			c = Character.forDigit((b[i] >> 4) & 0xF, 16);
			// forDigit returns lower-case letters and subtracting 32 makes them upper case, so
			// byte -1 gives "FF".
			if (Character.isLetter(c)) c -= CASE_OFFSET;
			sb.append(c);

			c = Character.forDigit(b[i] & 0xF, 16);
			if (Character.isLetter(c)) c -= CASE_OFFSET;
			sb.append(c);
		}

		return sb.toString();
	}
		
}
