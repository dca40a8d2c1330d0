/*
 * Performs RSA with PKCS#1 v1.5 padding through javax.crypto. encryptWithPublicKey turns a Base64
 * key into a PublicKey with getPublicKeyFromString, encrypts the text and returns Base64. Any
 * failure there is logged and gives null. encrypt and decrypt work on raw bytes and key objects
 * and pass exceptions to the caller.
 */
package com.vallenia.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 公钥加密
 */
public class RSACrypto {

    /**
     * 公钥加密
     *
     * @param text            文本信息
     * @param publicKeyBase64 Base64编码格式的公钥字符串
     * @return 加密后的文本，Base64编码格式的字符串
     */
    public static String encryptWithPublicKey(String text, String publicKeyBase64) {
        try {
            MyLogUtils.testLog("publicKeyBase64==" + publicKeyBase64);
            PublicKey publicKey = getPublicKeyFromString(publicKeyBase64);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] data = text.getBytes();
            // PKCS#1 padding limits plaintext to the key size in bytes minus 11. With a 2048-bit
            // key that is 245 bytes; longer input makes doFinal throw, and the catch below returns
            // null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Base64.DEFAULT inserts a line break every 76 characters and adds a trailing newline,
            // so 256 cipher bytes become 344 characters plus newlines.
            return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);
        } catch (Exception e) {
            // Catches every failure, including the init error when the helper returned a null key.
            e.printStackTrace();
            MyLogUtils.testLog("e=====" + e.toString());
        }
        return null;
    }


    /**
     * 根据字符串公钥获取公钥对象
     *
     * @param publicKeyBase64 Base64编码格式的公钥字符串
     * @return 公钥对象
     */
    public static PublicKey getPublicKeyFromString(String publicKeyBase64) {
        try {
            // Base64 decoding failures are not among the catches below and propagate to the
            // caller. A null string fails with a NullPointerException, which is caught.
            byte[] decoded = Base64.decode(publicKeyBase64, Base64.DEFAULT);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            // Expects DER SubjectPublicKeyInfo (X.509) bytes; a bare PKCS#1 key fails with
            // InvalidKeySpecException.
            return kf.generatePublic(new X509EncodedKeySpec(decoded));
        } catch (NoSuchAlgorithmException e) {
            MyLogUtils.testLog("无此算法");
        } catch (InvalidKeySpecException e) {
            MyLogUtils.testLog("公钥非法");
        } catch (NullPointerException e) {
            MyLogUtils.testLog("公钥数据为空");
        }
        // Reached after any of the three caught failures.
        return null;
    }


    /**
     * 公钥加密
     *
     * @param data      原文
     * @param publicKey 公钥对象
     * @return 密文bytes[]
     */
    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        // A new Cipher is created on every call, and input longer than the key size minus 11 bytes
        // makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    /**
     * 私钥解密
     *
     * @param data       待解密数据
     * @param privateKey 密钥
     * @return byte[] 解密数据
     */
    public static byte[] decrypt(byte[] data, PrivateKey privateKey) throws Exception {
        // The ciphertext must be exactly the key's modulus length and must come from the matching
        // public key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }


}
