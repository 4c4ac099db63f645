/*
 * Tests RSAUtils with one key pair made when the class loads and with a PEM pair from the test
 * resources. Every encrypt must be undone by its matching decrypt. Swapped keys, mixed schemes or
 * a missing file must give null.
 */
package com.syvonia.core.cryptology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.syvonia.core.cryptology.model.RSAKeyVO;

import java.io.File;
import java.io.InputStream;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

import org.junit.Test;

public class RSAUtilsTest {

	private static final String TEXT = "rsa 암호화";
	private static final RSAKeyVO PAIR = RSAUtils.getGenKey();

	@Test
	public void generatedPairRoundTrips() {
		// A 2048-bit modulus makes every ciphertext 2048 / 8 = 256 bytes, as the next assertion
		// checks.
		assertEquals(2048, ((RSAPublicKey) PAIR.getPublicKey()).getModulus().bitLength());
		byte[] cipherByte = RSAUtils.encrypt(PAIR.getPublicKey(), TEXT);
		assertEquals(256, cipherByte.length);
		assertEquals(TEXT, RSAUtils.decrypt(PAIR.getPrivateKey(), cipherByte));
		assertEquals(TEXT, RSAUtils.decryptBase64(PAIR.getPrivateKey(), RSAUtils.encryptBase64(PAIR.getPublicKey(), TEXT)));
		// Swapping the roles of the keys must fail quietly with null rather than throw.
		assertNull(RSAUtils.encrypt(PAIR.getPrivateKey(), TEXT));
		assertNull(RSAUtils.decrypt(PAIR.getPublicKey(), cipherByte));
	}

	@Test
	public void oaepRoundTrips() {
		String cipherText = RSAUtils.encryptPangGame(PAIR.getPublicKey(), TEXT);
		// Two encryptions of the same text must differ, so this scheme adds randomness on each
		// call.
		assertNotEquals(cipherText, RSAUtils.encryptPangGame(PAIR.getPublicKey(), TEXT));
		assertEquals(TEXT, RSAUtils.decryptPanGame(PAIR.getPrivateKey(), cipherText));
		// decryptBase64 must not accept encryptPangGame output, so the two schemes cannot be
		// mixed.
		assertNull(RSAUtils.decryptBase64(PAIR.getPrivateKey(), cipherText));
	}

	@Test
	public void pemKeysLoadFromFolderAndStream() throws Exception {
		String folder = new File(getClass().getResource("/keys/public.pem").toURI()).getParent();
		PublicKey publicKey = RSAUtils.getPublicKeyToFlie(folder, "public.pem");
		PrivateKey privateKey = RSAUtils.getPrivateKeyToFlie(folder, "private.pem");
		assertEquals(TEXT, RSAUtils.decryptBase64(privateKey, RSAUtils.encryptBase64(publicKey, TEXT)));

		try (InputStream pub = getClass().getResourceAsStream("/keys/public.pem");
				InputStream priv = getClass().getResourceAsStream("/keys/private.pem")) {
			// Keys read from a stream must equal those read by folder and file name.
			assertEquals(publicKey, RSAUtils.getPublicKeyToFlie(pub));
			assertEquals(privateKey, RSAUtils.getPrivateKeyToFlie(priv));
		}
		assertNull(RSAUtils.getPublicKeyToFlie(folder, "missing.pem"));
	}
}
