/*
 * Robolectric unit tests that drive two RecyclerView adapters with no activity and no
 * RecyclerView: each row is created and bound by hand into a FrameLayout parent. One test checks
 * how CountryListAdapterAdapter spreads ad rows among the country rows and how its filter narrows
 * them; the other checks the views that ContinentsAdapter fills.
 */
package com.kg.worldcontinents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kg.worldcontinents.Model.CountryBean;
import com.kg.worldcontinents.adapter.ContinentsAdapter;
import com.kg.worldcontinents.adapter.CountryListAdapterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Builds beans named "Country 0" up to "Country count-1", all in Asia with ISO2 "JP", so every
     * flag should be the jp drawable.
     */
    private static List<CountryBean> countries(int count) {
        List<CountryBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CountryBean bean = new CountryBean();
            bean.setCountryEnglish("Country " + i);
            bean.setContinentsName("Asia");
            bean.setIso2("JP");
            list.add(bean);
        }
        return list;
    }

    /**
     * Raw types let one helper take either adapter; it asks for the position's view type, so an ad
     * position gets the ad layout.
     */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView.Adapter adapter, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void countryListAdapterPutsAnAdRowAtEveryTwentiethPositionAndFilters() throws Exception {
        // Worked counts: 20 countries give 20 rows, with no ad because no country follows position
        // 20. 21 give 22, an ad at 20 and Country 20 at 21. 45 give 47, with ads at 20 and 40.
        assertEquals(20, new CountryListAdapterAdapter(countries(20), context).getItemCount());
        assertEquals(22, new CountryListAdapterAdapter(countries(21), context).getItemCount());
        final CountryListAdapterAdapter adapter = new CountryListAdapterAdapter(countries(45), context);
        assertEquals(47, adapter.getItemCount());

        assertEquals(View.GONE, bind(adapter, parent, 20).getVisibility());
        assertEquals(View.GONE, bind(adapter, parent, 40).getVisibility());
        // Below 20 the position equals the index; from 21 to 39 it is one more, and from 41 on two
        // more, so position 46 shows Country 44.
        assertEquals("Country 19", Ui.text(bind(adapter, parent, 19), R.id.txtCountry));
        assertEquals("Country 20", Ui.text(bind(adapter, parent, 21), R.id.txtCountry));
        assertEquals("Country 39", Ui.text(bind(adapter, parent, 41), R.id.txtCountry));
        assertEquals("Country 44", Ui.text(bind(adapter, parent, 46), R.id.txtCountry));
        // 59 countries need ads at 20, 40 and 60, which gives 62 rows and Country 58 at position
        // 61.
        CountryListAdapterAdapter third = new CountryListAdapterAdapter(countries(59), context);
        assertEquals(62, third.getItemCount());
        assertEquals("Country 58", Ui.text(bind(third, parent, 61), R.id.txtCountry));

        // The lower-case "country 3" matches Country 3 and Country 30 to 39, eleven entries, too
        // few for an ad row, so position 1 is Country 30.
        adapter.getFilter().filter("country 3");
        Ui.waitFor(() -> adapter.getItemCount() == 11);
        assertEquals("Country 30", Ui.text(bind(adapter, parent, 1), R.id.txtCountry));
    }

    @Test
    public void continentsAdapterBindsNameContinentAndFlag() {
        ContinentsAdapter adapter = new ContinentsAdapter(countries(3), context);
        assertEquals(3, adapter.getItemCount());
        View row = bind(adapter, parent, 2);
        assertEquals("Country 2", Ui.text(row, R.id.txtCountry));
        assertEquals("Asia", Ui.text(row, R.id.txtContinent));
        ImageView flag = row.findViewById(R.id.imgCountry);
        // getCreatedFromResId tells which drawable resource the ImageView was given, here jp from
        // the bean's ISO2 "JP".
        assertEquals(R.drawable.jp, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }
}
