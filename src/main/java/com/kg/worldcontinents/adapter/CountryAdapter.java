/*
 * RecyclerView adapter for a searchable country list. Rows show the English name, the continent
 * name and the flag, and getFilter narrows the rows by a case-insensitive substring of the English
 * name. originalData keeps the full list from the constructor, while rows and the count are read
 * from filteredData. Filter runs performFiltering over originalData on a worker thread, then
 * publishResults swaps in filteredData on the main thread. Each search therefore starts from the
 * full list, not from the previous result.
 */
package com.kg.worldcontinents.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.R;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    private ItemFilter mFilter = new ItemFilter();
    /**
     * Public, and replaced wholesale by each filter pass. Binding and counting read it, so a
     * position refers to this list, not to originalData.
     */
    public List<CountryBean> filteredData = null;
    private List<CountryBean> originalData = null;

    private int position;
    private LayoutInflater inflater = null;
    StringBuffer buffer = null;
    int backgroundColor = 0 ;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    Context context ;

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lower-casing both sides makes the match case-insensitive, and an empty search keeps
            // every country.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<CountryBean> list = originalData;

            int count = list.size();
            // Sized for the case where every country matches.
            final ArrayList<CountryBean> nlist = new ArrayList<CountryBean>(count);


            String filterableString = "";

            for (int i = 0; i < count; i++) {

                // Each country gets a fresh copy of all fifteen fields, so the result holds new
                // beans, not the originals; copies of countries that don't match are built and
                // dropped.
                final CountryBean bean = new CountryBean();

                bean.setCountryEnglish(list.get(i).getCountryEnglish());
                bean.setIso3v10(list.get(i).getIso3v10());
                bean.setContinentsName(list.get(i).getContinentsName());
                bean.setContinents(list.get(i).getContinents());
                bean.setCountryCode(list.get(i).getCountryCode());
                bean.setUnRegion(list.get(i).getUnRegion());
                bean.setIso2(list.get(i).getIso2());
                bean.setCurrency(list.get(i).getCurrency());
                bean.setDialingCode(list.get(i).getDialingCode());
                bean.setLanguage(list.get(i).getLanguage());
                bean.setDomain(list.get(i).getDomain());
                bean.setCapital(list.get(i).getCapital());
                bean.setLatitude(list.get(i).getLatitude());
                bean.setLongitude(list.get(i).getLongitude());
                bean.setTerritory(list.get(i).getTerritory());

                filterableString = list.get(i).getCountryEnglish();

                // Typing "LAND" keeps Finland and Poland, because both sides are lower-cased
                // before contains.
                if (filterableString.toLowerCase().contains(filterString)) {

                    nlist.add(bean);
                }

            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering. notifyDataSetChanged redraws every
            // row, since no per-item change is computed.
            filteredData = (ArrayList<CountryBean>) results.values;
            notifyDataSetChanged();
        }
    }
    public Filter getFilter() {
        return mFilter;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCountry,txtContinent;
        ImageView imgCountry ;

        public MyViewHolder(View view) {
            super(view);
            txtCountry = (TextView) view.findViewById(R.id.txtCountry);
            txtContinent = (TextView) view.findViewById(R.id.txtContinent);
            imgCountry =(ImageView)view.findViewById(R.id.imgCountry);

        }
    }


    /**
     * The same list object backs both fields until the first filter result replaces filteredData.
     */
    public CountryAdapter(List<CountryBean> countryList, Context context) {
        this.originalData = countryList;
        this.filteredData = countryList;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.row_site_list, null);

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        v.setLayoutParams(lp);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
       final CountryBean country = filteredData.get(position);
        holder.txtCountry.setText(country.getCountryEnglish());
        holder.txtContinent.setText(country.getContinentsName());


// Cleared first so that a recycled row never keeps the previous country's flag when the lookup
// below fails.
holder.imgCountry.setImageDrawable(null);

        try {


            // Flag drawables are named after the lower-case ISO2 code
            String convertedPath = "@drawable/" +  country.getIso2().toLowerCase();
            // Logs each looked-up drawable name under the tag "uri" on every bind.
            Log.d("uri",convertedPath);
            // An unknown name gives id 0, and getDrawable then throws into the catch.
            int imageResource = context.getResources().getIdentifier(convertedPath, null, context.getPackageName());

            Drawable res =context. getResources().getDrawable(imageResource);

            holder.imgCountry.setImageDrawable(res);

        } catch (Exception e) {
            // Left Image was already null!

            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a country's id changes whenever filtering removes the rows
        // before it.
        return position;
    }
}
