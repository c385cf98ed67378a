/*
 * Wires the ready-names home screen. The search and name buttons open fresh fragments. Tapping a
 * letter opens JudithMiller with that letter under "Title". Tapping a preview picks a Dicknnan
 * from the shared search list and opens the detail screen. Every target goes through open, so the
 * back button returns here.
 */
package com.torretra.nameart.Samanthwn.Darrerass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.Petentiques.Peteundall.AnitaManning;
import com.torretra.nameart.Petentiques.Peteundall.JoeMurray;
import com.torretra.nameart.Petentiques.Peteundall.JudithMiller;
import com.torretra.nameart.R;
import com.torretra.nameart.Saltyine.Joyothers;
import com.torretra.nameart.Saltyine.Laurompson;
import com.torretra.nameart.Samanthwn.Victzeman.Joqtohn;
import com.torretra.nameart.Steelrim.Dicknnan;

/**
 * TabMain screen: the search and name buttons, the letters A to Z and a preview grid of the ready
 * names. Each opens its screen in R.id.MainContainer on the back stack.
 */
public class Liseckenridge extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ready_image, container, false);

        rootView.findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new JoeMurray());
            }
        });
        rootView.findViewById(R.id.btnName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new Scoraun());
            }
        });

        // Final so the click listener can read it. The adapter and the click handler share its
        // categoriesArray, so a position always maps to the letter shown there.
        final Joyothers joyothers = new Joyothers();
        GridView gridLetters = (GridView) rootView.findViewById(R.id.gridLetters);
        gridLetters.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, joyothers.categoriesArray));
        gridLetters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JudithMiller judithMiller = new JudithMiller();
                Bundle bundle = new Bundle();
                // Uses the same "Title" key that Scoraun passes to Boaun.
                bundle.putString("Title", joyothers.categoriesArray.get(position));
                judithMiller.setArguments(bundle);
                open(judithMiller);
            }
        });

        GridView gridPreview = (GridView) rootView.findViewById(R.id.gridPreview);
        // The grid shows the static list Laurompson.arrayListSearchImageData, and the click below
        // indexes that same list. Positions only match while nothing changes the list between
        // display and tap. If the list is empty, the grid shows nothing and no click can arrive.
        gridPreview.setAdapter(new Joqtohn(getActivity(), R.layout.item_image_fragment, Laurompson.arrayListSearchImageData));
        gridPreview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Dicknnan imagesBean = Laurompson.arrayListSearchImageData.get(position);
                // The "DetailMain" mark and both statics are set before open, because AnitaManning
                // reads ThemeName and ImageName only when it builds its view.
                new Bobbin(getActivity()).setFragment("DetailMain");
                Laurompson.ImageName = imagesBean.getImageName();
                Laurompson.ThemeName = imagesBean.getThemeName();
                open(new AnitaManning());
            }
        });
        return rootView;
    }

    /**
     * Replaces whatever is in MainContainer and pushes the change on the back stack. The entry is
     * named after the stack's current depth: "0" for the first push, "1" for the next.
     */
    private void open(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.MainContainer, fragment)
                .addToBackStack("" + getFragmentManager().getBackStackEntryCount()).commit();
    }
}
