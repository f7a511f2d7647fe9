/*
 * Shows a bargain product screen: a banner, a timed flash-sale list with a live countdown, and two
 * product lists switched by two category tabs. initThings starts getTimeList, which loads the
 * day's sale windows and then calls getLimit to fill the flash-sale list and start a ticking
 * thread, and getCategory, which names the tabs and fills both product lists. Each second the
 * thread posts to mHandler, whose main-thread callback runs getRemaindTime to redraw the countdown
 * and refetch at zero. A scroll listener shows llStay past the top content, and onDestroy stops
 * thread and handler.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.Analysis;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.network.Const;
import com.ixvafen.guomilife.presenter.OnLineBargainProductPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketBargainAdapter2;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketBargainLimitAdapter;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketBargainSpecialAdapter;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;
import com.ixvafen.guomilife.ui.widget.RequestDailog;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ObservableScrollView;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import rx.Subscriber;

public class OnLineBargainProductActivity extends ToolBarActivity<OnLineBargainProductPresenter> {
    @Bind(R.id.ad_view)
    ImageView adView;
    @Bind(R.id.gridview)
    RecyclerView recyclerViewSpecial;
    @Bind(R.id.gridview2)
    RecyclerView recyclerViewSpecial2;
    @Bind(R.id.txtCategoryOneName)
    TextView txtCategoryOneName;
    @Bind(R.id.txtCategoryTwoName)
    TextView txtCategoryTwoName;
    @Bind(R.id.txtCategoryOneNameStay)
    TextView txtCategoryOneNameStay;
    @Bind(R.id.txtCategoryTwoNameStay)
    TextView txtCategoryTwoNameStay;
    @Bind(R.id.llCategory)
    LinearLayout llCategory;
    /**
     * llStay is visible only while the page is scrolled past height; the Stay text views always
     * receive the same labels and colors as the main tab views.
     */
    @Bind(R.id.llStay)
    LinearLayout llStay;
    @Bind(R.id.recyclerLimit)
    RecyclerView recyclerLimit;
    @Bind(R.id.txtNotic)
    TextView txtNotic;
    @Bind(R.id.txtCategoryLimitName)
    TextView txtCategoryLimitName;
    @Bind(R.id.txtCategoryLimitName3)
    TextView txtCategoryLimitName3;
    @Bind(R.id.txtCategoryLimithour)
    TextView txtCategoryLimithour;
    @Bind(R.id.txtCategoryLimitminute)
    TextView txtCategoryLimitminute;
    @Bind(R.id.txtCategoryLimitsecond)
    TextView txtCategoryLimitsecond;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.llLimit)
    LinearLayout llLimit;

    /**
     * Stays null until getCategory succeeds; onViewClicked ignores taps until then, and needs at
     * least two entries in SecondCategoryList.
     */
    AllFenLei allFenLei;
    ArrayList<CaiDanList> listSpecial = new ArrayList<CaiDanList>();
    ArrayList<CaiDanList> listSpecial2 = new ArrayList<CaiDanList>();
    /**
     * Replaced, not refilled, on each successful getLimit; the scroll listener reads its size to
     * choose how height is computed.
     */
    ArrayList<CaiDanList> listLimit = new ArrayList<CaiDanList>();
    OnLineMarketBargainSpecialAdapter adapterSpecial;
    OnLineMarketBargainLimitAdapter adapterLimit;
    OnLineMarketBargainAdapter2 adapterBargain;
    private String id = "";
    /**
     * Banner URL taken from the img intent extra and made absolute in initThings.
     */
    private String img = "";
    /**
     * Created with the activity but started only once, by the first non-empty getLimit response; a
     * Thread cannot be started twice, hence the State.NEW check there. onDestroy interrupts it and
     * sets it to null.
     */
    Thread thread = new Thread(new MyThread());


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_on_line_bargain_product;

    }

    @Override
    public void initListeners() {

    }

    /**
     * Switches between the two product lists: the tapped tab and its Stay twin turn white, the
     * other pair turns gray, and only the matching RecyclerView stays visible. When scrollY is
     * past height the page jumps back to height; since height is 0 until the first scroll event,
     * any scroll before that jumps to the top.
     */
    @OnClick({R.id.txtCategoryOneName, R.id.txtCategoryTwoName, R.id.txtCategoryOneNameStay, R.id.txtCategoryTwoNameStay})
    public void onViewClicked(View view) {
        if (allFenLei == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.txtCategoryOneName:
            case R.id.txtCategoryOneNameStay:
                //第一个子分类
                txtCategoryOneName.setTextColor(getResources().getColor(R.color.white));
                txtCategoryOneNameStay.setTextColor(getResources().getColor(R.color.white));
                txtCategoryTwoName.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryTwoNameStay.setTextColor(getResources().getColor(R.color.gray_font_2));
                // Reads index 0 of SecondCategoryList; clicks before getCategory has filled
                // allFenLei are ignored above.
                specialId = allFenLei.SecondCategoryList.get(0).Id + "";
                recyclerViewSpecial2.setVisibility(View.GONE);
                recyclerViewSpecial.setVisibility(View.VISIBLE);
                if (scrollView.getScrollY() > height) {
                    scrollView.scrollTo(0, height);
                }
                break;
            case R.id.txtCategoryTwoName:
            case R.id.txtCategoryTwoNameStay:
                //第二个子分类
                txtCategoryOneName.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryOneNameStay.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryTwoName.setTextColor(getResources().getColor(R.color.white));
                txtCategoryTwoNameStay.setTextColor(getResources().getColor(R.color.white));
                specialId = allFenLei.SecondCategoryList.get(1).Id + "";
                recyclerViewSpecial2.setVisibility(View.VISIBLE);
                recyclerViewSpecial.setVisibility(View.GONE);
                if (scrollView.getScrollY() > height) {
                    scrollView.scrollTo(0, height);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Countdown parts computed by getRemaindTime; hour may come out negative and is then shown as
     * its absolute value.
     */
    int hour, second, min;

    /**
     * Picks a countdown target from the sale windows and the clock, then shows the remaining time.
     * Times are compared as zero-padded HH:mm:ss strings, whose string order matches clock order.
     * For one to three windows it sets endTime to the target and startTime to the running window's
     * start, or empty when counting down to a start. With zero or more than three windows, endTime
     * keeps the value getLimit took from the first flash-sale item.
     */
    public void getRemaindTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = sDateFormat.format(curDate);


        SimpleDateFormat sDateFormat2 = new SimpleDateFormat("HH:mm:ss");
        // str and curtime hold the same text; str feeds the arithmetic after the switch and
        // curtime the string comparisons.
        String curtime = sDateFormat2.format(curDate);
        switch (startTimeList.size()) {
            case 1:
                // Each entry is expected as a date and a time separated by one space; only the
                // time part is kept, and a value without a space throws
                // ArrayIndexOutOfBoundsException.
                startTimeOne = startTimeList.get(0).split(" ")[1];
                endTimeOne = endTimeList.get(0).split(" ")[1];
                // With a single window 09:00:00–11:00:00: at 08:00:00 the target is 09:00:00 with
                // startTime empty, at 10:00:00 it is 11:00:00 with startTime 09:00:00, and at
                // 20:00:00 it is the next day's start, written as 33:00:00.
                if (curtime.compareTo(startTimeOne) >= 0) {
                    if (curtime.compareTo(endTimeOne) > 0) {
                        boolean a;
                        if ((curtime.compareTo("00:00:00") > 0) || curtime.compareTo("24:00:00") > 0) {
                            a = true;
                        } else {
                            a = false;
                        }
                        int hourl = Integer.parseInt(startTimeOne.split(":")[0]);
                        int hoursss = Integer.parseInt(curtime.split(":")[0]);
                        int mMultiper = 0;
                        // curtime is at or past startTimeOne here, so the else branch runs and the
                        // start hour gets 24 added; an hour above 23 lets the plain subtraction
                        // below count across midnight, e.g. 33 - 20 = 13 hours at 20:00:00.
                        if (a && curtime.compareTo(startTimeOne) < 0) {
                            mMultiper = hourl;
                        } else {
                            mMultiper = hourl + 24;
                        }
                        endTime = mMultiper + ":" + startTimeOne.split(":")[1] + ":" + startTimeOne.split(":")[2];
                        startTime = "";
                    } else {
                        endTime = endTimeOne;
                        startTime = startTimeOne;
                    }
                } else if (curtime.compareTo(startTimeOne) < 0) {
                    endTime = startTimeOne;
                    startTime = "";
                }
                break;
            case 2:
                startTimeOne = startTimeList.get(0).split(" ")[1];
                startTimeTwo = startTimeList.get(1).split(" ")[1];
                endTimeOne = endTimeList.get(0).split(" ")[1];
                endTimeTwo = endTimeList.get(1).split(" ")[1];
                // This uses a strict >, unlike case 1, so at exactly startTimeOne neither branch
                // matches and endTime and startTime keep their previous values until the next
                // tick.
                if (curtime.compareTo(startTimeOne) > 0) {
                    // With windows 09:00–11:00 and 15:00–17:00: at 12:00:00 the target is
                    // 15:00:00, at 16:00:00 it is 17:00:00 with startTime 15:00:00, and at
                    // 18:00:00 it is the next day's 09:00:00 as 33:00:00.
                    if (curtime.compareTo(startTimeTwo) > 0) {
                        if (curtime.compareTo(endTimeTwo) <= 0) {
                            endTime = endTimeTwo;
                            startTime = startTimeTwo;
                        } else {
                            boolean a;
                            if ((curtime.compareTo("00:00:00") > 0) || curtime.compareTo("24:00:00") > 0) {
                                a = true;
                            } else {
                                a = false;
                            }
                            int hour = Integer.parseInt(startTimeOne.split(":")[0]);
                            int hours = Integer.parseInt(curtime.split(":")[0]);
                            int multipleTime = 0;
                            if (a && curtime.compareTo(startTimeOne) < 0) {
                                multipleTime = hour;
                            } else {
                                multipleTime = hour + 24;
                            }
                            endTime = multipleTime + ":" + startTimeOne.split(":")[1] + ":" + startTimeOne.split(":")[2];
                            startTime = "";
                        }
                    } else {
                        if (curtime.compareTo(endTimeOne) <= 0) {
                            endTime = endTimeOne;
                            startTime = startTimeOne;
                        } else {
                            endTime = startTimeTwo;
                            startTime = "";
                        }
                    }
                } else if (curtime.compareTo(startTimeOne) < 0) {
                    endTime = startTimeOne;
                    startTime = "";
                }
                break;
            case 3:
                startTimeOne = startTimeList.get(0).split(" ")[1];
                startTimeTwo = startTimeList.get(1).split(" ")[1];
                startTimeThree = startTimeList.get(2).split(" ")[1];
                endTimeOne = endTimeList.get(0).split(" ")[1];
                endTimeTwo = endTimeList.get(1).split(" ")[1];
                endTimeThree = endTimeList.get(2).split(" ")[1];
                // Same pattern as case 2 with a third window: inside a window the target is its
                // end, between windows it is the next start, and after the last window it is
                // startTimeOne plus 24 hours.
                if (curtime.compareTo(startTimeOne) > 0) {
                    if (curtime.compareTo(startTimeTwo) > 0) {
                        if (curtime.compareTo(endTimeTwo) <= 0) {
                            endTime = endTimeTwo;
                            startTime = startTimeTwo;
                        } else {
                            if (curtime.compareTo(startTimeThree) > 0) {
                                if (curtime.compareTo(endTimeThree) <= 0) {
                                    endTime = endTimeThree;
                                    startTime = startTimeThree;
                                } else {
                                    boolean a;
                                    if ((curtime.compareTo("00:00:00") > 0) || curtime.compareTo("24:00:00") > 0) {
                                        a = true;
                                    } else {
                                        a = false;
                                    }
                                    int hourx = Integer.parseInt(startTimeOne.split(":")[0]);
                                    int hourxn = Integer.parseInt(curtime.split(":")[0]);
                                    int mtime = 0;
                                    if (a && curtime.compareTo(startTimeOne) < 0) {
                                        mtime = hourx;
                                    } else {
                                        mtime = hourx + 24;
                                    }
                                    endTime = mtime + ":" + startTimeOne.split(":")[1] + ":" + startTimeOne.split(":")[2];
                                    startTime = "";
                                }
                            } else {
                                // Between windows two and three, the countdown targets the next start.
                                endTime = startTimeThree;
                                startTime = "";
                            }
                        }
                    } else {
                        if (curtime.compareTo(endTimeOne) <= 0) {
                            endTime = endTimeOne;
                            startTime = startTimeOne;
                        } else {
                            endTime = startTimeTwo;
                            startTime = "";
                        }
                    }
                } else if (curtime.compareTo(startTimeOne) < 0) {
                    endTime = startTimeOne;
                    startTime = "";
                }
                break;
        }
        // endTime must have three colon-separated numeric fields here. Const.hour, Const.min and
        // Const.second are added to the clock fields before subtracting, so they shift the current
        // time the countdown is measured from.
        String[] endTimeObj = endTime.split(":");
        String[] current = str.split(":");
        current[0] = (Integer.parseInt(current[0]) + Const.hour) + "";
        current[1] = (Integer.parseInt(current[1]) + Const.min) + "";
        current[2] = (Integer.parseInt(current[2]) + Const.second) + "";
        int hourOne = Integer.parseInt(endTimeObj[0]);
        int hourTwo = Integer.parseInt(current[0]);
        int minOne = Integer.parseInt(endTimeObj[1]);
        int minTwo = Integer.parseInt(current[1]);
        int secondOne = Integer.parseInt(endTimeObj[2]);
        int secondTwo = Integer.parseInt(current[2]);
        // Each field is subtracted on its own, so min and second can be negative; the borrowing
        // below pulls them back into range.
        hour = hourOne - hourTwo;
        second = (int) (secondOne - secondTwo);
        min = (int) (minOne - minTwo);
        // All three differences at or below zero means the target has been reached or passed; the
        // countdown becomes 0:0:0, which triggers a refetch further down.
        if (hour <= 0 && second <= 0 && min <= 0) {
            hour = 0;
            second = 0;
            min = 0;
        } else {
            // 借位，使分和秒落回正常范围
            if (second <= 0) {
                if (min < 0) {
                    if (hour == 0) {
                        min = 0;
                    } else {
                        hour--;
                        min += 59;
                        if (min == 0) {
                            second = 0;
                        } else {
                            second += 59;
                        }
                    }
                } else {
                    if (hour > 0) {
                        if (min == 0) {
                            hour--;
                            second += 59;
                            min += 59;
                        } else {
                            min--;
                            if (second <= 0) {
                                second += 59;
                                if (min != 0 && second <= 0) {
                                    min--;
                                    second += 59;
                                }
                            }
                        }
                    } else {
                        if (min != 0) {
                            min--;
                            if (second <= 0) {
                                second += 59;
                                if (min != 0 && second <= 0) {
                                    min--;
                                    second += 59;
                                }
                            }
                        }
                    }
                }
            } else {
                // Example: target 11:00:30 at 10:30:20 gives 1, -30, 10; second drops to 9, min
                // gains 60 for 30 and hour goes to 0, shown as 00:30:09.
                second--;
                if (min < 0) {
                    min += 60;
                    if (hour == 1) {
                        hour = 0;
                    } else {
                        hour--;
                    }
                }
            }
        }
        String info = hour + "小时" + min + "分" + second + "秒";
        // At zero the flash-sale list is reloaded on both paths; getLimit then resets endTime and
        // startTime from its first item, and the thread keeps ticking because it is already
        // started.
        if (hour == 0 && min == 0 && second == 0) {
            if (!TextUtils.isEmpty(startTime)) {
                getLimit();
            } else {
                getLimit();
            }
        } else {
            try {

                // A countdown is running at this point, so the notice is hidden and the list shown
                // even if an earlier empty getLimit response had swapped them.
                txtNotic.setVisibility(View.GONE);
                recyclerLimit.setVisibility(View.VISIBLE);
                // Values below 10 get a leading zero; a negative hour is made positive first, so
                // -3 shows as 03.
                if (hour < 10) {
                    if (hour < 0) {
                        hour = 0 - hour;
                    }
                    txtCategoryLimithour.setText("0" + hour);
                } else {
                    txtCategoryLimithour.setText(hour + "");
                }
                if (min < 10) {
                    txtCategoryLimitminute.setText("0" + min);
                } else {
                    txtCategoryLimitminute.setText(min + "");
                }
                if (second < 10) {
                    txtCategoryLimitsecond.setText("0" + second);
                } else {
                    txtCategoryLimitsecond.setText(second + "");
                }
                // The running-sale label is set only when curtime lies strictly between startTime
                // and endTime; with startTime set but outside that range, the label keeps its
                // previous text.
                if (!TextUtils.isEmpty(startTime)) {
                    if (curtime.compareTo(endTime) < 0) {
                        if (curtime.compareTo(startTime) > 0) {
                            txtCategoryLimitName.setText("本次抢购进行中");
                        }
                    }
                } else {
                    txtCategoryLimitName.setText("下次抢购倒计时");
                }
            } catch (Exception e) {
                // If any view access above throws, for instance on a null field, the views are
                // looked up again by id and the same display steps repeat.
                txtCategoryLimithour = (TextView) findViewById(R.id.txtCategoryLimithour);
                txtCategoryLimitminute = (TextView) findViewById(R.id.txtCategoryLimitminute);
                txtCategoryLimitsecond = (TextView) findViewById(R.id.txtCategoryLimitsecond);
                txtCategoryLimitName = (TextView) findViewById(R.id.txtCategoryLimitName);
                txtNotic = (TextView) findViewById(R.id.txtNotic);
                recyclerLimit = (RecyclerView) findViewById(R.id.recyclerLimit);
                txtNotic.setVisibility(View.GONE);
                recyclerLimit.setVisibility(View.VISIBLE);
                if (hour < 10) {
                    if (hour < 0) {
                        hour = 0 - hour;
                    }
                    txtCategoryLimithour.setText("0" + hour);
                } else {
                    txtCategoryLimithour.setText(hour + "");
                }
                if (min < 10) {
                    txtCategoryLimitminute.setText("0" + min);
                } else {
                    txtCategoryLimitminute.setText(min + "");
                }
                if (second < 10) {
                    txtCategoryLimitsecond.setText("0" + second);
                } else {
                    txtCategoryLimitsecond.setText(second + "");
                }
                if (!TextUtils.isEmpty(startTime)) {
                    if (curtime.compareTo(endTime) < 0) {
                        if (curtime.compareTo(startTime) > 0) {
                            txtCategoryLimitName.setText("本次抢购进行中");
                        }
                    }
                } else {
                    txtCategoryLimitName.setText("下次抢购倒计时");
                }
            }
        }

    }

    // 每秒通知主线程刷新倒计时
    public class MyThread implements Runnable {
        /**
         * Sleeps one second per loop and then posts message 0. The loop ends on the first
         * exception: an InterruptedException once onDestroy interrupts the thread, or a
         * NullPointerException once mHandler is null.
         */
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    mHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    break;
                }
            }
        }

    }

    /**
     * Created in initThings on the main thread, so its handleMessage runs there; onDestroy sets it
     * to null.
     */
    private Handler mHandler;
    /**
     * Spacing values given to SpacesItemDecoration2 for the single-column list and the two-column
     * grid.
     */
    SpacesItemDecoration2 itemDecoration = new SpacesItemDecoration2(20);
    SpacesItemDecoration2 itemDecoration2 = new SpacesItemDecoration2(12);

    /**
     * endTime is the countdown target; startTime is the running window's start, or empty when
     * counting down to a start. onResume uses a non-empty endTime as the sign that a first load
     * has happened.
     */
    private String endTime = "";
    private String startTime = "";
    /**
     * These initial values are overwritten by getRemaindTime for as many windows as startTimeList
     * holds, before any of them is read.
     */
    private String startTimeOne = "2017-10-31 09:00:00";
    private String endTimeOne = "2017-10-31 11:00:00";
    private String startTimeTwo = "2017-10-31 15:00:00";
    private String endTimeTwo = "2017-10-31 17:00:00";
    private String startTimeThree = "2017-10-31 15:00:00";
    private String endTimeThree = "2017-10-31 17:00:00";
    /**
     * Parallel lists filled by getTimeList: entry i of each gives the start and end of window i,
     * and the nested comparisons in getRemaindTime treat them as ordered by time.
     */
    private ArrayList<String> startTimeList = new ArrayList<String>();
    private ArrayList<String> endTimeList = new ArrayList<String>();

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the memory level on to Glide so that its caches can shrink.
        Glide.with(this).onTrimMemory(level);
    }

    /**
     * Appends to both lists without clearing them, so a second call would duplicate windows; only
     * initThings calls it. On failure or a non-200 code, neither list is filled and getLimit is
     * not called from here.
     */
    public void getTimeList() {
        HashMap<String, Object> maplist = new HashMap<String, Object>();
        HttpUtils.getTimeList(HttpUtils.getJSONParam("GetTimeList", maplist),
                new Subscriber<BaseEntityRes<ArrayList<Analysis>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<Analysis>> response) {
                        if (response.code == 200) {
                            for (Analysis str : response.data) {
                                startTimeList.add(str.getReportTime());
                                endTimeList.add(str.getFinishTime());
                            }
                            getLimit();
                        } else {
                            ToolsUtil.toast(OnLineBargainProductActivity.this, response.error);
                        }
                    }
                });
    }

    /**
     * Loads the flash-sale items, up to 1000 rows starting at page. It runs after getTimeList,
     * from onResume once endTime is set, and whenever the countdown reaches zero.
     */
    public void getLimit() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("areaid", "0");
        map.put("startRowIndex", page);
        map.put("maximumRows", 1000);
        HttpUtils.onLineBargainLimit(HttpUtils.getJSONParam("SelectTodayRecommend", map),
                new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<CaiDanList>> response) {
                        // thread is null only after onDestroy, so responses arriving after that
                        // are dropped before they touch any view.
                        if (thread == null) {
                            return;
                        }
                        if (response.code == 200) {
                            if (response.data.size() > 0) {
                                listLimit.clear();
                                txtNotic.setVisibility(View.GONE);
                                recyclerLimit.setVisibility(View.VISIBLE);
                                listLimit = response.data;
                                adapterLimit = new OnLineMarketBargainLimitAdapter(OnLineBargainProductActivity.this, listLimit);
                                recyclerLimit.setAdapter(adapterLimit);
                                // The follower count starts at 100 and adds each item's ScanNum;
                                // for example, two items with 5 and 7 show 112.
                                int size1 = 100;
                                for (CaiDanList str : listLimit) {
                                    size1 = size1 + str.ScanNum;
                                }
                                txtCategoryLimitName3.setText(size1 + "人关注");
                                // The first item's start and end become the countdown fallback for
                                // when startTimeList matches no case in getRemaindTime.
                                endTime = listLimit.get(0).TodayRecommendEnd;
                                startTime = listLimit.get(0).TodayRecommendStart;
                                // Also runs from onResume and after each countdown reaches zero;
                                // the ticking thread is started only the first time.
                                if (thread.getState() == Thread.State.NEW) {
                                    thread.start();
                                }
                            } else {
                                // An empty result shows the notice instead of the list and does
                                // not start the thread, so no countdown runs until a later
                                // non-empty response.
                                txtNotic.setVisibility(View.VISIBLE);
                                recyclerLimit.setVisibility(View.GONE);
                            }
                        } else {
                            ToolsUtil.toast(OnLineBargainProductActivity.this, response.error);
                        }
                    }
                });
    }

    int size;
    /**
     * height sums the measured heights of the banner, llLimit, llCategory, and either the
     * flash-sale list or the notice; it stays 0 until the first scroll event.
     */
    int height;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        img = getIntent().getStringExtra("img");
        // The img extra must be present, since startsWith is called on it directly; a value not
        // starting with http gets a fixed server base prepended.
        if (!img.startsWith("http")) {
            img = "http://203.0.113.10/" + img;
        }
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        getRemaindTime();
                        // Drops any further queued tick messages, so a backlog of ticks runs
                        // getRemaindTime only once.
                        mHandler.removeMessages(0);
                        break;
                    default:
                        break;
                }
            }
        };
        getTimeList();
        Glide.with(this).load(img)
                .into(adView);
        recyclerViewSpecial.addItemDecoration(itemDecoration);
        recyclerViewSpecial2.addItemDecoration(itemDecoration2);
        recyclerViewSpecial.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The second product list is a two-column staggered grid; the first is a single vertical
        // column.
        recyclerViewSpecial2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerLimit.addItemDecoration(new SpacesItemDecoration2(4));
        recyclerLimit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getCategory();
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                size = listLimit.size();
                if (size > 0) {
                    // With flash-sale items, height includes the list's measured height; with
                    // none, it uses the notice's height plus a 20dp margin.
                    height = recyclerLimit.getMeasuredHeight() + adView.getMeasuredHeight() + llLimit.getMeasuredHeight() + llCategory.getMeasuredHeight();
                } else {
                    height = txtNotic.getMeasuredHeight() + adView.getMeasuredHeight() + llLimit.getMeasuredHeight() + llCategory.getMeasuredHeight() + ToolsUtil.dip2px(getContext(), 20);
                }
                // llStay appears once y exceeds height by more than 10dp; for example, with height
                // 800 and 10dp at 30px, it shows from y 831.
                if (y > height + ToolsUtil.dip2px(getContext(), 10)) {
                    llStay.setVisibility(View.VISIBLE);
                } else {
                    llStay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(ObservableScrollView scrollView, int dx, int dy) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // endTime is empty until getLimit or getRemaindTime sets it, so the first resume after
        // creation skips this; later returns to the screen reload the list.
        if (!TextUtils.isEmpty(endTime)) {
            getLimit();
        }
    }

    /**
     * Uses the first category group and needs at least two entries in its SecondCategoryList; an
     * empty data list or fewer entries throws inside onNext.
     */
    public void getCategory() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        HttpUtils.GetOnLineMarketCategory(HttpUtils.getJSONParam("SelectSalesCategory", map), new Subscriber<BaseEntityRes<ArrayList<AllFenLei>>>() {
            @Override
            public void onNext(BaseEntityRes<ArrayList<AllFenLei>> response) {
                if (response.code == 200) {
                    allFenLei = response.data.get(0);
                    specialId = allFenLei.SecondCategoryList.get(0).Id + "";
                    txtCategoryOneName.setText(allFenLei.SecondCategoryList.get(0).Description);
                    txtCategoryOneNameStay.setText(allFenLei.SecondCategoryList.get(0).Description);
                    // getListOne reads specialId while building its request, before getListTwo
                    // overwrites specialId with the second entry's Id; this call order decides
                    // which category each list gets.
                    getListOne();
                    getListTwo();
                    txtCategoryTwoName.setText(allFenLei.SecondCategoryList.get(1).Description);
                    txtCategoryTwoNameStay.setText(allFenLei.SecondCategoryList.get(1).Description);
                } else {
                    ToolsUtil.toast(OnLineBargainProductActivity.this, response.error);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Closes the shared request dialog and logs the error message; no toast is shown
                // on this path.
                RequestDailog.closeDialog();
                ToolsUtil.print("----", "积分商城分类错误：" + throwable.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * specialId is the category Id most recently set by getCategory, getListTwo or a tab tap; page
     * is the startRowIndex for every list request.
     */
    String specialId;
    int page = 0;
    int count = 10;

    /**
     * Fills the second tab's grid. Item taps open OnLineMarketProductActivity with the item's Id
     * as productid when isLogin holds, and D1_LoginActivity otherwise.
     */
    public void getListTwo() {
        specialId = allFenLei.SecondCategoryList.get(1).Id + "";
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("search", "");
        map.put("categoryid", specialId);
        map.put("startRowIndex", page);
        map.put("maximumRows", 1000);
        map.put("ordertype", 0);
        HttpUtils.SelectProductByCategoryId(HttpUtils.getJSONParam("SelectProductByCategoryId", map),
                new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<CaiDanList>> response) {
                        if (response.code == 200) {
                            listSpecial2.clear();
                            // The old list is cleared and then the field is pointed at the
                            // response list; a new adapter is built on each success rather than
                            // updating the previous one.
                            listSpecial2 = response.data;
                            adapterBargain = new OnLineMarketBargainAdapter2(OnLineBargainProductActivity.this, listSpecial2);
                            recyclerViewSpecial2.setAdapter(adapterBargain);
                            adapterBargain.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos, Object itemData) {
                                    CaiDanList bean = (CaiDanList) itemData;
                                    if (isLogin()) {
                                        Intent intent = new Intent();
                                        intent.setClass(OnLineBargainProductActivity.this, OnLineMarketProductActivity.class);
                                        final int productid = bean.Id;
                                        intent.putExtra("productid", productid);
                                        startActivity(intent);
                                    } else {
                                        Intent intent_login = new Intent();
                                        intent_login.setClass(OnLineBargainProductActivity.this, D1_LoginActivity.class);
                                        startActivity(intent_login);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Same request as getListTwo but for the current specialId, filling the single-column list; a
     * non-200 code shows the server's error text as a toast.
     */
    public void getListOne() {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("search", "");
        map.put("categoryid", specialId);
        map.put("startRowIndex", page);
        map.put("maximumRows", 1000);
        map.put("ordertype", 0);
        HttpUtils.SelectProductByCategoryId(HttpUtils.getJSONParam("SelectProductByCategoryId", map),
                new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<CaiDanList>> response) {
                        if (response.code == 200) {
                            listSpecial.clear();
                            listSpecial = response.data;
                            adapterSpecial = new OnLineMarketBargainSpecialAdapter(OnLineBargainProductActivity.this, listSpecial);
                            recyclerViewSpecial.setAdapter(adapterSpecial);
                            adapterSpecial.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int pos, Object itemData) {
                                    CaiDanList bean = (CaiDanList) itemData;
                                    if (isLogin()) {
                                        Intent intent = new Intent();
                                        intent.setClass(OnLineBargainProductActivity.this, OnLineMarketProductActivity.class);
                                        final int productid = bean.Id;
                                        intent.putExtra("productid", productid);
                                        startActivity(intent);
                                    } else {
                                        Intent intent_login = new Intent();
                                        intent_login.setClass(OnLineBargainProductActivity.this, D1_LoginActivity.class);
                                        startActivity(intent_login);
                                    }
                                }
                            });
                        } else {
                            ToolsUtil.toast(OnLineBargainProductActivity.this, response.error);
                        }
                    }
                });
    }

    @Override
    public OnLineBargainProductPresenter createPresenter() {
        return new OnLineBargainProductPresenter();
    }

    public boolean isLogin() {
        // A user id above zero counts as logged in.
        return BaseApp.getModel().getUserid() > 0;
    }

    @Override
    protected CharSequence provideTitle() {
        return "特价专区";
    }

    /**
     * Interrupting and nulling thread ends the ticking loop and makes late getLimit callbacks
     * return early. removeCallbacksAndMessages(null) drops every queued tick before mHandler is
     * set to null. ButterKnife.unbind then sets the bound view fields to null.
     */
    @Override
    protected void onDestroy() {
        adView = null;
        presenter = null;
        thread.interrupt();
        thread = null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (adapterSpecial != null) {
            listSpecial.clear();
            adapterSpecial.notifyDataSetChanged();
            adapterSpecial = null;
        }
        ButterKnife.unbind(this);
        Glide.get(this).clearMemory();
        System.gc();
        super.onDestroy();
    }
}
