package com.sysalor.util;

/**
 * Tokens looked up by their single byte.
 */
public class TokenTable {

	private Token[] tokens;
	private int count = 0;

	public TokenTable (int capacity) {
		tokens = new Token[capacity];
	}

	public void add (Token token) {
		tokens[count++] = token;
	}

	/**
	 * Returns the token whose bytes are just b, or null when there is none.
	 */
	public Token lookup (byte b) {

		for (int i=0; i<count; i++) {
			byte[] t = tokens[i].bytes;
			if (t.length == 1 && t[0] == b) return tokens[i];
		}

		return null;
	}

}
