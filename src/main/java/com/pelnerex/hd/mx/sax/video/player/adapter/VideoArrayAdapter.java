package com.pelnerex.hd.mx.sax.video.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnerex.hd.mx.sax.video.player.R;
import com.pelnerex.hd.mx.sax.video.player.model.MediaFile;

import java.util.ArrayList;

/**
 * The search's result rows, on the video list's row layout: the name shows and the options view
 * is hidden, since the list's own item click opens the video.
 */
public class VideoArrayAdapter extends ArrayAdapter<MediaFile> {
    int layout;

    /**
     * The layout is kept because getView inflates rows itself instead of leaving it to
     * ArrayAdapter.
     */
    public VideoArrayAdapter(Context context, int layout, ArrayList<MediaFile> videos) {
        super(context, layout, videos);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The options view is hidden only on inflation. Recycled views all came through here, so
        // it is already gone on them.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.layout, parent, false);
            view.findViewById(R.id.options_button).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.video_name)).setText(getItem(position).getFileName());
        return view;
    }
}
