/*
 * Validates a bank card number with the Luhn checksum.
 */
package com.ixvafen.guomilife.ui.widget;

/**
 * 银行卡号校验（Luhn 校验位）。
 */
public class BankInfo {

    /**
     * 卡号为 16 到 19 位数字且校验位正确时返回 true
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int k = cardId.charAt(i) - '0';
            // Every second digit from the right is doubled and, if above 9, reduced by 9: 7
            // becomes 14, then 5. The number passes when the total is a multiple of 10.
            if (twice) {
                k *= 2;
                if (k > 9) {
                    k -= 9;
                }
            }
            sum += k;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
