// Stand-in for the RongCloud IM SDK (io.rong.imkit / io.rong.imlib, not served by a registry); no chat cloud behind it.
// The conversation list: there is no chat cloud, so it is always empty.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ConversationListFragment extends Fragment {
    private Uri uri;

    public ConversationListFragment() {
    }

    /** rong://包名/conversationlist?类型=是否聚合 */
    public void setUri(Uri uri) {
        // Kept but unused here; the SDK lists the conversation types it names.
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                new ArrayList<String>()));
        TextView empty = new TextView(getActivity());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        return root;
    }
}
