/*
 * Adapts TaskPlatform items to item_platform cells, setting the icon, name and subtitle on every
 * getView call, so recycled cells are refilled in full. ScoreItemClickListener takes a tapped
 * cell's position as an index into ScoreFragment.platformOrder, so this list has to be in that
 * array's order.
 */
package com.pelverix.lazycat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelverix.lazycat.R;
import com.pelverix.lazycat.model.TaskPlatform;

import java.util.List;

/**
 * The score page's grid of offer-wall platforms: icon, name and subtitle.
 */
public class TaskPlatformAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<TaskPlatform> platforms;

    public TaskPlatformAdapter(Context context, List<TaskPlatform> platforms) {
        this.inflater = LayoutInflater.from(context);
        this.platforms = platforms;
    }

    @Override
    public int getCount() {
        return platforms.size();
    }

    @Override
    public TaskPlatform getItem(int position) {
        return platforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id. The click listener switches on the position, not on the
        // id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_platform, parent, false);
        }
        TaskPlatform platform = platforms.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(platform.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(platform.getName());
        ((TextView) convertView.findViewById(R.id.tv_sub_title)).setText(platform.getSubTitle());
        return convertView;
    }
}
