/*
 * Formats durations and byte sizes as text, and builds two UI pieces that are not yet shown: a
 * rename dialog around a caller's EditText and a three-item popup menu beside an anchor view. The
 * two formatters are static. The builders are instance methods and return objects that the caller
 * must still show.
 */
package com.pelnerex.hd.mx.sax.video.player.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;

import com.pelnerex.hd.mx.sax.video.player.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A utility class for creating common UI pieces across the application
 */
public class MediaUtils
{
    public static String formatDuration(int duration)
    {
        // Splits milliseconds into whole hours, minutes and seconds and drops the leftover
        // milliseconds. For example, 3,725,000 gives 1 hour, a remainder of 125,000, 2 minutes and
        // 5 seconds.
        int hours = duration / (3600 * 1000);
        int remainder = duration % (3600 * 1000);
        int minutes = remainder / (60 * 1000);
        int seconds = (remainder % (60 * 1000)) / 1000;
        // The decoded pattern with hours is used only when there is at least one full hour.
        if(hours > 0)
            return String.format(app.strings.PackedStringDecoder.decode(107), hours, minutes, seconds);
        else
            return String.format(app.strings.PackedStringDecoder.decode(108), minutes, seconds);
    }

    public static String formatSize(long size_bytes)
    {
        // Zero or negative sizes return a fixed decoded text before any logarithm is taken, since
        // log10 of 0 is negative infinity.
        if(size_bytes <= 0)
        {
            return app.strings.PackedStringDecoder.decode(99);
        }
        String size_unit[]={
                app.strings.PackedStringDecoder.decode(100),
                app.strings.PackedStringDecoder.decode(101),
                app.strings.PackedStringDecoder.decode(102),
                app.strings.PackedStringDecoder.decode(103),
                app.strings.PackedStringDecoder.decode(104)
        };
        // group counts the whole steps of 1024. For 1,572,864 bytes the log ratio is about 2.06,
        // so group is 2, and the value 1,572,864 / 1024^2 = 1.5 is paired with unit entry 2.
        int group=(int)(Math.log10(size_bytes)/Math.log10(1024));
        DecimalFormat dformat=new DecimalFormat(app.strings.PackedStringDecoder.decode(105));
        return dformat.format(size_bytes/Math.pow(1024, group))+app.strings.PackedStringDecoder.decode(106)+size_unit[group];
    }
    public AlertDialog createRenameDialog(Context context, String name, EditText edtext)
    {
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(app.strings.PackedStringDecoder.decode(116));
        // Prefills the caller's EditText with the current name; the caller keeps the reference to
        // read the edited text.
        edtext.setText(name);
        alertDialogBuilder.setView(edtext);
        // With null listeners, both buttons only dismiss the dialog, so any renaming happens in
        // the caller.
        alertDialogBuilder.setPositiveButton(app.strings.PackedStringDecoder.decode(117), null);
        alertDialogBuilder.setNegativeButton(app.strings.PackedStringDecoder.decode(118), null);
        return alertDialogBuilder.create();
    }

    public ListPopupWindow createPopupMenu(Context context, View anchor) {
        ListPopupWindow popup = new ListPopupWindow(context);
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        // data was just created, so this branch always runs and adds three single-entry maps.
        if (data.isEmpty()) {
            data.clear();
            Map<String, String> item = new HashMap<String, String>();
            item.put(app.strings.PackedStringDecoder.decode(109), app.strings.PackedStringDecoder.decode(110));
            data.add(item);
            item = new HashMap<String, String>();
            item.put(app.strings.PackedStringDecoder.decode(111), app.strings.PackedStringDecoder.decode(112));
            data.add(item);
            item = new HashMap<String, String>();
            item.put(app.strings.PackedStringDecoder.decode(113), app.strings.PackedStringDecoder.decode(114));
            data.add(item);
        }

        // Each row's item_text shows the value stored under decoded key 115 in that row's map.
        SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.media_menu_item, new String[] { app.strings.PackedStringDecoder.decode(115) }, new int[] {
                R.id.item_text });
        popup.setAnchorView(anchor);
        popup.setAdapter(adapter);
        // Converts 130 dp to pixels, rounding by adding 0.5 before the cast. At density 2.0 this
        // gives 260.5, which becomes 260 px.
        float pixel = 0.5f + (context.getApplicationContext().getResources().getDisplayMetrics().density * 130f);
        popup.setWidth((int) pixel);
        // When the popup is wider than the anchor, the negative offset lines up the popup's right
        // edge with the anchor's right edge. A 100 px anchor with a 260 px popup gives -160.
        popup.setHorizontalOffset(anchor.getWidth() - popup.getWidth());
        return popup;
    }


}
