/*
 * Robolectric test that follows one video from the list screen into the player and back. It adds
 * videos under a temporary folder, opens the list, clicks the first row, and launches the player
 * with the intent that click started. It then seeks and pauses, launches the player again with
 * that same intent, and reopens the list to check the saved position and the row labels.
 */
package com.pelnerex.hd.mx.sax.video.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static VideoListActivity openMovies() {
        return Robolectric.buildActivity(VideoListActivity.class, Media.openFolder(Media.launch(), 0)).setup().get();
    }

    private static View row(VideoListActivity list, int position) {
        // Idles the main looper so pending adapter and layout work runs first; before that, the
        // RecyclerView may have no view holder for the position and the lookup would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.videoListView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void playsTheRowsVideoFromWhereItStoppedAndMarksItWatched() throws Exception {
        Media.addVideos(tmp.getRoot());
        VideoListActivity list = openMovies();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.new_label).getVisibility());
        row(list, 0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        Intent intent = opened.intent;

        ActivityController<VideoViewActivity> first = Robolectric.buildActivity(VideoViewActivity.class, intent).setup();
        ShadowVideoView video = shadowOf(first.get().videoView);
        assertEquals(new File(tmp.getRoot(), "Movies/a.mp4").getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("a.mp4", first.get().toolbar.getTitle().toString());
        assertEquals(0, first.get().videoView.getCurrentPosition());
        first.get().videoView.seekTo(5000);
        // The second launch expects 5000, so this test relies on pause to keep the position for
        // the next launch with the same intent.
        first.pause();

        VideoViewActivity again = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        assertEquals(5000, again.videoView.getCurrentPosition());

        VideoListActivity reopened = openMovies();
        // Row 0 was opened and loses its label, while row 1 was never opened and keeps it.
        assertEquals(View.GONE, row(reopened, 0).findViewById(R.id.new_label).getVisibility());
        assertEquals(View.VISIBLE, row(reopened, 1).findViewById(R.id.new_label).getVisibility());
    }
}
