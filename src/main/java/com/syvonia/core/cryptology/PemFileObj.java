/*
 * Reads the first PEM block from a file or an input stream with BouncyCastle's PemReader and keeps
 * it for getPemObject. Any read or parse failure is printed and swallowed, which leaves the stored
 * object null.
 */
package com.syvonia.core.cryptology;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

/**
 * Pem 文件解析对象
 * 
 */
public class PemFileObj {

	private PemObject pemObject;
	
	public PemFileObj(String filePath, String fileName) {
		PemReader pemReader = null;
		try {
			// The path is filePath, then a slash, then fileName.
			pemReader = new PemReader(new InputStreamReader(new FileInputStream(filePath + "/" + fileName)));
			pemObject = pemReader.readPemObject(); 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}  finally {
			try {
				// The null check covers a missing file, where FileInputStream throws before the
				// reader exists.
				if (null != pemReader) {
					pemReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public PemFileObj(InputStream is) {
		PemReader pemReader = null;
		
		try {
			// 从输入流读取
			pemReader = new PemReader(new InputStreamReader(is, "UTF-8"));
			pemObject = pemReader.readPemObject(); 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}  finally {
			try {
				if (null != pemReader) {
					// Closing the PemReader also closes the wrapped reader and the caller's
					// stream, so is cannot be read again after construction.
					pemReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public PemObject getPemObject() {
		// Returns null when construction failed.
		return pemObject;
	}
}
