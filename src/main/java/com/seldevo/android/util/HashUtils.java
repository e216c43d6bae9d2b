/*
 * Provides two static string helpers. The first computes an MD5 digest written as lowercase hex.
 * The second XORs every char with a fixed key, so applying it twice returns the original string.
 */
package com.seldevo.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 哈希工具类
 * 提供md5哈希计算和异或转换功能
 */
public class HashUtils {
    /**
     * 计算字符串的md5哈希值
     */
    public static String md5(String str) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("md5");
            // The bytes come from the platform default charset, so non-ASCII input can hash
            // differently on runtimes with different defaults.
            byte[] hash = messageDigest.digest(str.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xFF turns a signed byte such as -1 into 255; values below 16 get a
                // leading zero so each byte yields two digits, e.g. 10 becomes 0a.
                int i = b & 0xFF;
                if (i < 0x10 && i >= 0)
                    hexString.append("0").append(Integer.toHexString(i));
                else
                    hexString.append(Integer.toHexString(i));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the digest algorithm is unavailable, so callers receive an empty
        // string rather than an exception.
        return "";
    }

    /**
     * 对字符串进行异或转换
     */
    public static String xorTransform(String str) {
        char xorKey = 0x74;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= xorKey;
        }
        return new String(chars);
    }

}
