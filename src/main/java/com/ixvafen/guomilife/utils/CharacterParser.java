/*
 * Turns a string into one uppercase initial per character, for grouping city names. Latin letters
 * are kept, and other characters are looked up by their two-byte GB2312 code in a table of ranges.
 * Characters that match no range, or cannot be encoded, become '#'.
 */
package com.ixvafen.guomilife.utils;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音（城市列表按首字母分组用）：按 GB2312 一级汉字的拼音顺序区间取每个汉字的拼音首字母，
 * 字母原样保留，其他字符（含二级汉字）为 "#"
 */
public class CharacterParser {

    /**
     * GB2312 一级汉字里各拼音首字母开始的区位码
     */
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 46922, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    /**
     * There are 23 letters, one for each range; CODES has one more entry, so CODES[i + 1] is the
     * exclusive upper bound of letter i.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * 每个字符的拼音首字母连成的串，如 "北京市" 为 "BJS"
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        // A null input gives an empty result instead of an exception.
        if (chs == null) {
            return "";
        }
        for (int i = 0; i < chs.length(); i++) {
            sb.append(firstLetter(chs.charAt(i)));
        }
        return sb.toString();
    }

    private char firstLetter(char ch) {
        // ASCII letters are uppercased; digits, spaces and punctuation all become '#'.
        if (ch < 128) {
            return Character.isLetter(ch) ? Character.toUpperCase(ch) : '#';
        }
        try {
            byte[] b = String.valueOf(ch).getBytes("GB2312");
            // A character that encodes to a single byte has no two-byte code to look up.
            if (b.length < 2) {
                return '#';
            }
            // The & 0xff masks undo Java's signed bytes, so the two bytes combine into an unsigned
            // big-endian code.
            int code = (b[0] & 0xff) * 256 + (b[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= CODES[i] && code < CODES[i + 1]) {
                    return LETTERS.charAt(i);
                }
            }
        } catch (UnsupportedEncodingException e) {
        }
        // Codes below the first bound or at or above the last one end up here, as does an encoding
        // failure.
        return '#';
    }
}
