/*
 * Shows one ready name: the name as text, and its picture loaded by Picasso from a path built out
 * of the shared statics. Laurompson.ThemeName and Laurompson.ImageName must be set before this
 * fragment builds its view, as Liseckenridge does just before opening it. A null in either field
 * fails at replaceAll.
 */
package com.torretra.nameart.Petentiques.Peteundall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.R;
import com.torretra.nameart.Saltyine.Laurompson;

/**
 * Detail screen: the image of Laurompson.ThemeName and Laurompson.ImageName, with the name under
 * it.
 */
public class AnitaManning extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail, container, false);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.detailImage);
        TextView detailName = (TextView) rootView.findViewById(R.id.detailName);

        detailName.setText(Laurompson.ImageName);
        // The URL is the stored download URL, then Names/, then theme, slash, image and .jpg, with
        // spaces made %20. Theme "Love Names" and image "Anna" give Names/Love%20Names/Anna.jpg
        // after the download URL. Picasso loads it asynchronously into the view.
        Picasso.with(getActivity())
                .load(new Bobbin(getActivity()).getDownloadURL() + Laurompson.Names + Laurompson.ThemeName.replaceAll(" ", "%20") + "/" + Laurompson.ImageName.replaceAll(" ", "%20") + ".jpg")
                .into(imageView);
        return rootView;
    }
}
