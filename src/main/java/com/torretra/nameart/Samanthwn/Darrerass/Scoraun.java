/*
 * Takes a typed name and opens Boaun in MainContainer with that name under "Title", adding the
 * change to the back stack so back returns here.
 */
package com.torretra.nameart.Samanthwn.Darrerass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torretra.nameart.R;

/**
 * Name screen: the typed name opens Boaun with it as "Title".
 */
public class Scoraun extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_name, container, false);
        final EditText editName = (EditText) rootView.findViewById(R.id.editName);

        rootView.findViewById(R.id.btnShow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boaun boaun = new Boaun();
                Bundle bundle = new Bundle();
                // The text is read when the button is pressed, not when the view is built.
                // Pressing with an empty field passes "".
                bundle.putString("Title", editName.getText().toString());
                boaun.setArguments(bundle);
                // Uses the same depth-based back-stack naming as Liseckenridge.open: the first
                // push is named "0".
                getFragmentManager().beginTransaction().replace(R.id.MainContainer, boaun)
                        .addToBackStack("" + getFragmentManager().getBackStackEntryCount()).commit();
            }
        });
        return rootView;
    }
}
