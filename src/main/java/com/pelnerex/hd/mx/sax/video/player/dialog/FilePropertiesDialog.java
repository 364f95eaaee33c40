/*
 * Shows one file's details in a centered, untitled dialog that fills most of the screen width. The
 * constructor stores the activity and file data and then calls show(), which runs onCreate.
 * onCreate inflates the layout, fills the text views from the FileInfo and then resizes the
 * window. Every click that reaches this listener closes the dialog.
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
import com.pelnerex.hd.mx.sax.video.player.model.FileInfo;

public class FilePropertiesDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    FileInfo fileInfo;

    /**
     * The fields are set before show() because show() triggers onCreate, which reads both fileInfo
     * and activity.
     */
    public FilePropertiesDialog(Activity activity, final FileInfo data) {
        super(activity);
        this.activity = activity;
        this.fileInfo = data;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);
        findViewById(R.id.ok_button).setOnClickListener(this);
        // Binding needs the inflated views, so it follows setContentView. A null fileInfo would
        // throw here.
        bindFileInfo(fileInfo);
        applyLayout();
        setCancelable(true);
    }

    public void bindFileInfo(FileInfo fileInfo) {
        TextView txtTitle = (TextView) findViewById(R.id.dialog_title);
        // Title is the name cut at the last match of the decoded separator; a name without one
        // is shown whole, and a null name throws.
        int end = fileInfo.getName().lastIndexOf(app.strings.PackedStringDecoder.decode(27));
        txtTitle.setText(end < 0 ? fileInfo.getName() : fileInfo.getName().substring(0,end));
        TextView txtName = (TextView) findViewById(R.id.file_name);
        txtName.setText(fileInfo.getName());
        TextView txtLocation = (TextView) findViewById(R.id.file_location);
        txtLocation.setText(fileInfo.getLocation());
        TextView txtDuration = (TextView) findViewById(R.id.file_duration);
        // Duration, size and resolution are shown exactly as the preformatted strings held in
        // FileInfo.
        txtDuration.setText(fileInfo.getDuration());
        TextView txtSize = (TextView) findViewById(R.id.file_size);
        txtSize.setText(fileInfo.getSize());
        TextView txtResolution = (TextView) findViewById(R.id.file_resolution);
        txtResolution.setText(fileInfo.getResolution());
    }

    public void applyLayout() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        Resources res = activity.getResources();
        int windowWidth = res.getDisplayMetrics().widthPixels;
        // Integer math takes 8% off the screen width. For 1080 px, padding is 8640 / 100 = 86, so
        // the dialog is 994 px wide.
        int padding = windowWidth * 8 / 100;
        layoutParams.width = windowWidth - padding;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss, so the OK button and any other view wired to this listener close
        // the dialog.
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
