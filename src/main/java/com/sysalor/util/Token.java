package com.sysalor.util;

/**
 * A named sequence of bytes; the name may be null.
 */
public class Token {

	final String name;
	final byte[] bytes;

	public Token (String name, byte[] bytes) {
		this.name = name;
		this.bytes = bytes;
	}

}
