package com.garrador.paythreelevel.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 预付卡接口的加密信封：随机 16 位密钥用 AES 加密报文，密钥本身用 RSA 公钥加密。
 * 应用用公钥；私钥给服务端（stubs 里的后台替身）解开密钥用。两把钥匙只放在这里。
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

    /**
     * RSA 私钥（PKCS#8，Base64），服务端用
     */
    public static final String PRIVATE_KEY = "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQCcb4wHjDiTOLmLZNNoulLoy3F+a+hybyeSlZJK"
            + "wGw4c0is1Npvlu4zgWL1Pl6MZxO8EdSyvVQsRmJPYI1NDhN2t9FtNs4ibwk1POvqekI2P37mVTzsgxp5LzKcw9eL"
            + "EUWVCI15FrP3yDNVvIE8MJaxQFmgkxlqueM6DYEqHuooBZyPCVQEgQ7A2EndDiDYON9PN3CY6hzQ6SHww9njsKRX"
            + "y4dXrjnCcvTpxhdXPG2qUAYU2g+s8RqCZej/tzjikQFxFcu4jKt8EzKqO16xrwUxdjyVsRdWN4WmbU/E6vA103Wi"
            + "54eQvO/Q95KgES566ak3GAXUB6gg2w/6Y2zHSP9XAgMBAAECggEABPyWos0uJrpf9Rx3r93XwduKXDEXgyVzDUOb"
            + "U8cigVd+/5NoiyhQvxo8GfzJbXNzuAnt6nrtOKQWn4NdExG9Wt+tMLOd3+VY48uQP9851Khrugt7Uz+kaRAUw9Wk"
            + "IRi+S8E87bWryE58x/3EUcHA+jUN0QYfZKCqjBUykRViwQYFTh77s43SmGaHVG1rI6S39Tqve8FIJgnfCszn/zie"
            + "pgPmTDRMsFNH+AAfO/ILfmrcPfflsmg/X+q7dZ2AfBVTkbTBY0B9XQbO0nhPUuNqYT2wS3inDcwYXpJH0WmyIOSW"
            + "p+g4UVK8XCt8BLzt7WFWztNz/7Jb+XOGaAFgIO+zsQKBgQDYjr49XO7QwV0eMR2K8yLkARaBPyyySc4woMOxgWfB"
            + "YT2rs3K6Ub3c1NaftVt7/3y8kj6vY7577bVmRgBw0LauVIfiYo/iNbEh5QOkSaVjuWSpymELVBm1u4qDKrUH8eJx"
            + "8ChOsjCkN+ghjjmFJqA6WtPIJrOL3m/RdD9UrbxW8wKBgQC47YzYo0zB2d+T4INcK72qWnebJv8HG8H0eH/pB1a8"
            + "aF4cVHsb+FJ7NaD/zplQKDxffjueMxDMQSiRR1yNb/yfv+bE0Wn9So5AwipNHfy7LSyys/7jYPU3pBZF2IVCtacO"
            + "NAPKNBaPNfU/3OzR+YGkblteNqpyOWKTME7UoyRXDQKBgFf4zMFiwkUdd/Vu4GB02sSiyICiqEaZAuDwPe8a8Yo2"
            + "NXZNxJp54FYYREPGya46oHJ+OmbHbzcq3pj4cO9jagKxpi3J+kdbpmRtgyg3Hq+/PWxYIUoX1QXldKRKMhZTJblB"
            + "ZS5q5qWfbHZNL4KuqUJraUMSrbdxGh2NSrjchvkPAoGAYOJbmxga26iowNGsIHruGDTjWs7YZ8H8IHeNE+n7YCQR"
            + "wifkg6falqBnI/36Rot97c21sFEyqMAuX8aST6tvH8arQUwxijkoQ/c1sEdYpDurokg47qlab3cxEBC66FNBHWjU"
            + "33fgpdDwFzBIhk2AxUPn7HkZXVSBN3nkovSB0nUCgYAl5Lo+310D4ZELaunIEmkwT8+kEH21tu8eeSpYEC7Pn3JN"
            + "p5bZCtdsftWP5/iMkV4uqqOrrXESTWGwEU4JU9NlmRwyZWMQxL71Zf1kWfA4cMxCp7m4vfiH6EtBiw8uYYAdMplT"
            + "hsimlVq0hX8erDuTcRNukTEbPoT8WTGyTDZbzQ==";

    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/ECB/PKCS5Padding";

    private static PublicKey publicKey;
    private static PrivateKey privateKey;

    public static void loadPublicKey() {
        try {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadPrivateKey() {
        try {
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.NO_WRAP)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RSA 公钥加密，结果 Base64
     */
    public static String encryptWithBase64(String data) throws Exception {
        if (publicKey == null) {
            loadPublicKey();
        }
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * AES 加密，结果 Base64；失败时返回 null
     */
    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(AES);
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
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
