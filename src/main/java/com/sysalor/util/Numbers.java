/*
 * Tests oddness by its lowest bit, which also holds for negatives.
 */
package com.sysalor.util;

public class Numbers {

	private Numbers() {}

	public static boolean isOdd (int n) {
		return (n & 1) != 0;
	}

}
