/*
 * Encrypts and decrypts text with AES in ECB or CBC mode using PKCS5 padding. Each mode has three
 * layers: a byte-key core that drives javax.crypto.Cipher, a String-key overload that encodes the
 * key as UTF-8 and delegates to the core, and Base64 wrappers that pass through Base64Utils. Every
 * method catches its exceptions, prints the stack trace and returns null, so null is the only
 * failure signal callers get. No state is kept between calls, because each call builds its own key
 * spec and Cipher. Decryption needs the same key bytes and mode that were used for encryption.
 */
package com.syvonia.core.cryptology;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密工具类
 * <br>
 * ECB加密不需要偏移量(IV)， CBC加密需要128位初始化向量（IV）<br>
 * 
 */
public class AESUtils {

	
	// 加密模式、填充算法
	private static final String algorithm_AES_ECB = "AES/ECB/PKCS5Padding";
	/**
	 * Both transformations pad with PKCS5, so the ciphertext length is the UTF-8 text length
	 * rounded up to the next multiple of 16. A 16-byte text still gains a full padding block and
	 * becomes 32 bytes.
	 */
	private static final String algorithm_AES_CBC = "AES/CBC/PKCS5Padding";
	
	/**
	 * ECB加密
	 * <br>
	 * @param aeskeyBytes
	 * @param text
	 * @return 密文二进制数组
	 */
	@SuppressLint("TrulyRandom")
	public static byte[] ecbEncrypt(byte[] aeskeyBytes, String text) {
		// Starts as null and stays null on every failure path, so the early returns and a caught
		// exception all yield null.
		byte[] encrypted = null;
		SecretKeySpec skeySpec = null; // 密钥
		Cipher cipher = null; // 加解密器
		byte[] original = null; // 明文
		
		try {
			// A null or empty key or text is rejected before any cipher work, so an empty string
			// never encrypts to a padding-only block.
			if (null == aeskeyBytes || aeskeyBytes.length <= 0) {
				return encrypted;
			}
			if (null == text || text.isEmpty()) {
				return encrypted;
			}
			
			skeySpec = new SecretKeySpec(aeskeyBytes, "AES");
			cipher = Cipher.getInstance(algorithm_AES_ECB); // 创建密码器
			// AES accepts only 16, 24 or 32 key bytes, and any other length makes init throw,
			// which the catch turns into null. ECB takes no IV, so the key spec is the only
			// parameter.
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec); // 初始化
			
			// Text is encoded as UTF-8 before encryption. For example, 5 ASCII characters give 5
			// bytes and one 16-byte output block.
			original = text.getBytes("UTF-8");
			encrypted = cipher.doFinal(original); // 获取加密内容
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			skeySpec = null;
			cipher = null;
			original = null;
		}
		
