/*
 * Robolectric tests of the search screen, reached from the launcher's search menu item after the
 * three test videos load, so its results span both folders. type sets the query without submitting
 * it, so the results must follow the text as it changes. One test matches, narrows and plays a
 * result; the other covers a query with no match and a blank one.
 */
package com.pelnerex.hd.mx.sax.video.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchResultsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    VideoSearchResultsActivity search;

    /** Opens the search from the launcher's menu, over the launcher's folders. */
    @Before
    public void openSearch() throws Exception {
        Media.addVideos(tmp.getRoot());
        FolderListActivity launcher = Media.launch();
        // The launcher must load first, because the search reads the static folderVideos it
        // filled.
        shadowOf(launcher).clickMenuItem(R.id.action_search);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        search = Robolectric.buildActivity(VideoSearchResultsActivity.class, intent).setup().get();
    }

    private void type(String query) {
        search.searchView.setQuery(query, false);
    }

    @Test
    public void findsVideosAcrossFoldersAndOpensOne() {
        // Spaces are trimmed and case is ignored, so " MP4 " matches all three videos across both
        // folders.
        type(" MP4 ");
        assertEquals(View.VISIBLE, search.videoListView.getVisibility());
        assertEquals(View.GONE, search.emptyMessage.getVisibility());
        assertEquals(3, search.videoListView.getAdapter().getCount());
        // "c." narrows the results to Camera's only video.
        type("c.");
        assertEquals(1, search.videoListView.getAdapter().getCount());
        View row = search.videoListView.getAdapter().getView(0, null, search.videoListView);
        assertEquals("c.mp4", ((TextView) row.findViewById(R.id.video_name)).getText().toString());
        // Search rows hide the options view.
        assertEquals(View.GONE, row.findViewById(R.id.options_button).getVisibility());

        // A row click starts the player for result; building VideoViewActivity with that intent
        // shows which file it plays.
        search.videoListView.performItemClick(row, 0, 0);
        Intent intent = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(VideoViewActivity.class.getName(), intent.getComponent().getClassName());
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        assertEquals(new java.io.File(tmp.getRoot(), "Camera/c.mp4").getPath(), shadowOf(player.videoView).getVideoPath());
    }

    @Test
    public void blankQueryHidesBothAndNoMatchShowsTheMessage() {
        // No match hides the list and shows the empty message.
        type("zzz");
        assertEquals(View.GONE, search.videoListView.getVisibility());
        assertEquals(View.VISIBLE, search.emptyMessage.getVisibility());
        type("a");
        // A blank query after a matching one hides both and leaves the adapter with no rows.
        type("   ");
        assertEquals(View.GONE, search.videoListView.getVisibility());
        assertEquals(View.GONE, search.emptyMessage.getVisibility());
        assertEquals(0, search.videoListView.getAdapter().getCount());
    }
}
