/*
 * Records a voice clip with a Recorder that writes into a file from StorageUtil, and reacts to its
 * events as the RecorderListener. Every onPause stops recording and any PlayService playback. The
 * screen on/off receiver is registered in onResume and unregistered in onPause, so each
 * registration is paired with a removal. Progress callbacks in milliseconds drive a bar and a time
 * label.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.audio.PlayService;
import com.dranorex.audio.Recorder;
import com.dranorex.audio.RecorderListener;
import com.dranorex.base.BaseNoTatilBarFragmentActivity;
import com.dranorex.d.StorageUtil;
import com.dranorex.util.Logger;
import com.dranorex.util.TimeFormatUtils;

import java.io.File;

public class PublishRecordAudioActivity extends BaseNoTatilBarFragmentActivity implements RecorderListener {

    Recorder recorder;
    /**
     * tmpFile comes from the "tmpFile" extra and is null when that extra is missing or the file
     * does not exist.
     */
    File tmpFile, recordFile;

    private ProgressBar progressBar;
    private TextView doneButton, backButton, statusText, timeText;
    private View recordButton, playbackButton;
    ImageView playIcon;
    private ScreenStateReceiver screenReceiver;

    @Override protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_publish_audio);

        String tmpFilePath = getIntent().getStringExtra("tmpFile");
        if (!TextUtils.isEmpty(tmpFilePath)) {
            tmpFile = new File(tmpFilePath);
            if (!tmpFile.exists()) {
                tmpFile = null;
            }
        }
        screenReceiver = new ScreenStateReceiver(this);
        recordFile = StorageUtil.getRecordFile(context);
        // One Recorder bound to recordFile serves the whole life of the screen.
        recorder = new Recorder(context, recordFile);
        recorder.setListener(this);
    }

    @Override protected void initViews() {
        super.initViews();
        recordButton = findViewById(R.id.recordButton);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The bar works in milliseconds, so 300000 fills it at five minutes.
        progressBar.setMax(300000);
        doneButton = (TextView) findViewById(R.id.startButton);
        backButton = (TextView) findViewById(R.id.pauseButton);
        playIcon = (ImageView) findViewById(R.id.playIcon);
        statusText = (TextView) findViewById(R.id.statusText);
        playbackButton = findViewById(R.id.savePlaybackButton);
        timeText = (TextView) findViewById(R.id.timeText);
    }

    /**
     * Leaving the screen in any way, including the screen turning off, ends recording.
     */
    @Override protected void onPause() {
        super.onPause();
        recorder.stopRecording();
        context.unregisterReceiver(screenReceiver);
        if (PlayService.playing) {
            PlayService.requestStop(context);
        }
    }

    /**
     * super.onBackPressed finishes the activity, and onPause will call stopRecording again.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        recorder.stopRecording();
    }

    @Override protected void initData() {
        super.initData();
        recordButton.setOnClickListener(new RecordToggleClickListener(this));
        doneButton.setOnClickListener(new RecordDoneClickListener(this));
        backButton.setOnClickListener(new RecordBackClickListener(this));
        playbackButton.setOnClickListener(new PlayRecordPlaybackClickListener(this));
    }

    @Override protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenReceiver, intentFilter);
    }

    @Override public void onRecordingStarted() {
        statusText.setText(R.string.recording);
    }

    @Override public void onRecordingStopped() {
        statusText.setText(R.string.pause);
    }

    /**
     * The secondary bar runs 2000 ms ahead. At 65000 ms the primary is 65000, the secondary 67000,
     * and the label is formatted from 65 seconds.
     */
    @Override public void onProgress(int progressInMillis) {
        progressBar.setProgress(progressInMillis);
        progressBar.setSecondaryProgress(progressInMillis + 2000);
        timeText.setText(TimeFormatUtils.formatDuration(progressInMillis / 1000));
    }

    /**
     * Reaching the limit is only logged and the UI is left as it is.
     */
    @Override public void onRecordingLimitReached() {
        Logger.log("PublishRecordAudioActivity", "finished");
    }
}
