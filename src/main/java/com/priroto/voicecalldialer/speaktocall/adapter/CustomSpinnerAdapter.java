/*
 * Holds the given array by reference and inflates a new row on each getView call, so rows show
 * whatever the array holds at that moment.
 */
package com.priroto.voicecalldialer.speaktocall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.priroto.voicecalldialer.speaktocall.databinding.SpinnerListItemsBinding;

/**
 * Spinner adapter showing each string in a spinner_list_items row; positions are the array indexes.
 */
public class CustomSpinnerAdapter extends BaseAdapter {
    Context context;
    String[] items;

    public CustomSpinnerAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // An index outside the array throws.
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; parent is passed only for layout parameters, since
        // attachToParent is false.
        SpinnerListItemsBinding binding = SpinnerListItemsBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.textView.setText(items[position]);
        return binding.getRoot();
    }
}
