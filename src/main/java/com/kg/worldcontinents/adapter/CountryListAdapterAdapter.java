/*
 * Shows a searchable list of countries in a RecyclerView, with an ad row at every twentieth
 * position after the first. getItemCount and getItemViewType lay the rows out over filteredData,
 * and getRealPosition maps a content row back to its country index. onBindViewHolder fills a
 * country row with name, continent and a flag drawable found by the lowercased two-letter code, or
 * it loads an ad row. The filter builds a new list from mList on each search and swaps it into
 * filteredData, which all the row arithmetic reads, then redraws the whole list.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.kg.worldcontinents.DashboardActivity;
import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.R;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows per block, so row positions 20, 40, 60 and so on are ads. The counting in getItemCount
     * and getRealPosition depends on the same value.
     */
    private static final int LIST_AD_DELTA = 20;
    private static final int CONTENT = 0;
    private static final int AD = 1;
    /**
     * Set only through setPosition and read by the filter, which runs getItemViewType on it. If it
     * names an ad row, for example 40, filtering returns empty results and publishResults leaves
     * the list unchanged.
     */
    private int position;
    private Context mContext;
    private List<CountryBean> mList;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * The list actually displayed. Every row count and item lookup goes through it, and it is
     * public, so outside code can read or replace it.
     */
    public List<CountryBean> filteredData;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCountry, txtContinent;
        ImageView imgCountry;

        public MyViewHolder(View view) {
            super(view);
            txtCountry = (TextView) view.findViewById(R.id.txtCountry);
            txtContinent = (TextView) view.findViewById(R.id.txtContinent);
            imgCountry = (ImageView) view.findViewById(R.id.imgCountry);
        }

    }

    public static class ViewHolderAdMob extends RecyclerView.ViewHolder {


        AdRequest requestNativeExpress;
        NativeExpressAdView adNativeExpressView;


        public ViewHolderAdMob(View itemView) {

            super(itemView);
            adNativeExpressView = (NativeExpressAdView) itemView.findViewById(R.id.adView);
        }

    }

    public CountryListAdapterAdapter(List<CountryBean> countryList, Context context) {
        this.mList = countryList;
        this.mContext = context;
        // Both fields point at the same list object, so until the first filter result arrives, the
        // rows show the caller's list as it stands.
        this.filteredData = mList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        RecyclerView.ViewHolder vh;

        switch (viewType) {
            case CONTENT:
                // With a null parent the row root's XML layout params are not applied, so the
                // explicit params on the next line give the row full width and wrapped height.
                v = inflater.inflate(R.layout.row_site_list, null);
                v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

                vh = new MyViewHolder(v);

                break;
            default:
                v = inflater.inflate(R.layout.row_native_add, parent, false);
                v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

                vh = new ViewHolderAdMob(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        if (getItemViewType(pos) == CONTENT) {
            final MyViewHolder countryHolder = (MyViewHolder) holder;
            // The row index is converted before lookup: row 41 gives 41 - 41/20 = 39, the fortieth
            // country, because ads sit at rows 20 and 40.
            final CountryBean site = filteredData.get(getRealPosition(pos));
            countryHolder.txtCountry.setText(site.getCountryEnglish());
            countryHolder.txtContinent.setText(site.getContinentsName());
            // Cleared first, so a recycled holder shows no flag, rather than the previous
            // country's flag, when the lookup below fails.
            countryHolder.imgCountry.setImageDrawable(null);
            try {

                String uri = "@drawable/" + site.getIso2().toLowerCase();
                Log.d("uri", uri);
                // getIdentifier returns 0 when no drawable has that name. getDrawable(0) then
                // throws, and a null code throws on toLowerCase; both are caught below and leave
                // the image empty.
                int imageResource = mContext.getResources().getIdentifier(uri, null, mContext.getPackageName());
                Drawable res = mContext.getResources().getDrawable(imageResource);
                countryHolder.imgCountry.setImageDrawable(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            final ViewHolderAdMob adHolder = (ViewHolderAdMob) holder;

            // Kept hidden until the listener's onAdLoaded makes it visible, so an ad that fails to
            // load leaves a collapsed row.
            adHolder.adNativeExpressView.setVisibility(View.GONE);

            // isProd picks a plain request or one that also registers two test device ids.
            if (DashboardActivity.isProd) {
                adHolder.requestNativeExpress = new AdRequest.Builder()
                        .build();
            } else {
                adHolder.requestNativeExpress = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .addTestDevice("944FE7FE88BAFE7E7E35BC824ED872DF")
                        .build();
            }


            // A new listener and request are set on each bind, so a recycled ad row loads a fresh
            // ad every time it is bound.
            adHolder.adNativeExpressView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adHolder.adNativeExpressView.setVisibility(View.VISIBLE);
                }

            });
            adHolder.adNativeExpressView.loadAd(adHolder.requestNativeExpress);

        }
    }


    @Override
    public int getItemCount() {
        int additionalContent;
        // The first LIST_AD_DELTA rows are items; after them each block of LIST_AD_DELTA rows
        // holds one ad and LIST_AD_DELTA - 1 items: 20 items give 20 rows, 21 give 22, 45 give 47,
        // 59 give 62. The first check adds nothing beyond the second.
        if (filteredData.size() > 0 && filteredData.size() > LIST_AD_DELTA) {
            additionalContent = (int) Math.ceil((filteredData.size() - LIST_AD_DELTA) / (double) (LIST_AD_DELTA - 1));
        } else {
            additionalContent = 0;
        }

        return filteredData.size() + additionalContent;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The value stored here decides whether performFiltering and publishResults do anything.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    // Every LIST_AD_DELTA-th row (except the first) is an ad slot
    @Override
    public int getItemViewType(int position) {
        return (position > 0 && position % LIST_AD_DELTA == 0) ? AD : CONTENT;
    }

    private int getRealPosition(int position) {
        // Subtracts one for each ad row at or before this row: row 25 gives 25 - 1 = 24. Ad rows
        // also map to an index, so callers must check getItemViewType first.
        return position - position / LIST_AD_DELTA;
    }

    /**
     * Returns the one ItemFilter created with the adapter, so every search goes through the same
     * Filter instance.
     */
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (getItemViewType(position) == CONTENT) {
                // Matching is a case-insensitive substring test on the English name, so "IND"
                // matches "India". A null constraint throws here.
                String filterString = constraint.toString().toLowerCase();
                // Always starts from the full mList, not from filteredData, so a shorter query
                // widens the results again.
                List<CountryBean> list = mList;
                int count = list.size();
                final List<CountryBean> nlist = new ArrayList<CountryBean>();
                for (int i = 0; i < count; i++) {
                    String filterableString = list.get(i).getCountryEnglish();

                    // Each country is copied field by field before the match test. The filtered
                    // list therefore holds new beans, not the ones in mList.
                    CountryBean countryBean = new CountryBean();
                    countryBean.setCountryEnglish(list.get(i).getCountryEnglish());
                    countryBean.setIso3v10(list.get(i).getIso3v10());
                    countryBean.setContinentsName(list.get(i).getContinentsName());
                    countryBean.setContinents(list.get(i).getContinents());
                    countryBean.setCountryCode(list.get(i).getCountryCode());
                    countryBean.setUnRegion(list.get(i).getUnRegion());
                    countryBean.setIso2(list.get(i).getIso2());
                    countryBean.setCurrency(list.get(i).getCurrency());
                    countryBean.setDialingCode(list.get(i).getDialingCode());
                    countryBean.setLanguage(list.get(i).getLanguage());
                    countryBean.setDomain(list.get(i).getDomain());
                    countryBean.setCapital(list.get(i).getCapital());
                    countryBean.setLatitude(list.get(i).getLatitude());
                    countryBean.setLongitude(list.get(i).getLongitude());
                    countryBean.setTerritory(list.get(i).getTerritory());

                    if (filterableString.toLowerCase().contains(filterString)) {

                        nlist.add(countryBean);
                    }
                }
                results.values = nlist;
                results.count = nlist.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (getItemViewType(position) == CONTENT) {
                // Filter calls this on the main thread after performFiltering. The swap changes
                // the size, and getItemCount recounts the ad rows for it.
                filteredData = (List<CountryBean>) results.values;
                notifyDataSetChanged();
            }
        }

    }


}
