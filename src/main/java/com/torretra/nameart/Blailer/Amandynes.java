/*
 * Builds a two-column grid for this fragment's RecyclerView from the strings that Blatner's
 * getAllData returns, and hands them to a Joeown adapter. The Context given to the constructor is
 * used for the data lookup, the layout manager and the adapter alike.
 */
package com.torretra.nameart.Blailer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torretra.nameart.Anthony.Blatner;
import com.torretra.nameart.Anthony.Joeown;
import com.torretra.nameart.R;

import java.util.ArrayList;

/**
 * Fonts screen: a grid of the font packs named in fontTable, each with its download button.
 */
public class Amandynes extends Fragment {

    Context mContext;

    public Amandynes(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_global, container, false);
        // The grid is the RecyclerView with id LL_NoDataFound inside fragment_global. FontsTest
        // reaches the adapter through this same id.
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.LL_NoDataFound);
        ArrayList<String> fonts = new ArrayList<>();
        // The returned strings are copied into a list owned by this call. The adapter works on
        // that list rather than on the collection getAllData returns.
        fonts.addAll(new Blatner(mContext).getAllData());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(new Joeown(mContext, fonts));
        return rootView;
    }
}
