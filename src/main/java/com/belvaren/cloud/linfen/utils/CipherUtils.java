/*
 * encrypt and decrypt take the Key and the transformation name from the caller, so both sides must
 * pass the same algorithm string; getDESKey builds a DES key for them. Unlike AESUtil, failures
 * are thrown to the caller.
 */
package com.belvaren.cloud.linfen.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Symmetric encryption of stored text (Base64 output) and Base64 of images.
 */
public class CipherUtils {

    /** DES key from the first 8 bytes. */
    public static Key getDESKey(byte[] keyBytes) throws Exception {
        // DESKeySpec throws when fewer than 8 bytes are given.
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
    }

    public static String encrypt(String data, Key key, String algorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP keeps the output on one line; decrypt's DEFAULT decoding reads that form as
        // well.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data, Key key, String algorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    /** JPEG of the bitmap in Base64. */
    public static String base64Encode(Bitmap bitmap) {
        // A null bitmap yields an empty string, not null.
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 gives the least JPEG loss but the longest string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
