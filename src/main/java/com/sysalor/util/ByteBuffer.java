/*
 * A growable byte array in which only the first size bytes of data are valid, and every read,
 * search and copy works on that range. Appends and readFrom grow the array when needed. The search
 * methods funnel into indexOfFrom and matchesAt. Static helpers copy, fill, compare and dump plain
 * byte arrays independently of any instance.
 */
package com.sysalor.util;

import com.sysalor.log.Log;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

public class ByteBuffer {

	private byte[] data;
	private int size;
	
	private static byte zero = 0;
	
    public ByteBuffer() {
        this(10);
    }
	
    public ByteBuffer(int initialSize) {
    	
        data = new byte[initialSize];
        size = 0;
    }
	
	public void appendZero () {
		appendByte(zero);
	}
	
	public void append2 (byte[] str) {
		appendRange(str, 0, str.length);
	}
	
	public void appendRange (byte[] str, int from, int len) {
		 
		int needed = size + len;
		
		// grow picks the larger of needed and (capacity + 1) * 2, e.g. capacity 10 with 8 used,
		// appending 30 gives 38.
		if (needed > data.length) grow(needed);

		System.arraycopy(str, from, data, size, len);
		
		size = needed;
	}
	
	public void appendByte (byte b) {
		// grow(5) is below the doubled size, so a full 10-byte buffer becomes 22.
		if (data.length - size == 0) grow(5);
		data[size] = b;
		size++;
	}
	
	public byte getByte (int pos) {
		return data[pos];
	}
	
	public static byte[] copyRange (byte[] src, int from, int to) {
		int len = to - from;
		byte[] dst = new byte[len];
		System.arraycopy(src, from, dst, 0, len);
		return dst;
	}
	
	public static byte[] filledArray (int len, byte val) {
		
		byte[] a = new byte[len];
		Arrays.fill(a, val);
		
		return a;
	}

	/**
	 * Copies the rest of the backing array, spare capacity included, so capacity also drops by
	 * where.
	 */
	public void dropFirst (int where) {
		data = subBytes(where, data.length);
		size -= where;
	}
	
    private void ensureCapacity (int capacity) {
    	
        if ((capacity - data.length) > 0) {
           grow(capacity - data.length);
        }
    }
	
    /**
     * The +1 lets an empty array grow; only the first size bytes are copied.
     */
    private void grow (int minimumCapacity) {
    	
        int newCapacity = (data.length + 1) * 2;

        if (minimumCapacity > newCapacity) {
            newCapacity = minimumCapacity;
        }

        byte[] dst = new byte[newCapacity];
        System.arraycopy(data, 0, dst, 0, size);
        
        data = dst;
    }
    
	public static void copyInto (byte[] src, byte[] dst, int where) {
		System.arraycopy(src, 0, dst, where, src.length);
	}
	
	/**
	 * Shorter arrays sort first; equal lengths compare the first differing signed byte scanning
	 * from the last index back, so {1,2} sorts before {0,3}.
	 */
	public static Comparator comparator () {
				
		return new Comparator () {
			
		    public int compare (Object o1, Object o2) {
		    	
		        byte[] b1 = (byte[])o1;
		        byte[] b2 = (byte[])o2;
		        
		        int len = b1.length;
		        
		        if (len != b2.length) return len - b2.length;
		        
		        while (--len >= 0) {
		        	
		        	int diff = b1[len] - b2[len];
		        	
		        	if (diff != 0) return diff; 
		        }
		        
		        return 0;
		    }
		};
	}
	
	public byte[] toByteArray() {
		return subBytes(0, size);
	}
	
	public int indexOf (byte[] str) {
		return indexOfFrom(str, 0);
	}
	
	/**
	 * A start at or past size finds nothing, except an empty pattern in an empty buffer. A
	 * negative start is clamped to 0, and an empty pattern matches at the start. Example: buffer
	 * "abcab", pattern "ab", from 1 gives max 3 and returns 3.
	 */
	public int indexOfFrom (byte[] str, int from) {
		
		if (from >= size) {
			if (size==0 && from==0 && str.length==0) return 0;
			return -1;
		}
		
		if (from < 0) from = 0;
		
		if (str.length == 0) return from;
		
		int max = size - str.length;
		int i = from;
		byte first = str[0]; 
		
		search:
		  
		for (; i<=max; i++) {

			if (data[i] != first) {
				continue;
			}

			int j = i + 1;
			int end = j + str.length - 1;
			int k = 1;

			while (j < end) {

				if (data[j++] != str[k++]) {
					continue search;
				}
			}
			return i;
		}
		
		return -1;
	}
	
	public int indexOfByte (byte val) {
		return indexOfFrom(new byte[] {val}, 0);
	}
	
	public int indexOfByteFrom (byte val, int from) {
		return indexOfFrom(new byte[] {val}, from);
	}
	
	public int indexOfString (String str) {
		return indexOfFrom(str.getBytes(), 0);
	}
	
	public int indexOfStringFrom (String str, int from) {
		return indexOfFrom(str.getBytes(), from);		
	}
	
	public static boolean arraysEqual (byte[] b1, byte[] b2) {
				
		int len = b1.length;
		
		if (len != b2.length) return false;
		
		while (--len >= 0)
			if (b1[len] != b2[len]) return false;
		
		return true;
	}
	
	public int getSize() {
		return size;
	}

	/**
	 * Loops because one read may return fewer bytes; end of stream before len bytes throws with
	 * size unchanged.
	 */
	public void readFrom (InputStream in, int len) throws IOException {

		if ((len - (data.length - size)) > 0) {
			grow(size + len);
		}

		int numRead;
		int total = 0;

		while (total < len) {

			numRead = in.read(data, size+total, len-total);

			if (numRead == -1) throw new IOException("Connection closed.");

			total += numRead;
		}
		size += len;
	}

	public void putBytes (int where, byte[] arr) {
		System.arraycopy(arr, 0, data, where, arr.length);
	}

	public void setByte (int pos, byte val) {
		data[pos] = val;
	}

	public static void dump (byte[] b) {

		for (int i=0; i<b.length; i++) {

			Log.logMessage("BYTE " + i + ":" + b[i]);
		}
	}

	public boolean startsWith (byte[] b) {
		return matchesAt(b, 0);
	}

	public static boolean hasPrefix (byte[] b, byte[] prefix) {

		if (b.length < prefix.length) return false;

		int j = 0;

		for (; j < prefix.length; j++)
			if (b[j] != prefix[j]) return false;

		return true;
	}

	public boolean matchesAt (byte[] str, int from) {

		// Rejects patterns longer than the bytes left after from, so the loop never reads past
		// size.
		if (size-from < str.length) return false;

		int i = from;
		int j = 0;

		while (j < str.length)
			if (data[i++] != str[j++]) return false;

		return true;
	}
	
	public byte[] copyFrom (int idx) {
		return subBytes(idx, size);
	}
	
	public byte[] subBytes (int from, int to) {
		int len = to - from;
		byte[] str = new byte[len];
		System.arraycopy(data, from, str, 0, len);
		return str;
	}
	
	public String toString() {
		return toStringRange(0, size);
	}
	
	public String toStringFrom (int from) {
		return toStringRange(from, size);
	}
	
	public String toStringRange (int from, int to) {
		return new String(data, from, to-from);
	}
	
	/** Sets the size directly, without checking the capacity. */
	public void setSize (int newSize) {
		size = newSize;
	}
	
}
