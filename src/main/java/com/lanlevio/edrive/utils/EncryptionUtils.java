/*
 * Encrypts and decrypts text with Blowfish. encryptBlowfish encodes the text as UTF-8, encrypts it
 * and Base64-encodes the result; decryptBlowfish reverses those steps. Both get their cipher from
 * init, and on any failure they print the stack trace and return null.
 */
package com.lanlevio.edrive.utils;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptionUtils {

	private EncryptionUtils() {
	};

	public static String encryptBlowfish(String to_encrypt, String strkey) {
		try {

			final Cipher cipher = init(strkey, Cipher.ENCRYPT_MODE);

			byte[] encrypted = cipher.doFinal(to_encrypt.getBytes("UTF8"));
			// Base64.DEFAULT wraps long output with line breaks, and the decoding in
			// decryptBlowfish accepts them.
			return Base64.encodeToString(encrypted, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Cipher init(String strkey, int cryptMode) throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, InvalidAlgorithmParameterException {
		// The key bytes come from strkey in the platform default charset, so decryption needs the
		// same key string that was used to encrypt.
		SecretKeySpec key = new SecretKeySpec(strkey.getBytes(), "Blowfish");
		Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
		cipher.init(cryptMode, key);
		return cipher;
	}

	public static String decryptBlowfish(String to_decrypt, String strkey) {
		try {
			// Undoes the Base64 step of encryptBlowfish before the cipher runs.
			byte[] encryption_bytes = Base64.decode(to_decrypt, Base64.CRLF);

			final Cipher cipher = init(strkey, Cipher.DECRYPT_MODE);
			byte[] decrypted = cipher.doFinal(encryption_bytes);
			// The decrypted bytes are read as UTF-8, matching the encoding used when encrypting.
			return new String(decrypted, "UTF8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
