/*
 * Shows users fetched from the server and opens a detail screen when a row is tapped. The list
 * view's adapter is built over one ArrayList, and each successful reply handler clears and refills
 * that same list before notifying the adapter. Typing drives the requests: an emptied box calls
 * requestData for the SelectFriended query, and any other text sends SearchFriendByPhone with the
 * box's current contents. The keyboard's search action sends the same phone query and then hides
 * the keyboard. searchSeq numbers the requests so that handlers which check it can drop stale
 * replies.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.SearchFriendAdapter;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * Lets the user find friends by phone number; with an empty box it lists all the user's
 * friends.
 */
public class SearchFriendActivity extends BaseActivity2 {
    private ImageView fanhui;
    private EditText etInput;
    private ListView listView;
    private TextView txtTitle;
    private SearchFriendAdapter adapter;
    /**
     * Passed to the adapter when it is created. Replies clear and refill this same instance
     * instead of assigning a new list, then call notifyDataSetChanged.
     */
    private ArrayList<User> list;
    /**
     * Incremented by each typed-text request and by requestData. A reply guarded by it applies
     * only if the value it captured still equals this field. The search-key path neither
     * increments nor checks it, so its reply applies whenever it arrives.
     */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);

        fanhui = (ImageView) findViewById(R.id.fanhui);
        etInput = (EditText) findViewById(R.id.etInput);
        listView = (ListView) findViewById(R.id.listview);
        txtTitle = (TextView) findViewById(R.id.txtTitle);

        txtTitle.setText("搜索朋友");
        // onClick below handles this view's id by finishing the activity.
        setListener(fanhui);

        list = new ArrayList<>();
        adapter = new SearchFriendAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                it.setClass(SearchFriendActivity.this, FriendDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes list directly. UserId becomes a string by concatenation with an
                // empty string.
                bundle.putString("id", "" + list.get(position).UserId);
                // The detail screen is told "1" for every row: the phone search covers friends only.
                bundle.putString("isFriend", "" + 1);
                // Both values travel inside a nested Bundle under "data", so the detail screen has
                // to read that bundle and not top-level extras.
                it.putExtra("data", bundle);
                startActivity(it);
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box falls back to the full friend query instead of sending an empty
                // phone number.
                if (s.length() == 0) {
                    requestData();
                } else {
                    // Every keystroke sends its own request; replies can arrive out of order, so
                    // only the reply to the latest request may update the list.
                    final int seq = ++searchSeq;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", BaseApp.getModel().getUserid());
                    map.put("phone", etInput.getText().toString());
                    HttpUtils.addNewFriend(HttpUtils.getJSONParam("SearchFriendByPhone", map), new Subscriber<BaseEntityRes<ArrayList<User>>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged, so the list keeps whatever it showed
                            // before.
                            ToolsUtil.print("----", "获取用户列表：" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntityRes<ArrayList<User>> response) {
                            // Example: typing "1" then "13" sends seq 1 and then seq 2. If reply 1
                            // arrives after reply 2, 1 != 2 and it is dropped, so the list keeps
                            // the "13" results.
                            if (seq != searchSeq)
                                return;
                            // A non-200 code leaves the list unchanged and shows the server's
                            // error text as a toast.
                            if (response.code == 200) {
                                list.clear();
                                list.addAll(response.data);
                                adapter.notifyDataSetChanged();
                            } else
                                ToolsUtil.toast(SearchFriendActivity.this, response.error);
                        }
                    });
                }
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search key is handled. Returning false for other actions leaves them to
                // the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", BaseApp.getModel().getUserid());
                    map.put("phone", etInput.getText().toString());
                    HttpUtils.addNewFriend(HttpUtils.getJSONParam("SearchFriendByPhone", map), new Subscriber<BaseEntityRes<ArrayList<User>>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToolsUtil.print("----", "获取用户列表：" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntityRes<ArrayList<User>> response) {
                            if (response.code == 200) {
                                list.clear();
                                list.addAll(response.data);
                                adapter.notifyDataSetChanged();
                            } else
                                ToolsUtil.toast(SearchFriendActivity.this, response.error);
                        }
                    });
                    // The keyboard is hidden as soon as the request is issued, without waiting for
                    // the reply.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                    flag = true;
                }
                return flag;
            }
        });
    }


    /**
     * Loads the user's whole friend list through the SelectFriended action, sending only the user
     * id. It shares the reply handling and searchSeq guard used by typed searches.
     */
    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        // Bumping the shared counter here makes any phone search still in flight from earlier
        // typing stale, so its late reply cannot overwrite the full list.
        final int seq = ++searchSeq;
        HttpUtils.addNewFriend(HttpUtils.getJSONParam("SelectFriended", map), new Subscriber<BaseEntityRes<ArrayList<User>>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----", "获取用户列表：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<User>> response) {
                if (seq != searchSeq)
                    return;
                if (response.code == 200) {
                    list.clear();
                    list.addAll(response.data);
                    adapter.notifyDataSetChanged();
                } else
                    ToolsUtil.toast(SearchFriendActivity.this, response.error);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back image is handled. Other ids get just the base class handling.
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
        }
    }
}
