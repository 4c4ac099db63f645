/*
 * Generates 2048-bit RSA key pairs, builds RSA keys from PEM content, and encrypts and decrypts
 * strings with those keys. Public key content is read as X.509 SubjectPublicKeyInfo. Private key
 * content is read as a bare PKCS#1 RSAPrivateKey, which is wrapped into PKCS#8 before KeyFactory
 * sees it. encrypt/decrypt use PKCS#1 v1.5 padding, and their Base64 variants wrap them through
 * Base64Utils. The PangGame pair uses OAEP with SHA-1 and Bouncy Castle Base64, so neither pair
 * can read the other's ciphertext. Each method catches every exception, prints it and returns
 * null.
 */
package com.syvonia.core.cryptology;

import android.annotation.SuppressLint;

import com.syvonia.core.cryptology.model.RSAKeyVO;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.util.encoders.Base64;

public class RSAUtils {
	
	/**
	 * PKCS#1 v1.5 padding is named outright, as plain "RSA" means no padding on Android. encrypt
	 * and decrypt only interoperate with a peer that uses that same padding.
	 */
	private static final String algorithm = "RSA/ECB/PKCS1Padding";
	
	
	/**
	 * 암호화키 생성
	 */
	@SuppressLint("TrulyRandom")
	public static RSAKeyVO getGenKey() {
		
		// vo is set only after the key pair exists, so a failed generation returns null rather
		// than an empty RSAKeyVO.
		RSAKeyVO vo					= null;
		KeyPairGenerator generator 	= null;
		SecureRandom random 		= null;
		KeyPair key 				= null;
		
		try
		{
			 
			generator 	= KeyPairGenerator.getInstance("RSA");
			random 		= new SecureRandom();

			// A 2048-bit modulus makes each RSA block 256 bytes, which sets the plaintext limits
			// noted at the encrypt methods.
			generator.initialize(2048,random);
			key 		= generator.generateKeyPair();
			vo			= new RSAKeyVO();
			
			vo.setPublicKey(key.getPublic());
			vo.setPrivateKey(key.getPrivate());
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Nulling these locals drops only the method's own references; the generated keys stay
			// reachable through vo.
			random          = null;
			generator       = null;
			key             = null;
		}
		
		return vo;
		
	}
	
	/**
	 * public 키를 pem파일로 읽어오기
	 */
	public static PublicKey getPublicKeyToFlie(String path, String fileName) {
		
		 PublicKey publicKey				= null;
		 PemFileObj pemFileObj				= null;
		 byte[] publicKeyData				= null;
		 X509EncodedKeySpec x509KeySpec   	= null;
		 KeyFactory kf						= null;
		 
		
		try
		{
			
			// getContent() is expected to hold the DER bytes of the PEM body; X509EncodedKeySpec
			// accepts only SubjectPublicKeyInfo, i.e. a "PUBLIC KEY" PEM.
			pemFileObj = new PemFileObj(path, fileName);
			
			publicKeyData = pemFileObj.getPemObject().getContent();
			
			x509KeySpec = new X509EncodedKeySpec(publicKeyData);
			// RSA 알고리즘 객체 가져오기
			kf = KeyFactory.getInstance("RSA");
			
			// 공개키 생성
			publicKey = kf.generatePublic(x509KeySpec);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			pemFileObj		= null;
			publicKeyData	= null;
			x509KeySpec		= null;
			kf				= null;
		}
		
		// Null when the file can't be read or its bytes are not a valid RSA public key.
		return publicKey;
		
	}
	
	/**
	 * public 키를 pem파일로 읽어오기
	 */
	public static PublicKey getPublicKeyToFlie(InputStream in) {
		
		 PublicKey publicKey				= null;
		 PemFileObj pemFileObj				= null;
		 byte[] publicKeyData				= null;
		 X509EncodedKeySpec x509KeySpec   	= null;
		 KeyFactory kf						= null;
		 
		
		try
		{
			
			// Same steps as the path overload, with the PEM read from the given stream.
			pemFileObj = new PemFileObj(in);
			
			publicKeyData = pemFileObj.getPemObject().getContent();
			
			x509KeySpec = new X509EncodedKeySpec(publicKeyData);
			// RSA 알고리즘 객체 가져오기
			kf = KeyFactory.getInstance("RSA");
			
			// 공개키 생성
			publicKey = kf.generatePublic(x509KeySpec);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			pemFileObj		= null;
			publicKeyData	= null;
			x509KeySpec		= null;
			kf				= null;
		}
		
		return publicKey;
		
	}
	
