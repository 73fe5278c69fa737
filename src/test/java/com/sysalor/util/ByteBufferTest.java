/*
 * Exercises ByteBuffer growth, searching, reading from a stream, copying, dropping and the static
 * array helpers. Buffers start at capacity 0 or 2, so almost every append also goes through
 * growth.
 */
package com.sysalor.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Comparator;

import org.junit.jupiter.api.Test;

public class ByteBufferTest {

	private static ByteBuffer bufferOf (String s) {
		ByteBuffer buf = new ByteBuffer(2);
		buf.append2(s.getBytes());
		return buf;
	}

	@Test
	public void appendsPastTheCapacityKeepEveryByte() {
		ByteBuffer buf = new ByteBuffer(0);
		buf.appendByte((byte)'a');
		buf.append2("bcdefghijk".getBytes());
		// appendRange adds two bytes from offset 1, which are "yz", so the size becomes 1 + 10 + 2
		// + 1 = 14, the last byte being the zero.
		buf.appendRange("xyz".getBytes(), 1, 2);
		buf.appendZero();
		assertArrayEquals("abcdefghijkyz\0".getBytes(), buf.toByteArray());
		assertEquals(14, buf.getSize());
	}

	@Test
	public void searches() {
		ByteBuffer buf = bufferOf("abcabc");
		assertEquals(1, buf.indexOf("bc".getBytes()));
		// Starting at 2 skips the match at 1 and finds the one at 4; "bcx" would run past the end,
		// so it gives -1.
		assertEquals(4, buf.indexOfFrom("bc".getBytes(), 2));
		assertEquals(-1, buf.indexOfString("cd"));
		assertEquals(-1, buf.indexOfString("bcx"));
		// An empty pattern matches at the start offset while that offset is inside the buffer, and
		// gives -1 at offset 6, the size. An empty buffer searched from 0 still gives 0.
		assertEquals(0, buf.indexOfString(""));
		assertEquals(3, buf.indexOfFrom(new byte[0], 3));
		assertEquals(-1, buf.indexOfFrom(new byte[0], 6));
		assertEquals(0, new ByteBuffer().indexOf(new byte[0]));
	}

	@Test
	public void readsFromAStream() throws IOException {
		ByteBuffer buf = bufferOf("ab");
		buf.readFrom(new ByteArrayInputStream("cdefghijklmn".getBytes()), 12);
		assertEquals("abcdefghijklmn", buf.toString());

		try {
			// A request for 3 bytes when the stream holds only 2 is expected to throw, leaving the
			// size at 14 with none of the partial bytes kept.
			buf.readFrom(new ByteArrayInputStream("xy".getBytes()), 3);
			fail("expected an IOException");
		}
		catch (IOException e) {
			assertEquals(14, buf.getSize());
		}
	}

	@Test
	public void copiesAndDrops() {
		ByteBuffer buf = bufferOf("hello world");
		// subBytes takes an end offset that is not included, and copyFrom copies to the end;
		// neither one changes the buffer, as the next check shows.
		assertArrayEquals("hello".getBytes(), buf.subBytes(0, 5));
		assertArrayEquals("world".getBytes(), buf.copyFrom(6));
		assertEquals("hello world", buf.toString());
		buf.dropFirst(6);
		assertEquals("world", buf.toString());
		assertEquals(5, buf.getSize());
	}

	@Test
	public void staticHelpers() {
		byte[] abc = "abc".getBytes();
		assertArrayEquals("bc".getBytes(), ByteBuffer.copyRange(abc, 1, 3));
		assertTrue(ByteBuffer.arraysEqual(abc, "abc".getBytes()));
		assertFalse(ByteBuffer.arraysEqual(abc, "abd".getBytes()));
		assertFalse(ByteBuffer.arraysEqual(abc, "ab".getBytes()));
		assertTrue(ByteBuffer.hasPrefix(abc, "ab".getBytes()));
		assertFalse(ByteBuffer.hasPrefix(abc, "ac".getBytes()));
		// A prefix longer than the array is never a prefix.
		assertFalse(ByteBuffer.hasPrefix("a".getBytes(), abc));
		Comparator c = ByteBuffer.comparator();
		assertEquals(0, c.compare(abc, "abc".getBytes()));
		assertTrue(c.compare(abc, "abd".getBytes()) < 0);
		// The comparator orders byte by byte, and where one array is a prefix of the other, the
		// shorter one comes first.
		assertTrue(c.compare(abc, "ab".getBytes()) > 0);
		assertTrue(c.compare("ab".getBytes(), abc) < 0);
	}

}
