/*
 * Robolectric tests of a folder's video list, opened on Movies through the launcher's own row
 * click so the intent carries what the app itself sends. The helpers read a row's name after the
 * main looper settles, pick an item from the bottom sheet behind a row's options view, and grant
 * the storage permission. The tests cover sorting and going back, sharing, delete's permission and
 * confirm steps, rename's results and validation, and the properties dialog with and without
 * readable metadata.
 */
package com.pelnerex.hd.mx.sax.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pelnerex.hd.mx.sax.video.player.dialog.FilePropertiesDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.strings.PackedStringDecoder;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    VideoListActivity list;

    /** Opens the Movies folder (b.mp4, a.mp4) as a click on the launcher's row does. */
    @Before
    public void openFolder() throws Exception {
        Media.addVideos(tmp.getRoot());
        // Row 0 of the launcher is Movies, so the list starts from b.mp4 and a.mp4.
        list = Robolectric.buildActivity(VideoListActivity.class, Media.openFolder(Media.launch(), 0)).setup().get();
    }

    private String rowText(int row) {
        // Idling runs pending main-thread work, such as the RecyclerView's layout, so a holder
        // exists for the requested position.
        shadowOf(Looper.getMainLooper()).idle();
        View view = list.videoListView.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) view.findViewById(R.id.video_name)).getText().toString();
    }

    /** Picks an item of the bottom sheet that the row's options view opens. */
    private void pick(int row, int itemId) {
        // The options click opens the bottom sheet as the latest dialog, and its grid lists the
        // sheet's menu items.
        list.videoListView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.options_button).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        // Every item whose id matches is clicked; an id absent from the sheet clicks nothing.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((MenuItem) grid.getAdapter().getItem(i)).getItemId() == itemId) {
                grid.performItemClick(null, i, itemId);
            }
        }
    }

    private static void grantStorage() {
        // Once granted, the actions that need this permission find it held and skip the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PackedStringDecoder.decode(190));
    }

    private File file(String name) {
        return new File(tmp.getRoot(), "Movies/" + name);
    }

    @Test
    public void showsTheFolderSortedByNameAndBackFinishes() {
        assertEquals("Movies", list.toolbar.getTitle().toString());
        // a.mp4 comes first although b.mp4 was inserted first, so the list is sorted by name.
        assertEquals("a.mp4", rowText(0));
        assertEquals("b.mp4", rowText(1));
        // The toolbar's home item finishes the activity.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void shareStartsAChooser() {
        pick(0, R.id.bottom_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(list).getNextStartedActivity().getAction());
        // The progress bar must be hidden after the share starts.
        assertEquals(View.GONE, list.progressBar.getVisibility());
    }

    @Test
    public void deleteAsksThePermissionThenConfirms() {
        // Without the permission, delete requests it instead of confirming.
        pick(0, R.id.bottom_delete);
        assertEquals(PackedStringDecoder.decode(191), shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        // A cancelled request hands back empty arrays.
        list.onRequestPermissionsResult(1, new String[0], new int[0]);
        // No confirm dialog appears for a request that returned nothing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        grantStorage();
        // With the permission held, the same pick shows the confirmation naming the file.
        pick(0, R.id.bottom_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        assertEquals(PackedStringDecoder.decode(193) + "a.mp4", shadowOf(confirm).getMessage().toString());
        // The delete's selection is a hidden string, now empty: the MediaStore refuses its
        // argument, so nothing is deleted and the row stays.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertThrows(IllegalArgumentException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(2, list.videoList.size());
    }

    @Test
    public void renameRenamesTheFileAndTheRow() {
        grantStorage();
        pick(0, R.id.bottom_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        // The field is prefilled with the name without its extension.
        assertEquals("a", name.getText().toString());
        // Surrounding spaces are trimmed and the .mp4 extension is kept, so " z " renames a.mp4 to
        // z.mp4.
        name.setText(" z ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file("z.mp4").exists());
        assertFalse(file("a.mp4").exists());
        // The renamed row stays at position 0 rather than moving after b.mp4, and its MediaFile's
        // path is updated.
        assertEquals("z.mp4", rowText(0));
        assertEquals(file("z.mp4").getPath(), list.videoList.get(0).getFilePath());
    }

    @Test
    public void renameChangesOnlyTheNameOfAVideoWithNoDotNamedLikeItsFolder() throws Exception {
        // An extensionless file named like its folder, at Movies/Movies; the activity is rebuilt
        // so the list includes it as row 2.
        file("Movies").createNewFile();
        Media.add(file("Movies"), 1000);
        list = Robolectric.buildActivity(VideoListActivity.class, Media.openFolder(Media.launch(), 0)).setup().get();
        grantStorage();
        pick(2, R.id.bottom_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals("Movies", name.getText().toString());
        name.setText("clip");
        // Only the file name part changes and no extension is added, so Movies/Movies becomes
        // Movies/clip while the folder component stays.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(file("clip").exists());
        assertEquals("clip", rowText(2));
        assertEquals(file("clip").getPath(), list.videoList.get(2).getFilePath());
    }

    @Test
    public void renameKeepsItsDialogOpenForAnEmptyOrExistingName() {
        grantStorage();
        pick(0, R.id.bottom_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        // A blank name is refused, and so is b, which with the kept extension clashes with b.mp4.
        for (String bad : new String[]{"  ", "b"}) {
            // Clearing the error first makes each assertNotNull prove that this attempt set it.
            name.setError(null);
            name.setText(bad);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(dialog.isShowing());
            assertNotNull(name.getError());
        }
        // The refused attempts leave the file and the row unchanged.
        assertTrue(file("a.mp4").exists());
        assertEquals("a.mp4", rowText(0));
        // Keeping the current name a is accepted and closes the dialog.
        name.setText("a");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void propertiesShowTheVideosDetails() {
        String path = file("a.mp4").getPath();
        // Metadata for keys 18 and 19 feeds the resolution line checked below.
        ShadowMediaMetadataRetriever.addMetadata(path, 18, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, 19, "360");
        pick(0, R.id.bottom_properties);
        FilePropertiesDialog dialog = (FilePropertiesDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("a.mp4", ((TextView) dialog.findViewById(R.id.file_name)).getText().toString());
        assertEquals(path, ((TextView) dialog.findViewById(R.id.file_location)).getText().toString());
        assertEquals("640" + PackedStringDecoder.decode(189) + "360", ((TextView) dialog.findViewById(R.id.file_resolution)).getText().toString());
        dialog.dismiss();
        // A file that is gone or unreadable still shows its details, with no resolution.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(file("b.mp4").getPath()), new IllegalArgumentException());
        pick(1, R.id.bottom_properties);
        dialog = (FilePropertiesDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("b.mp4", ((TextView) dialog.findViewById(R.id.file_name)).getText().toString());
        assertEquals("", ((TextView) dialog.findViewById(R.id.file_resolution)).getText().toString());
    }
}
