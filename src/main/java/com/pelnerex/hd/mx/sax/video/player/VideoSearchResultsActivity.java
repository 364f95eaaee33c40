/*
 * Searches video file names across all folders held in FolderListActivity.folderVideos as the user
 * types in an expanded SearchView. Each text change rebuilds results from the matching videos,
 * tags each match with its folder index and its index inside that folder, and toggles between the
 * list and the empty message. Tapping a result opens VideoViewActivity with that whole folder list
 * and the match's index, using request code 100. Collapsing the search view finishes the activity.
 */
package com.pelnerex.hd.mx.sax.video.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnerex.hd.mx.sax.video.player.adapter.VideoArrayAdapter;
import com.pelnerex.hd.mx.sax.video.player.model.MediaFile;

import app.strings.PackedStringDecoder;

import java.util.ArrayList;

public class VideoSearchResultsActivity extends AppCompatActivity {
    /**
     * Assigned the same list object as FolderListActivity.folderVideos, so the indexes stamped in
     * filterResults land on the shared MediaFile objects.
     */
    ArrayList<ArrayList<MediaFile>> allVideoGroups = new ArrayList<>();
    TextView emptyMessage;
    LinearLayoutManager layoutManager;
    /**
     * Cleared and refilled on each query; the adapter and the click listener both read it.
     */
    ArrayList<MediaFile> results = new ArrayList<>();
    VideoArrayAdapter resultsAdapter = null;
    SearchView searchView;
    Toolbar toolbar;
    ListView videoListView;

    /**
     * Matching is a case-insensitive substring test on the trimmed query; for the query " Cat "
     * the text cat matches MyCat.mp4 but not dog.mp4. A blank query hides both the list and the
     * empty message.
     */
    private void filterResults(String text) {
        this.results.clear();
        String query = text.trim();
        if (query.isEmpty()) {
            if (this.resultsAdapter != null) {
                this.resultsAdapter.notifyDataSetChanged();
            }
            this.emptyMessage.setVisibility(View.GONE);
            this.videoListView.setVisibility(View.GONE);
            return;
        }
        for (int folderIndex = 0; folderIndex < this.allVideoGroups.size(); folderIndex++) {
            for (int indexInFolder = 0; indexInFolder < this.allVideoGroups.get(folderIndex).size(); indexInFolder++) {
                if (this.allVideoGroups.get(folderIndex).get(indexInFolder).getFileName().toLowerCase().contains(query.toLowerCase())) {
                    // remember the folder index and the position inside that folder
                    this.allVideoGroups.get(folderIndex).get(indexInFolder).setFolderIndex(folderIndex);
                    this.allVideoGroups.get(folderIndex).get(indexInFolder).setIndexInFolder(indexInFolder);
                    this.results.add(this.allVideoGroups.get(folderIndex).get(indexInFolder));
                }
            }
        }
        if (this.results.size() > 0) {
            // The adapter and the click listener are created once, on the first query with
            // matches; later queries only notify.
            if (this.resultsAdapter == null) {
                this.resultsAdapter = new VideoArrayAdapter(this, R.layout.video_list_item, this.results);
                this.videoListView.setAdapter(this.resultsAdapter);
                this.videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        Intent intent = new Intent(VideoSearchResultsActivity.this, VideoViewActivity.class);
                        // position indexes results at click time, and the extras give the viewer
                        // the full folder list together with the match's start index in it.
                        intent.putExtra(PackedStringDecoder.decode(196), VideoSearchResultsActivity.this.results.get(position).getIndexInFolder());
                        intent.putExtra(PackedStringDecoder.decode(197), VideoSearchResultsActivity.this.allVideoGroups.get(VideoSearchResultsActivity.this.results.get(position).getFolderIndex()));
                        VideoSearchResultsActivity.this.startActivityForResult(intent, 100);
                    }
                });
            } else {
                this.resultsAdapter.notifyDataSetChanged();
            }
            this.videoListView.setVisibility(View.VISIBLE);
            this.emptyMessage.setVisibility(View.GONE);
        } else {
            if (this.resultsAdapter != null) {
                this.resultsAdapter.notifyDataSetChanged();
            }
            this.videoListView.setVisibility(View.GONE);
            this.emptyMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the static folder lists by reference; the intent argument plays no part.
     */
    private void loadVideoGroups(Intent intent) {
        this.allVideoGroups = FolderListActivity.folderVideos;
    }

    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_results);
        this.layoutManager = new LinearLayoutManager(this);
        this.videoListView = (ListView) findViewById(R.id.PhoneVideoList);
        this.emptyMessage = (TextView) findViewById(R.id.empty_message);
        loadVideoGroups(getIntent());
        setupToolbar();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search item opens expanded and focused, so typing can start at once.
        searchItem.expandActionView();
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setFocusable(true);
        this.searchView.setIconified(false);
        this.searchView.requestFocusFromTouch();
        this.searchView.setActivated(true);
        this.searchView.setQueryHint(PackedStringDecoder.decode(198));
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String str) {
                return false;
            }

            // Every keystroke refilters; returning false leaves the SearchView's default handling
            // in place.
            public boolean onQueryTextChange(String str) {
                VideoSearchResultsActivity.this.filterResults(str);
                return false;
            }
        });
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return false;
            }

            // Collapsing the search view ends the activity.
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                VideoSearchResultsActivity.this.finish();
                return false;
            }
        });
        EditText editText = (EditText) this.searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(getResources().getColor(R.color.white));
        editText.setHintTextColor(getResources().getColor(R.color.lightGrey));
        return true;
    }

    /**
     * A new intent reloads the folder lists from the same static source.
     */
    protected void onNewIntent(Intent intent) {
        loadVideoGroups(intent);
    }

    /**
     * Only the search item is handled here, with a toast; every other item, including the home
     * arrow, goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.action_search) {
            return super.onOptionsItemSelected(menuItem);
        }
        Toast.makeText(getApplicationContext(), PackedStringDecoder.decode(199), Toast.LENGTH_SHORT).show();
        return true;
    }
}
