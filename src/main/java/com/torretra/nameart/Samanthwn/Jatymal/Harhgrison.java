/*
 * Starts the app's image screen: it records the screen size in shared static fields, fills a
 * shared search list from the database adapter, and shows a Liseckenridge fragment in
 * MainContainer. The search list holds every pairing of a stored theme with a stored image.
 * Pressing back while Liseckenridge is shown closes this screen and opens KarynBryant; otherwise
 * the default back handling runs.
 */
package com.torretra.nameart.Samanthwn.Jatymal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;

import com.torretra.nameart.Anthony.Blatner;
import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.R;
import com.torretra.nameart.Saltyine.Davidrinkley;
import com.torretra.nameart.Saltyine.Kathyock;
import com.torretra.nameart.Saltyine.Laurompson;
import com.torretra.nameart.Samanthwn.Darrerass.Liseckenridge;
import com.torretra.nameart.Steelrim.Dicknnan;

import java.util.ArrayList;

public class Harhgrison extends AppCompatActivity {
    Context mContext;
    /**
     * Static reference set in onCreate, so it points at the most recently created instance; that
     * reference is what Davidrinkley receives.
     */
    public static AppCompatActivity activity = null;

    Blatner databaseAdapter;
    Display display ;

    Bobbin appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_image);
        mContext = Harhgrison.this;
        activity =Harhgrison.this;
        appPrefs = new Bobbin(Harhgrison.this);
        display = getWindowManager().getDefaultDisplay();
        // Stored in static fields so other code can read the screen size without its own Display.
        Kathyock.displayWidth = display.getWidth();
        Kathyock.displayHeight = display.getHeight();
        // Runs before the fragment transaction below, so the shared lists are rebuilt before
        // Liseckenridge is added.
        bindView();


        new Davidrinkley(activity);



        FragmentManager fragmentManager=getSupportFragmentManager();
        Liseckenridge readyImage=new Liseckenridge();
        fragmentManager.beginTransaction()
                .replace(R.id.MainContainer, readyImage)
                .commit();

    }

    private void bindView() {
        databaseAdapter=new Blatner(Harhgrison.this);

        // Both static lists are replaced with new empty lists on each creation, so entries from an
        // earlier instance do not pile up; arrayListImageDatas is left empty here.
        Laurompson.arrayListImageDatas=new ArrayList<>();
        Laurompson.arrayListSearchImageData=new ArrayList<>();

        ArrayList<String> arrayListTheme=new ArrayList<>();
        arrayListTheme.addAll(databaseAdapter.getAllThemeData());


        ArrayList<String> arrayListAllImages=new ArrayList<>();
        arrayListAllImages.addAll(databaseAdapter.getAllImage());


        // Cross product in theme-major order: 2 themes and 3 images give 6 entries, with theme 1
        // paired with images 1 to 3 before theme 2. If either list is empty, the search list stays
        // empty.
        for (int i=0;i<arrayListTheme.size();i++)
        {
            for (int j=0;j<arrayListAllImages.size();j++)
            {
                Laurompson.arrayListSearchImageData.add(new Dicknnan(arrayListTheme.get(i),arrayListAllImages.get(j)));
            }
        }

    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.MainContainer);


        if (f instanceof Liseckenridge) {

            // This screen is closed before the next one starts, so back from KarynBryant will not
            // return here.
            finish();
            Intent intent=new Intent(Harhgrison.this, KarynBryant.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);



        } else {
            super.onBackPressed();
        }

    }
}
