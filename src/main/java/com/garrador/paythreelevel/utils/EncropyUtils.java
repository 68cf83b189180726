/*
 * Provides the RSA and AES operations behind the payload envelope. loadPublicKey parses the
 * embedded public key once into a static field that encryptWithBase64 uses, while encrypt and
 * decryptor apply AES with a key supplied by the caller. All ciphertext is Base64 without line
 * breaks, and text is converted as UTF-8 in both directions.
 */
package com.garrador.paythreelevel.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 预付卡接口的加密信封：随机 16 位密钥用 AES 加密报文，密钥本身用 RSA 公钥加密。
 * 应用只有公钥；私钥只在服务端（stubs 里的后台替身）。
 */
public class EncropyUtils {

    /**
     * RSA 公钥（X.509，Base64）
     */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnG+MB4w4kzi5i2TTaLpS6Mtxfmvocm8nkpWSSsBsOHNI"
            + "rNTab5buM4Fi9T5ejGcTvBHUsr1ULEZiT2CNTQ4TdrfRbTbOIm8JNTzr6npCNj9+5lU87IMaeS8ynMPXixFFlQiN"
            + "eRaz98gzVbyBPDCWsUBZoJMZarnjOg2BKh7qKAWcjwlUBIEOwNhJ3Q4g2DjfTzdwmOoc0Okh8MPZ47CkV8uHV645"
            + "wnL06cYXVzxtqlAGFNoPrPEagmXo/7c44pEBcRXLuIyrfBMyqjtesa8FMXY8lbEXVjeFpm1PxOrwNdN1oueHkLzv"
            + "0PeSoBEueumpNxgF1AeoINsP+mNsx0j/VwIDAQAB";

    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/ECB/PKCS5Padding";

    /**
     * Null until loadPublicKey succeeds; encryptWithBase64 loads it on first use.
     */
    private static PublicKey publicKey;

    public static void loadPublicKey() {
        try {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        } catch (Exception e) {
            // On failure the key stays null, and the next encryptWithBase64 call tries to load it
            // again.
            e.printStackTrace();
        }
    }

    /**
     * 应用不持有私钥：只有服务端能解开密钥，这里没有要加载的
     */
    public static void loadPrivateKey() {
    }

    /**
     * RSA 公钥加密，结果 Base64
     */
    public static String encryptWithBase64(String data) throws Exception {
        if (publicKey == null) {
            loadPublicKey();
        }
        Cipher cipher = Cipher.getInstance(RSA);
        // PKCS#1 padding limits one call's input to the key's byte length minus 11, which suits a
        // short value such as a 16-character key.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * AES 加密，结果 Base64；失败时返回 null
     */
    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(AES);
            // The key's UTF-8 bytes must be 16, 24 or 32 long. Any other length makes init throw,
            // and this method then returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES 解密 encrypt 的结果
     */
    public static String decryptor(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        // Must use the same key as encrypt; a wrong key or corrupted data normally fails the
        // padding check and throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
