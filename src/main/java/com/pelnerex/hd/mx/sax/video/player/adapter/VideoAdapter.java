/*
 * Binds a folder's MediaFile list to RecyclerView rows and turns row clicks into playback. Each
 * bind sets the name and shows the NEW label only while FileStatusDatabase reports no mark for the
 * file path; VideoViewActivity saves one when it plays. Each bind also attaches two listeners. The
 * options view calls back into the hosting VideoListActivity, and the row starts VideoViewActivity
 * for result with the whole list and the row's index. Both listeners read the holder's adapter
 * position at click time.
 */
package com.pelnerex.hd.mx.sax.video.player.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.hd.mx.sax.video.player.R;
import com.pelnerex.hd.mx.sax.video.player.VideoListActivity;
import com.pelnerex.hd.mx.sax.video.player.VideoViewActivity;
import com.pelnerex.hd.mx.sax.video.player.model.MediaFile;
import com.pelnerex.hd.mx.sax.video.player.util.FileStatusDatabase;

import app.strings.PackedStringDecoder;

import java.util.ArrayList;

/**
 * The rows of a folder's video list: the name, a NEW label until the video is watched, and an
 * options view that opens the row's bottom sheet. A row click plays the video.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    Context context;
    int layout;
    ArrayList<MediaFile> videoList;
    /**
     * Opened once per adapter and queried on every bind.
     */
    FileStatusDatabase statusDatabase;

    public VideoAdapter(Context context, int layout, ArrayList<MediaFile> videoList) {
        this.context = context;
        this.layout = layout;
        this.videoList = videoList;
        this.statusDatabase = new FileStatusDatabase(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(this.layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MediaFile video = this.videoList.get(position);
        holder.name.setText(video.getFileName());
        // GONE rather than INVISIBLE lets the label take no space once the file is marked.
        holder.newLabel.setVisibility(this.statusDatabase.isMarked(video.getFilePath()) ? View.GONE : View.VISIBLE);
        // The context is cast to VideoListActivity, so this adapter must be created by that
        // activity. The position is read when clicked rather than captured at bind time, so rows
        // moved by later list changes report their current index.
        holder.options.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((VideoListActivity) VideoAdapter.this.context).showOptionsMenu(view, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The whole list goes along with the index so the player can pick its entry, under
                // the same two keys VideoViewActivity reads. Request code 100 comes back to the
                // hosting Activity's result callback.
                Intent intent = new Intent(VideoAdapter.this.context, VideoViewActivity.class);
                intent.putExtra(PackedStringDecoder.decode(196), holder.getAdapterPosition());
                intent.putExtra(PackedStringDecoder.decode(197), VideoAdapter.this.videoList);
                ((Activity) VideoAdapter.this.context).startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.videoList.size();
    }

    /**
     * Looks up the three views once per inflated row so later binds do not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView newLabel;
        View options;

        ViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.video_name);
            this.newLabel = (TextView) view.findViewById(R.id.new_label);
            this.options = view.findViewById(R.id.options_button);
        }
    }
}
