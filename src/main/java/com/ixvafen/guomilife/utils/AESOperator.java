/*
 * Encrypts text with AES in CBC mode with PKCS5 padding, using a key and IV taken from constants,
 * and returns the ciphertext as Base64 text through one lazily created instance.
 */
package com.ixvafen.guomilife.utils;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口参数 args 的 AES 加密：AES/CBC/PKCS5Padding，密钥和偏移量取 Const.AESKEY / Const.AESIV
 * 的 UTF-8 字节的前 16 位（不足补 0），密文以 Base64 文本返回。
 */
public class AESOperator {

    private static AESOperator instance;

    private AESOperator() {
    }

    /**
     * Being synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    /**
     * 加密明文，返回 Base64 文本（带换行，调用方用 replaceBlank 去掉）
     */
    public String encrypt(String text) throws Exception {
        // Arrays.copyOf trims longer byte arrays to 16 and pads shorter ones with zero bytes, so
        // the key and IV are always 128 bits.
        byte[] key = Arrays.copyOf(Const.AESKEY.getBytes("UTF-8"), 16);
        byte[] iv = Arrays.copyOf(Const.AESIV.getBytes("UTF-8"), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // Base64.DEFAULT inserts line breaks into longer output, so the returned text can contain
        // newlines.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT);
    }
}
