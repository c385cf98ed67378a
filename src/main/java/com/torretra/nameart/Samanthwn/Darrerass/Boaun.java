/*
 * Finds images whose name exactly matches the "Title" argument and pairs every theme in the
 * database with every one of those images. The pairs are shown in a three-column grid, or a "No
 * Record Found" text replaces the view when no image matches. Each cell loads its picture with
 * Picasso from a URL built from the stored download base, Laurompson.Names, the theme and the
 * image name. Tapping a cell stores the image, theme and tab letter in static Laurompson fields,
 * then swaps MainContainer to a Bradshaw fragment on the back stack.
 */
package com.torretra.nameart.Samanthwn.Darrerass;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torretra.nameart.Anthony.Blatner;
import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.R;
import com.torretra.nameart.Saltyine.Laurompson;
import com.torretra.nameart.Steelrim.Dicknnan;

import java.util.ArrayList;

public class Boaun extends Fragment {

    RecyclerView LL_NoDataFound;
    Blatner databaseAdapter;
    ArrayList<String> filesModelses;
    Bobbin appPrefs;
    /**
     * Static, so the most recently opened title is shared by every instance of this fragment.
     */
    private static String Name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_global, container, false);

        LL_NoDataFound = (RecyclerView) rootView.findViewById(R.id.LL_NoDataFound);


        databaseAdapter = new Blatner(getActivity());
        filesModelses = new ArrayList<>();
        appPrefs = new Bobbin(getActivity());
        // Requires arguments holding a "Title" string; missing arguments or a missing key end in a
        // NullPointerException.
        Name = getArguments().getString("Title").toString();

        Log.e("Title", Name);
        filesModelses.addAll(databaseAdapter.getAllImageByExactName(Name));
        ArrayList<String> arrayListTheme = new ArrayList<>();

        arrayListTheme.addAll(databaseAdapter.getAllThemeData());
        // Replaced on every view creation, so any reader of Laurompson.arrayListImageDatas sees
        // only this fragment's latest pairs.
        Laurompson.arrayListImageDatas = new ArrayList<>();

        // Builds the cross product theme by theme: themes T1, T2 and images a, b give (T1,a),
        // (T1,b), (T2,a), (T2,b), so the size is themes times images.
        for (int i = 0; i < arrayListTheme.size(); i++) {
            for (int j = 0; j < filesModelses.size(); j++) {
                Laurompson.arrayListImageDatas.add(new Dicknnan(arrayListTheme.get(i),filesModelses.get(j)));
            }
        }


        Log.e("Size", "" + filesModelses.size());
        // The test counts matching images only, so with images but no themes the grid is given an
        // empty list.
        if (filesModelses.size() > 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            LL_NoDataFound.setLayoutManager(gridLayoutManager);
            OurStoreTheme photoStreamAdapter = new OurStoreTheme(getActivity(), Laurompson.arrayListImageDatas);
            LL_NoDataFound.setAdapter(photoStreamAdapter);
        } else {
            // With no results, this message is shown in place of the grid.
            TextView textView = new TextView(getActivity());
            textView.setTextColor(Color.BLACK);
            textView.setText("No Record Found");
            // Returning the TextView means the inflated layout, including the RecyclerView, is not
            // shown.
            rootView = textView;
        }

        return rootView;
    }


    /**
     * Adapter over theme/image pairs that sizes each cell as a square one third of the screen
     * width.
     */
    public class OurStoreTheme extends RecyclerView.Adapter<OurStoreTheme.MyviewHolder> {
        private Context mContext;
        Bobbin appPrefs;
        ArrayList<Dicknnan> arrayList;
        int DisplayWidth;

        public class MyviewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView imgname;

            public MyviewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.grid_item_image);
                imgname= (TextView) itemView.findViewById(R.id.imgname);
            }
        }

        public OurStoreTheme(Context mContext, ArrayList<Dicknnan> arrayList) {
            this.mContext = mContext;
            this.arrayList = arrayList;
            appPrefs = new Bobbin(mContext);
            // Reads the display through the enclosing fragment's activity, so the adapter must be
            // built while the fragment is attached.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayWidth = display.getWidth();
        }

        @Override
        public OurStoreTheme.MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_fragment, parent, false);

            return new OurStoreTheme.MyviewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final OurStoreTheme.MyviewHolder holder, final int position) {
            try {

                holder.imgname.setText(arrayList.get(position).getImageName());
                // A 1080-pixel-wide display gives 360 by 360 cells; integer division drops any
                // remainder.
                holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(DisplayWidth / 3, DisplayWidth / 3));
                // The URL is base + Laurompson.Names + theme + "/" + image + ".jpg", with spaces
                // in the theme and image names turned into %20 and no other characters encoded.
                Log.e("Url : ", appPrefs.getDownloadURL() + Laurompson.Names + arrayList.get(position).getThemeName().replaceAll(" ", "%20")+"/"+arrayList.get(position).getImageName().replaceAll(" ", "%20")+".jpg");
                    Picasso.with(mContext)
                            .load(appPrefs.getDownloadURL() + Laurompson.Names + arrayList.get(position).getThemeName().replaceAll(" ", "%20")+"/"+arrayList.get(position).getImageName().replaceAll(" ", "%20")+".jpg")
                            .into(holder.imageView);

                // A new listener is attached on every bind, and it uses the position captured when
                // that bind happened.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Dicknnan imagesBean = arrayList.get(position);
                            appPrefs.setFragment("DetailMain");
                            Bradshaw homeScreenDetail = new Bradshaw();
                            int numCount = getFragmentManager().getBackStackEntryCount();
                            // The back-stack entry is named by the current entry count as text, so
                            // "2" when two entries already exist.
                            getFragmentManager().beginTransaction().replace(R.id.MainContainer, homeScreenDetail).addToBackStack(numCount + "").commit();
                            // The bundle stays empty; Bradshaw gets its data from the static
                            // Laurompson fields set next.
                            Bundle bd = new Bundle();
                            Laurompson.ImageName = imagesBean.getImageName();
                            Laurompson.ThemeName = imagesBean.getThemeName();

                            // The tab letter is the first character of the image name; an empty
                            // name throws, and the catch below logs it.
                            Laurompson.TabName=imagesBean.getImageName().charAt(0)+"";

                            homeScreenDetail.setArguments(bd);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            return arrayList.size();
        }

    }


}
