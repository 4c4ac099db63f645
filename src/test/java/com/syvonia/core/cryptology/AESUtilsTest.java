/*
 * Checks that each AES helper pair gives back the original text. This covers ECB and CBC, a String
 * or byte[] key, and raw or Base64 ciphertext. An empty key, empty text or empty ciphertext must
 * give null.
 */
package com.syvonia.core.cryptology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class AESUtilsTest {

	private static final String KEY = "0123456789abcdef";
	private static final byte[] KEY_BYTES = KEY.getBytes(StandardCharsets.UTF_8);
	/**
	 * Mixes Korean, Latin and Chinese, so the round trip must keep multibyte UTF-8 intact.
	 */
	private static final String TEXT = "암호화 text 加密";

	@Test
	public void ecbRoundTrips() {
		assertEquals(TEXT, AESUtils.ecbDecrypt(KEY_BYTES, AESUtils.ecbEncrypt(KEY_BYTES, TEXT)));
		assertEquals(TEXT, AESUtils.ecbDecrypt(KEY, AESUtils.ecbEncrypt(KEY, TEXT)));
		assertEquals(TEXT, AESUtils.ecbDecryptBase64(KEY_BYTES, AESUtils.ecbEncryptBase64(KEY_BYTES, TEXT)));
		assertEquals(TEXT, AESUtils.ecbDecryptBase64(KEY, AESUtils.ecbEncryptBase64(KEY, TEXT)));
		assertNull(AESUtils.ecbEncrypt("", TEXT));
		assertNull(AESUtils.ecbEncrypt(KEY, ""));
		assertNull(AESUtils.ecbEncryptBase64(KEY, ""));
	}

	@Test
	public void cbcRoundTrips() {
		assertEquals(TEXT, AESUtils.cbcDecrypt(KEY_BYTES, AESUtils.cbcEncrypt(KEY_BYTES, TEXT)));
		assertEquals(TEXT, AESUtils.cbcDecrypt(KEY, AESUtils.cbcEncrypt(KEY, TEXT)));
		assertEquals(TEXT, AESUtils.cbcDecryptBase64(KEY_BYTES, AESUtils.cbcEncryptBase64(KEY_BYTES, TEXT)));
		assertEquals(TEXT, AESUtils.cbcDecryptBase64(KEY, AESUtils.cbcEncryptBase64(KEY, TEXT)));
		// The same key and text must give different ciphertexts in ECB and CBC, so the two helpers
		// cannot share one mode.
		assertNotEquals(AESUtils.ecbEncryptBase64(KEY, TEXT), AESUtils.cbcEncryptBase64(KEY, TEXT));
		assertNull(AESUtils.cbcEncrypt("", TEXT));
		assertNull(AESUtils.cbcEncrypt(KEY, ""));
		assertNull(AESUtils.cbcDecrypt(KEY, new byte[0]));
	}
}