		return encrypted;
	}
	
	/**
	 * ECB加密
	 * <br>
	 * @param aeskey
	 * @param text
	 * @return 密文二进制数组
	 */
	public static byte[] ecbEncrypt(String aeskey, String text) {
		byte[] encrypted = null;
		try {
			// The key is UTF-8 encoded, so its byte count can differ from its character count. A
			// 16-character ASCII key gives a valid 16-byte key, while non-ASCII characters add
			// bytes and can push it off a valid length.
			if (null != aeskey && !aeskey.isEmpty() && null != text && !text.isEmpty()) {
				encrypted = ecbEncrypt(aeskey.getBytes("UTF-8"), text);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return encrypted;
	}

	/**
	 * ECB加密，输出Base64编码
	 * <br>
	 * @param aeskeyBytes
	 * @param text
	 * @return Base64编码的密文字符串
	 */
	public static String ecbEncryptBase64(byte[] aeskeyBytes, String text) {
		String encryptedText = null;
		try {
			// Any exception from either the encryption or the encoding step is caught, and null is
			// returned.
			encryptedText = Base64Utils.encode(ecbEncrypt(aeskeyBytes, text));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return encryptedText;
	}
	
	/**
	 * ECB加密，输出Base64编码
	 * <br>
	 * @param aeskey
	 * @param text
	 * @return Base64编码的密文字符串
	 */
	public static String ecbEncryptBase64(String aeskey, String text) {
		String encryptedText = null;
		try {
			// Same path as the byte-key variant, except that the key first goes through the String
			// overload of ecbEncrypt.
			encryptedText = Base64Utils.encode(ecbEncrypt(aeskey, text));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return encryptedText;
	}
	
	/**
	 * ECB解密，输出解密后的明文
	 * <br>
	 * @param aeskeyBytes
	 * @param encrypted
	 * @return 返回明文
	 */
	public static String ecbDecrypt(byte[] aeskeyBytes, byte[] encrypted) {
		String text = null;
		Cipher cipher = null; //加解密器
		SecretKeySpec skeySpec = null; // 密钥
		byte[] original = null; // 明文
		
		try {
			// Mirrors ecbEncrypt: a null or empty key or ciphertext returns null without touching
			// the cipher.
			if (null == aeskeyBytes || aeskeyBytes.length <= 0) {
				return text;
			}
			
			if (null == encrypted || encrypted.length <= 0) {
				return text;
			}
			
			skeySpec = new SecretKeySpec(aeskeyBytes, "AES");
			cipher = Cipher.getInstance(algorithm_AES_ECB);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			
			// A ciphertext whose length is not a multiple of 16 throws IllegalBlockSizeException
			// here. A wrong key mostly fails the padding check. Both cases end in null.
			original = cipher.doFinal(encrypted);
			text = new String(original);
			// Trimming strips leading and trailing characters up to U+0020, so a plaintext
			// encrypted as "  ab " decrypts as "ab".
			text = text.trim(); // 去除首尾空白
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			skeySpec = null;
			cipher = null;
			original = null;
		}
		
		return text;
	}
	
	/**
	 * ECB解密，输出解密后的明文
	 * <br>
	 * @param aeskey
	 * @param encrypted
	 * @return 返回明文
	 */
	public static String ecbDecrypt(String aeskey, byte[] encrypted) {
		String text = null;
		try {
			// The key is only encoded when both inputs are present, and the core then repeats its
			// own checks on the bytes.
			if (null != aeskey && !aeskey.isEmpty() && null != encrypted && encrypted.length > 0) {
				text = ecbDecrypt(aeskey.getBytes("UTF-8"), encrypted);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * ECB解密，输出解密后的明文
	 * <br>
	 * @param aeskeyBytes
	 * @param encryptedText Base64编码后的密文
	 * @return 返回明文
	 */
	public static String ecbDecryptBase64(byte[] aeskeyBytes, String encryptedText) {
		String text = null;
		byte[] encrypted = null; //base64解码后的密文字节数组
		
		try {
			// A null encryptedText throws NullPointerException on trim, which is caught so the
			// method returns null. Trimming first removes surrounding whitespace, such as a
			// trailing newline, before decoding.
			encrypted = Base64Utils.decode(encryptedText.trim());
			text = ecbDecrypt(aeskeyBytes, encrypted);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			encrypted = null;
		}
		
		return text;
	}
	
	/**
	 * ECB解密，输出解密后的明文
	 * <br>
	 * @param aeskey
	 * @param encryptedText Base64编码后的密文
	 * @return 返回明文
	 */
	public static String ecbDecryptBase64(String aeskey, String encryptedText) {
		String text = null;
		byte[] encrypted = null; //base64解码后的密文字节数组
		
		try {
			// Same path as the byte-key overload, except that ecbDecrypt(String, byte[]) converts
			// the key.
			encrypted = Base64Utils.decode(encryptedText.trim());
			text = ecbDecrypt(aeskey, encrypted);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			encrypted = null;
		}
		
		return text;
	}

	/**
	 * AES加密。输出二进制数组，如使用Base64编解码可使用 cbcEncryptBase64
	 * <br>
	 * @param aeskeyBytes
	 * @param text
	 * @return 加密完的数据 
	 */
	public static byte[] cbcEncrypt(byte[] aeskeyBytes, String text) {
		// Same shape as ecbEncrypt, but CBC mode also needs a 16-byte IV alongside the key.
		byte[] encryptedData = null;
		
		SecretKeySpec skeySpec = null; // 密钥
		Cipher cipher = null;// 加解密器
		
		try {
			if (null == aeskeyBytes || aeskeyBytes.length <= 0) {
				return encryptedData;
			}
			if (null == text || text.isEmpty()) {
				return encryptedData;
			}
			
			//获取密钥规则  
			skeySpec = new SecretKeySpec(aeskeyBytes, "AES");
			
			//使用CBC模式，需要一个向量iv  
			cipher = Cipher.getInstance(algorithm_AES_CBC);
			// The IV is the first 16 bytes of the key array. A 24- or 32-byte key still uses only
			// its first 16 bytes here, and a key shorter than 16 bytes makes IvParameterSpec
			// throw, which yields null.
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(aeskeyBytes, 0, 16));
			
			encryptedData = cipher.doFinal(text.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			skeySpec = null;
			cipher = null;
		}
		
		return encryptedData;
	}
	
	/**
	 * AES加密。输出二进制数组，如使用Base64编解码可使用 cbcEncryptBase64
	 * <br>
	 * @param aeskey
	 * @param text
	 * @return 密文二进制数组
	 */
	public static byte[] cbcEncrypt(String aeskey, String text) {
		byte[] encryptedData = null;
		try {
			if (null != aeskey && !aeskey.isEmpty() && null != text && !text.isEmpty()) {
				// With a 16-character ASCII key, the same 16 bytes serve as both the AES key and
				// the IV source.
				encryptedData = cbcEncrypt(aeskey.getBytes("UTF-8"), text);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptedData;
	}
	
	/**
	 * AES加密。输出Base64编码的密文
	 * <br>
	 * @param aeskeyBytes	密钥
	 * @param text 		明文
	 * @return 经BASE64编码后的加密数据 
	 */
	public static String cbcEncryptBase64(byte[] aeskeyBytes, String text) {
		String encryptedText = null;
		try {
			// A null result from cbcEncrypt flows into Base64Utils.encode, and any exception on
			// either step is caught and returns null.
			encryptedText = Base64Utils.encode(cbcEncrypt(aeskeyBytes, text));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return encryptedText;
	}
	
	/**
	 * AES加密。输出Base64编码的密文
	 * <br>
	 * @param aeskey
	 * @param text
	 * @return Base64编码的密文字符串
	 */
	public static String cbcEncryptBase64(String aeskey, String text) {
		String encryptedText = null;
		try {
			encryptedText = Base64Utils.encode(cbcEncrypt(aeskey, text));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return encryptedText;
	}
	
	/**
	 * AES解密。返回明文字符串
	 * <br>
	 * @param aeskeyBytes
	 * @param encrypted 二进制密文数组
	 * @return 返回明文
	 */
	public static String cbcDecrypt(byte[] aeskeyBytes, byte[] encrypted) {
		// Because the IV is derived from the key, no IV travels with the ciphertext, so only the
		// key bytes must match those used by cbcEncrypt.
		String text = null;
		Cipher cipher = null; //加解密器
		SecretKeySpec skeySpec = null; // 密钥
		byte[] original = null; // 明文
		
		try {
			if (null == aeskeyBytes || aeskeyBytes.length <= 0) {
				return text;
			}
			if (null == encrypted || encrypted.length <= 0) {
				return text;
			}
			
			//获取密钥规则  
			skeySpec = new SecretKeySpec(aeskeyBytes, "AES"); 
			
			//使用CBC模式，需要一个向量iv  
			cipher = Cipher.getInstance(algorithm_AES_CBC);
			// Uses the same IV derivation as cbcEncrypt, the first 16 key bytes, so a shorter key
			// throws and yields null.
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(aeskeyBytes, 0, 16));
			
			original = cipher.doFinal(encrypted);
			text = new String(original);
			// As in ecbDecrypt, text with leading or trailing spaces comes back without them.
			text = text.trim(); // 去除首尾空白
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			skeySpec = null;
			cipher = null;
			original = null;
		}
		
		return text;
	}

	/**
	 * AES解密。返回明文字符串
	 * <br>
	 * @param aeskey
	 * @param encrypted 二进制密文数组
	 * @return 返回明文
	 */
	public static String cbcDecrypt(String aeskey, byte[] encrypted) {
		String text = null;
		
		try {
			if (null != aeskey && !aeskey.isEmpty() && null != encrypted && encrypted.length > 0) {
				// The key is encoded as UTF-8 exactly as in cbcEncrypt(String, String), so the
				// same String key reproduces the same key bytes and IV.
				text = cbcDecrypt(aeskey.getBytes("UTF-8"), encrypted);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return text;
	}

	/**
	 * AES解密。输入Base64数组，返回明文字符串
	 * <br>
	 * @param aeskeyBytes
	 * @param encryptedText Base64编码后的密文字符串
	 * @return 返回原始内容 
	 */
	public static String cbcDecryptBase64(byte[] aeskeyBytes, String encryptedText) {
		String text = null;
		byte[] encrypted = null; //base64解码后的密文字节数组
		
		try {
			// A null input fails on trim and is caught, so the method returns null.
			encrypted = Base64Utils.decode(encryptedText.trim());
			text = cbcDecrypt(aeskeyBytes, encrypted);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			encrypted = null; 
		}
		
		return text;
	}
	
	/**
	 * AES解密。输入Base64数组，返回明文字符串
	 * <br>
	 * @param aeskey
	 * @param encryptedText Base64编码后的密文字符串
	 * @return 返回明文
	 */
	public static String cbcDecryptBase64(String aeskey, String encryptedText) {
		String text = null;
		byte[] encrypted = null; //base64解码后的密文字节数组
		
		try {
			// Same path as the byte-key overload, except that cbcDecrypt(String, byte[]) converts
			// the key.
			encrypted = Base64Utils.decode(encryptedText.trim());
			text = cbcDecrypt(aeskey, encrypted);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			encrypted = null; 
		}
		
		return text;
	}

}
