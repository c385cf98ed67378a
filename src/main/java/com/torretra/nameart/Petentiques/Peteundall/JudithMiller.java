/*
 * Shows, in a three-column grid, the images for the name passed in the fragment's "Title"
 * argument. onCreateView reads that name's images from Blatner, pairs them with every theme into
 * the shared list Laurompson.arrayListImageDatas and attaches an adapter over it. Tapping a cell
 * stores the chosen pair in Laurompson's static fields and opens the AnitaManning detail fragment.
 */
package com.torretra.nameart.Petentiques.Peteundall;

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

public class JudithMiller extends Fragment {

    RecyclerView LL_NoDataFound;
    Blatner databaseAdapter;
    ArrayList<String> filesModelses;
    Bobbin appPrefs;
    /**
     * Static, so it is shared by all instances and holds the "Title" of the most recently created
     * view.
     */
    private static String name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_global, container, false);
        LL_NoDataFound = (RecyclerView) rootView.findViewById(R.id.LL_NoDataFound);
        databaseAdapter = new Blatner(getActivity());
        filesModelses = new ArrayList<>();
        appPrefs = new Bobbin(getActivity());

        // The fragment must be created with arguments holding a "Title" string; without them this
        // line throws before any view is returned.
        name = getArguments().getString("Title").toString();
        Log.e("Title", name);
        // Image names stored for this title; these are the names paired with themes below.
        filesModelses.addAll(databaseAdapter.getAllImageByName(name));
        ArrayList<String> arrayListTheme = new ArrayList<>();
        arrayListTheme.addAll(databaseAdapter.getAllThemeData());

        // Pair every theme with every image name
        Laurompson.arrayListImageDatas = new ArrayList<>();

        // Theme is the outer loop, so cells group by theme: 2 themes and 3 names give 6 cells, the
        // first three under the first theme. The shared list is replaced, not cleared.
        for (int i = 0; i < arrayListTheme.size(); i++) {
            for (int j = 0; j < filesModelses.size(); j++) {
                Laurompson.arrayListImageDatas.add(new Dicknnan(arrayListTheme.get(i), filesModelses.get(j)));
            }
        }
        Log.e("Size", filesModelses.size() + "");

        // The test is on names found, not on pairs: with names but no themes the grid is shown
        // with no cells.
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
            // The TextView is returned as the whole view, so the inflated layout is not shown.
            rootView = textView;
        }
        return rootView;
    }

    /**
     * Grid adapter with one cell per theme/name pair, holding the given list by reference.
     */
    public class OurStoreTheme extends RecyclerView.Adapter<OurStoreTheme.MyviewHolder> {
        private Context mContext;
        ArrayList<Dicknnan> arrayList;
        Bobbin appPrefs;
        int DisplayWidth;

        public OurStoreTheme(Context c, ArrayList<Dicknnan> arrayList) {
            mContext = c;
            this.arrayList = arrayList;
            appPrefs = new Bobbin(mContext);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayWidth = display.getWidth();
        }

        @Override
        public OurStoreTheme.MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_fragment, parent, false);
            MyviewHolder rcv = new MyviewHolder(itemView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(final OurStoreTheme.MyviewHolder holder, final int position) {
            try {
                holder.imgname.setText(arrayList.get(position).getImageName());

                // Square cells one third of the display width, e.g. 360 × 360 on a 1080 px wide
                // screen.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayWidth / 3, DisplayWidth / 3);
                holder.imageView.setLayoutParams(layoutParams);

                // Image URL: download base, Laurompson.Names, theme, "/", name and ".jpg", with
                // spaces as %20, e.g. "Gold Font" and "Anna" end in "Gold%20Font/Anna.jpg".
                Log.e("Url : ", appPrefs.getDownloadURL() + Laurompson.Names + arrayList.get(position).getThemeName().replaceAll(" ", "%20") + "/" + arrayList.get(position).getImageName().replaceAll(" ", "%20") + ".jpg");
                Picasso.with(mContext)
                        .load(appPrefs.getDownloadURL() + Laurompson.Names + arrayList.get(position).getThemeName().replaceAll(" ", "%20") + "/" + arrayList.get(position).getImageName().replaceAll(" ", "%20") + ".jpg")
                        .into(holder.imageView);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            Dicknnan imagesBean = arrayList.get(position);
                            appPrefs.setFragment("DetailMain");
                            AnitaManning homeScreenDetail = new AnitaManning();

                            android.support.v4.app.FragmentManager fragmentManager = getFragmentManager();
                            int backStackCount = fragmentManager.getBackStackEntryCount();
                            // The detail fragment takes MainContainer and goes on the back stack
                            // named by the current entry count, so back returns to this grid.
                            fragmentManager.beginTransaction().replace(R.id.MainContainer, homeScreenDetail).addToBackStack("" + backStackCount).commit();
                            Bundle bundle = new Bundle();
                            // The chosen pair is passed in Laurompson's static fields; TabName is
                            // the name's first character.
                            Laurompson.ImageName = imagesBean.getImageName();
                            Laurompson.ThemeName = imagesBean.getThemeName();
                            Laurompson.TabName = String.valueOf(imagesBean.getImageName().charAt(0));
                            homeScreenDetail.setArguments(bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Errors while binding a cell are logged rather than thrown.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyviewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            TextView imgname;

            public MyviewHolder(View view) {
                super(view);

                imageView = (ImageView) view.findViewById(R.id.grid_item_image);
                imgname = (TextView) view.findViewById(R.id.imgname);

            }
        }
    }
}
