package com.pelnerex.hd.mx.sax.video.player;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import mediastore.MediaStoreProvider;

/**
 * Starts the app over the videos under -Dvideos=DIR: Robolectric is the host, the MediaStore
 * stand-in holds each file as the media scanner would (duration 0: nothing decodes video here).
 * Prints the launcher's title and folder rows. Run by name only: mvn -B -q test -Dtest=StartApp -Dvideos=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The provider is kept so that it can be shut down at the end.
        MediaStoreProvider media = Media.register();
        // Without -Dvideos the current directory is walked. The path is made absolute so every
        // stored path has a parent folder.
        try (Stream<Path> files = Files.walk(new File(System.getProperty("videos", ".")).getAbsoluteFile().toPath())) {
            // Sorting fixes the insertion order, and with it the order of the folder rows.
            // Duration is 0 for every file.
            files.filter(Files::isRegularFile).sorted().forEach(file -> Media.add(file.toFile(), 0));
        }
        // Grants the read permission and launches, which loads the folders.
        FolderListActivity launcher = Media.launch();
        System.out.println(launcher.toolbar.getTitle());
        for (int i = 0; i < launcher.folderListView.getAdapter().getCount(); i++) {
            View row = launcher.folderListView.getAdapter().getView(i, null, launcher.folderListView);
            System.out.println("  " + ((TextView) row.findViewById(R.id.folder_name)).getText()
                    + "  (" + ((TextView) row.findViewById(R.id.folder_count)).getText() + ")");
        }
        media.shutdown();
    }
}
