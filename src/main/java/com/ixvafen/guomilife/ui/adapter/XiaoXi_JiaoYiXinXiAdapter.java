/*
 * Binds each trade message into item_jiaoyixinxi with its title, content and publish time taken
 * directly from its fields.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Message;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 消息中心的交易信息：每条消息的标题、内容和发布时间。
 */
public class XiaoXi_JiaoYiXinXiAdapter extends ListRowAdapter<Message> {

    /**
     * Takes the list before the context, the reverse of the other adapters here.
     */
    public XiaoXi_JiaoYiXinXiAdapter(List<Message> list, Context context) {
        super(context, list, R.layout.item_jiaoyixinxi);
    }

    @Override
    protected void bindRow(View row, Message message) {
        ((TextView) row.findViewById(R.id.txtName)).setText(message.Name);
        ((TextView) row.findViewById(R.id.txtContent)).setText(message.Content);
        ((TextView) row.findViewById(R.id.txtTime)).setText(message.PublishTime);
    }
}
