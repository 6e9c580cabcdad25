// Stand-in for the AES text cipher library (com.persian.aescipher), written from its callers.
package com.persian.aescipher;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding; the key is the UTF-8 bytes of the 16-character key, the IV is those same
 * bytes. Encrypt gives Base64 text (java.util.Base64, no line breaks). Decrypt gives its input back
 * unchanged when it is not text this class encrypted under that key (bad Base64, bad padding or
 * bytes that are not UTF-8), so a plain reply reaches the caller as it is.
 */
public class MyCipher {
	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k, 0, 16));
		return c;
	}

	public String Encrypt(String key, String text) {
		try {
			return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public String Decrypt(String key, String text) {
		try {
			byte[] b = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text.trim()));
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(b)).toString();
		} catch (Exception e) {
			return text;
		}
	}
}