	/**
	 * private 키를 pem파일로 읽어오기
	 */
	public static PrivateKey getPrivateKeyToFlie(String path, String fileName) {
		
		PrivateKey privateKey								= null;
		PemFileObj pemFileObj								= null;
		byte[] privateKeyData								= null;
		PKCS8EncodedKeySpec p8KeySpec     					= null;
    	ASN1EncodableVector v               				= null;
    	ASN1EncodableVector v2               				= null;
    	ASN1Sequence seq                   					= null;
    	byte[] privKey										= null;
    	KeyFactory kf										= null;
    	
		
		try
		{
    		
    		// The PEM body must be a PKCS#1 RSAPrivateKey ("RSA PRIVATE KEY"); a body already in
    		// PKCS#8 form would be wrapped a second time and rejected by generatePrivate, giving
    		// null.
    		pemFileObj = new PemFileObj(path, fileName);
			
			privateKeyData = pemFileObj.getPemObject().getContent();
			
			// PEMFile을 ASN1 포맷을 변경
    		v = new ASN1EncodableVector();
    		// Builds PrivateKeyInfo as SEQUENCE { INTEGER 0 as the version, SEQUENCE {
    		// rsaEncryption OID, NULL parameters }, OCTET STRING holding the PKCS#1 key }.
    		v.add(new ASN1Integer(0));
    		v2 = new ASN1EncodableVector();
    		v2.add(new ASN1ObjectIdentifier(PKCSObjectIdentifiers.rsaEncryption.getId()));
    		v2.add(DERNull.INSTANCE);
    		v.add(new DERSequence(v2));
    		v.add(new DEROctetString(privateKeyData));
    		seq = new DERSequence(v);
    		// DER output is the exact byte form that PKCS8EncodedKeySpec parses.
    		privKey = seq.getEncoded("DER");
    		
    		p8KeySpec = new PKCS8EncodedKeySpec(privKey);
    		
    		// RSA 알고리즘 객체 가져오기
    		kf = KeyFactory.getInstance("RSA");
    		
    		// 개인키 생성
    		privateKey = kf.generatePrivate(p8KeySpec);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			pemFileObj		= null;
			privateKeyData	= null;
			p8KeySpec		= null;
			v				= null;
			v2				= null;
			seq				= null;
			privKey			= null;
			kf				= null;
		}
		
		return privateKey;
		
	}
	
	/**
	 * private 키를 pem파일로 읽어오기
	 */
	public static PrivateKey getPrivateKeyToFlie(InputStream in) {
		
		PrivateKey privateKey								= null;
		PemFileObj pemFileObj								= null;
		byte[] privateKeyData								= null;
		PKCS8EncodedKeySpec p8KeySpec     					= null;
    	ASN1EncodableVector v               				= null;
    	ASN1EncodableVector v2               				= null;
    	ASN1Sequence seq                   					= null;
    	byte[] privKey										= null;
    	KeyFactory kf										= null;
    	
		
		try
		{
    		
    		// Same PKCS#8 wrapping as the path overload, applied to PEM content read from the
    		// stream.
    		pemFileObj = new PemFileObj(in);
			
			privateKeyData = pemFileObj.getPemObject().getContent();
			
			// PEMFile을 ASN1 포맷을 변경
    		v = new ASN1EncodableVector();
    		v.add(new ASN1Integer(0));
    		v2 = new ASN1EncodableVector();
    		v2.add(new ASN1ObjectIdentifier(PKCSObjectIdentifiers.rsaEncryption.getId()));
    		v2.add(DERNull.INSTANCE);
    		v.add(new DERSequence(v2));
    		v.add(new DEROctetString(privateKeyData));
    		seq = new DERSequence(v);
    		privKey = seq.getEncoded("DER");
    		
    		p8KeySpec = new PKCS8EncodedKeySpec(privKey);
    		
    		// RSA 알고리즘 객체 가져오기
    		kf = KeyFactory.getInstance("RSA");
    		
    		// 개인키 생성
    		privateKey = kf.generatePrivate(p8KeySpec);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			pemFileObj		= null;
			privateKeyData	= null;
			p8KeySpec		= null;
			v				= null;
			v2				= null;
			seq				= null;
			privKey			= null;
			kf				= null;
		}
		
		return privateKey;
		
	}
	
