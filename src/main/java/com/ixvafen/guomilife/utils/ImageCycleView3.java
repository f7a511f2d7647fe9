/*
 * Shows an auto-advancing advertisement banner. setImageResources keeps only the jpg and png ads,
 * builds one indicator dot per ad and gives the list to a pager adapter, which loads each image
 * with Glide or Fresco. A Handler posts one advance task six seconds after each restart. The task
 * moves the pager one page, and the next run is posted when the pager's scroll returns to idle, so
 * advancing goes on as a chain. Touching the pager cancels the pending task and lifting the finger
 * reposts it.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播控件
 *
 */
public class ImageCycleView3 extends LinearLayout {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 图片轮播视图
     */
    private CycleViewPager2 mBannerPager = null;

    /**
     * 滚动图片视图适配器
     */
    private ImageCycleAdapter mAdvAdapter;
    /**
     * 图片轮播指示器控件
     */
    private ViewGroup mGroup;
    /**
     * 单个指示图view
     */
    private ImageView mImageView = null;
    /**
     * 指示图数组
     */
    private ImageView[] mImageViews = null;
    /**
     * 当前轮播页
     */
    private int mImageIndex = 1;
    /**
     * 手机密度
     */
    private float mScale;

    /**
     * Filtered ads, filled by setImageResources. The adapter is given this same list object, and
     * the list is cleared and refilled on each later call.
     */
    ArrayList<ShouYe_ADLunBoInfo> list = new ArrayList<>();

    public ImageCycleView3(Context context) {
        super(context);
    }

    private float nowX;
    private float nowY;

