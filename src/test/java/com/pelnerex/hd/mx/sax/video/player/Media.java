/*
 * Test helpers that play the system's roles for the launcher. register builds the
 * MediaStoreProvider under the media authority, and add inserts one video row with the four
 * columns loadFolders reads. addVideos writes three real files and inserts them. launch grants the
 * read permission and starts the launcher, and openFolder clicks a folder row and returns the
 * intent it started. Videos must be added before launch, since the launcher queries only in
 * onCreate or after a grant.
 */
package com.pelnerex.hd.mx.sax.video.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mediastore.MediaStoreProvider;

/** Does the host's part: the MediaStore stand-in, the media scanner's inserts and the launcher. */
class Media {
    static MediaStoreProvider register() {
        // Created under the authority "media", the one MediaStore's content URIs use, so the app's
        // resolver queries reach this provider.
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
    }

    static void add(File file, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        // The size is taken from the file on disk, so it matches the bytes written.
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Two folders under root: Movies with b.mp4 and a.mp4 (2 s and 3 s), Camera with c.mp4 (4 s). */
    static void addVideos(File root) throws IOException {
        register();
        String[] paths = {"Movies/b.mp4", "Movies/a.mp4", "Camera/c.mp4"};
        long[] durations = {2000, 3000, 4000};
        for (int i = 0; i < paths.length; i++) {
            File file = new File(root, paths[i]);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Zero-filled content of 1000, 2000 and 3000 bytes gives each of the three files a
                // distinct size.
                out.write(new byte[1000 * (i + 1)]);
            }
            add(file, durations[i]);
        }
    }

    static FolderListActivity launch() {
        // Granting first makes onCreate take the direct loadFolders branch instead of requesting
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(FolderListActivity.class).setup().get();
    }

    /** The intent that a click on the launcher's folder row opens. */
    static Intent openFolder(FolderListActivity launcher, int row) {
        // Fires the list's item click listener with the row as both position and id; no row view
        // is needed.
        launcher.folderListView.performItemClick(null, row, row);
        return shadowOf(launcher).getNextStartedActivity();
    }
}
