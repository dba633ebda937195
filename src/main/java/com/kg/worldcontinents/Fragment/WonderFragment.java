/*
 * Lists the database records of the WONDER category and opens the map for a tapped one.
 * onCreateView inflates the shared fragment_mountain layout, gets the preferences and a
 * DataBaseHelper, and sets up a vertical RecyclerView with a touch listener. It then calls
 * getSiteData, which queries the records and installs a new OtherAdapter. A tap writes the
 * record's latitude and longitude to shared preferences and starts MapActivity, so the coordinates
 * reach the map through preferences rather than through intent extras.
 */
package com.kg.worldcontinents.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kg.worldcontinents.Interfaces.ClickListener;
import com.kg.worldcontinents.Interfaces.RecyclerTouchListener;
import com.kg.worldcontinents.MapActivity;
import com.kg.worldcontinents.Model.OtherBean;
import com.kg.worldcontinents.R;
import com.kg.worldcontinents.Util.Constant;
import com.kg.worldcontinents.adapter.OtherAdapter;
import com.kg.worldcontinents.handler.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class WonderFragment extends Fragment {

    SharedPreferences preferences=null;
    RecyclerView recyclerView=null;
    /**
     * Null until getSiteData runs; the click handler reads its otherList, so taps rely on it being
     * set.
     */
    OtherAdapter mAdapter=null;
    OtherBean otherBean=null;
    Context context=null;
    DataBaseHelper dbHelper;
    List<OtherBean> aryOther=new ArrayList<>();

    public WonderFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_mountain, container, false);
        context=getActivity();
        preferences = getActivity().getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
        dbHelper = new DataBaseHelper(getActivity());

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // On the first call mAdapter is still null here; the list gets its real adapter from
        // getSiteData below.
        recyclerView.setAdapter(mAdapter);

        //Item click listener
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                otherBean=mAdapter.otherList.get(position);
                SharedPreferences.Editor editor=preferences.edit();
                editor.putString(Constant.KEY_LATITUDE,otherBean.getLatitude());
                editor.putString(Constant.KEY_LONGITUDE,otherBean.getLongitude());
                // commit writes synchronously, so both coordinates are stored before MapActivity
                // starts.
                editor.commit();
                Intent intent=new Intent(getActivity(), MapActivity.class);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Must come after recyclerView and dbHelper are assigned above, since getSiteData uses
        // both.
        getSiteData();
        return rootView;
    }

    public void getSiteData(){

        aryOther.clear();
        // The field is rebound to the list getOthers returns; the clear above only empties the
        // previous list object.
        aryOther = dbHelper.getOthers(new String[]{"WONDER"}, "BY_PARAM");
        mAdapter=new OtherAdapter(aryOther,getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

}
