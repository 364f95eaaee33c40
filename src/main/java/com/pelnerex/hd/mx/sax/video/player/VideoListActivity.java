/*
 * Shows one folder's videos, handed in as a serialized list in the launching intent, in a sorted
 * RecyclerView, and offers share, delete, rename and properties for each item through a bottom
 * sheet. onCreate reads the list, names the toolbar after the first video's folder, builds the
 * list, then starts a banner and two interstitials. Delete and rename first pass
 * checkStoragePermission, then edit videoList in place, notify the adapter and save the first
 * visible row in lastPosition. Closing either interstitial finishes the activity, and an OK result
 * for request code 100 moves the task to the back.
 */
package com.pelnerex.hd.mx.sax.video.player;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelnerex.hd.mx.sax.video.player.adapter.VideoAdapter;
import com.pelnerex.hd.mx.sax.video.player.dialog.FilePropertiesDialog;
import com.pelnerex.hd.mx.sax.video.player.model.FileInfo;
import com.pelnerex.hd.mx.sax.video.player.model.MediaFile;
import com.pelnerex.hd.mx.sax.video.player.util.MediaUtils;

import app.strings.PackedStringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VideoListActivity extends AppCompatActivity {
    /**
     * Created only by setupList, so it stays null when the list is empty; delete and rename call
     * notifyDataSetChanged on it after each change to videoList.
     */
    VideoAdapter adapter;
    LinearLayout adHolder;
    AdView adView;
    private PublisherAdRequest adRequest;
    /**
     * Path of the video being shared, set by shareVideo and read at once for the MediaStore
     * lookup.
     */
    private String currentPath;
    boolean permissionPending = false;
    private PublisherInterstitialAd publisherInterstitial;
    private InterstitialAd interstitialAd;
    /**
     * First visible row, saved before a delete or rename; setupList scrolls back to it only when
     * it lies strictly between 0 and the list size.
     */
    int lastPosition = 0;
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    /**
     * Starts as a decoded default; onCreate replaces it with the folder name of the first video,
     * and onResume puts that on the toolbar.
     */
    String title = PackedStringDecoder.decode(174);
    Toolbar toolbar;
    int pendingCount = 0;
    RecyclerView videoListView;
    /**
     * Starts empty, then onCreate swaps in the list from the intent extra; the positions passed to
     * the menu, delete and rename index this list after setupList has sorted it.
     */
    ArrayList<MediaFile> videoList = new ArrayList<>();

    /**
     * The progress bar is shown and hidden in the same call, so it is visible only while the
     * chooser intent is built. The shared stream is the MediaStore content URI of the file at
     * getFilePath, and getFileName is the extra text.
     */
    private void shareVideo(View view, int position) {
        this.progressBar.setVisibility(View.VISIBLE);
        MediaFile video = this.videoList.get(position);
        this.currentPath = video.getFilePath();
        String name = video.getFileName();
        Intent shareIntent = new Intent(PackedStringDecoder.decode(182));
        shareIntent.setType(PackedStringDecoder.decode(183));
        shareIntent.putExtra(PackedStringDecoder.decode(184), PackedStringDecoder.decode(185));
        // Other apps can open a content URI but not a bare path, which stays only for a file that
        // the MediaStore does not hold.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + " = ?", new String[]{this.currentPath}, null);
        shareIntent.putExtra(PackedStringDecoder.decode(186), cursor.moveToFirst() ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)) : Uri.parse(this.currentPath));
        cursor.close();
        shareIntent.putExtra(PackedStringDecoder.decode(187), name);
        // startActivity returns as soon as the chooser is launched, so the progress bar is hidden
        // before the user picks a target.
        startActivity(Intent.createChooser(shareIntent, PackedStringDecoder.decode(188)));
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Deletes through the MediaStore, matching the row whose selection argument is the item's
     * getFilePath value. The list entry is removed only when the resolver reports at least one
     * deleted row, so a failed delete leaves the list unchanged. The position is captured at build
     * time, so it goes stale if the list changes before the button is pressed.
     */
    private AlertDialog buildDeleteDialog(MediaFile video, int position) {
        return new AlertDialog.Builder(this).setTitle(PackedStringDecoder.decode(192)).setMessage(PackedStringDecoder.decode(193) + video.getFileName()).setPositiveButton(PackedStringDecoder.decode(194), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // The first visible row is saved before the list shrinks.
                VideoListActivity.this.lastPosition = VideoListActivity.this.layoutManager.findFirstVisibleItemPosition();
                // The decoded selection string takes the file path as its one argument, and delete
                // returns the number of rows removed, which the test compares with zero.
                if (VideoListActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PackedStringDecoder.decode(160), new String[]{video.getFilePath()}) > 0) {
                    VideoListActivity.this.videoList.remove(position);
                    VideoListActivity.this.adapter.notifyDataSetChanged();
                    Toast.makeText(VideoListActivity.this, PackedStringDecoder.decode(161) + video.getFileName(), Toast.LENGTH_SHORT).show();
                }
                // Both buttons dismiss the dialog explicitly, whatever the delete result.
                dialogInterface.dismiss();
            }
        }).setNegativeButton(PackedStringDecoder.decode(195), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
    }

    /**
     * Renames the file in the folder returned by getFolderPath. The dialog closes only when the name
     * is unchanged or the rename succeeds; an empty name, an existing target or a failed rename
     * keep it open and show an error.
     */
    private void showRenameDialog(MediaFile video, int position) {
        final EditText editText = new EditText(this);
        // The base name is taken up to the last dot; a name with no dot is all base name.
        final int dot = video.getFileName().lastIndexOf('.');
        final String name = dot < 0 ? video.getFileName() : video.getFileName().substring(0, dot);
        final AlertDialog dialog = new MediaUtils().createRenameDialog(this, name, editText);
        editText.setSelection(editText.getText().length());
        dialog.show();
        // The positive button exists only once the dialog is shown, so its listener is replaced
        // after show; this replacement is what keeps the dialog open on an error.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                boolean done = false;
                String newName = editText.getText().toString().trim();
                File file = new File(video.getFolderPath(), video.getFileName());
                // Write access is requested on the old file before any check runs.
                file.setWritable(true);
                // Only the base name at the start is swapped; the rest of the name and the folder stay.
                File file2 = new File(video.getFolderPath(), newName + video.getFileName().substring(name.length()));
                // Checks run in order: empty, unchanged, target exists, then the rename itself, so
                // an unchanged name never attempts a rename.
                if (newName.isEmpty()) {
                    editText.setError(PackedStringDecoder.decode(162));
                } else if (newName.equals(name)) {
                    done = true;
                } else if (file2.exists()) {
                    editText.setError(PackedStringDecoder.decode(163));
                } else if (file.renameTo(file2)) {
                    done = true;
                    // Both name and path of the list entry change, so later share, delete and
                    // properties calls use the new file.
                    VideoListActivity.this.videoList.get(position).setFileName(file2.getName());
                    VideoListActivity.this.videoList.get(position).setFilePath(file2.getPath());
                    VideoListActivity.this.lastPosition = VideoListActivity.this.layoutManager.findFirstVisibleItemPosition();
                    // Two broadcasts go out, the old file's URI first and then the new one's, so
                    // their receivers learn of both the removed and the added file.
                    VideoListActivity.this.sendBroadcast(new Intent(PackedStringDecoder.decode(164), Uri.fromFile(file)));
                    VideoListActivity.this.sendBroadcast(new Intent(PackedStringDecoder.decode(165), Uri.fromFile(file2)));
                    VideoListActivity.this.adapter.notifyDataSetChanged();
                    Toast.makeText(VideoListActivity.this, PackedStringDecoder.decode(166) + newName, Toast.LENGTH_SHORT).show();
                } else {
                    editText.setError(PackedStringDecoder.decode(167));
                }
                if (done) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Each call replaces publisherInterstitial with a new instance and starts loading it, so
     * setPublisherInterstitialListener must run after it, as onCreate orders.
     */
    private void loadPublisherInterstitial() {
        this.publisherInterstitial = new PublisherInterstitialAd(this);
        this.publisherInterstitial.setAdUnitId(PackedStringDecoder.decode(178));
        this.adRequest = new PublisherAdRequest.Builder().build();
        this.publisherInterstitial.loadAd(this.adRequest);
    }

    /**
     * Attaches to whatever instance publisherInterstitial holds at call time. A load failure is
     * logged; closing the ad starts a new load and then finishes the activity.
     */
    private void setPublisherInterstitialListener() {
        this.publisherInterstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e(PackedStringDecoder.decode(168), PackedStringDecoder.decode(169));
            }

            public void onAdClicked() {
                super.onAdClicked();
            }

            public void onAdClosed() {
                super.onAdClosed();
                VideoListActivity.this.loadPublisherInterstitial();
                VideoListActivity.this.finish();
            }

            public void onAdImpression() {
                super.onAdImpression();
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * An empty list sets RESULT_OK and leaves the RecyclerView without an adapter or layout
     * manager.
     */
    private void setupList() {
        if (this.videoList.size() <= 0) {
            setResult(RESULT_OK);
            return;
        }
        this.adapter = new VideoAdapter(this, R.layout.video_list_item, this.videoList);
        this.layoutManager = new LinearLayoutManager(this);
        this.videoListView.setAdapter(this.adapter);
        this.videoListView.setLayoutManager(this.layoutManager);
        // Position 0 needs no scroll, and a position at or past the end is skipped.
        if (this.lastPosition > 0 && this.lastPosition < this.videoList.size()) {
            this.videoListView.getLayoutManager().scrollToPosition(this.lastPosition);
        }
        // Sorting happens after the adapter is attached and without a notify call, so the rows
        // refresh on the next layout pass. The sort is a case-insensitive order by getFileName.
        Collections.sort(this.videoList, new Comparator<MediaFile>() {
            public int compareFiles(MediaFile video, MediaFile other) {
                return video.getFileName().compareToIgnoreCase(other.getFileName());
            }

            @Override
            public int compare(MediaFile video, MediaFile other) {
                return compareFiles(video, other);
            }
        });
    }

    /**
     * Request code 100 is the one used when a video is opened from search. An OK
     * result sends the whole task to the background instead of returning here.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            moveTaskToBack(true);
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_list);
        // MobileAds is initialized twice, first with a listener that does nothing and again with a
        // decoded string argument.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        this.adView = (AdView) findViewById(R.id.adView);
        // This banner comes from the layout; setupAdBanner adds a second one in code.
        this.adView.loadAd(new AdRequest.Builder().addTestDevice(PackedStringDecoder.decode(175)).build());
        MobileAds.initialize(this, PackedStringDecoder.decode(176));
        this.progressBar = (ProgressBar) findViewById(R.id.share_progress);
        this.progressBar.setVisibility(View.GONE);
        setupToolbar();
        // The toolbar gets the default title here; the folder name assigned two lines on reaches
        // it only in onResume.
        this.toolbar.setTitle(this.title);
        // The extra is cast unchecked to a list of MediaFile, and its first element supplies the
        // folder name.
        this.videoList = (ArrayList) getIntent().getSerializableExtra(PackedStringDecoder.decode(177));
        this.title = this.videoList.get(0).getFolderName();
        // videoListView must be found before setupList, which attaches the adapter and layout
        // manager to it.
        this.videoListView = (RecyclerView) findViewById(R.id.PhoneVideoList);
        setupList();
        setupAdBanner();
        // loadPublisherInterstitial must come before setPublisherInterstitialListener, which
        // attaches to the instance it creates.
        loadPublisherInterstitial();
        loadInterstitial();
        setPublisherInterstitialListener();
    }

    /**
     * Every item returns true, so none falls through to the superclass; only the home arrow,
     * enabled in setupToolbar, finishes the activity.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    protected void onPause() {
        super.onPause();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads the first grant result; a cancelled request hands back an empty array, read as
        // denied. The value is never used.
        int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
    }

    protected void onResume() {
        super.onResume();
        // On first start this replaces the default title that onCreate applied with the folder
        // name.
        this.toolbar.setTitle(this.title);
    }

    /**
     * Width and height are joined into one resolution string. The
     * retriever is released before the dialog is built, and the dialog presumably shows itself in
     * its constructor, since the result is not kept.
     */
    public void showFileProperties(View view, MediaFile video, int position) {
        FileInfo fileInfo = new FileInfo();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(video.getFilePath());
            String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // For a 1920 by 1080 video this reads 1920, then the decoded separator, then 1080.
            fileInfo.setResolution(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + PackedStringDecoder.decode(189) + height);
        } catch (RuntimeException e) {
            // a file that is gone, unreadable or corrupt has no resolution to show
        }
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            // release declares IOException from API 29 on; nothing is left to free then
        }
        // These fields do not depend on the retriever, so they are filled even when reading the
        // metadata failed.
        fileInfo.setName(video.getFileName());
        fileInfo.setLocation(video.getFilePath());
        fileInfo.setSize(MediaUtils.formatSize(video.getSize()));
        // The duration is narrowed to int before formatDuration receives it.
        fileInfo.setDuration(MediaUtils.formatDuration((int) video.getDuration()));
        new FilePropertiesDialog(this, fileInfo);
    }

    public void showOptionsMenu(final View view, final int position) {
        final MediaFile video = this.videoList.get(position);
        final String fileName = video.getFileName();
        // The sheet lists the entries of the menu resource, and the listener receives the chosen
        // entry's id as itemId.
        new BottomSheet.Builder(this).title(fileName).sheet(R.menu.bottom_menu_videolistactivity).listener(new DialogInterface.OnClickListener() {
            final ListPopupWindow popupMenu = new MediaUtils().createPopupMenu(VideoListActivity.this, view);

            public void onClick(DialogInterface dialogInterface, int itemId) {
                switch (itemId) {
                    // Delete and rename run only when checkStoragePermission returns true;
                    // otherwise it has just requested the permission, and the user must pick the
                    // item again after granting it.
                    case R.id.bottom_delete:
                        if (VideoListActivity.this.checkStoragePermission()) {
                            VideoListActivity.this.buildDeleteDialog(video, position).show();
                            break;
                        }
                        break;
                    case R.id.bottom_properties:
                        VideoListActivity.this.showFileProperties(view, video, position);
                        break;
                    case R.id.bottom_rename:
                        if (VideoListActivity.this.checkStoragePermission()) {
                            VideoListActivity.this.showRenameDialog(video, position);
                            break;
                        }
                        break;
                    case R.id.bottom_share:
                        // Sharing and properties run without a permission check.
                        VideoListActivity.this.shareVideo(view, position);
                        break;
                }
            }
        }).show();
    }

    public void setupAdBanner() {
        this.adHolder = (LinearLayout) findViewById(R.id.ad_holder);
        // A second banner, built in code and added to ad_holder, separate from the layout's adView
        // loaded in onCreate.
        final AdView bannerView = new AdView(this);
        bannerView.setAdUnitId(PackedStringDecoder.decode(179));
        bannerView.setAdSize(AdSize.SMART_BANNER);
        // Hidden until onAdLoaded shows both it and the holder; a failed load hides the holder.
        bannerView.setVisibility(View.GONE);
        bannerView.loadAd(new AdRequest.Builder().build());
        this.adHolder.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                bannerView.setVisibility(View.VISIBLE);
                VideoListActivity.this.adHolder.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                VideoListActivity.this.adHolder.setVisibility(View.GONE);
                Log.e(PackedStringDecoder.decode(170), PackedStringDecoder.decode(171));
            }

            public void onAdClosed() {
                super.onAdClosed();
                // When the user comes back from the ad, a fresh banner request is loaded.
                bannerView.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Dismissing this interstitial finishes the activity; a successful load is logged, and errors
     * and other events do nothing.
     */
    public void loadInterstitial() {
        this.interstitialAd = new InterstitialAd(this, PackedStringDecoder.decode(181));
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                Log.d(PackedStringDecoder.decode(172), PackedStringDecoder.decode(173));
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onInterstitialDismissed(Ad ad) {
                VideoListActivity.this.finish();
            }

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        this.interstitialAd.loadAd();
    }

    /**
     * Must run before the toolbar field is used, since onCreate and onResume both call setTitle on
     * it.
     */
    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }

    /**
     * Below API 23 permissions are granted at install, so it returns true. Otherwise it returns
     * true only when the permission is already granted; if not, it starts a request with code 1
     * and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(PackedStringDecoder.decode(190)) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{PackedStringDecoder.decode(191)}, 1);
                return false;
            }
        }
        return true;
    }
}
