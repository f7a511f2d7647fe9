// Stand-in for com.linyuzai.likeornot.BaseAdapter (LikeOrNotView library fork, not served by a registry).
package com.linyuzai.likeornot;

import android.view.View;
import android.view.ViewGroup;

/** LikeOrNotView 的卡片适配器；注意 getView 的参数顺序。 */
public abstract class BaseAdapter {
    public abstract int getCount();

    public abstract View getView(View convertView, ViewGroup parent, int position);
}
