/*
 * Binds a fixed list of CountryBean items to RecyclerView rows, showing each country's English
 * name, its continent name and its flag. The list given to the constructor is kept by reference
 * and read on every bind and count, so changes to it appear once the RecyclerView is told to
 * refresh. Flags are looked up by resource name at bind time rather than stored in the bean.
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

import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.R;

import java.util.List;

public class ContinentsAdapter extends RecyclerView.Adapter<ContinentsAdapter.MyViewHolder>{

    private List<CountryBean> countryList;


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

    /**
     * Caches the three child views of a row so that binding skips repeated findViewById lookups.
     */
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
     * The context is kept for resource lookups during binding, and it also supplies the inflater.
     */
    public ContinentsAdapter(List<CountryBean> countryList, Context context) {
        this.countryList = countryList;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's own root params are lost; the MATCH_PARENT
        // width and WRAP_CONTENT height set next take their place.
        View v = inflater.inflate(R.layout.row_site_list, null);

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        v.setLayoutParams(lp);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CountryBean country = countryList.get(position);
        holder.txtCountry.setText(country.getCountryEnglish());
        holder.txtContinent.setText(country.getContinentsName());


        // A missing or null ISO2 code, or no matching drawable, throws here; the flag is cleared
        // first, so a recycled row then shows no image.
        holder.imgCountry.setImageDrawable(null);
        try {

            // Flag drawables are named after the lower-case ISO2 code
            String convertedPath = "@drawable/" +  country.getIso2().toLowerCase();

            // Resolves the name to a resource id in this app's package. For example, iso2 "FR"
            // looks up "@drawable/fr", and a name with no drawable yields 0.
            int imageResource = context.getResources().getIdentifier(convertedPath, null, context.getPackageName());

            Drawable res =context. getResources().getDrawable(imageResource);

            holder.imgCountry.setImageDrawable(res);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is always the full list size, because this adapter does no filtering.
        return countryList.size();
    }

}
