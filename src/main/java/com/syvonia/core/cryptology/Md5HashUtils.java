/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as lowercase hex. md5String
 * feeds the 16-byte digest from md5 into hashByte2MD5, which turns each byte into two hex digits
 * to give a 32-character result.
 */
package com.syvonia.core.cryptology;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5哈希算法工具类
 * 
 */
public class Md5HashUtils {
	
	/**
	 * md5 获取哈希值
	 * <br>
	 * @param data
	 * @return
	 */
	private static byte[] md5(String data) {
		byte[] rtnByte = null; 
		MessageDigest md = null;
		byte[] dat = null;
		
		try {
			md= MessageDigest.getInstance("MD5"); 
			// A null data string throws NullPointerException here, which neither catch handles, so
			// it propagates to the caller.
			dat = data.getBytes("UTF-8");
			md.update(dat);
			rtnByte = md.digest(); 
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace(); 
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} finally {
			md = null;
			dat = null;
		}
		
		return rtnByte;
	}

	/**
	 * 将字节数组转换成十六进制的MD5字符串
	 * <br>
	 * @param hash
	 * @return
	 */
	private static String hashByte2MD5(byte[] hash) {
		String hexStr = null;
		StringBuilder sb = null;
		
		try {
			// If md5 returned null, the for-each loop throws NullPointerException, which is caught
			// below, and null is returned.
			sb = new StringBuilder();
			// 每个字节转为两位小写十六进制，不足两位补0
			for (byte b : hash) {
				// Masking with 255 maps the signed byte into 0..255, so -1 becomes 255 and prints
				// "ff". Values below 16 get a leading zero, so 10 prints "0a" and every byte takes
				// exactly two characters.
				int i = b & 255;
				if (i < 16) {
					sb.append("0" + Integer.toHexString(i));
				} else {
					sb.append(Integer.toHexString(i));
				}
			}
			hexStr = sb.toString(); 
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sb = null;
		}
		
		return hexStr;
	}

	/**
	 * 输出MD5哈希字符串
	 * <br>
	 * @param data 明文
	 * @return 32位MD5哈希字符串
	 */
	public static String md5String(String data) {
		return hashByte2MD5(md5(data));
	}

}
