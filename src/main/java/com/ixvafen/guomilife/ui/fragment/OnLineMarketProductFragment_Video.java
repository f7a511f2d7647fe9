/*
 * Plays one video whose path comes from the fragment arguments, showing a thumbnail and a
 * first-play button until the user taps it. Starting playback sets the video path while
 * isFirstPlay is true, then posts updateThread. That runnable re-posts itself every 100 ms to sync
 * the seek bar and the elapsed and total time labels. Pausing with imgPlay, losing the visibility
 * hint, and onPause all remove the runnable. Pausing also clears isFirstPlay, so a later start
 * resumes the loaded video without setting the path again. isAlready keeps setUserVisibleHint from
 * touching views except between initThings and onDestroyView.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrolio.VideoControllerView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;
import com.ixvafen.guomilife.presenter.OtherShopIndexPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarFragment;
import com.ixvafen.guomilife.ui.widget.MyVideoView;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class OnLineMarketProductFragment_Video extends ToolBarFragment<OtherShopIndexPresenter>{
	@Bind(R.id.surface_view)
	MyVideoView mVideoView;
	@Bind(R.id.imgVideo)
	ImageView imgVideo;
	@Bind(R.id.rl)
	RelativeLayout rl;
	@Bind(R.id.mediacontroller_seekbar)
	SeekBar seekbar;
	@Bind(R.id.imgPlayFirst)
	ImageView imgPlayFirst;
	@Bind(R.id.imgPlay)
	ImageView imgPlay;
	@Bind(R.id.txtCurrent)
	TextView txtCurrent;
	@Bind(R.id.txtTotal)
	TextView txtTotal;
	@Bind(R.id.a2_1_1_activity_shipindetail_llbottom)
	LinearLayout llBottom;

	/**
	 * Stays empty until initThings fills it from the arguments.
	 */
	String path = "";
	VideoControllerView controller;
	/**
	 * While true, every start calls playfunction to load the path. Each pause sets it to false,
	 * and nothing here sets it back to true.
	 */
	boolean isFirstPlay = true;
	/**
	 * Becomes true at the end of initThings and false in onDestroyView. setUserVisibleHint only
	 * pauses and resets views while it is true.
	 */
	boolean isAlready = false;
	/**
	 * Flipped by taps on rl, but only while the video is playing. onPause resets it to false.
	 */
	boolean isShow = false;// 是否显示底部控件

	private ArrayList<ShouYe_ADLunBoInfo> listCycler;
	Date durationDate, currentPositionDate;
	SimpleDateFormat dateFormat;
	Handler handler = new Handler();
	/**
	 * Each run sets the seek bar maximum to the duration and picks a time format. Under 3600000 ms
	 * (one hour) it uses mm:ss, so 125000 ms shows as "02:05". Otherwise it uses HH:mm:ss and
	 * shrinks both labels to size 12.
	 */
	Runnable updateThread = new Runnable() {
		public void run() {
			if (seekbar != null) {
				seekbar.setMax(mVideoView.getDuration());
				if (mVideoView.getDuration() < 3600000) {
					dateFormat = new SimpleDateFormat("mm:ss");
				} else {
					dateFormat = new SimpleDateFormat("HH:mm:ss");
					txtTotal.setTextSize(12);
					txtCurrent.setTextSize(12);
				}
				// The millisecond counts are formatted as dates, so GMT keeps 0 ms showing as zero
				// instead of shifting by the device's time zone offset.
				dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
				durationDate = new Date(Long.parseLong(""
						+ mVideoView.getDuration()));
				currentPositionDate = new Date(Long.parseLong(""
						+ mVideoView.getCurrentPosition()));
				txtTotal.setText("" + dateFormat.format(durationDate));
				txtCurrent.setText("" + dateFormat.format(currentPositionDate));
				// End of playback is detected by comparing formatted strings, so it triggers
				// within the last second. For example, duration 125400 and position 125000 both
				// give "02:05", which shows the play icon and the first-play overlay.
				if (dateFormat.format(durationDate).equals(
						dateFormat.format(currentPositionDate))) {
					imgPlay.setImageResource(R.drawable.shipin_play);
					imgPlayFirst.setVisibility(View.VISIBLE);

				}
			}
			seekbar.setProgress(mVideoView.getCurrentPosition());
			// Re-posting here keeps the loop alive until some caller removes it with
			// removeCallbacks.
			handler.postDelayed(updateThread, 100);
			// This listener is reinstalled on every tick, replacing the one onViewClicked sets
			// when pausing. Dragging seeks straight away and switches to the pause icon.
			seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					imgPlay.setImageResource(R.drawable.shipin_pause);
					llBottom.setBackgroundResource(R.color.trans);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					if (fromUser) {
						mVideoView.seekTo(progress);
						imgPlay.setImageResource(R.drawable.shipin_pause);
						llBottom.setBackgroundResource(R.color.trans);
					}
				}
			});
		}
	};

	@Override
	public void initListeners() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// A new controller is made on each resume. Tapping the video toggles it, and returning
		// false leaves the touch unconsumed.
		controller = new VideoControllerView(getActivity());
		mVideoView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				controller.toggleContollerView();
				return false;
			}
		});
	}

	@Override
	protected void initThings(View view) {
		super.initThings(view);
		// 设置播放路径
		path = getArguments().getString("path");
		if(!path.startsWith("http")){
			path = "http://203.0.113.10/"+path;
		}
		// The thumbnail is taken from the full path and stays visible until imgPlayFirst hides it.
		Bitmap bitmap = ToolsUtil.getVideoThumbnail(path);
		imgVideo.setImageBitmap(bitmap);
		isAlready = true;
		// Re-applies the current hint now that isAlready is true, so a fragment that is already
		// hidden gets its paused state.
		setUserVisibleHint(getUserVisibleHint());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only the hidden case is handled; becoming visible never starts playback.
		if (isAlready && !isVisibleToUser) {
			mVideoView.pause();
			isFirstPlay = false;
			handler.removeCallbacks(updateThread);
			llBottom.setVisibility(View.GONE);
			imgPlayFirst.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Loads the path into the view and shows the pause icon but does not start playback. Both
	 * callers call start right after it.
	 */
	void playfunction() {
		if (path == "") {
			// Tell the user to provide a media file URL.
			Toast.makeText(
					getActivity(),
					"Please edit VideoViewDemo Activity, and set path"
							+ " variable to your media file URL/path",
					Toast.LENGTH_LONG).show();

			return;
		}
		ToolsUtil.print("----", "video path = " + path);
		mVideoView.setVideoPath(path);

		mVideoView.requestFocus();
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
			}
		});
		imgPlay.setImageResource(R.drawable.shipin_pause);
	}

	@Override
	public int provideLayoutId() {
		return R.layout.fragment_onlinemarketproduct_video;
	}

	@Override
	protected String provideTitle() {
		return "";
	}

	public boolean isLogin() {
		return BaseApp.getModel().getUserid() > 0;
	}

	@Override
	public OtherShopIndexPresenter createPresenter() {
		return new OtherShopIndexPresenter();
	}

	/**
	 * One handler for the three bound views, chosen by view id.
	 */
	@OnClick({R.id.rl, R.id.imgPlay, R.id.imgPlayFirst })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.imgPlay:
			// Pauses and stops the update loop. The listener installed here resumes playback and
			// restarts the loop when the user releases the seek thumb.
			if(mVideoView.isPlaying()){
				mVideoView.pause();
				isFirstPlay = false;
				handler.removeCallbacks(updateThread);
				imgPlay.setImageResource(R.drawable.shipin_play);
				seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						imgPlay.setImageResource(R.drawable.shipin_pause);
						handler.post(updateThread);
						mVideoView.start();
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						if(fromUser){
							mVideoView.seekTo(progress);
							imgPlay.setImageResource(R.drawable.shipin_pause);
						}
					}
				});
			}else{
				// Starts or resumes playback. The path is only loaded if the video was never
				// paused.
				if(isFirstPlay){
					playfunction();
				}
				mVideoView.start();
				handler.post(updateThread);
				imgPlay.setImageResource(R.drawable.shipin_pause);

			}

			break;
		// Hides the overlay and thumbnail, then starts playback in the same way as the imgPlay
		// start branch.
		case R.id.imgPlayFirst:
			imgPlayFirst.setVisibility(View.GONE);
			imgVideo.setVisibility(View.GONE);
			if(isFirstPlay){
				playfunction();
			}
			mVideoView.start();
			handler.post(updateThread);
			imgPlay.setImageResource(R.drawable.shipin_pause);
			break;
		// Taps on rl toggle the bottom controls only during playback; taps while paused do
		// nothing.
		case R.id.rl:
			if(mVideoView.isPlaying()){
				if(isShow){
					llBottom.setVisibility(View.GONE);
					isShow = false;
				}else{
					llBottom.setVisibility(View.VISIBLE);
					isShow = true;
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Restores the thumbnail overlay, hides the controls and stops the loop. isFirstPlay is
	 * cleared only if the video was actually playing.
	 */
	@Override
	public void onPause() {
		super.onPause();
		imgPlayFirst.setVisibility(View.VISIBLE);
		llBottom.setVisibility(View.GONE);
		imgVideo.setVisibility(View.VISIBLE);
		isShow = false;
		handler.removeCallbacks(updateThread);
		if (mVideoView.isPlaying()) {
			mVideoView.pause();
			isFirstPlay = false;
		}
	}
	@Override
	public void onDestroyView() {
		// Stops the loop so no pending update touches unbound views.
		handler.removeCallbacks(updateThread);
		// Later setUserVisibleHint calls then leave the unbound views alone.
		isAlready = false;
		super.onDestroyView();
	}
}
