/*
 * Plays a video from a path given in the intent, with its own seek bar, play/pause button and time
 * labels. onCreate sets the path through playfunction, starts playback and posts updateThread.
 * updateThread is a Runnable that reposts itself on the main-thread handler every 100 ms to sync
 * the seek bar range and progress and the elapsed and total time labels. The play button either
 * pauses and removes pending updateThread posts, or resumes and posts it again. onDestroy removes
 * the pending posts so the loop stops with the activity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolio.VideoControllerView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ShopDetailNewVideoActivity extends BaseActivity2 {

    String path = "";

    /**
     * Touches on the video toggle this controller's view.
     */
    VideoControllerView controller;

    /**
     * Stays true until the first pause. While it is true, resuming calls playfunction again before
     * start.
     */
    boolean isFirstPlay = true;

    /**
     * Created during construction on the main thread, so updateThread runs on the UI thread and
     * may touch views.
     */
    Handler handler = new Handler();
    SimpleDateFormat dateFormat;
    Date d;
    Date d2;
    @Bind(R.id.surface_view)
    VideoView mVideoView;
    @Bind(R.id.mediacontroller_seekbar)
    SeekBar seekbar;
    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.imgPlay)
    ImageView imgPlay;
    @Bind(R.id.txtCurrent)
    TextView txtCurrent;
    @Bind(R.id.txtTotal)
    TextView txtTotal;
    @Bind(R.id.a2_1_1_activity_shipindetail_llbottom)
    LinearLayout llBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopdetailnew_video);
        ButterKnife.bind(this);

        path = getIntent().getStringExtra("path");
        controller = new VideoControllerView(this);
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                controller.toggleContollerView();
                // Returning false leaves the touch unconsumed, so VideoView's own handling still
                // runs.
                return false;
            }
        });

        // The path must be set before start. Posting updateThread afterwards begins the 100 ms
        // refresh loop.
        playfunction();
        mVideoView.start();
        handler.post(updateThread);
    }

    void playfunction() {
        if (TextUtils.isEmpty(path)) {
            // Tell the user to provide a media file URL.
            Toast.makeText(
                    ShopDetailNewVideoActivity.this,
                    "Please edit VideoViewDemo Activity, and set path"
                            + " variable to your media file URL/path",
                    Toast.LENGTH_LONG).show();

        } else {

            ToolsUtil.print("----", "video path = " + path);
            mVideoView.setVideoPath(path);
            mVideoView.requestFocus();
            mVideoView
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                        }
                    });
            // The pause icon marks the playing state; the play icon marks paused or finished.
            imgPlay.setImageResource(R.drawable.shipin_pause);
        }
    }

    @OnClick({R.id.fanhui, R.id.imgPlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.imgPlay:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    // After the first pause, resuming only calls start and skips reloading the
                    // path.
                    isFirstPlay = false;
                    handler.removeCallbacks(updateThread);
                    imgPlay.setImageResource(R.drawable.shipin_play);
                    // While paused, updateThread is no longer replacing this listener. Dragging
                    // seeks, and releasing the thumb resumes playback and restarts the refresh
                    // loop.
                    seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if (fromUser) {
                                mVideoView.seekTo(progress);
                                imgPlay.setImageResource(R.drawable.shipin_pause);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            imgPlay.setImageResource(R.drawable.shipin_pause);
                            handler.post(updateThread);
                            mVideoView.start();
                        }
                    });
                } else {
                    if (isFirstPlay) {
                        playfunction();
                    }
                    mVideoView.start();
                    handler.post(updateThread);
                    imgPlay.setImageResource(R.drawable.shipin_pause);
                }
                break;
        }
    }

    Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            //获得歌曲现在播放位置并设置成播放进度条的值
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (seekbar != null) {
                // Max and progress are both in milliseconds, so a dragged progress value goes
                // straight to seekTo.
                seekbar.setMax(mVideoView.getDuration());
                // 3600000 ms is one hour. A 95000 ms video uses mm:ss and shows "01:35", while
                // anything an hour or longer uses HH:mm:ss with 12sp labels.
                if (mVideoView.getDuration() < 3600000) {
                    dateFormat = new SimpleDateFormat("mm:ss");
                } else {
                    dateFormat = new SimpleDateFormat("HH:mm:ss");
                    txtTotal.setTextSize(12);
                    txtCurrent.setTextSize(12);
                }
                // GMT keeps the millisecond count from being shifted by the device time zone, so
                // 95000 still formats as 01:35 and not as a clock time.
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

                d = new Date(Long.parseLong("" + (mVideoView.getDuration())));
                d2 = new Date(Long.parseLong("" + (mVideoView.getCurrentPosition())));


                txtTotal.setText("" + dateFormat.format(d));
                txtCurrent.setText("" + dateFormat.format(d2));

                // When the elapsed and total labels show the same second, the video has reached
                // its end and the play icon is shown.
                if (dateFormat.format(d).equals(dateFormat.format(d2))) {
                    imgPlay.setImageResource(R.drawable.shipin_play);
                }
            }
            seekbar.setProgress(mVideoView.getCurrentPosition());
            //每100毫秒更新一次位置
            handler.postDelayed(updateThread, 100);

            // This runs on every tick, so while playing it replaces the paused listener. A drag
            // then seeks and clears the bottom bar background without restarting the loop, which
            // is already running.
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        mVideoView.seekTo(progress);
                        imgPlay.setImageResource(R.drawable.shipin_pause);
                        llBottom.setBackgroundResource(R.color.trans);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    imgPlay.setImageResource(R.drawable.shipin_pause);
                    llBottom.setBackgroundResource(R.color.trans);
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();

        // Removing the callbacks stops updateThread from reposting itself after the activity is
        // gone.
        handler.removeCallbacks(updateThread);
    }
}
