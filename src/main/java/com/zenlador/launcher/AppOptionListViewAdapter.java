/*
 * Supplies the options panel's rows from a list of AppOption held by ArrayAdapter, which also
 * handles counting and item lookup; only getView is overridden, and each row's layout comes from
 * its binding rather than the resource id.
 */
package com.zenlador.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenlador.launcher.databinding.CellOptionListBinding;

import java.util.List;

/**
 * Makes one options-panel row per option through CellOptionListBinding: the option's title.
 */
public class AppOptionListViewAdapter extends ArrayAdapter<AppOption> {

    public AppOptionListViewAdapter(Context context, int resource, List<AppOption> options) {
        super(context, resource, options);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of reinflated, so it must be a root made by this
        // binding; attachToRoot false lets the list attach new rows itself.
        CellOptionListBinding binding = (convertView == null)
                ? CellOptionListBinding.inflate(LayoutInflater.from(this.getContext()), parent, false)
                : CellOptionListBinding.bind(convertView);
        binding.appOptionsCellText.setText(this.getItem(position).title);
        return binding.getRoot();
    }
}
