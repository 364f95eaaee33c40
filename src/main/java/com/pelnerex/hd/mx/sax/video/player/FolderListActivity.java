/*
 * Builds the launcher's folder list from the MediaStore's video rows and routes clicks from it.
 * onCreate wires the row listeners. If the storage read permission is already held it loads at
 * once; otherwise it asks and loads from onRequestPermissionsResult once granted. loadFolders
 * fills two parallel lists, folders and the static folderVideos, at the same index per folder, and
 * the ListView rows follow that index. A row position therefore picks both a folder's videos for
 * VideoListActivity and its MediaFolder for the properties dialog. The options menu opens the
 * search, which reads folderVideos, or hands off to IntentHelper.
 */
package com.pelnerex.hd.mx.sax.video.player;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelnerex.hd.mx.sax.video.player.dialog.FolderPropertiesDialog;
import com.pelnerex.hd.mx.sax.video.player.model.MediaFile;
import com.pelnerex.hd.mx.sax.video.player.model.MediaFolder;
import com.pelnerex.hd.mx.sax.video.player.utils.IntentHelper;

import app.strings.PackedStringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The launcher: lists the device's video folders from the MediaStore once the read permission is
 * granted. A click opens the folder's videos, a long click shows its properties.
 */
public class FolderListActivity extends AppCompatActivity {
    /** Each folder's videos, in the order of the folder rows; the search reads them too. */
    public static ArrayList<ArrayList<MediaFile>> folderVideos = new ArrayList<>();
    /**
     * Folder summaries, index-aligned with folderVideos and with the list rows; each loadFolders
     * rebuilds them from scratch.
     */
    ArrayList<MediaFolder> folders = new ArrayList<>();
    ListView folderListView;
    Toolbar toolbar;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_folder_list);
        this.toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(this.toolbar);
        this.folderListView = (ListView) findViewById(R.id.folder_list);
        this.folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(FolderListActivity.this, VideoListActivity.class);
                // The click position indexes folderVideos, which has the same order as the rows;
                // the folder's list goes out as a Serializable extra under the key decoded from
                // 177.
                intent.putExtra(PackedStringDecoder.decode(177), folderVideos.get(position));
                startActivity(intent);
            }
        });
        this.folderListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The dialog gets the MediaFolder at the same position. Returning true marks the
                // long click as handled, so the plain item click does not fire as well.
                new FolderPropertiesDialog(FolderListActivity.this, FolderListActivity.this.folders.get(position));
                return true;
            }
        });
        // With the permission already held the list loads at once; otherwise the request uses code
        // 1 and loading waits for the callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. A cancelled request delivers empty arrays, and the
        // length check turns that into no load, as it does for a denial; the list then stays
        // without an adapter.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        }
    }

    /**
     * One MediaFile per video of the MediaStore, grouped by its parent folder, and one MediaFolder
     * per folder with its count, total duration and total size.
     */
    void loadFolders() {
        // Both lists are cleared first so a second load does not append duplicate folders and
        // break the index alignment between them and the rows.
        folderVideos.clear();
        this.folders.clear();
        // Maps a parent folder path to its index in folders and folderVideos, so each folder gets
        // one entry however its videos are spread through the cursor.
        HashMap<String, Integer> folderIndex = new HashMap<>();
        // Columns are read by position below: 0 is the file path, 1 the display name, 2 the size
        // and 3 the duration. No selection or sort order is given, so folders appear in the order
        // of their first video in the cursor.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION}, null, null, null);
        // A null cursor skips the loop and leads to an empty list.
        while (cursor != null && cursor.moveToNext()) {
            MediaFile video = new MediaFile();
            File parent = new File(cursor.getString(0)).getParentFile();
            video.setFilePath(cursor.getString(0));
            video.setFileName(cursor.getString(1));
            video.setSize(cursor.getLong(2));
            video.setDuration(cursor.getLong(3));
            video.setFolderPath(parent.getPath());
            video.setFolderName(parent.getName());
            Integer index = folderIndex.get(parent.getPath());
            // For a folder's first video, its index is the current size of folders: the first
            // folder gets 0, the next new one 1. An empty video list is added alongside so both
            // lists grow together.
            if (index == null) {
                index = this.folders.size();
                folderIndex.put(parent.getPath(), index);
                MediaFolder folder = new MediaFolder();
                folder.setName(parent.getName());
                folder.setPath(parent.getPath());
                // Only the duration is set here; count and total size accumulate from the new
                // MediaFolder's initial values.
                folder.setDuration(0);
                this.folders.add(folder);
                folderVideos.add(new ArrayList<MediaFile>());
            }
            folderVideos.get(index).add(video);
            MediaFolder folder = this.folders.get(index);
            // Running totals per folder: with videos of 2000 and 3000 ms and of 1000 and 2000
            // bytes, a folder ends with count 2, duration 5000 and total size 3000. The duration
            // is narrowed to int before it is added.
            folder.setCount(folder.getCount() + 1);
            folder.setDuration(folder.getDuration() + (int) video.getDuration());
            folder.setTotalSize(folder.getTotalSize() + video.getSize());
        }
        if (cursor != null) {
            cursor.close();
        }
        // Each row maps the keys name and count to the two TextViews of folder_list_item. The
        // count is formatted through the video_count string, giving for example "1 videos".
        List<Map<String, String>> rows = new ArrayList<>();
        for (MediaFolder folder : this.folders) {
            Map<String, String> row = new HashMap<>();
            row.put("name", folder.getName());
            row.put("count", getString(R.string.video_count, folder.getCount()));
            rows.add(row);
        }
        this.folderListView.setAdapter(new SimpleAdapter(this, rows, R.layout.folder_list_item,
                new String[]{"name", "count"}, new int[]{R.id.folder_name, R.id.folder_count}));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folder_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each handled item returns true; any other id falls through to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(this, VideoSearchResultsActivity.class));
                return true;
            case R.id.action_share_app:
                IntentHelper.shareApp(this);
                return true;
            case R.id.action_rate_app:
                IntentHelper.openStore(this);
                return true;
            case R.id.action_more_apps:
                IntentHelper.openLink(this);
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
