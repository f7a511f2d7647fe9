package com.ixvafen.guomilife.ui.widget;

import io.rong.imlib.model.MessageContent;

/**
 * Chat message for a coin gift (红包): carries the amount sent from SendCoinActivity, see
 * FriendDetailActivity.onActivityResult.
 */
public class RedPackageMessage extends MessageContent {
    private final String num;

    private RedPackageMessage(String num) {
        this.num = num;
    }

    /**
     * The only way to create one; the amount string is stored unchanged.
     */
    public static RedPackageMessage obtain(String num) {
        return new RedPackageMessage(num);
    }
}
