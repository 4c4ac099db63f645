/*
 * Computes SHA-1 (20-byte) and SHA-256 (32-byte) digests of strings, returned as raw bytes or
 * converted to hex text through Utils.byteArrayToHex. On any failure, including a null message,
 * the byte methods return null.
 */
package com.syvonia.core.cryptology;

import com.syvonia.core.lib.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHAHashUtils {
	 
    public static byte[] getSHA1(String message) {
    	
    	byte[] messageDigest = null;
    	MessageDigest mDigest = null;
    	
       
        try 
        {

            mDigest = MessageDigest.getInstance("SHA-1");
            // getBytes() uses the platform default charset, whereas getSHA256 encodes explicitly
            // as UTF-8.
            mDigest.update(message.getBytes());
            messageDigest = mDigest.digest();

            
        }
        catch(NoSuchAlgorithmException e)
        {
        	e.printStackTrace();
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        finally
        {
        	mDigest	= null;
        }
        
        return messageDigest;
    }
    
    public static String getSHA1Hash(String message) {
    	
    	return Utils.byteArrayToHex(getSHA1(message));
    }
    
    public static byte[] getSHA256(String message) {
    	
    	MessageDigest md 		= null;
    	byte[] messageDigest 	= null;
    	
    	try
    	{
    		md = MessageDigest.getInstance("SHA-256");
    		// digest(byte[]) feeds the input and finishes the hash in a single call.
    		messageDigest = md.digest(message.getBytes("UTF-8"));
    	}
    	catch(NoSuchAlgorithmException e)
    	{
    		e.printStackTrace();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	finally
    	{
    		md	= null;
    	}

        return messageDigest;
    }
    
    public static String getSHA256Hash(String message) {
    	
        // The hex form is built from the raw digest, so its content depends on getSHA256
        // succeeding.
        return Utils.byteArrayToHex(getSHA256(message));
    }
}
