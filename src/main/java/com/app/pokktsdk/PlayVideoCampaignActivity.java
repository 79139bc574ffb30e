package com.app.pokktsdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.app.pokktsdk.delegates.PokktCustomNetworkAdDelegate;
import com.app.pokktsdk.enums.FollowUpType;
import com.app.pokktsdk.enums.PokktEvents;
import com.app.pokktsdk.enums.VideoPlayerState;
import com.app.pokktsdk.exceptions.PokktException;
import com.app.pokktsdk.model.AdCampaign;
import com.app.pokktsdk.session.SessionManager;
import com.app.pokktsdk.util.AndroidDeviceInfo;
import com.app.pokktsdk.util.DataBase;
import com.app.pokktsdk.util.FileUtils;
import com.app.pokktsdk.util.HttpUtils;
import com.app.pokktsdk.util.Logger;
import com.app.pokktsdk.util.ManifestData;
import com.app.pokktsdk.util.PokktStorage;
import com.app.pokktsdk.util.PokktUtils;
import com.moat.analytics.mobile.MoatFactory;
import com.moat.analytics.mobile.NativeVideoTracker;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class PlayVideoCampaignActivity extends Activity {

	private String videoFoldername;
	private VideoView videoView;
	private TextView incentText;
	private TextView skipText;
	private ImageButton skipButton;
	private ImageButton muteButton;
	private ProgressBar bufferProgress;
	private ProgressBar progressBar;
	private TextView tvTotalDuration;
	private CountDownTimer timer;
	private VideoPlayerState playerState;
	private AudioManager audioManager = null;

	private SettingsContentObserver settingsContentObserver;
	private boolean backButtonDisabled;
	private String imageFoldername;
	private String skipMessage;
	private String incentMessage;
	private TextView brandingText;
	private AdCampaign videoCampaign = new AdCampaign();
	private int currentVideoTime = 0;
	private boolean isBannerVisible = false;
	private boolean isSurveyVisible = false;
	private boolean shouldSkip = true;
	private boolean isIncentivised = false;
	private String surveyUrl;
	private boolean isSurveyFetched = false;
	private View surveyLayout;
	private WebView webview;
	private byte quartile = 0;
	private PokktConfig pokktConfig;
	private boolean isForShowCaseApp = false;
	private MediaPlayer mediaPlayer;
	private boolean isMute = false;
	private int videoRemainingDuration = 0;
	private int videoTotalDuration = 0;
	private AdConfig adConfig;
	private boolean isCached;
	private boolean isAllowSkipConfirm;

	private NativeVideoTracker moatVideoTracker;

	private int audioValue;
	private OnBufferingUpdateListener onBufferingUpdateListener;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Logger.e("creating PlayVideoCampaignActivity...");
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(getResources().getIdentifier("video_layout", "layout", getApplicationContext().getPackageName()));
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			tvTotalDuration = (TextView) findViewById(getResources().getIdentifier("id_tvduration", "id", getApplicationContext().getPackageName()));
			skipButton = (ImageButton) findViewById(getResources().getIdentifier("id_btn_skip", "id", getApplicationContext().getPackageName()));
			skipText = (TextView) findViewById(getResources().getIdentifier("id_skiptext", "id", getApplicationContext().getPackageName()));
			progressBar = (ProgressBar) findViewById(getResources().getIdentifier("id_progress_bar", "id", getApplicationContext().getPackageName()));
			videoView = (VideoView) findViewById(getResources().getIdentifier("id_videoview", "id", getApplicationContext().getPackageName()));
			incentText = (TextView) findViewById(getResources().getIdentifier("id_incent_text", "id", getApplicationContext().getPackageName()));
			muteButton = (ImageButton) findViewById(getResources().getIdentifier("id_mute_button", "id", getApplicationContext().getPackageName()));
			brandingText = (TextView) findViewById(getResources().getIdentifier("id_branding_text", "id", getApplicationContext().getPackageName()));
			bufferProgress = (ProgressBar) findViewById(getResources().getIdentifier("id_video_progress", "id", getApplicationContext().getPackageName()));
		} catch (Exception e) {
			Logger.printStackTrace("Video Player Resources Not Found !", e);
			PokktState.releasePokktPlayLock();
			finish();
		}

		try {
			pokktConfig = PokktState.getPokktConfig();
			adConfig = (AdConfig) getIntent().getSerializableExtra("adConfig");
			isIncentivised = adConfig.isRewarded();
			isCached = getIntent().getBooleanExtra("isCaching", false); // determine if video is cached

			if (!isCached) {
				bufferProgress.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
			}

			isForShowCaseApp = getIntent().getBooleanExtra("isShowCaseApp", false);
			videoCampaign = (AdCampaign) getIntent().getSerializableExtra("videoCampaign");
			videoFoldername = FileUtils.getVideoFolderName(pokktConfig.getApplicationId());
			imageFoldername = FileUtils.getImageFolderName(pokktConfig.getApplicationId());
			playerState = VideoPlayerState.INCOMPLETE;

			// preparing skip button
			shouldSkip = adConfig.isShouldAllowSkip();
			Logger.e("videoUrl: " + videoCampaign.getVideoUrl(this, videoFoldername));
			Logger.d("video skip time is: " + videoCampaign.getSkip());
			// A skip of 0 means "use the configured default" when that default is positive. A skip
			// of -1 turns skipping off completely and is stored as 0.
			if (videoCampaign.getSkip() == 0 && adConfig.getDefaultSkipTime() > 0) {
				videoCampaign.setSkip(adConfig.getDefaultSkipTime());
				Logger.d("video skip time is set to default skip time: " + videoCampaign.getSkip());
			} else if (videoCampaign.getSkip() == -1) {
				videoCampaign.setSkip(0);
				shouldSkip = false;
			}

			// configure back button
			switch (videoCampaign.getBackButtonDisableFlag()) {
			case -1:
				backButtonDisabled = true;
				break;
			case 0:
				backButtonDisabled = adConfig.isBackButtonDisabled();
				break;
			case 1:
				backButtonDisabled = false;
				break;
			}

			// configure mute button
			switch (videoCampaign.getAllowMute()) {
			case -1:
				muteButton.setVisibility(View.GONE);
				break;
			case 0:
				muteButton.setVisibility(adConfig.isAllowMute() ? View.VISIBLE : View.GONE);
				break;
			case 1:
				muteButton.setVisibility(View.VISIBLE);
				break;
			}

			//configure allow skip confirm
			switch (videoCampaign.getAllowSkipConfirm()) {
			case -1:
				isAllowSkipConfirm = false;
				break;
			case 0:
				isAllowSkipConfirm = adConfig.getShouldSkipConfirm();
				break;
			case 1:
				isAllowSkipConfirm = true;
				break;
			}

			// preparing skip timer and gratification (incentive) message
			skipMessage = videoCampaign.getSkipTimerMessage();
			if (!PokktUtils.hasValue(skipMessage)) {
				skipMessage = adConfig.getSkipTimerMessage();
				if (!PokktUtils.hasValue(skipMessage))
					skipMessage = "You can skip video in ## seconds";
			}

			// a message without the ## placeholder falls back to the default one
			if (!skipMessage.contains("##"))
				skipMessage = "You can skip video in ## seconds";

			// Priority runs from the campaign gratification message, to the campaign incentive
			// message, to the config, to the built-in text.
			incentMessage = videoCampaign.getGratificationMessage();
			if (!PokktUtils.hasValue(incentMessage)) {
				incentMessage = videoCampaign.getIncentiveMessage();
				if (!PokktUtils.hasValue(incentMessage)) {
					incentMessage = adConfig.getIncentiveMessage();
					if (!PokktUtils.hasValue(incentMessage)) {
						incentMessage = " more seconds only for your reward !";
					}
				}
			}

			if (PokktUtils.hasValue(videoCampaign.getBranding())) {
				brandingText.setVisibility(View.VISIBLE);
				brandingText.setText(videoCampaign.getBranding());
			}

			initVideoView();

			try {
				if (isMoatSDKEnabled() && PokktUtils.hasValue(this.videoCampaign.getMoatPartnerId())) {
					Logger.i("Moat Initializing with partner Id " + videoCampaign.getMoatPartnerId());
					moatVideoTracker = MoatFactory.create(PlayVideoCampaignActivity.this).createNativeVideoTracker(videoCampaign.getMoatPartnerId());
					if (Logger.getShouldLog()) {
						Logger.d("Moat Logging Set");
						moatVideoTracker.setDebug(true);
					}
				}
			} catch (Throwable t) {
				Logger.printStackTrace("Moat Tracker Init Failed", t);
			}

			if (audioManager == null) {
				audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
				audioValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (audioValue == 0) {
					muteButton.setBackgroundResource(android.R.drawable.ic_lock_silent_mode);
				} else {
					muteButton.setBackgroundResource(android.R.drawable.ic_lock_silent_mode_off);
				}
			}

			settingsContentObserver = new SettingsContentObserver(new Handler());
			videoHandler = new VideoHandler(PlayVideoCampaignActivity.this);
		} catch (Exception e) {
			Logger.printStackTrace(e);
			PokktState.releasePokktPlayLock();
			finish();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void initVideoView() {
		Logger.e("initializing video view...");
		setUpVideoEventListeners();
		try {
			if (!isCached) {
				// if video is caching is not enabled, read from url
				Uri video = Uri.parse(videoCampaign.getCampaignFormUrl());

				if (null != videoView) {
					videoView.setVideoURI(video);

					// Buffering info events exist from API 17. Older devices fall back to
					// buffering percentage, which is attached to the player in onPrepared.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
						videoView.setOnInfoListener(new OnInfoListener() {
							@Override
							public boolean onInfo(MediaPlayer mp, int what, int extra) {
								if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
									Logger.i("Buffering Started");
									if (!bufferProgress.isShown()) {
										bufferProgress.setVisibility(View.VISIBLE);
										// The countdown is stopped while buffering so that the
										// elapsed time does not run ahead of the video.
										stopTimer();
									}
								} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
									Logger.i("Buffering End");
									if (bufferProgress.isShown()) {
										bufferProgress.setVisibility(View.GONE);
									}
									progressBar.setVisibility(View.VISIBLE);
									startTimer(videoRemainingDuration);
								}
								return true;
							}
						});
					} else {
						onBufferingUpdateListener = new OnBufferingUpdateListener() {
							@Override
							public void onBufferingUpdate(MediaPlayer mp, int percent) {
								if (percent < 100) {
									Logger.i("Buffering Started");
									if (!bufferProgress.isShown()) {
										bufferProgress.setVisibility(View.VISIBLE);
										stopTimer();
									}
								} else if (percent == 100) {
									Logger.i("Buffering End");
									if (bufferProgress.isShown()) {
										bufferProgress.setVisibility(View.GONE);
									}
									progressBar.setVisibility(View.VISIBLE);
									startTimer(videoRemainingDuration);
								}
							}
						};
					}

				}
			} else {
				// if video is caching is enabled, read from local directory
				String src = videoCampaign.getVideoUrl(this, videoFoldername);
				boolean isFileExists = new File(src).exists();
				if (isFileExists) {
					Uri video = Uri.parse(src);
					if (null != videoView)
						videoView.setVideoURI(video);
				} else {
					Logger.e("Video File does not exist");
					PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_FILE_ERROR, videoCampaign);
					onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
				}
			}
		} catch (Exception e) {
			Logger.printStackTrace("Video Player Initialization Failed !", e);
			PokktState.releasePokktPlayLock();
			finish();
		}
	}

	private void setUpVideoEventListeners() {
		videoView.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				Logger.e("video player is prepared, video duration is: " + videoView.getDuration());

				// Impression and start trackers fire only for the first prepare. A re-prepare
				// after resume only restarts the timer.
				if (playerState == VideoPlayerState.INCOMPLETE) {
					Logger.i("Start Player prepare. State " + playerState);
					videoView.start();
					playerState = VideoPlayerState.PLAYING;
					videoCampaign.setVideoTime(Integer.toString(videoView.getDuration() / 1000));
					PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_IMPRESSION, videoCampaign);
					PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_START, videoCampaign);
					try {
						if (isMoatSDKEnabled() && PokktUtils.hasValue(videoCampaign.getMoatPartnerId())) {
							Logger.i("Moat Video Player Prepared Event");
							boolean trackerSuccess = moatVideoTracker.trackVideoAd(videoCampaign.getMoatAdIds(), mp, videoView);
							Logger.d("Moat Tracking : " + trackerSuccess);
						}
					} catch (Throwable t) {
						Logger.printStackTrace("Moat Tracker Failed", t);
					}
				}
				stopTimer();
				// Duration is read from the player only on the first prepare. Later prepares keep
				// the remaining time so the countdown resumes where it stopped rather than
				// restarting at the full length.
				if(videoRemainingDuration == 0)
					videoRemainingDuration = videoTotalDuration = videoView.getDuration();
				startTimer(videoRemainingDuration);
				PokktCustomNetworkAdDelegate.onAdDisplayed(PlayVideoCampaignActivity.this, videoCampaign.getNetwork(), adConfig);

				if (!isCached) {
					if (bufferProgress.isShown()) {
						Logger.i("Prepared. Hide Buffering Dialog.");
						bufferProgress.setVisibility(View.GONE);
					}
				}

				// The listener is null on API 17 and later and when cached, which clears any
				// buffering callback.
				mp.setOnBufferingUpdateListener(onBufferingUpdateListener);
				mediaPlayer = mp;
				// The stored mute choice is reapplied because a freshly prepared player starts at
				// full volume.
				if (isMute)
					mediaPlayer.setVolume(0f, 0f);
				else
					mediaPlayer.setVolume(1f, 1f);
			}
		});

		// video play back completed
		videoView.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				playerState = VideoPlayerState.COMPLETE;
				Logger.e("video playback completed!");
				Logger.e("------------------------------");
				Logger.e("current position is: " + mp.getCurrentPosition());
				Logger.e("video duration is: " + mp.getDuration());
				Logger.e("video playback: " + videoView.isPlaying());
				Logger.e("------------------------------");

				// Detaching the listener stops late buffering callbacks from restarting the timer
				// after completion.
				if (onBufferingUpdateListener != null) {
					Logger.i("Stopping buffering bufferingUpdateListener");
					mp.setOnBufferingUpdateListener(null);
				}
				if (videoView.isPlaying())
					videoView.stopPlayback();
				if (!isForShowCaseApp)
					if ("POKKT".equalsIgnoreCase(videoCampaign.getNetwork().getName())) {
						SessionManager.increaseVideoWatchedCount(PlayVideoCampaignActivity.this, pokktConfig);
					}
				// The state is already COMPLETE here, which is what lets gratifyUser reward the
				// user.
				gratifyUser();
				PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_COMPLETE, videoCampaign);
				PokktCustomNetworkAdDelegate.onRewardedAdCompleted(PlayVideoCampaignActivity.this, videoCampaign.getNetwork(), adConfig);
				stopTimer();
				try {
					if (isMoatSDKEnabled() && PokktUtils.hasValue(videoCampaign.getMoatPartnerId())) {
						Logger.i("Moat Video Player Completed Event");
						Map<String, String> data = new HashMap<>();
						data.put("type", "AdVideoComplete");
						moatVideoTracker.dispatchEvent(data);
					}
				} catch (Throwable t) {
					Logger.printStackTrace("Moat Completion Tracker Failed", t);
				}
				// CALENDAR shares the banner path; the calendar action only runs on a banner tap.
				// A missing banner file ends the activity.
				switch (videoCampaign.getFollowUpType()) {
				case BANNER:
				case CALENDAR:
					Logger.e("checking for banner to show...");
					try {
						if (videoCampaign.isBannerAvailable()) {
							Logger.e("banner available, displaying!");
							String path = videoCampaign.getBannerUrl(PlayVideoCampaignActivity.this, imageFoldername);
							if (new File(path).exists()) {
								showBanner(path);
							} else {
								Logger.e("no banner is available!");
								onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
							}
						} else {
							Logger.e("no banner is available!");
							onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
						}
					} catch (Exception e) {
						Logger.printStackTrace(e);
						onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
					}
					break;
				case SURVEY:
					try {
						if (videoCampaign.isBannerAvailable()) {
							String path = videoCampaign.getBannerUrl(PlayVideoCampaignActivity.this, imageFoldername);
							if (new File(path).exists()) {
								showBanner(path);
							} else {
								onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
							}
						} else {
							// A survey campaign with no banner goes straight to the survey.
							showSurvey();
						}
					} catch (Exception e) {
						Logger.printStackTrace(e);
						onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
					}
					break;
				case NONE:
					Logger.e("no followup is available!");
					onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
					break;
				}
			}
		});

		videoView.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Logger.e("tap detected during video play, checking for url to open...");
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Opening is delayed by 100 ms after the tap is released. The touch is always
					// consumed.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (PokktUtils.hasValue(videoCampaign.getVideoClickUrl())) {
								if (URLUtil.isValidUrl(videoCampaign.getVideoClickUrl())) {
									Logger.e("url found, opening it...");
									videoView.pause();
									playerState = VideoPlayerState.PAUSED;
									stopTimer();
									Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoCampaign.getVideoClickUrl()));
									startActivity(browserIntent);
									PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_VIEW_CLICK, videoCampaign);
								}
							}
						}
					}, 100);
				}
				return true;
			}
		});

		// video play back failure
		videoView.setOnErrorListener(new OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer player, int what, int extra) {
				Logger.e("Media Player Error. what : " + what + " extra : " + extra);
				Logger.e("error playing video media, try again later!");
				if (videoView.isPlaying())
					videoView.stopPlayback();

				if (!isCached) {
					if (bufferProgress.isShown()) {
						Logger.i("Error. Hide Buffering Dialog.");
						bufferProgress.setVisibility(View.GONE);
					}
				}

				// A failed playback removes the stored offer, off the main thread, so it is not
				// served again.
				if ("POKKT".equalsIgnoreCase(videoCampaign.getNetwork().getName())) {
					PokktUtils.execute(new Runnable() {
						@Override
						public void run() {
							PokktUtils.deleteVideoOffer(PlayVideoCampaignActivity.this, videoCampaign.getOfferId(), adConfig);
						}
					});
				}

				stopTimer();
				PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_PLAY_ERROR, videoCampaign);
				onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
				return true;
			}
		});

		// video skip triggered
		if (shouldSkip)
			skipButton.setOnClickListener(new View.OnClickListener() {
				@TargetApi(17)
				@Override
				public void onClick(View view) {
					Logger.e("video skip requested! confirming...");
					stopTimer();
					if (isAllowSkipConfirm) {
						videoView.pause();
						playerState = VideoPlayerState.PAUSED;

						AlertDialog.Builder builder = new AlertDialog.Builder(PlayVideoCampaignActivity.this);
						String confrmSkipMsg = videoCampaign.getCustomSkipMessage();
						if (!PokktUtils.hasValue(confrmSkipMsg)) {
							confrmSkipMsg = adConfig.getSkipConfirmMessage();
							if (!PokktUtils.hasValue(confrmSkipMsg))
								confrmSkipMsg = "Skipping this video will earn you NO rewards. Are you sure?";
						}
						builder.setMessage(confrmSkipMsg);

						String yesLabel = videoCampaign.getSkipConfirmYesLabel();
						if (!PokktUtils.hasValue(yesLabel)) {
							yesLabel = adConfig.getSkipConfirmYesLabel();
							if (!PokktUtils.hasValue(yesLabel))
								yesLabel = "Yes";
						}
						String noLabel = videoCampaign.getSkipConfirmNoLabel();
						if (!PokktUtils.hasValue(noLabel)) {
							noLabel = adConfig.getSkipConfirmNoLabel();
							if (!PokktUtils.hasValue(noLabel))
								noLabel = "No";
						}
						builder.setPositiveButton(yesLabel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Logger.e("video skip confirmed!");
								playerState = VideoPlayerState.SKIPPED;
								PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_SKIP, videoCampaign);
								gratifyUser();
								PokktCustomNetworkAdDelegate.onRewardedAdSkipped(PlayVideoCampaignActivity.this, videoCampaign.getNetwork(), adConfig);
								onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
							}
						});

						builder.setNegativeButton(noLabel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Logger.e("video skip rejected! resuming video...");
								resumeVideoPlayback();
							}
						});

						// this is to put the video on resume if user decides to not close the dialog by pressing the cancel button
						builder.setOnCancelListener(new OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								Logger.e("video skip rejected! resuming video...");
								resumeVideoPlayback();
							}
						});

						// The dismiss listener exists from API 17. It also fires after Yes, but
						// then the SKIPPED state stops any resume.
						if (AndroidDeviceInfo.getApiVersion() >= 17)
							builder.setOnDismissListener(new OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									Logger.e("video skip rejected! resuming video...");
									resumeVideoPlayback();
								}
							});

						builder.show();
					} else {
						// confirm not required
						playerState = VideoPlayerState.SKIPPED;
						PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_SKIP, videoCampaign);
						videoView.stopPlayback();
						PokktCustomNetworkAdDelegate.onRewardedAdSkipped(PlayVideoCampaignActivity.this, videoCampaign.getNetwork(), adConfig);
						onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
					}
				}
			});

		muteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					if (isMute) {
						Logger.d("UnMute The Player");
						PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_UNMUTE, videoCampaign);
						// The volume is only applied while playing; otherwise the flag is picked
						// up at the next prepare.
						if (mediaPlayer != null && playerState == VideoPlayerState.PLAYING)
							mediaPlayer.setVolume(1f, 1f);
						muteButton.setBackgroundResource(android.R.drawable.ic_lock_silent_mode_off);
						isMute = false;
					} else {
						Logger.i("Mute The Player");
						PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_MUTE, videoCampaign);
						if (mediaPlayer != null && playerState == VideoPlayerState.PLAYING)
							mediaPlayer.setVolume(0f, 0f);
						muteButton.setBackgroundResource(android.R.drawable.ic_lock_silent_mode);
						isMute = true;
					}
				} catch (Throwable t) {
					Logger.e("Mute Failed");
				}
			}
		});
	}

	private void resumeVideoPlayback() {
		Logger.i("Player Resume. State " + playerState);
		// Playback only restarts from PAUSED or PLAYING. Finished, skipped, not-yet-prepared and
		// obscured states are left alone.
		if (playerState != VideoPlayerState.COMPLETE && playerState != VideoPlayerState.SKIPPED && playerState != VideoPlayerState.INCOMPLETE && playerState != VideoPlayerState.OBSCURED) {
			videoView.start();
			// Seeking to the last known position recovers the spot, since the player may lose its
			// position while paused or in the background.
			videoView.seekTo(currentVideoTime);
			playerState = VideoPlayerState.PLAYING;
			startTimer(videoRemainingDuration);
		}
		if (!isCached) {
			if (videoView.isPlaying() && bufferProgress.isShown()) {
				Logger.i("Player Resume. Hide buffering progress");
				bufferProgress.setVisibility(View.GONE);
			}
		}
		// If the video completed while a skip dialog or the background had it paused, closing here
		// makes sure the activity still finishes.
		if (playerState == VideoPlayerState.COMPLETE) {
			onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
		}
	}

	@Override
	protected void onPause() {
		Logger.i("Paused Play Video Activity. State " + playerState);
		super.onPause();
		// Volume changes are only watched while the activity is in the foreground; onResume
		// registers the observer again.
		getContentResolver().unregisterContentObserver(settingsContentObserver);
		// we need to add this protection so that if videos ends while "on pause" triggered we dont neet to pause
		if (playerState != VideoPlayerState.COMPLETE && playerState != VideoPlayerState.SKIPPED && playerState != VideoPlayerState.PAUSED && playerState != VideoPlayerState.OBSCURED) {
			videoView.pause();
			playerState = VideoPlayerState.PAUSED;
			stopTimer();
		}
	}

	@Override
	protected void onStop() {
		Logger.i("Stopped Play Video Activity." + "State " + playerState);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webview != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webview.onPause();
		}
	}

	@Override
	public void onBackPressed() {
		// Back on a banner or survey always closes. During the video it closes only when the back
		// button is allowed, with no reward unless already complete.
		if (isBannerVisible || isSurveyVisible) {
			super.onBackPressed();
			if (isBannerVisible)
				PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_CLOSED, videoCampaign);
			onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, true);
		} else if (!backButtonDisabled) {
			stopTimer();
			gratifyUser();
			onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, true);
		} else {
			Logger.d("Back button is disabled ... no action taken !!");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, settingsContentObserver);
		Logger.i("Resumed Play Video Activity." + "State " + playerState);
		if (!isCached) {
			Logger.i("Player Resume. Show buffering progress");
			// For streams the spinner is shown on every resume until playback is seen running.
			bufferProgress.setVisibility(View.VISIBLE);
		}
		resumeVideoPlayback();
	}

	public void onProgressUpdate() {
		try {
			// Float division keeps the percentage from truncating to 0. Example: 7500 of 30000 ms
			// is 0.25, giving 25. A total of 0 gives Infinity or NaN, which the int cast turns
			// into MAX_VALUE or 0.
			int currentProgress = (int) (((float) currentVideoTime / videoTotalDuration) * 100.0);
			progressBar.setMax(100);
			progressBar.setProgress(currentProgress);
			// Whole seconds left, truncated. Example: 30000 - 7500 = 22500 ms shows 22. A negative
			// value is shown as 0.
			int remainingTime = (videoTotalDuration - currentVideoTime) / 1000;
			tvTotalDuration.setText(String.valueOf((remainingTime > -1) ? remainingTime : 0));
			// The skip UI is only updated after playback has advanced and the total is known, so
			// the initial layout visibility stays in place until the first real tick.
			if (shouldSkip && videoCampaign.getSkip() >= 0 && currentVideoTime > 0 && videoTotalDuration > 0) {
				if (currentVideoTime >= (videoCampaign.getSkip() * 1000)) {
					skipText.setVisibility(View.GONE);
					skipButton.setVisibility(View.VISIBLE);
					if (isIncentivised) {
						incentText.setVisibility(View.VISIBLE);
						incentText.setText(incentMessage);
					}
				} else {
					skipText.setVisibility(View.VISIBLE);
					// Seconds until skip, truncated. Example: skip 5 and current 1200 ms gives
					// (5000 - 1200) / 1000 = 3, so the message reads "...in 3 seconds".
					String str = skipMessage.replace("##", Integer.toString(((videoCampaign.getSkip() * 1000) - currentVideoTime) / 1000));
					skipText.setText(str);
					skipButton.setVisibility(View.GONE);
				}
			}

			// The survey is prefetched once while the video plays, as soon as progress reaches the
			// campaign's prefetch percentage. A threshold of 100 or more disables prefetching,
			// leaving the load to showSurvey after completion.
			if (videoCampaign.getSurveyPrefetchProgress() < 100 && !isSurveyFetched && currentProgress >= videoCampaign.getSurveyPrefetchProgress() && videoCampaign.getFollowUpType() == FollowUpType.SURVEY) {
				Logger.i("Start Survey Pre Fetching");
				isSurveyFetched = true;
				loadSurvey(buildSurveyUrl());
				PokktUtils.callTracker(this, PokktEvents.SURVEY_FETCH_EVENT, videoCampaign);
			}

			// Quartile events fire in order 1, 2, 3, at most one per tick. A jump past several
			// thresholds sends the remaining ones on the following ticks.
			if (quartile == 0 && videoTotalDuration > 0 && currentVideoTime >= videoTotalDuration * 0.25) {
				int neededTime = (int) (videoTotalDuration * 0.25);
				Logger.d("Sending first quartile current time " + currentVideoTime + " needed time " + neededTime);
				quartile++;
				PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_FIRSTQUARTILE, videoCampaign);
			} else if (quartile == 1 && videoTotalDuration > 0 && currentVideoTime >= videoTotalDuration * 0.50) {
				int neededTime = (int) (videoTotalDuration * 0.50);
				Logger.d("Sending mid point current time " + currentVideoTime + " needed time " + neededTime);
				quartile++;
				PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_MIDPOINT, videoCampaign);
			} else if (quartile == 2 && videoTotalDuration > 0 && currentVideoTime >= videoTotalDuration * 0.75) {
				int neededTime = (int) (videoTotalDuration * 0.75);
				Logger.d("Sending third quartile current time " + currentVideoTime + " needed time " + neededTime);
				quartile++;
				PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_THIRDQUARTILE, videoCampaign);
			}
		} catch (Exception e) {
			PokktState.releasePokktPlayLock();
			Logger.printStackTrace(e);
		}
	}

	@SuppressLint({
			"SetJavaScriptEnabled", "NewApi" })
	private void loadSurvey(String url) throws PokktException {
		// The page can call Android.closeVideoActivity() to end the ad.
		class CloseVideoInterface {
			Context mContext;

			CloseVideoInterface(Context c) {
				mContext = c;
			}

			@JavascriptInterface
			public void closeVideoActivity() {
				Logger.i("PlayVideoCampaignActivity Closed");
				onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
			}
		}

		int resource = getResources().getIdentifier("survey_layout", "layout", getPackageName());
		surveyLayout = getLayoutInflater().inflate(resource, null);
		resource = getResources().getIdentifier("id_web", "id", getPackageName());
		webview = (WebView) surveyLayout.findViewById(resource);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webview.addJavascriptInterface(new CloseVideoInterface(this), "Android");
		resource = getResources().getIdentifier("id_cancel_button", "id", getPackageName());
		ImageButton cancelButton = (ImageButton) surveyLayout.findViewById(resource);
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
			}
		});

		resource = getResources().getIdentifier("id_progress", "id", getPackageName());
		final ProgressBar progress = (ProgressBar) surveyLayout.findViewById(resource);
		progress.setProgress(10);
		progress.setMax(100);

		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (progress.getVisibility() == View.GONE)
					progress.setVisibility(View.VISIBLE);

				Logger.i("Survey loading : " + newProgress);
				setValue(newProgress);
				if (newProgress == 100) {
					progress.setVisibility(View.GONE);
				}
				super.onProgressChanged(view, newProgress);
			}

			public void setValue(int progressValue) {
				progress.setProgress(progressValue);
			}
		});

		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.i("Override :" + url);
				try {
					Uri uri = Uri.parse(url);
					if ("tel".equalsIgnoreCase(uri.getScheme())) {
						webview.stopLoading();
						Intent follow = new Intent(Intent.ACTION_DIAL);
						follow.setData(uri);
						startActivity(follow);
					} else if ("mailto".equalsIgnoreCase(uri.getScheme())) {
						webview.stopLoading();
						Intent follow = new Intent(Intent.ACTION_SENDTO);
						follow.setData(uri);
						startActivity(follow);
					} else if ("intent".equalsIgnoreCase(uri.getScheme())) {
						// Intent URIs are turned into activity launches. If parsing or launching
						// throws, the campaign fallback URL is opened if it is valid.
						webview.stopLoading(); // the webview cannot load this scheme itself, so its page load is stopped
						try {
							Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
							prepareWebIntent(intent);
							if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
								startActivity(intent);
							} else {
								Logger.i("Invalid Survey Follow up action!");
							}
						} catch (Exception e) {
							Logger.printStackTrace(e);
							String fallbackUrl = videoCampaign.getSurveyFallbackUrl();
							Logger.i("Survey fallback URL is: " + fallbackUrl);
							if (PokktUtils.hasValue(fallbackUrl)) {
								try {
									if (URLUtil.isValidUrl(fallbackUrl)) {
										Intent intent = new Intent(Intent.ACTION_VIEW);
										intent.setData(Uri.parse(fallbackUrl));
										startActivity(intent);
									}
								} catch (Exception ex) {
									Logger.i("Could not start Activity for " + fallbackUrl);
								}
							} else {
								Logger.e("Survey fallback URL is empty");
							}
						}
					} else {
						try {
							if (URLUtil.isValidUrl(url)) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(uri);
								startActivity(intent);
							}
						} catch (Exception e) {
							Logger.i("Could not start Activity for " + uri);
						}
					}
				} catch (Exception e) {
					Logger.printStackTrace("Survey Overriding URL Failed !", e);
				}
				// Every navigation is handed to another app, so the survey page itself never
				// navigates within the webview.
				return true; // Stop Loading
			}
		});
		webview.loadUrl(url);
		Logger.i("survey url: " + url);
	}

	/**
	 * Parameters are appended after "?" or "&" depending on whether the base already has a query.
	 * When there is no survey URL, the previous value, possibly null, is returned.
	 */
	private String buildSurveyUrl() throws PokktException {
		if (PokktUtils.hasValue(videoCampaign.getSurveyUrl())) {
			StringBuilder builder = new StringBuilder(videoCampaign.getSurveyUrl());
			if (videoCampaign.getSurveyUrl().contains("?"))
				builder.append("&");
			else
				builder.append("?");
			HttpUtils.appendRequestParam(builder, "key=", PokktStorage.getStore(PlayVideoCampaignActivity.this).getAccessKey());
			HttpUtils.appendRequestParam(builder, "&campaign_id=", videoCampaign.getCampaignId());
			HttpUtils.appendRequestParam(builder, "&offer_id=", videoCampaign.getOfferId());
			HttpUtils.appendRequestParam(builder, "&event_type=", Integer.toString(PokktEvents.SURVEY_FETCH_EVENT.getValue()));
			HttpUtils.appendRequestParam(builder, "&track_id=", videoCampaign.getTrackId());
			if (!isForShowCaseApp) {
				PokktPackage.getPokktPackage().prepare(PlayVideoCampaignActivity.this, pokktConfig, false);
				builder.append(PokktPackage.getPokktPackage().getAsRequestString(pokktConfig));
			}
			surveyUrl = builder.toString();
		}
		return surveyUrl;
	}

	private void showSurvey() {
		Logger.i("Survey URL is :" + videoCampaign.getSurveyUrl());
		if (!PokktUtils.hasValue(videoCampaign.getSurveyUrl())) {
			Logger.i("Survey can not be loaded!");
			onVideoClosed(this, pokktConfig, false);
		} else {
			try {
				if (!isSurveyFetched) {
					loadSurvey(buildSurveyUrl());
					PokktUtils.callTracker(this, PokktEvents.SURVEY_FETCH_EVENT, videoCampaign);
				}
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				setContentView(surveyLayout);
				isSurveyVisible = true;
				PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.SURVEY_SHOWN_EVENT, videoCampaign);
			} catch (Exception e) {
				Logger.printStackTrace(e.getMessage(), e);
				onVideoClosed(this, pokktConfig, false);
			}
		}
	}

	@SuppressLint("NewApi")
	private void showBanner(String bannerPath) {
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			setContentView(getResources().getIdentifier("banner_layout", "layout", getPackageName()));
			ImageView imageView = (ImageView) findViewById(getResources().getIdentifier("id_imageview", "id", getPackageName()));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			Bitmap bitmap = BitmapFactory.decodeFile(bannerPath);
			imageView.setImageBitmap(bitmap);

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (videoCampaign.getFollowUpType() == FollowUpType.BANNER) {
						try {
							handleBannerClick(videoCampaign.getBannerClickUrl());
							PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_BANNER_CLICK, videoCampaign);
						} catch (Exception e) {
							Logger.printStackTrace(e.getMessage(), e);
						}
					} else if (videoCampaign.getFollowUpType() == FollowUpType.SURVEY) {
						showSurvey();
					} else if (videoCampaign.getFollowUpType() == FollowUpType.CALENDAR) {
						addBannerEventInCalendar();
					}
				}
			});

			ImageButton closeButton = (ImageButton) findViewById(getResources().getIdentifier("id_closebutton", "id", getPackageName()));
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.VIDEO_EVENT_CLOSED, videoCampaign);
					onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
				}
			});
			isBannerVisible = true;
			PokktUtils.callTracker(this, PokktEvents.VIDEO_EVENT_CREATIVE_VIEW, videoCampaign);
		} catch (Exception e) {
			Logger.printStackTrace(e.getMessage(), e);
			onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
		}
	}

	private void handleBannerClick(String bannerClickUrl) throws Exception {
		try {
			Uri uri = Uri.parse(bannerClickUrl);
			if ("tel".equalsIgnoreCase(uri.getScheme())) {
				Intent follow = new Intent(Intent.ACTION_DIAL);
				follow.setData(uri);
				startActivity(follow);
			} else if ("mailto".equalsIgnoreCase(uri.getScheme())) {
				Intent follow = new Intent(Intent.ACTION_SENDTO);
				follow.setData(uri);
				startActivity(follow);
			} else if ("intent".equalsIgnoreCase(uri.getScheme())) {
				Intent intent = Intent.parseUri(bannerClickUrl, Intent.URI_INTENT_SCHEME);
				prepareWebIntent(intent);
				if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
				} else {
					Logger.i("Invalid Banner Follow Up Action!");
				}
			} else {
				try {
					if (URLUtil.isValidUrl(bannerClickUrl)) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(uri);
						startActivity(intent);
					}
				} catch (Exception e) {
					Logger.i("Could not start Activity for " + uri);
				}
			}
		} catch (Exception e) {
			Logger.printStackTrace(e.getMessage(), e);
			throw new PokktException(e.getMessage());
		}
	}

	@SuppressLint("NewApi")
	private void prepareWebIntent(Intent intent) {
		// Stripping the explicit component and selector and adding BROWSABLE limits a parsed
		// intent URI to activities that accept browsable links.
		if (intent == null)
			return;
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setComponent(null);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			intent.setSelector(null);
	}

	private void gratifyUser() {
		Logger.i("gratifying the user...");
		try {
			// The gratified flag makes the reward fire once. It is set even for non-rewarded ads,
			// so later calls do nothing.
			if (playerState == VideoPlayerState.COMPLETE && videoCampaign != null && !videoCampaign.isGratified()) {
				Logger.i("video playback completed but not yet gratified! checking if incentivised...");
				if (isIncentivised) {
					Logger.i("video is incentivised!");
					PokktUtils.callTracker(this, PokktEvents.VIDEO_EVENT_GRATIFICATION, videoCampaign);
					Logger.i("finally, video vc is " + videoCampaign.getVc() + "! notify user...");
					// A virtual currency of 0 or less sends the tracker but no reward callback.
					if (videoCampaign.getVc() > 0.0) {
						PokktCustomNetworkAdDelegate.onRewardedAdGratified(this, videoCampaign.getVc(), videoCampaign.getNetwork(), adConfig);
					} else {
						Logger.i("Not gratifying to user as vc is :" + videoCampaign.getVc());
					}
				} else {
					Logger.i("video is not incentivised!");
				}
				videoCampaign.setGratified(true);
			} else {
				Logger.e("------------------------------");
				Logger.e("video playback status is: " + playerState);
				if (videoCampaign != null)
					Logger.e("video is gratified: " + videoCampaign.isGratified());
				Logger.e("video is incentivised and vc is: " + videoCampaign.getVc());
				Logger.e("------------------------------");
			}
		} catch (Exception e) {
			Logger.printStackTrace(e.getMessage(), e);
		}
	}

	private void onVideoClosed(Context context, PokktConfig pokktConfig, boolean isAbort) {
		Logger.i("Video Closed");
		// Campaigns of other networks have their video file deleted on close.
		if (!"POKKT".equalsIgnoreCase(videoCampaign.getNetwork().getName())) {
			try {
				String videoSrc = videoCampaign.getVideoUrl(PlayVideoCampaignActivity.this, videoFoldername);
				File file = new File(videoSrc);
				FileUtils.deleteFiles(file);
			} catch (Exception e) {
				Logger.printStackTrace(e.getMessage(), e);
			}
		} else {
			// closed before the end: gratify the user if the watched part reaches the gratification time
			if (!videoCampaign.isGratified() && PokktUtils.hasValue(videoCampaign.getGratificationMessage()))
				if ((currentVideoTime / 1000) >= videoCampaign.getGratificationTime()) {
					Logger.i("Gratify user for watching only " + videoCampaign.getGratificationTime());
					playerState = VideoPlayerState.COMPLETE;
					gratifyUser();
				} else
					Logger.i("Not Gratifying. User watched " + currentVideoTime + " seconds out of " + videoCampaign.getGratificationTime());
		}
		PokktState.clearAdCampaign(adConfig);
		PokktCustomNetworkAdDelegate.onAdClosed(context, isAbort, videoCampaign.getNetwork(), adConfig);
		// The music stream is set back to the level last seen by the observer.
		if (audioManager != null)
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioValue, 0);
		finish();
	}

	private void startTimer(int duration) {
		Logger.i("start timer at " + duration);
		// Only one countdown may run at a time; a call while a timer exists is ignored, so callers
		// that change the duration must call stopTimer first, as onPrepared and the skip handler
		// do.
		if (timer == null) {
			// The countdown only approximates playback: it ticks every 100 ms for the remaining
			// milliseconds and moves the position only while the view is playing, so stalls in
			// playback also stall the reported position.
			timer = new CountDownTimer(duration, 100) {
				@Override
				public void onTick(long millisUntilFinished) {
					if (videoView.isPlaying()) {
						Logger.i("Update Progress request " + videoHandler.sendEmptyMessage(0));
						// currentVideoTime is computed from videoRemainingDuration before that
						// field takes the new tick value, so it trails the real position by one
						// tick (up to 100 ms). Example: total 30000, previous remaining 20000,
						// tick 19900 gives currentVideoTime 10000, and only then does remaining
						// become 19900.
						currentVideoTime = videoTotalDuration - videoRemainingDuration;
						videoRemainingDuration = (int) millisUntilFinished;
						Logger.i("timer ticked " + millisUntilFinished + " current time: " + currentVideoTime);
					} else {
						Logger.i("timer ticked " + millisUntilFinished + " current time: " + currentVideoTime + " Player Not Playing");
					}
				}

				@Override
				public void onFinish() {
					Logger.i("Timer Finished");
				}
			};
			timer.start();
		}
	}

	private void stopTimer() {
		Logger.i("stop timer");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private void addBannerEventInCalendar() {
		try {
			if (ManifestData.checkPermission(this, Manifest.permission.WRITE_CALENDAR)) {
				ContentValues values = new ContentValues();
				TimeZone timeZone = TimeZone.getDefault();
				// Times are parsed as "yyyy-MM-dd HH:mm" in the default time zone, with a 24-hour
				// hour field.
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
				Date startDateTime = format.parse(videoCampaign.getCalendarEventInfo().getStartTime());
				Date endDateTime = format.parse(videoCampaign.getCalendarEventInfo().getEndTime());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					values.put(Events.DTSTART, startDateTime.getTime());
					values.put(Events.DTEND, endDateTime.getTime());
					values.put(Events.EVENT_TIMEZONE, timeZone.getID());
					values.put(Events.TITLE, videoCampaign.getCalendarEventInfo().getTitle());
					values.put(Events.DESCRIPTION, videoCampaign.getCalendarEventInfo().getDescription());
					values.put(Events.CALENDAR_ID, 1);
					if (PokktUtils.hasValue(videoCampaign.getCalendarEventInfo().getFrequency())) {
						values.put(Events.RRULE, "FREQ=" + videoCampaign.getCalendarEventInfo().getFrequency() + ";COUNT=" + videoCampaign.getCalendarEventInfo().getFrequencyCount());
					}
				} else {
					values.put("dtstart", startDateTime.getTime());
					values.put("dtend", endDateTime.getTime());
					values.put("eventTimezone", timeZone.getID());
					values.put("title", videoCampaign.getCalendarEventInfo().getTitle());
					values.put("description", videoCampaign.getCalendarEventInfo().getDescription());
					values.put("calendar_id", 1);
					if (PokktUtils.hasValue(videoCampaign.getCalendarEventInfo().getFrequency())) {
						values.put("rrule", "FREQ=" + videoCampaign.getCalendarEventInfo().getFrequency() + ";COUNT=" + videoCampaign.getCalendarEventInfo().getFrequencyCount());
					}
				}
				DataBase db = new DataBase(PlayVideoCampaignActivity.this);
				Cursor cur = null;
				try {
					ContentResolver cr = getContentResolver();
					Uri newRecord = null;
					db.open();
					String where = "offer_id=?";
					// An existing stored event URI makes the event an update; otherwise a new
					// event is inserted and its URI saved against the offer.
					cur = db.query("tbl_offer", 1, where, new String[] { videoCampaign.getOfferId() }, null, null, null);
					if (cur != null && cur.getCount() > 0) {
						cur.moveToFirst();
						String eventUri = cur.getString(cur.getColumnIndex("event_uri"));
						if (PokktUtils.hasValue(eventUri)) {
							Logger.i("Updating Event into Calendar !");
							newRecord = Uri.parse(eventUri);
							cr.update(newRecord, values, null, null);
							Toast.makeText(PlayVideoCampaignActivity.this, "Event Has Been Successfully Updated In Calendar.", Toast.LENGTH_LONG).show();
						} else {
							Logger.i("Adding Event into Calendar !");
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								newRecord = cr.insert(Events.CONTENT_URI, values);
							} else {
								newRecord = cr.insert(Uri.parse("content://com.android.calendar/events"), values);
							}
							Toast.makeText(PlayVideoCampaignActivity.this, "Event Has Been Successfully Added In Calendar.", Toast.LENGTH_LONG).show();
						}
						if (null != newRecord) {
							String newEventUri = newRecord.toString();
							db.update("tbl_offer", new String[] { "event_uri" }, new String[] { newEventUri }, "offer_id=?", new String[] { videoCampaign.getOfferId() });
						} else {
							Logger.e("Event Uri is null");
						}
					} else {
						Logger.e("Offer id not Found in DB!");
					}
				} catch (Exception e) {
					Logger.printStackTrace(e.getMessage(), e);
				} finally {
					if (cur != null)
						cur.close();
					db.close();
				}
				PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.CALENDAR_EVENT_ADDED, videoCampaign);
				onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
			} else {
				// Without calendar write permission, the calendar app is offered to the user
				// instead.
				openCalendarApp();
			}
		} catch (Exception e) {
			Logger.printStackTrace(e.getMessage(), e);
			onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
		}
	}

	private void openCalendarApp() {
		try {
			TimeZone timeZone = TimeZone.getDefault();
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
			Date startDateTime = format.parse(videoCampaign.getCalendarEventInfo().getStartTime());
			Date endDateTime = format.parse(videoCampaign.getCalendarEventInfo().getEndTime());
			Intent intent = new Intent(Intent.ACTION_INSERT);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				intent.putExtra(Events.TITLE, videoCampaign.getCalendarEventInfo().getTitle());
				intent.putExtra(Events.DESCRIPTION, videoCampaign.getCalendarEventInfo().getDescription());
				intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDateTime.getTime());
				intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDateTime.getTime());
				intent.putExtra(Events.EVENT_TIMEZONE, timeZone.getID());
				if (PokktUtils.hasValue(videoCampaign.getCalendarEventInfo().getFrequency())) {
					intent.putExtra(Events.RRULE, "FREQ=" + videoCampaign.getCalendarEventInfo().getFrequency() + ";COUNT=" + videoCampaign.getCalendarEventInfo().getFrequencyCount());
				}
			} else {
				intent.putExtra("title", videoCampaign.getCalendarEventInfo().getTitle());
				intent.putExtra("description", videoCampaign.getCalendarEventInfo().getDescription());
				intent.putExtra("dtstart", startDateTime.getTime());
				intent.putExtra("dtend", endDateTime.getTime());
				intent.putExtra("eventTimezone", timeZone.getID());
				if (PokktUtils.hasValue(videoCampaign.getCalendarEventInfo().getFrequency())) {
					intent.putExtra("rrule", "FREQ=" + videoCampaign.getCalendarEventInfo().getFrequency() + ";COUNT=" + videoCampaign.getCalendarEventInfo().getFrequencyCount());
				}
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				intent.setData(Events.CONTENT_URI);
			} else {
				intent.setData(Uri.parse("content://com.android.calendar/events"));
			}
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(Intent.createChooser(intent, "Please Add The Event To Calendar"));
			} else {
				Logger.e("Could Not Find Calendar Application");
			}
			PokktUtils.callTracker(PlayVideoCampaignActivity.this, PokktEvents.CALENDAR_EVENT_ADDED, videoCampaign);
			onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
		} catch (Exception e) {
			Logger.printStackTrace(e.getMessage(), e);
			onVideoClosed(PlayVideoCampaignActivity.this, pokktConfig, false);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Logger.d("View Foreground " + hasFocus);
		// Focus changes before the first prepare are ignored, so a dialog or overlay cannot mark
		// the player as obscured or playing before it has started.
		if (playerState != VideoPlayerState.INCOMPLETE && playerState != VideoPlayerState.COMPLETE && playerState != VideoPlayerState.SKIPPED) // the state is only updated once playback has started
			if (!hasFocus) {
				// OBSCURED keeps onPause from pausing twice and keeps resumeVideoPlayback from
				// restarting. Regaining focus sets PLAYING first, so the resume condition passes.
				playerState = VideoPlayerState.OBSCURED;
				videoView.pause();
				stopTimer();
				PokktUtils.callTracker(this, PokktEvents.VIDEO_EVENT_PAUSE, videoCampaign);
			} else {
				playerState = VideoPlayerState.PLAYING;
				resumeVideoPlayback();
			}
	}

	private class SettingsContentObserver extends ContentObserver {
		public SettingsContentObserver(Handler handler) {
			super(handler);
		}

		@Override
		public boolean deliverSelfNotifications() {
			return super.deliverSelfNotifications();
		}

		@Override
		public void onChange(boolean selfChange) {
			try {
				super.onChange(selfChange);
				Logger.i("Audio Change called " + selfChange);
				audioValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				Logger.i("Audio Current value " + audioValue);
				// A system volume of 0 counts as muted. Any other level unmutes the player,
				// overriding the mute button.
				if (audioValue > 0) {
					Logger.d("UnMute The Player");
					muteButton.setBackgroundResource(android.R.drawable.ic_lock_silent_mode_off);
					isMute = false;
					mediaPlayer.setVolume(1f, 1f);
				} else if (audioValue == 0) {
					Logger.i("Mute The Player");
					muteButton.setBackgroundResource(android.R.drawable.ic_lock_silent_mode);
					isMute = true;
					mediaPlayer.setVolume(0f, 0f);
				}
			} catch (Exception e) {
				Logger.printStackTrace("Setting observer failed", e);
			}
		}
	}

	private VideoHandler videoHandler;

	/**
	 * A weak reference lets a finished activity be collected even while timer messages are still
	 * queued.
	 */
	private static class VideoHandler extends Handler {
		private final WeakReference<PlayVideoCampaignActivity> referenceActivity;

		public VideoHandler(PlayVideoCampaignActivity activity) {
			referenceActivity = new WeakReference<PlayVideoCampaignActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			PlayVideoCampaignActivity activity = referenceActivity.get();
			if (activity != null) {
				activity.onProgressUpdate();
			}
		}
	}

	/**
	 * Moat is optional at runtime; tracking is skipped when its classes cannot be loaded.
	 */
	private boolean isMoatSDKEnabled() {
		try {
			Class.forName("com.moat.analytics.mobile.MoatFactory");
			Class.forName("com.moat.analytics.mobile.NativeVideoTracker");
			return true;
		} catch (Throwable t) {
			Logger.e("MOAT SDK Not Available !");
			return false;
		}
	}
}
