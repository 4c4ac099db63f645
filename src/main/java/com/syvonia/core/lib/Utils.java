/*
 * Two stateless static helpers that turn a throwable's stack trace, or a byte array, into a
 * string.
 */
package com.syvonia.core.lib;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Shared helpers for the androidLibs and cryptology classes.
 */
public class Utils {

	/**
	 * Returns the stack trace of the throwable as text, never null.
	 */
	public static String printStackTraceToString(Throwable e) {
		StringWriter sw = new StringWriter();
		// The trace is written into an in-memory StringWriter, so nothing reaches the console.
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * Two lowercase hex digits a byte. A null array gives null.
	 */
	public static String byteArrayToHex(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// b & 255 lifts the signed byte into 0..255, so -1 prints as ff and not as ffffffff.
			sb.append(String.format("%02x", b & 255));
		}
		return sb.toString();
	}
}
