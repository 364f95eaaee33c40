/*
 * Plays one video from a list handed over in the intent, resuming it and recording it as seen.
 * onCreate reads the list and an index under two decoded keys and picks that entry, using index 0
 * if none is given. It seeks to the position stored for the file path, starts playback, then saves
 * status 1 for that path in FileStatusDatabase. onPause puts the current position on the MediaFile
 * and saves it through PrefsHelper.
 */
package com.pelnerex.hd.mx.sax.video.player;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelnerex.hd.mx.sax.video.player.model.MediaFile;
import com.pelnerex.hd.mx.sax.video.player.util.FileStatusDatabase;
import com.pelnerex.hd.mx.sax.video.player.utils.PrefsHelper;

import app.strings.PackedStringDecoder;

import java.util.ArrayList;

/**
 * Plays one video of a folder's list, passed in with its position, from where it last stopped,
 * and marks it watched. Pausing stores the position reached.
 */
public class VideoViewActivity extends AppCompatActivity {
    Toolbar toolbar;
    MediaFile video;
    ArrayList<MediaFile> videoList;
    VideoView videoView;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_view);
        this.toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(this.toolbar);
        // The two keys are the ones VideoAdapter fills when a row is clicked; the list must be
        // present for the lookup below.
        this.videoList = (ArrayList) getIntent().getSerializableExtra(PackedStringDecoder.decode(197));
        this.video = this.videoList.get(getIntent().getIntExtra(PackedStringDecoder.decode(196), 0));
        setTitle(this.video.getFileName());
        this.videoView = (VideoView) findViewById(R.id.video_view);
        this.videoView.setMediaController(new MediaController(this));
        this.videoView.setVideoPath(this.video.getFilePath());
        // The seek is issued before start, so playback begins at the saved offset.
        this.videoView.seekTo(PrefsHelper.getIntPref(this, this.video.getFilePath()));
        this.videoView.start();
        new FileStatusDatabase(this).saveStatus(this.video.getFilePath(), 1);
    }

    protected void onPause() {
        super.onPause();
        // The position is set on the MediaFile first because savePref is handed the whole
        // MediaFile.
        this.video.setPlaybackPosition(this.videoView.getCurrentPosition());
        PrefsHelper.savePref(this, this.video);
    }
}