    /**
     * Inflates the banner layout and wires the page and touch listeners. The indicator group
     * starts hidden and setImageResources keeps it hidden.
     */
    public ImageCycleView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mScale = context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.view_banner_content2, this);
        mBannerPager = (CycleViewPager2) findViewById(R.id.pager_banner);
        mBannerPager.setOnPageChangeListener(new GuidePageChangeListener());
        // ACTION_UP restarts the timer and ACTION_MOVE leaves it alone. Any other action, such as
        // DOWN or CANCEL, stops it, so the banner does not advance under the user's finger.
        // Returning false lets the pager still handle the swipe.
        mBannerPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // 开始图片滚动
                        startImageTimerTask();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        // 停止图片滚动
                        stopImageTimerTask();
                        break;
                }
                return false;
            }
        });
        mGroup = (ViewGroup) findViewById(R.id.viewGroup);
        mGroup.setVisibility(View.GONE);
    }

    /**
     * 装载图片地址数据和事件监听器
     *
     * @param infos                   图片地址数据集
     * @param mAdCycleViewListener 附加点击事件监听
     */
    public void setImageResources(List<ShouYe_ADLunBoInfo> infos, ImageCycleViewListener mAdCycleViewListener) {
        // 清除所有子视图
        mGroup.removeAllViews();
        // 图片广告数量
        final int imageCount = infos.size();
        list.clear();
        for (int i = 0; i < imageCount; i++) {
            // Only paths ending in jpg or png are kept, and ImagePath must not be null. As a
            // result the gif branch in the adapter gets no entries through this method.
            if(infos.get(i).ImagePath.endsWith("jpg")||infos.get(i).ImagePath.endsWith("png")){
                list.add(infos.get(i));
            }
        }
        mImageViews = new ImageView[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mImageView = new ImageView(mContext);
            // Dot size in pixels comes from density: at a density of 2.0 it is (int)(12 + 0.5) =
            // 12 px, at 3.0 it is (int)(18.5) = 18 px. The margins below are raw pixels of 3.
            int imageparams = (int) (mScale * 6 + 0.5f);// 根据密度来设置单个图片大小
            int leftparams = (int) (mScale * 5 + 0.5f);// 根据密度来设置指示图片间的左边距
            LayoutParams params = new LayoutParams(imageparams, imageparams);
            params.setMargins(3, 0, 3, 0);
            mImageView.setLayoutParams(params);
            mImageViews[i] = mImageView;
            // The first dot starts highlighted and the rest start gray. onPageSelected later
            // switches them to the icon_point drawables.
            if (i == 0) {
                mImageViews[i].setBackgroundResource(R.drawable.border_orange_20dp);
            } else {
                mImageViews[i].setBackgroundResource(R.drawable.border_gray_20dp);
            }
            mGroup.addView(mImageViews[i]);
            mGroup.setVisibility(View.GONE);
        }

        mAdvAdapter = new ImageCycleAdapter(mContext, list, mAdCycleViewListener);
        mBannerPager.setAdapter(mAdvAdapter);
        // 开始图片滚动
        startImageTimerTask();
    }

    /**
     * 开始轮播（手动控制自动轮播与否，便于资源控制）
     */
    public void startImageCycle() {
        startImageTimerTask();
    }

    /**
     * 暂停轮播——用于节省资源
     */
    public void pushImageCycle() {
        stopImageTimerTask();
    }

    /**
     * 开始图片滚动任务
     */
    private void startImageTimerTask() {
        // Removing any pending run first means at most one advance task is queued, however often
        // this is called.
        stopImageTimerTask();
        mHandler.postDelayed(mImageTimerTask, 6000);
    }

    /**
     * 停止图片滚动任务
     */
    private void stopImageTimerTask() {
        mHandler.removeCallbacks(mImageTimerTask);
    }

    private Handler mHandler = new Handler();
    /**
     * 图片自动轮播Task
     */
    private Runnable mImageTimerTask = new Runnable() {

        @Override
        public void run() {
            if (mImageViews != null) {
                // mImageIndex runs over pager positions 1..n for n ads and wraps after n. With 3
                // ads, 3 becomes 4, which equals n+1, so it resets to 1. The task does not repost
                // itself: it relies on the scroll-idle callback to schedule the next step.
                if (++mImageIndex == mImageViews.length + 1) {
                    mImageIndex = 1;
                }
                mBannerPager.setCurrentItem(mImageIndex);
            }
        }
    };

    /**
     * 轮播图片状态监听器
     */
    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Idle covers both the end of an automatic step and the end of a user swipe, so either
            // one restarts the six-second wait.
            if (state == ViewPager.SCROLL_STATE_IDLE) {// 未滑动
                startImageTimerTask();
            }
        }

        /**
         * Last pixel offset seen while on page 1. It is updated only while mImageIndex is 1.
         */
        private int lastValue = -1;

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (mImageIndex == 1) {//只有从第一页滑到第二页时，才需要判断
                // A zero offset only records the pixel value. A broadcast is sent when the pixel
                // offset has dropped by at least 10 since the last callback, for example from 300
                // to 280, because 300 >= 290. A rising offset does nothing else.
                if (arg1 == 0) {//恰好是第二页，其实没必要用这个做判断，只是保证从第一页开始滑动
                } else if (lastValue >= arg2 + 10) {//从第一页滑动到第二页
                    Intent it = new Intent("videocycler");
                    getContext().sendBroadcast(it);
                } else if (lastValue < arg2) {//从第二页回滑动到第一页
                }
                lastValue = arg2;
            }
        }

        @Override
        public void onPageSelected(int index) {
            // Positions 0 and n+1 return early, leaving the dots and mImageIndex as they were.
            if (index == 0 || index == mImageViews.length + 1) {//第一页或是最后一页
                return;
            }
            // The pager position is 1-based and the dot array is 0-based. Selecting position 2
            // highlights dot 1 and resets every other dot.
            mImageIndex = index;
            index -= 1;
            mImageViews[index].setBackgroundResource(R.drawable.icon_point_pre);
            for (int i = 0; i < mImageViews.length; i++) {
                if (index != i) {
                    mImageViews[i].setBackgroundResource(R.drawable.icon_point);
                }
            }
        }

    }

    /**
     * 轮播控件的监听事件
     */
    public static interface ImageCycleViewListener {
        /**
         * 单击图片事件
         */
        public void onImageClick(ShouYe_ADLunBoInfo info, int postion, View imageView);

        public void displayImage(String imageURL, ImageView imageView);

    }

    /**
     * 轮播适配器
     *
     */
    private class ImageCycleAdapter extends PagerAdapter {

        /**
         * 图片视图缓存列表
         */
        private ArrayList<SimpleDraweeView> mImageViewCacheList;

        /**
         * 图片资源列表
         */
        private List<ShouYe_ADLunBoInfo> mAdList = new ArrayList<ShouYe_ADLunBoInfo>();

        /**
         * 广告图片点击监听器
         */
        private ImageCycleViewListener mImageCycleViewListener;

        private Context mContext;

        /**
         * Keeps the given list by reference, so the adapter sees any later changes to it.
         */
        public ImageCycleAdapter(Context context, List<ShouYe_ADLunBoInfo> adList, ImageCycleViewListener imageCycleViewListener) {
            mContext = context;
            mAdList = adList;
            mImageCycleViewListener = imageCycleViewListener;
            mImageViewCacheList = new ArrayList<SimpleDraweeView>();
        }

        @Override
        public int getCount() {
            return mAdList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String imageUrl = null;
            SimpleDraweeView view = null;
            if (mAdList.size() > 0) {
                imageUrl = mAdList.get(position).ImagePath;
                // Reuses a view that destroyItem put back when one is available. Otherwise it
                // creates a new view that stretches its image with FIT_XY.
                if (mImageViewCacheList.isEmpty()) {
                    view = new SimpleDraweeView(mContext);
                    view.setLayoutParams(new LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    view = mImageViewCacheList.remove(0);
                }
                // 设置图片点击监听
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mImageCycleViewListener.onImageClick(mAdList.get(position), position, v);
                    }
                });


                container.addView(view);

                // A gif is loaded through Fresco with animation autoplay. Other images load
                // through Glide. A path that does not start with http is prefixed with the fixed
                // server root. With an empty list nothing is added and null is returned.
                if (imageUrl.endsWith(".gif")) {
                    if (imageUrl.startsWith("http")) {
                        DraweeController dc = Fresco.newDraweeControllerBuilder().
                                setUri(imageUrl).
                                setAutoPlayAnimations(true).
                                build();
                        view.setController(dc);
                    } else {
                        DraweeController dc1 = Fresco.newDraweeControllerBuilder().
                                setUri("http://203.0.113.10/" + imageUrl).
                                setAutoPlayAnimations(true).
                                build();
                        view.setController(dc1);
                    }

                } else {
                    if (imageUrl.startsWith("http")) {
                        Glide.with(mContext).load(imageUrl).into(view);
                    } else {
                        Glide.with(mContext).load("http://203.0.113.10/" + imageUrl).into(view);
                    }

                }
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed view goes into the reuse cache for the next instantiateItem call.
            SimpleDraweeView view = (SimpleDraweeView) object;
            container.removeView(view);
            mImageViewCacheList.add(view);
        }
    }

}
