/*
 * Compares the MD5, SHA-1 and SHA-256 hex output for abc against fixed digests, and checks that
 * the SHA helpers map null to null.
 */
package com.syvonia.core.cryptology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HashUtilsTest {

	@Test
	public void md5GivesKnownDigest() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5HashUtils.md5String("abc"));
	}

	@Test
	public void shaGivesKnownDigestsAndNullForNull() {
		// All digests are lowercase hex: 40 digits for SHA-1's 20 bytes, 64 for SHA-256's 32.
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SHAHashUtils.getSHA1Hash("abc"));
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				SHAHashUtils.getSHA256Hash("abc"));
		assertNull(SHAHashUtils.getSHA1Hash(null));
		assertNull(SHAHashUtils.getSHA256Hash(null));
	}
}
