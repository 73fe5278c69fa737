/*
 * Expects two uppercase hex digits for each byte, including the high bytes 0x80 and 0xFF, and a
 * decoder that accepts either case.
 */
package com.sysalor.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class HexTest {

	@Test
	public void convertsBytesToHexAndBack() {
		byte[] b = new byte[] {0x00, 0x1F, (byte)0x80, (byte)0xFF};
		assertEquals("001F80FF", Hex.bytesToHex(b));
		assertArrayEquals(b, Hex.hexToBytes("001F80FF"));
		assertArrayEquals(b, Hex.hexToBytes("001f80ff"));
	}

	@Test
	public void oddLengthIsLeftPadded() {
		// An odd-length string is read as if it began with a 0, so "abc" becomes 0x0A, 0xBC.
		assertArrayEquals(new byte[] {0x0A, (byte)0xBC}, Hex.hexToBytes("abc"));
	}

}
