/*
 * Takes the first argument, or "hello" when none is given, and prints its MD5 and SHA-256 hex
 * digests. It then sends the text through AES in CBC mode with a fixed key, and through RSA with a
 * key pair made fresh on each run. Each ciphertext is printed beside its decryption.
 */
import com.syvonia.core.cryptology.AESUtils;
import com.syvonia.core.cryptology.Md5HashUtils;
import com.syvonia.core.cryptology.RSAUtils;
import com.syvonia.core.cryptology.SHAHashUtils;
import com.syvonia.core.cryptology.model.RSAKeyVO;

/**
 * Hashes a text and sends it through AES and RSA with the library.
 */
public class Example {

	public static void main(String[] args) {
		String text = args.length > 0 ? args[0] : "hello";
		// Sixteen ASCII characters make sixteen key bytes, the same key the AES tests use.
		String aesKey = "0123456789abcdef";

		System.out.println("MD5:     " + Md5HashUtils.md5String(text));
		System.out.println("SHA-256: " + SHAHashUtils.getSHA256Hash(text));

		String aes = AESUtils.cbcEncryptBase64(aesKey, text);
		System.out.println("AES-CBC: " + aes + " -> " + AESUtils.cbcDecryptBase64(aesKey, aes));

		RSAKeyVO pair = RSAUtils.getGenKey();
		String rsa = RSAUtils.encryptBase64(pair.getPublicKey(), text);
		System.out.println("RSA:     " + rsa.length() + " Base64 chars -> " + RSAUtils.decryptBase64(pair.getPrivateKey(), rsa));
	}
}
