/*
 * A ListView adapter for an order confirmation screen. Each row is one shop's order and holds a
 * nested product list, two delivery options and a message box. Row choices are kept in two
 * SparseArrays keyed by position, peisongIds and messages, so a recycled row view can restore
 * them. The same choices are also written onto the OrderDetailNew items. Tapping a delivery option
 * stores "1" or "2", asks the activity to recompute prices through jiagejisuan and refreshes the
 * list.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.OrderDetailDoubleNew;
import com.ixvafen.guomilife.model.OrderDetailNew;
import com.ixvafen.guomilife.ui.activity.TiJiaoDingDanActivity2;
import com.ixvafen.guomilife.utils.AutoListView;

import java.util.ArrayList;

public class D2_QueRenDingDanShopAdapter extends BaseAdapter {

    private TiJiaoDingDanActivity2 mContext;
    private ArrayList<OrderDetailNew> list;
    private String[] items = {"到付", "积分支付"};
    private int singleSelectedId;
    private String str;
    private int peisong = 0;
    private int biaoshi = 0;
    private int bs = 1000;
    private int bss = 1000;
    private String[] peisongfangshi = new String[100];
    private double[] jiage = new double[100];
    int curPosition;
    int curPosition2;
    ViewHolder holder;
    double totalMoney;
    int num = 0;
    /**
     * Delivery id picked for each row position. getView falls back to "2" for any row with no
     * entry.
     */
    private SparseArray<String> peisongIds = new SparseArray<String>();
    /**
     * Message typed for each row position, put back into the EditText when the row is bound again.
     */
    private SparseArray<String> messages = new SparseArray<String>();

    public D2_QueRenDingDanShopAdapter(TiJiaoDingDanActivity2 mContext, ArrayList<OrderDetailNew> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Gives list.size(), which is 0 for an empty list. The list itself must not be null.
        int count = 0;
        if (list.size() > 0) {
            count = list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.d2_activity_querendingdan_listview_item, parent, false);
        }
        // The holder is cached in the view's tag, so a recycled view skips the findViewById
        // lookups. The holder field is shared and always refers to the row bound most recently.
        holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.txt_shopname=(TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_txtshopname);
            holder.txt_count=(TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_txtcount);
            holder.txtTagOne=(TextView) view.findViewById(R.id.txtTagOne);
            holder.txt_summoney=(TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_txtsummoney);
            holder.listview=(AutoListView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_listview);
            holder.txt_peisongfangshi=(TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_txtpeisongfangshi);

            holder.et=(EditText) view.findViewById(R.id.d2_activity_querendingdan_listview_item_et);
            holder.chkOne = (CheckBox) view.findViewById(R.id.chkOne);
            holder.chkTwo = (CheckBox) view.findViewById(R.id.chkTwo);
            holder.llOne = (LinearLayout) view.findViewById(R.id.llOne);
            holder.llTwo = (LinearLayout) view.findViewById(R.id.llTwo);
            holder.etMessage=(EditText)view.findViewById(R.id.etMessage);
            view.setTag(holder);
        }

        //判断配送方式
        final OrderDetailNew item = list.get(position);
        holder.txt_shopname.setText(list.get(position).getShopName());

        // Adds up the product quantities, so details with "2" and "3" give 5. Integer.parseInt
        // throws on a quantity that is not a number.
        num = 0;
        for (OrderDetailDoubleNew info : item.getBillDetailList()) {
            num += Integer.parseInt(info.getProductNum());
        }
        // Both branches are identical: a shop keeps the delivery id picked for it, otherwise it is
        // marked free shipping with delivery id "2" whatever num is.
        if (num>=5){
            holder.txtTagOne.setText("包邮");
            holder.txt_count.setText("包邮");
            item.setPeisongId(peisongIds.get(position, "2"));
            notifyDataSetChanged();
        }else{
            holder.txtTagOne.setText("包邮");
            holder.txt_count.setText("包邮");
            item.setPeisongId(peisongIds.get(position, "2"));
            notifyDataSetChanged();
        }

        ArrayList<OrderDetailDoubleNew> list2 = list.get(position).getBillDetailList();
        // The nested product list gets a new adapter on every bind, built over this shop's bill
        // details.
        D2_QueRenDingDanShouCartAdapter adapter = new D2_QueRenDingDanShouCartAdapter(mContext, list2);
        holder.listview.setAdapter(adapter);

        holder.llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        // Stores the choice under the position captured when the row was bound,
                        // both in peisongIds and on the item, before the activity recomputes
                        // prices.
                        curPosition = position;
                        peisongIds.put(curPosition, "1");
                        list.get(curPosition).setPeisongId("1");
                        mContext.jiagejisuan();
                        notifyDataSetChanged();
                    }
        });

        holder.llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        curPosition = position;
                        peisongIds.put(curPosition, "2");
                        list.get(curPosition).setPeisongId("2");
                        mContext.jiagejisuan();
                        notifyDataSetChanged();
                    }
        });

        //处理留言上来的信息
        final ViewHolder h = holder;
        // Set to -1 before setText, because setText fires the watcher. beforeTextChanged then
        // copies -1 into curPosition2, so the restored text is not saved under the row this view
        // showed before.
        h.messagePosition = -1;
        String message = messages.get(position, "");
        // Text is set only when it differs, which avoids extra watcher events and a reset cursor.
        if (!message.equals(h.etMessage.getText().toString())) {
            h.etMessage.setText(message);
        }
        // From here on, the user's edits are stored under this row's position.
        h.messagePosition = position;
        // Only one watcher is added per holder. Adding one on every bind would stack listeners on
        // the reused EditText.
        if (h.messageWatcher == null) {
            h.messageWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // curPosition2 is a field shared by every row's watcher. It is captured at the
                    // start of each change and used by the two callbacks below.
                    curPosition2 = h.messagePosition;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (curPosition2 >= 0) {
                        // onTextChanged and afterTextChanged store the same text, so whichever
                        // runs last sets the final value.
                        messages.put(curPosition2, s + "");
                        list.get(curPosition2).setMessage(s + "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (curPosition2 >= 0) {
                        messages.put(curPosition2, s + "");
                        list.get(curPosition2).setMessage(s + "");
                    }
                }
            };
            h.etMessage.addTextChangedListener(h.messageWatcher);
        }

        return view;
    }

    class ViewHolder {
        TextView txt_shopname;
        TextView txt_count;
        TextView txtTagOne;
        TextView txt_summoney;
        EditText et;
        AutoListView listview;
        TextView txt_peisongfangshi;
        CheckBox chkOne;
        CheckBox chkTwo;
        LinearLayout llOne;
        LinearLayout llTwo;
        EditText etMessage;
        TextWatcher messageWatcher;
        /**
         * -1 means the holder is not tied to any row yet, and the watcher does not save text while
         * it is -1.
         */
        int messagePosition = -1;
    }
}
