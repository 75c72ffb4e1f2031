/*
 * Turns a string into the lowercase hex form of the SHA-512 digest of its UTF-8 bytes: toSha512
 * computes the digest and convertToHex writes each byte as two characters.
 */
package com.lanlevio.auchandrive.utils;

import com.meldelio.Meldelio;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashingUtil {
	public static String toSha512(String value) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.HashingUtil", "toSha512", new Object[] { value });
		byte[] sha512 = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-512");
			byte[] password_bytes = value.getBytes("UTF-8");
			md.update(password_bytes, 0, password_bytes.length);
			sha512 = md.digest();
		} catch (NoSuchAlgorithmException  | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return convertToHex(sha512);
	}

	private static String convertToHex(byte[] data) {
		Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.utils.HashingUtil", "convertToHex", new Object[] { data });
		final StringBuilder buf = new StringBuilder();
		for (byte element : data) {
			// The high nibble is written first and the low one second. The do-while runs exactly
			// twice because two_halfs goes from 0 to 1. For example, byte 0xA5 gives 'a' then '5',
			// so a 64-byte digest yields 128 characters.
			int halfbyte = (element >>> 4) & 0x0F;
			int two_halfs = 0;
			do {
				if ((0 <= halfbyte) && (halfbyte <= 9))
					buf.append((char) ('0' + halfbyte));
				else
					buf.append((char) ('a' + (halfbyte - 10)));
				halfbyte = element & 0x0F;
			} while (two_halfs++ < 1);
		}
		return buf.toString();
	}
}
