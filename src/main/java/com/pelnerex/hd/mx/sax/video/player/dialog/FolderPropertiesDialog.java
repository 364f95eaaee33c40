/*
 * Shows a media folder's name, parent location, total duration, total size and file count in a
 * centered dialog. The constructor stores its arguments and calls show(), so onCreate runs with
 * them already set. onCreate inflates the layout, fills the views using MediaUtils formatting and
 * then widens the window. Any click routed to onClick dismisses it.
 */
package com.pelnerex.hd.mx.sax.video.player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnerex.hd.mx.sax.video.player.R;
import com.pelnerex.hd.mx.sax.video.player.model.MediaFolder;
import com.pelnerex.hd.mx.sax.video.player.util.MediaUtils;

public class FolderPropertiesDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    MediaFolder folderInfo;

    /**
     * The fields are assigned before show(), because show() leads to onCreate, which reads
     * folderInfo and activity.
     */
    public FolderPropertiesDialog(Activity activity, final MediaFolder data) {
        super(activity);
        this.activity = activity;
        this.folderInfo = data;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView, since window features cannot be requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_folder_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);

        bindFolderInfo(folderInfo);
        applyLayout();
        setCancelable(true);
    }

    public void bindFolderInfo(MediaFolder folder) {
        TextView txtName = (TextView) findViewById(R.id.dialog_title);
        // The folder name goes into the dialog's title view; this layout has no separate name
        // field.
        txtName.setText(folder.getName());
        TextView txtLocation = (TextView) findViewById(R.id.file_location);
        // The location is the path cut at the last separator match; a path lacking it makes
        // substring throw.
        txtLocation.setText(folder.getPath().substring(0,folder.getPath().lastIndexOf(app.strings.PackedStringDecoder.decode(28))));
        TextView txtDuration = (TextView) findViewById(R.id.file_duration);
        // The folder's total duration, in milliseconds.
        txtDuration.setText(MediaUtils.formatDuration(folder.getDuration()));
        TextView txtSize = (TextView) findViewById(R.id.file_size);
        // MediaUtils.formatSize turns the byte total into a readable unit string, and returns a
        // fixed text for zero or less.
        txtSize.setText(MediaUtils.formatSize(folder.getTotalSize()));
        TextView txtFileCount = (TextView) findViewById(R.id.no_of_files);
        // The folder's file count after a decoded prefix.
        txtFileCount.setText(app.strings.PackedStringDecoder.decode(29)+folder.getCount());
    }

    public void applyLayout() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        Resources res = activity.getResources();
        int windowWidth = res.getDisplayMetrics().widthPixels;
        // Same sizing as the file dialog: the screen width minus 8% by integer division. For
        // example, 720 px gives padding 57 and a width of 663.
        int padding = windowWidth * 8 / 100;
        layoutParams.width = windowWidth - padding;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Both cases dismiss, so the OK button behaves like any other click.
        switch (v.getId()) {
            case R.id.ok_button:
                dismiss();
                break;

            default:
                dismiss();
                break;
        }
    }
}
