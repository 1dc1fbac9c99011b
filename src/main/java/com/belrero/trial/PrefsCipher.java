/*
 * Encrypts and decrypts strings with DES under the class's secretKey and carries the ciphertext as
 * Base64 text. Numbers are stored by encrypting them behind a prefix string, and that prefix is
 * checked again on reading. When a crypto exception is caught, encrypt and decrypt return their
 * input unchanged, and getEncryptedInt treats an unchanged result as unreadable and falls back to
 * its default.
 */
package com.belrero.trial;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class PrefsCipher {
	private static String secretKey = "PLACEHOLDER_SECRET_KEY";
	private static String logTag = "Encrypt";
	
	/**
	 * Reads an int written by encryptInt with the same s. The stored string is decrypted, must
	 * differ from its ciphertext and contain s; every occurrence of s is then removed and the rest
	 * parsed. With s = "k", a stored encryption of "k98" yields 98. A missing key, a failed
	 * decryption, a missing prefix or a non-numeric remainder all return defaultValue.
	 */
	public static int getEncryptedInt(SharedPreferences prefs, String key, int defaultValue, String s) {
		String encrypted = prefs.getString(key, null);
		if (encrypted != null) {
			String decrypted = decrypt(encrypted);
			if (!decrypted.equals(encrypted) && decrypted.contains(s)){
				decrypted = decrypted.replace(s, "");
				try {
					defaultValue = Integer.parseInt(decrypted);
				} catch (NumberFormatException ignored) {
				}
			}
		}

		return defaultValue;
	}

	/**
	 * s goes in front of the number before encryption, so the value reads back only with the same
	 * s.
	 */
	public static String encryptInt(int encrypt, String s){
		return encrypt(s + encrypt);
	}

	public static String encryptLong(long encrypt, String s){
		return encrypt(s + encrypt);
	}

	public static String decrypt(String toDecrypt) {
		try
		{
			// DESKeySpec takes the first 8 bytes of the key material.
			DESKeySpec keySpec = new DESKeySpec(secretKey.getBytes("UTF8"));
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);

			// Base64.decode throws IllegalArgumentException on malformed input; that type is not
			// caught here and reaches the caller.
			byte[] encryptedString = Base64.decode(toDecrypt, Base64.DEFAULT);
			// "DES" without a mode or padding uses the provider default, which has to match
			// encrypt for values to round-trip.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);

			byte[] plainText = cipher.doFinal(encryptedString);
			String decryptedString = new String(plainText);
			Log.d(logTag, "Decrypted: " + toDecrypt + " -> " + decryptedString);
			return decryptedString;
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		// Reached only after a caught exception; callers detect the failure by comparing the
		// result with the input.
		return toDecrypt;
	}

	public static String encrypt(String toCrypt) {
		try
		{
			DESKeySpec keySpec = new DESKeySpec(secretKey.getBytes("UTF8"));
			SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);

			byte[] clearText = toCrypt.getBytes("UTF8");

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, key);

			// Base64.DEFAULT output can contain line breaks, which decrypt's Base64.DEFAULT
			// decoding accepts.
			String encodedCipherText = Base64.encodeToString(cipher.doFinal(clearText), Base64.DEFAULT);
			Log.d(logTag, "Encrypted: " + toCrypt + " -> " + encodedCipherText);
			return encodedCipherText;
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		}

		// On failure the input comes back unchanged, mirroring decrypt.
		return toCrypt;
	}
}
