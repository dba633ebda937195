/*
 * Feeds a grid of country flags and names through the BaseAdapter contract, reusing convertView
 * when the grid passes one back. It uses the same two-list scheme as the RecyclerView country
 * adapter: originalData holds every country, and getCount and getView read filteredData. The
 * filter rebuilds filteredData from originalData by a case-insensitive substring match on the
 * English name. Each cell loads its flag by turning the lower-cased ISO2 code into a drawable name
 * at display time.
 */
package com.kg.worldcontinents.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.R;

import java.util.ArrayList;
import java.util.List;

public class CountryFlagGridAdapter extends BaseAdapter {
	
	private Context context;
	int[] backgroundColor =null;
	private ItemFilter mFilter = new ItemFilter();
	public List<CountryBean> filteredData = null;
	private List<CountryBean> originalData = null;

	/**
	 * Both list fields start as the same object, so the grid shows every country until a filter
	 * result arrives.
	 */
	public CountryFlagGridAdapter(Context context, List<CountryBean> countryList) {
		this.context = context;
		this.originalData = countryList;
		this.filteredData = countryList;
		backgroundColor = context.getResources().getIntArray(R.array.backgroundColors);
	}

	@Override
	public int getCount() {
		return filteredData.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates only when no recycled view is offered, so scrolling reuses existing cells.
		// After this step the view is never null.
		if (convertView == null) {
			LayoutInflater gridInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = gridInflater.inflate(R.layout.row_grid_country_flag, null);
		}

		if (convertView != null) {

			TextView titleTextView = (TextView) convertView
					.findViewById(R.id.grid_text);

			ImageView titleImageView =(ImageView) convertView
					.findViewById(R.id.grid_image);

			final CountryBean country = filteredData.get(position);
			titleTextView.setText(country.getCountryEnglish());

			// Reset before the lookup so that a reused cell whose new flag fails to load shows no
			// image instead of the old one.
			titleImageView.setImageDrawable(null);

			try {


				// Flag drawables are named after the lower-case ISO2 code
				String convertedPath = "@drawable/" +  country.getIso2().toLowerCase();
				Log.d("uri",convertedPath);
				// For example, iso2 "DE" resolves "@drawable/de". An unknown name gives id 0, and
				// getDrawable then throws into the catch.
				int imageResource = context.getResources().getIdentifier(convertedPath, null, context.getPackageName());

				Drawable res =context. getResources().getDrawable(imageResource);

				titleImageView.setImageDrawable(res);

			} catch (Exception e) {
				// Left Image was already null!

				e.printStackTrace();
			}
			
		}

		return convertView;
	}

	public Filter getFilter() {
		return mFilter;
	}
	private class ItemFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			// Every pass starts from originalData, so widening a search after narrowing it brings
			// countries back. For example, "ger" keeps Germany, Algeria and Nigeria.
			String filterString = constraint.toString().toLowerCase();

			FilterResults results = new FilterResults();

			final List<CountryBean> list = originalData;

			int count = list.size();
			final ArrayList<CountryBean> nlist = new ArrayList<CountryBean>(count);


			String filterableString = "";

			for (int i = 0; i < count; i++) {

				// Builds a copy of all fifteen fields for each country, but adds only the copies
				// that match.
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
			// Casts results.values back to the list built in performFiltering.
			// notifyDataSetChanged makes the grid call getCount and getView again.
			filteredData = (ArrayList<CountryBean>) results.values;
			notifyDataSetChanged();
		}
	}
}
