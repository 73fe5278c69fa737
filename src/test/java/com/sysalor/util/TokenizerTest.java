package com.sysalor.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import org.junit.jupiter.api.Test;

/**
 * assertTokens checks that countTokens matches the expected list, reads each token in order, and
 * confirms that nothing remains.
 */
public class TokenizerTest {

	private static void assertTokens (Tokenizer t, String... expected) {
		assertEquals(expected.length, t.countTokens());
		for (int i=0; i<expected.length; i++) {
			assertEquals(expected[i], t.nextToken());
		}
		assertFalse(t.hasMoreTokens());
	}

	@Test
	public void splitsOnWhitespaceByDefault() {
		// Runs of spaces, tabs, CR and LF form one split, and leading or trailing whitespace gives
		// no empty tokens.
		assertTokens(new Tokenizer(" one\ttwo \n three\r\n"), "one", "two", "three");
	}

	@Test
	public void splitsOnGivenDelimiters() {
		// With ",;" as delimiters the space stays inside a token, and ",," gives no empty token.
		assertTokens(new Tokenizer("a b,,c;d", ",;"), "a b", "c", "d");
	}

	@Test
	public void returnDelimsGivesEachDelimiterAsAToken() {
		// With returnDelims set, each comma comes back as a token of its own.
		assertTokens(new Tokenizer("a,,b", ",", true), "a", ",", ",", "b");
	}

	@Test
	public void countTokensKeepsThePosition() {
		Tokenizer t = new Tokenizer("x y z");
		assertEquals("x", t.nextToken());
		// countTokens counts only the tokens after the current position and does not move it.
		assertEquals(2, t.countTokens());
		assertEquals("y", t.nextToken());
	}

	@Test
	public void newDelimitersStayForLaterTokens() {
		Tokenizer t = new Tokenizer("a b,c d");
		// The delimiters passed here replace whitespace for the later nextToken too, so "c d"
		// stays whole.
		assertEquals("a b", t.nextTokenWithDelimiters(","));
		assertEquals("c d", t.nextToken());
	}

	@Test
	public void resetAndSetInputStartAgain() {
		Tokenizer t = new Tokenizer("a-b", "-");
		t.nextToken();
		// reset goes back to the start of the same text, and setInput replaces the text and starts
		// from its beginning.
		t.reset();
		assertTokens(t, "a", "b");
		t.setInput("c-d-e");
		assertTokens(t, "c", "d", "e");
	}

	@Test
	public void nextTokenPastTheEndThrows() {
		// The trailing space yields no second token, so the next call is expected to throw with
		// "no such element".
		Tokenizer t = new Tokenizer("only ");
		t.nextToken();
		try {
			t.nextToken();
			fail("expected an exception");
		}
		catch (RuntimeException e) {
			assertEquals("no such element", e.getMessage());
		}
	}

}
