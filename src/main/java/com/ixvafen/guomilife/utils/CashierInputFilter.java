/*
 * Checks each edit to an amount field against the text it would produce and rejects edits that
 * break the number format or go over the limit.
 */
package com.ixvafen.guomilife.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只能输入数字和一个小数点，最多两位小数，不超过 MAX_VALUE；以小数点开头时补成 "0."
 */
public class CashierInputFilter implements InputFilter {
    private static final double MAX_VALUE = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Builds the full text as it would read after the edit, so the rules are checked on the
        // result rather than on the typed characters alone.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        // Typing "." into an empty field gives ".", which becomes "0." here, and "0." is what gets
        // inserted.
        if (result.startsWith(".")) {
            input = "0" + input;
            result = "0" + result;
        }
        // For example, "12.345" fails the pattern because of its third decimal, so the edit is
        // rejected and the field stays as it was.
        if (!result.matches("\\d*(\\.\\d{0,2})?") || (result.length() > 0 && Double.parseDouble(result) > MAX_VALUE)) {
            // 不合法：保留原来的内容
            return dest.subSequence(dstart, dend);
        }
        // Returning null accepts the typed text unchanged; returning input inserts the text with
        // its added "0".
        return input.contentEquals(source.subSequence(start, end)) ? null : input;
    }
}
