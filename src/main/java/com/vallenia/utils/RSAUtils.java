/*
 * Encrypts and decrypts strings with RSA using a Base64 public key copied from App.publicKey. The
 * key is copied once when the class loads and copied again whenever a call finds it empty. Both
 * methods parse the key on every call. With an empty key they show a toast and return "", and
 * otherwise they propagate exceptions. encrypt returns Base64 ciphertext, and decrypt takes Base64
 * and returns a string built with the default charset.
 */
package com.vallenia.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.vallenia.App;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /**
     * Keeps the value read at class load. While it is non-empty, later changes to App.publicKey
     * are not picked up.
     */
    private static String pub_key;

    static {
        // Runs once at class initialization, so it captures whatever App.publicKey holds at that
        // moment.
        getPub_key();
    }

    /**
     * 加密方法
     *
     * @param source 源数据
     * @return Base64编码的密文，公钥为空时返回空字符串
     */
    public static String encrypt(String source) throws Exception {
        // The caller still gets "" on this call even if the refresh finds a key, and the key is
        // used from the next call on.
        if (TextUtils.isEmpty(pub_key)) {
            MyToastUtils.showToast("解析数据失败!请重试!");
            getPub_key();
            return "";
        }
        //Base64解码
        byte[] keyBuff = Base64.decode(pub_key.getBytes(), Base64.DEFAULT);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBuff);
        RSAPublicKey rsaPublicKey = (RSAPublicKey) kf.generatePublic(x509EncodedKeySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
        // Unlike RSACrypto, the plaintext is encoded explicitly as UTF-8.
        byte[] buffer = cipher.doFinal(source.getBytes("UTF-8"));
        char[] HEX_CHAR_TABLE = { '0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'A', 'B','C', 'D', 'E', 'F'};
        char[] hexChars = new char[buffer.length * 2];
        for (int j = 0; j < buffer.length; j++) {
            // Masking with 0xFF removes sign extension so v is 0 to 255. For example, byte -1
            // becomes 255, which prints as "FF".
            int v = buffer[j] & 0xFF;
            hexChars[j * 2] = HEX_CHAR_TABLE[v >>> 4];
            hexChars[j * 2 + 1] = HEX_CHAR_TABLE[v & 0x0F];
        }
        MyLogUtils.testLog("bytes=="+new String(hexChars));
        // The returned value is Base64 of the same bytes whose hex form went to the log.
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * 解密方法
     *
     * @param cryptograph 解密数据
     * @return 解密后的文本，公钥为空时返回空字符串
     */
    public static String decrypt(String cryptograph) throws Exception {
        if (TextUtils.isEmpty(pub_key)) {
            MyToastUtils.showToast("解析数据失败!请重试!");
            getPub_key();
            return "";
        }
        // The Base64 ciphertext is decoded before the key is parsed, so bad input fails before any
        // key work.
        byte[] cryptographBuff = Base64.decode(cryptograph.getBytes("UTF-8"), Base64.DEFAULT);
        //Base64解码
        byte[] keyBuff = Base64.decode(pub_key.getBytes(), Base64.DEFAULT);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBuff);
        RSAPublicKey rsaPublicKey = (RSAPublicKey) kf.generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, rsaPublicKey);
        byte[] p = cipher.doFinal(cryptographBuff);
        return new String(p);
    }
    /**
     * Called from the static initializer and from the empty-key paths of encrypt and decrypt.
     */
    private static void getPub_key(){
        //从App中获取公钥，用于加解密
        pub_key = App.publicKey;
    }
}
