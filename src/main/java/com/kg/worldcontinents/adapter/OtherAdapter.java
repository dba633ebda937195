/*
 * Binds ranked OtherBean entries to RecyclerView rows, one row per list entry with no extra rows.
 * The category string decides what a row shows. Mountains, oceans, rivers and seas show the rank
 * and a labelled measure with its unit, while wonders show a year and an image found as the
 * drawable "w" plus the rank. The constructor fetches a layout inflater once, and every holder is
 * built with it.
 */
package com.kg.worldcontinents.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kg.worldcontinents.Model.OtherBean;
import com.kg.worldcontinents.R;

import java.util.List;

public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.MyViewHolder> {
    private LayoutInflater inflater = null;
    StringBuffer str = null;
    int backgroundColor = 0;
    Context context;
    private int position;
    public List<OtherBean> otherList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCountry, txtContinent, txtRank;
        ImageView imgCountry;

        public MyViewHolder(View view) {
            super(view);
            txtCountry = (TextView) view.findViewById(R.id.txtCountry);
            txtContinent = (TextView) view.findViewById(R.id.txtContinent);
            imgCountry = (ImageView) view.findViewById(R.id.imgCountry);
            txtRank = (TextView) view.findViewById(R.id.txtRank);

        }
    }


    public OtherAdapter(List<OtherBean> otherList, Context context) {
        this.otherList = otherList;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    @Override
    public OtherAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null parent, so the row root's XML layout params are ignored. The
        // explicit params on the next line give the row full width and wrapped height.
        View v = inflater.inflate(R.layout.row_other_list, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        OtherAdapter.MyViewHolder vh = new OtherAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(OtherAdapter.MyViewHolder holder, int position) {
        final OtherBean site = otherList.get(position);
        holder.txtCountry.setText(site.getName());

        // Categories are compared exactly and case-sensitively, and a null category throws. A
        // category matching none of the five sets no text, so a recycled holder keeps the text of
        // the last row bound to it.
        if (site.getCategory().equals("MOUNTAIN")) {
            // Appending an empty string turns the int rank into text.
            holder.txtRank.setText(site.getRank() + "");
            holder.txtContinent.setText("Height : " + site.getProperty() + " mts");
        }
        if (site.getCategory().equals("OCEAN")) {
            holder.txtRank.setText(site.getRank() + "");
            holder.txtContinent.setText("Area : " + site.getProperty() + " Sq. kms");
        }
        if (site.getCategory().equals("RIVER")) {
            holder.txtRank.setText(site.getRank() + "");
            holder.txtContinent.setText("Length : " + site.getProperty() + " kms");
        }
        if (site.getCategory().equals("SEA")) {
            holder.txtRank.setText(site.getRank() + "");
            holder.txtContinent.setText("Area : " + site.getProperty() + " Sq. kms");
        }
        // Wonder rows set no rank text, and they are the only rows that set an image. Other rows
        // keep the image from the layout or from an earlier binding of the same holder.
        if (site.getCategory().equals("WONDER")) {
            holder.txtContinent.setText("Year : " + site.getProperty());
            try {

                // For example, rank 3 looks up the drawable named w3.
                String uri = "@drawable/w" + site.getRank();
                // getIdentifier returns 0 when no such drawable exists. getDrawable(0) then
                // throws, and the catch below leaves the image unchanged.
                int imageResource = context.getResources().getIdentifier(uri, null, context.getPackageName());
                Drawable res = context.getResources().getDrawable(imageResource);
                holder.imgCountry.setImageDrawable(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, since this adapter inserts no ad or header rows.
        return otherList.size();
    }

}
