/*
 * Shows a search screen: a three-column grid of name images with a banner ad above it and a search
 * field in the action bar. onCreateView loads the image names from Blatner and, when there are
 * any, fills the grid from the shared list Laurompson.arrayListSearchImageData. Each change of the
 * search text calls onQueryTextChange, which pairs the matching names with every theme, stores the
 * pairs in Laurompson.arrayListImageDatas and attaches a new adapter. Tapping a cell writes the
 * chosen pair into Laurompson's static fields and swaps in the AnitaManning detail fragment.
 */
package com.torretra.nameart.Petentiques.Peteundall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.torretra.nameart.Anthony.Blatner;
import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.R;
import com.torretra.nameart.Saltyine.Davidrinkley;
import com.torretra.nameart.Saltyine.Laurompson;
import com.torretra.nameart.Samanthwn.Jatymal.Harhgrison;
import com.torretra.nameart.Steelrim.Dicknnan;

import java.util.ArrayList;

public class JoeMurray extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Source of image names and theme names for the grid and for each query.
     */
    Blatner databaseAdapter;
    ArrayList<String> SearchData;
    /**
     * Image names from the last database read; refilled with the matches on every non-empty query
     * before they are paired with themes.
     */
    ArrayList<String> filesModelses;
    /**
     * Adapter attached to the grid; each query change replaces it with a new one rather than
     * updating it.
     */
    OurStoreTheme photoStreamAdapter;
    RecyclerView gridView;
    SearchView searchView;

    public JoeMurray() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        getActivity().setTitle("Search");

        // The Facebook SDK is initialised on each view creation, before activateApp logs the app
        // activation.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        AppEventsLogger.activateApp(getActivity());

        AdSettings.addTestDevice(Laurompson.TestDeviceFB);
        Davidrinkley.loadADAudiounce();
        final RelativeLayout RL_BannerAd = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Laurompson.AM_BANNER_ON_HOME);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(Laurompson.TestDeviceID)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    // Clearing first lets a later onAdLoaded, such as after a refresh, add the
                    // same AdView again without an already-has-a-parent error; the catch keeps any
                    // failure here out of the fragment.
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        gridView = (RecyclerView) rootView.findViewById(R.id.LL_NoDataFound);
        databaseAdapter = new Blatner(getActivity());
        filesModelses = new ArrayList<>();
        filesModelses.clear();
        // Only the size of this list decides below whether the grid gets an adapter; the grid
        // itself shows Laurompson.arrayListSearchImageData.
        filesModelses.addAll(databaseAdapter.getAllImage());

        if (filesModelses.size() > 0) {
            // Three columns, matching the DisplayWidth / 3 square cells set in the adapter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            gridView.setLayoutManager(gridLayoutManager);
            photoStreamAdapter = new OurStoreTheme(getActivity(), Laurompson.arrayListSearchImageData);
            gridView.setAdapter(photoStreamAdapter);
        } else {
            // With no images, this message is shown above the empty grid.
            TextView textView = new TextView(getActivity());
            textView.setTextColor(Color.BLACK);
            textView.setText("No Record Found");
            ((ViewGroup) rootView).addView(textView, 0);
        }

        ShowHomeButton();
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Shows the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home; the host
     * must be an AppCompatActivity with a support action bar.
     */
    public void ShowHomeButton() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items added by the activity or other fragments, so only the search menu's items
        // show.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The activity is finished before Harhgrison is started, so the back key from
                // Harhgrison does not return to this screen.
                getActivity().finish();
                Intent intent = new Intent(getActivity(), Harhgrison.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
        // Other items, and home after the handling above, go on to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // false lets the SearchView run its default submit action; filtering happens on each text
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query shows again the list the screen opened with,
        // Laurompson.arrayListSearchImageData, rather than reloading it from the database.
        if (newText.equals("")) {

            if (Laurompson.arrayListSearchImageData.size() > 0) {
                photoStreamAdapter = new OurStoreTheme(getActivity(), Laurompson.arrayListSearchImageData);
                gridView.setAdapter(photoStreamAdapter);
            } else {
                TextView textView = new TextView(getActivity());
                textView.setTextColor(Color.BLACK);
                textView.setText("No Record Found");

            }

        } else {

            // Fetch the image names matching the query
            filesModelses.clear();
            filesModelses.addAll(databaseAdapter.searchData(newText));


            ArrayList<String> arrayListTheme = new ArrayList<>();
            arrayListTheme.addAll(databaseAdapter.getAllThemeData());

            // Pair every theme with every matching image name
            Laurompson.arrayListImageDatas = new ArrayList<>();
            // Themes form the outer loop, so cells are grouped by theme: themes A, B and names x,
            // y give (A,x), (A,y), (B,x), (B,y); m themes and n names give m × n cells. A new list
            // is assigned, so an adapter still holding the old one is unchanged.
            for (int i = 0; i < arrayListTheme.size(); i++) {
                for (int j = 0; j < filesModelses.size(); j++) {
                    Laurompson.arrayListImageDatas.add(new Dicknnan(arrayListTheme.get(i), filesModelses.get(j)));
                }
            }

            if (Laurompson.arrayListImageDatas.size() > 0) {
                photoStreamAdapter = new OurStoreTheme(getActivity(), Laurompson.arrayListImageDatas);
                gridView.setAdapter(photoStreamAdapter);
            } else {
                // No match: the grid is emptied, so the previous query's cells do not stay.
                gridView.setAdapter(new OurStoreTheme(getActivity(), Laurompson.arrayListImageDatas));
                TextView textView = new TextView(getActivity());
                textView.setTextColor(Color.BLACK);
                textView.setText("No Record Found");
            }
        }
        // false leaves the change to the SearchView's default handling.
        return false;
    }

    /**
     * Grid adapter with one cell per theme/name pair; it keeps the list it is given by reference.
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

                // Each cell is a square one third of the screen wide: on a 1080 px display that is
                // 360 × 360, with integer division dropping any remainder.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayWidth / 3, DisplayWidth / 3);
                holder.imageView.setLayoutParams(layoutParams);

                // URL is the download base, then Laurompson.Names, the theme, "/", the name and
                // ".jpg", with only spaces turned into %20: theme "Gold Font" and name "Anna" end
                // in "Gold%20Font/Anna.jpg".
                Log.e("Url : ", appPrefs.getDownloadURL() + Laurompson.Names + arrayList.get(position).getThemeName().replaceAll(" ", "%20") + "/" + arrayList.get(position).getImageName().replaceAll(" ", "%20") + ".jpg");
                Picasso.with(mContext)
                        .load(appPrefs.getDownloadURL() + Laurompson.Names + arrayList.get(position).getThemeName().replaceAll(" ", "%20") + "/" + arrayList.get(position).getImageName().replaceAll(" ", "%20") + ".jpg")
                        .into(holder.imageView);

                // position is captured when the cell is bound; the tap reads the pair at that
                // index.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            Dicknnan imagesBean = arrayList.get(position);
                            appPrefs.setFragment("DetailMain");
                            AnitaManning homeScreenDetail = new AnitaManning();

                            android.support.v4.app.FragmentManager fragmentManager = getFragmentManager();
                            int backStackCount = fragmentManager.getBackStackEntryCount();
                            // The detail fragment replaces MainContainer and is pushed on the back
                            // stack under the current entry count, e.g. "2" when two entries
                            // exist, so back returns to this grid.
                            fragmentManager.beginTransaction().replace(R.id.MainContainer, homeScreenDetail).addToBackStack("" + backStackCount).commit();
                            Bundle bundle = new Bundle();
                            // The detail screen reads the chosen pair from Laurompson's static
                            // fields; TabName is the name's first character, e.g. "A" for "Anna".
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
                // A failure while binding is logged, leaving that cell partly bound instead of
                // ending the app.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        /**
         * Holds one cell's image and caption views, looked up once when the row is inflated.
         */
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
