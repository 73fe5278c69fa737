/*
 * Splits a string into tokens separated by single delimiter characters. pos is the cursor shared
 * by hasMoreTokens, nextToken and skipDelimiters, and hasMoreTokens also advances it past
 * delimiters. With returnDelims set, delimiters are not skipped and each comes back as a
 * one-character token.
 */
package com.sysalor.util;

public class Tokenizer {
	
	public final static String PUNCTUATION = " !\"\u00a3$%^&*()-_=+[{]};:'@#~,<.>/?`\u00ac\\|";
	
	private int pos = 0;
	
	private int length;
	private String input;
	private String delimiters;
		
	private boolean returnDelims;
	
	/**
	 * Holds one single-byte entry per delimiter; nextToken and skipDelimiters test against it,
	 * while countTokens uses the delimiters string.
	 */
	private TokenTable delimiterTable;

	/**
	 * Uses whitespace as delimiters.
	 */
	public Tokenizer(String str) {
		this(str, " \t\n\r\f", false);
	}
	
	public Tokenizer (String str, String delims) {
		this(str, delims, false);
	}
	
	public Tokenizer (String str, String delims, boolean returnDelims) {
		
		this.input = str;		
		this.length = str.length();		
		this.delimiters = delims;
		this.returnDelims = returnDelims;
		
		buildDelimiterTable(delims);
	}
	
	private void buildDelimiterTable (String delims) {
		
		delimiterTable = new TokenTable(delims.length());
		
		for (int i=0; i<delims.length(); i++) {
			
			byte[] b = new byte[] { (byte)delims.charAt(i) };
			
			delimiterTable.add(new Token(null, b));
		}
	}

	public int countTokens() {
		
		int count = 0;
		
		// Works on a local copy, so counting leaves pos unchanged.
		int currpos = pos;
		
		while (currpos < length) {

			while(!returnDelims && currpos<length && delimiters.indexOf(input.charAt(currpos)) >= 0) {
	            currpos++;
			}

			if (currpos == length) break;

			int start = currpos;

			while (currpos < length && !(delimiters.indexOf(input.charAt(currpos)) >= 0)) {
	            currpos++;
			}

			if (returnDelims && start == currpos &&
			  (delimiters.indexOf(input.charAt(currpos)) >= 0)) {
	            currpos++;
			}
			
			count++;
		}
		
		return count;
	}
	
	public boolean hasMoreTokens() {
		
		skipDelimiters();
		
		return (pos < length);
	}
	
	public String nextToken() {

		skipDelimiters();

		if (pos >= length) {
			throw new RuntimeException("no such element");
		}

		int start = pos;

		while (pos < length && delimiterTable.lookup((byte)input.charAt(pos)) == null) {
			pos++;
		}

		// An empty token here means pos sits on a delimiter, which is returned alone: "a,b" with
		// "," gives "a", ",", "b".
		if (returnDelims && start == pos &&
		  (delimiters.indexOf(input.charAt(pos)) >= 0)) {
			pos++;
		}

		return input.substring(start, pos);
	}
	
	public String nextTokenWithDelimiters (String d) {
		// The new delimiter set stays in force for all later calls.
		delimiters = d;
		buildDelimiterTable(d);
		return nextToken();
	}
	
	public void reset() {		
		pos = 0;
	}
	
	public void setInput(String str) {
		
		pos = 0;
		
		input = str;
		length = str.length();
	}
	
	private void skipDelimiters() {
				
		while((!returnDelims && (pos < length) &&
			  (delimiterTable.lookup((byte)input.charAt(pos)) != null))) {
			pos++;
		}
	}

}
