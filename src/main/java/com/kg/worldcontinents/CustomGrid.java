/*
 * Supplies one grid cell per DashboardBean, showing the bean's site name and the upper-cased first
 * letter of that name. getCount reports the list size, and getView reuses a recycled cell or
 * inflates row_grid_dashboard, then fills its two text views. getItem and getItemId return null
 * and 0 for every position, so callers can't get the bean back through the adapter.
 */
package com.kg.worldcontinents;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kg.worldcontinents.Model.DashboardBean;

import java.util.ArrayList;

/**
 * Adapter for dashboard grid
 */
public class CustomGrid extends BaseAdapter{
    private Context mContext;
    private ArrayList<DashboardBean> aryDashboard;
    int backgroundColor[] = null;

    public CustomGrid(Context c , ArrayList<DashboardBean> aryDashboard) {
        mContext = c;
        this.aryDashboard=aryDashboard;
        // The color array is read from resources once, when the adapter is built.
        backgroundColor=c.getResources().getIntArray(R.array.backgroundColors);
    }

    @Override
    public int getCount() {
        // Needs a non-null list; the size decides how many positions getView is asked for.
        return aryDashboard.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View preRowView, ViewGroup parent) {

        TextView txtGridText;
        TextView txtFirstChar;
        ImageView imgGridImage;
        LinearLayout cardLayout;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled cell is reused as is; only when none is passed is a new one inflated, without
        // a parent.
        if (preRowView == null)
        {
            preRowView = inflater.inflate(R.layout.row_grid_dashboard, null);
        }

        txtGridText = (TextView) preRowView.findViewById(R.id.grid_text);
        txtFirstChar = (TextView) preRowView.findViewById(R.id.txtFirstChar);
        imgGridImage = (ImageView) preRowView.findViewById(R.id.grid_image);
        cardLayout = (LinearLayout) preRowView.findViewById(R.id.card_view);

        if(aryDashboard != null)
        {
            Log.d("site name "," " + aryDashboard.get(position).getSiteName());
            txtGridText.setText(aryDashboard.get(position).getSiteName());
            // An empty site name makes substring(0,1) throw; for "paris" the badge shows "P".
            txtFirstChar.setText(aryDashboard.get(position).getSiteName().substring(0,1).toUpperCase());
        }
        else
        {
            Log.d("IMG","convert view is null");
        }
        return preRowView;
    }
}
