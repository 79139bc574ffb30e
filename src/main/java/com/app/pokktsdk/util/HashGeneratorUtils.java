/*
 * Turns strings into lowercase hex digests (MD5, SHA-1 or SHA-256) of their UTF-8 bytes, and
 * converts strings to and from Base64. Each public digest method calls hashString and turns its
 * checked exceptions into PokktException with a message per cause. Any other failure, such as a
 * null input, is logged and wrapped the same way.
 */
package com.app.pokktsdk.util;

import android.util.Base64;

import com.app.pokktsdk.exceptions.PokktException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashGeneratorUtils 
{
	public static String generateMD5(String data) throws PokktException
	{
		String hash = null;
		try
		{
			  hash = HashGeneratorUtils.hashString(data, "MD5");
		}
		catch (NoSuchAlgorithmException e) {
			throw new PokktException("NO Such Algorithm MD5 !");
		}
		catch (UnsupportedEncodingException e) {
			throw new PokktException("Invalid Encoding !");
		}
		catch(Exception ex){
			Logger.printStackTrace(ex);
			throw new PokktException("Exception in generating MD5 Hash !");
		}
		
		return hash;
	}
	
	public static String generateSHA1(String data) throws PokktException
	{
		String hash = null;
		try
		{
			 hash = HashGeneratorUtils.hashString(data, "SHA-1");
		}
		catch (NoSuchAlgorithmException e) {
			throw new PokktException("NO Such Algorithm SHA-1 !");
		}
		catch (UnsupportedEncodingException e) {
			throw new PokktException("Invalid Encoding !");
		}
		catch(Exception ex){
			Logger.printStackTrace(ex);
			throw new PokktException("Exception in generating SHA1 Hash !");
		}
		
		return hash;
	}
	
	public static String generateSHA256(String data) throws PokktException
	{
		String hash = null;
		try
		{
			hash = HashGeneratorUtils.hashString(data, "SHA-256");
		}
		catch (NoSuchAlgorithmException e) {
			throw new PokktException("NO Such Algorithm SHA-256 !");
		}
		catch (UnsupportedEncodingException e) {
			throw new PokktException("Invalid Encoding !");
		}
		catch(Exception ex){
			Logger.printStackTrace(ex);
			throw new PokktException("Exception in generating SHA256 Hash !");
		}
		return hash;
	}
	
	private static String hashString(String stringToHash, String algorithm)throws NoSuchAlgorithmException, UnsupportedEncodingException
	{
		MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
		// Using UTF-8 bytes makes the digest the same on every device for non-ASCII text; MD5
		// gives 16 bytes, which become 32 hex characters.
		byte[] hashedBytes = messageDigest.digest(stringToHash.getBytes("UTF-8"));
		
		return convertByteArrayToHexString(hashedBytes);
	}
	
	private static String convertByteArrayToHexString(byte[] arrayBytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < arrayBytes.length; i++) {
            // Adding 0x100 gives a value from 256 to 511 whose hex form always has three digits;
            // dropping the leading 1 leaves two zero-padded digits, e.g. byte 0x0A gives 266,
            // "10a", "0a", and byte -1 gives 511, "1ff", "ff".
            stringBuilder.append(Integer.toString((arrayBytes[i] & 0xff) + 0x100, 16)
                    .substring(1));
        }
        return stringBuilder.toString();
    }
	
	public static String getDecodedValue(String base64Endcoded)
	{
		// Decoded bytes become a String in the platform default charset, and getEncodedValue also
		// reads bytes in that charset, so a value round-trips only when both sides share it.
		return new String(Base64.decode(base64Endcoded, Base64.DEFAULT));
	}
	
	public static String getEncodedValue(String data)
	{
		// With Base64.DEFAULT the output ends in a line break, which callers must trim if they
		// need a bare token.
		return Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
	}
}
