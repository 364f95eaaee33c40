/*
 * Robolectric tests of the launcher over three videos that Media.addVideos inserts before each
 * test: Movies holds b.mp4 and a.mp4, Camera holds c.mp4. Most tests start from Media.launch,
 * which grants the read permission first, so onCreate loads immediately; the permission test
 * builds the activity without it instead. Together they check the folder rows, the intent a row
 * click sends, the long-click properties dialog, the menu intents and the grant path.
 */
package com.pelnerex.hd.mx.sax.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.pelnerex.hd.mx.sax.video.player.dialog.FolderPropertiesDialog;
import com.pelnerex.hd.mx.sax.video.player.model.MediaFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.strings.PackedStringDecoder;

@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs before each test, so every test sees the same three inserted rows under a fresh
     * temporary root.
     */
    @Before
    public void addVideos() throws Exception {
        Media.addVideos(tmp.getRoot());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFoldersAndOpensOne() {
        FolderListActivity launcher = Media.launch();
        assertEquals("Video Player", launcher.toolbar.getTitle().toString());
        // Two folders from three videos, since b.mp4 and a.mp4 share Movies.
        assertEquals(2, launcher.folderListView.getAdapter().getCount());
        // Row 1 is Camera because folders are numbered in order of their first video, and Movies'
        // b.mp4 was inserted first.
        View row = launcher.folderListView.getAdapter().getView(1, null, launcher.folderListView);
        assertEquals("Camera", text(row, R.id.folder_name));
        assertEquals("1 videos", text(row, R.id.folder_count));

        Intent intent = Media.openFolder(launcher, 0);
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<MediaFile> videos = (ArrayList<MediaFile>) intent.getSerializableExtra(PackedStringDecoder.decode(177));
        assertEquals(2, videos.size());
        // The folder's list keeps cursor order, so b.mp4 leads. Its size of 1000 is the first
        // file's 1000 * (0 + 1) bytes, and its duration is the 2000 passed in.
        MediaFile video = videos.get(0);
        assertEquals("b.mp4", video.getFileName());
        assertEquals(new File(tmp.getRoot(), "Movies/b.mp4").getPath(), video.getFilePath());
        assertEquals(new File(tmp.getRoot(), "Movies").getPath(), video.getFolderPath());
        assertEquals("Movies", video.getFolderName());
        assertEquals(1000, video.getSize());
        assertEquals(2000, video.getDuration());
    }

    @Test
    public void longClickShowsFolderProperties() {
        FolderListActivity launcher = Media.launch();
        launcher.folderListView.getOnItemLongClickListener().onItemLongClick(launcher.folderListView, null, 0, 0);
        FolderPropertiesDialog dialog = (FolderPropertiesDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Movies sums 2000 + 3000 ms and 1000 + 2000 bytes.
        assertEquals(5000, launcher.folders.get(0).getDuration());
        assertEquals(3000, launcher.folders.get(0).getTotalSize());
        assertEquals("Movies", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The file count, not the duration, after the hidden (now empty) prefix.
        assertEquals("2", ((TextView) dialog.findViewById(R.id.no_of_files)).getText().toString());
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuItemsStartTheirIntents() {
        FolderListActivity launcher = Media.launch();
        ShadowActivity shadow = shadowOf(launcher);
        // Each click is checked against the next started intent, so clicks and assertions must
        // stay in the same order.
        shadow.clickMenuItem(R.id.action_search);
        assertEquals(VideoSearchResultsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.action_share_app);
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        // The store and the link are hidden strings: an intent with them is started all the same.
        shadow.clickMenuItem(R.id.action_rate_app);
        assertEquals(PackedStringDecoder.decode(137), shadow.getNextStartedActivity().getAction());
        shadow.clickMenuItem(R.id.action_more_apps);
        assertEquals(PackedStringDecoder.decode(141), shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void asksForTheReadPermissionAndLoadsOnceGranted() {
        // Without Media.launch no permission is granted, so onCreate requests it and leaves the
        // list without an adapter.
        FolderListActivity launcher = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(launcher.folderListView.getAdapter());
        // A denial keeps the adapter unset; the later grant loads both folders.
        launcher.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(launcher.folderListView.getAdapter());
        launcher.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, launcher.folderListView.getAdapter().getCount());
    }
}