	/**
     * RSA 암호화
     */
	public static byte[] encrypt(Key key, String plainText) {
		
		byte[] cipherByte 		= null;
		Cipher cipher			= null;
		PublicKey publicKey		= null;
		
		try
		{
			
			// A key that is not a PublicKey raises ClassCastException here, which is caught, so
			// the method returns null.
			publicKey 	= (PublicKey) key;
			
	        cipher 		= Cipher.getInstance(algorithm);
	        
	        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
	        
	        // With a 2048-bit key, PKCS#1 v1.5 leaves room for 256 - 11 = 245 plaintext bytes.
	        // Longer UTF-8 input fails in doFinal and yields null. Any successful result is 256
	        // bytes long.
	        cipherByte 	= cipher.doFinal(plainText.getBytes("UTF-8"));
	        
		}
		catch(NoSuchAlgorithmException | NoSuchPaddingException e)
        {
        	e.printStackTrace();
        }
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			publicKey	= null;
			cipher 		= null;
		}
        
        return cipherByte;
	}
	
	/**
     * RSA 암호화(Base64)
     */
	public static String encryptBase64(Key key, String plainText) {
		
		String str = null;
        
        try
        {
        	// decryptBase64 reverses this encoding with Base64Utils.decode before calling decrypt.
        	str = Base64Utils.encode(encrypt(key, plainText));
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        return str;
	}
    
    /**
     * RSA 복호화
     */
    public static String decrypt(Key key, byte[] cipherByte) {
    	
    	String text			= null;
    	PrivateKey privateKey	= null;
    	Cipher cipher			= null;
        
        try
        {
        	// Must be the private half of the key pair used in encrypt; with a mismatched key,
        	// doFinal fails the padding check and the method returns null.
        	privateKey 	= (PrivateKey) key;
        	
        	cipher		= Cipher.getInstance(algorithm);
        	
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            
            byte[] plainText = cipher.doFinal(cipherByte);
            
            // The bytes are decoded with the platform default charset, whereas encrypt encodes
            // with UTF-8; the two match where the default is UTF-8, as on Android.
            text = new String(plainText);
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException e)
        {
        	e.printStackTrace();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        finally
        {
        	privateKey	= null;
        	cipher		= null;
        	// This reassigns only the parameter; the caller's array is not changed.
        	cipherByte	= null;
        	
        }
        
        return text;
    }
    
    /**
     * RSA 복호화(Base64)
     */
    public static String decryptBase64(Key key, String cipherText) {
    	
    	String text = null;
    	
    	byte[] cipherByte = null;
        
        try
        {
        	
        	// Text that fails to decode, or ciphertext that fails to decrypt, ends in a null
        	// result.
        	cipherByte 	= Base64Utils.decode(cipherText);
        	text 		= decrypt(key, cipherByte);
        	
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        return text;
    }
    
    public static String encryptPangGame(Key key, String plainText) {
		
        String cipherText			= null;
        
        PublicKey publicKey			= null;
        Cipher cipher 				= null;
        byte[] cipherByte			= null;
        Base64 base64;
        
        try
        {
        	
        	publicKey = (PublicKey)key;
        	// OAEP with SHA-1 on a 2048-bit key allows at most 256 - 2*20 - 2 = 214 plaintext
        	// bytes. Only decryptPanGame can reverse this result, not decrypt.
        	cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            
            cipherByte = cipher.doFinal(plainText.getBytes("UTF-8"));
            
            base64 = new Base64();
            
            // encode returns the Base64 text as ASCII bytes, which are then turned into the
            // returned String.
            cipherByte = base64.encode(cipherByte);
            
            cipherText = new String(cipherByte);
            
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException e)
        {
        	e.printStackTrace();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        finally
        {
        	publicKey	= null;
        	cipher		= null;
        	cipherByte	= null;
        }
        return cipherText;
    }
    
    public static String decryptPanGame(Key key, String cipherText) {
    	
    	String text 			= null;
    	PrivateKey privateKey 	= null;
    	Cipher cipher			= null;
    	byte[] cipherByte 		= null;
    	byte[] plainText		= null;
    	Base64 base64;
        
        try
        {
        	privateKey = (PrivateKey)key;
        	
        	base64 = new Base64();
        	
        	// The text is decoded before the cipher is created, so malformed Base64 fails early
        	// and returns null.
        	cipherByte = base64.decode(cipherText);
            cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            
            plainText   = cipher.doFinal(cipherByte);
            // Uses the platform default charset, while encryptPangGame encodes with UTF-8.
            text        = new String(plainText);
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException e)
        {
        	e.printStackTrace();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        finally
        {
        	privateKey	= null;
        	cipher		= null;
        	cipherByte	= null;
        	plainText	= null;
        	
        }
        
        return text;
    }
    
    
	
}
