/*
 * encrypt and decrypt are inverses under the same key. encrypt writes Base64 on one line, and
 * decrypt accepts Base64 with or without line breaks.
 */
package com.belvaren.cloud.linfen.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the key's UTF-8 bytes (16 = AES-128); text in Base64. Failures give null.
 */
public class AESUtil {

    public static String encrypt(String key, String text) {
        // A null key or text returns null rather than throwing, the same result as any cipher
        // failure.
        if (key == null || text == null) return null;
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String key, String text) {
        if (key == null || text == null) return null;
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key length picks the AES variant. A key whose UTF-8 form is not 16, 24 or 32 bytes
        // makes init throw, and the caller gets null.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
