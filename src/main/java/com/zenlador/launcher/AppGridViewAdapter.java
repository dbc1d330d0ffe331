/*
 * Supplies the app grid's cells from a list of LaunchableApp that ArrayAdapter holds, so counting,
 * item lookup and change notices all come from ArrayAdapter; each cell's layout comes from the
 * binding, not from the resource id passed to the constructor.
 */
package com.zenlador.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenlador.launcher.databinding.CellAppGridBinding;

import java.util.List;

/**
 * Makes one grid cell per app through CellAppGridBinding: the app's icon above its label.
 */
public class AppGridViewAdapter extends ArrayAdapter<LaunchableApp> {

    public AppGridViewAdapter(Context context, int resource, List<LaunchableApp> launchableApps) {
        super(context, resource, launchableApps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound rather than reinflated, so it must be a root built earlier by
        // this same binding; inflating with attachToRoot false leaves attaching the cell to the
        // grid.
        CellAppGridBinding binding = (convertView == null)
                ? CellAppGridBinding.inflate(LayoutInflater.from(this.getContext()), parent, false)
                : CellAppGridBinding.bind(convertView);
        LaunchableApp launchableApp = this.getItem(position);
        // Both views are set on every call, so a reused cell never keeps the previous app's icon
        // or name.
        binding.appIconImage.setImageDrawable(launchableApp.icon);
        binding.appNameText.setText(launchableApp.appName);
        return binding.getRoot();
    }
}
