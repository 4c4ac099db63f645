/*
 * Both methods hand straight to Bouncy Castle's Base64, keep no state, and undo each other.
 */
package com.syvonia.core.cryptology;

import org.bouncycastle.util.encoders.Base64;

/**
 * Standard Base64 with padding and no line breaks, handed on to Bouncy Castle.
 */
public class Base64Utils {

	public static String encode(byte[] data) {
		return Base64.toBase64String(data);
	}

	public static byte[] decode(String text) {
		return Base64.decode(text);
	}
}
