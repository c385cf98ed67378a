/*
 * Does the same startup as Harhgrison: it stores the screen size, rebuilds the shared
 * theme-by-image search list and creates a Davidrinkley. It then picks its first fragment from a
 * value stored through Bobbin. "TabMain" shows Liseckenridge and "DetailMain" shows Bradshaw. Back
 * handling uses that stored value as a loop. From Scoraun or Bradshaw, the code writes "TabMain"
 * and restarts this same activity, which then opens on Liseckenridge. From Liseckenridge, back
 * leaves to Luciliss.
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
import com.torretra.nameart.Rolack.Luciliss;
import com.torretra.nameart.Saltyine.Davidrinkley;
import com.torretra.nameart.Saltyine.Kathyock;
import com.torretra.nameart.Saltyine.Laurompson;
import com.torretra.nameart.Samanthwn.Darrerass.Bradshaw;
import com.torretra.nameart.Samanthwn.Darrerass.Liseckenridge;
import com.torretra.nameart.Samanthwn.Darrerass.Scoraun;
import com.torretra.nameart.Steelrim.Dicknnan;

import java.util.ArrayList;

public class KarynBryant extends AppCompatActivity {
    Context mContext;
    public static AppCompatActivity activity = null;

    Blatner databaseAdapter;
    Display display ;

    Bobbin appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_image);
        mContext = KarynBryant.this;
        activity =KarynBryant.this;
        appPrefs = new Bobbin(KarynBryant.this);
        display = getWindowManager().getDefaultDisplay();
        Kathyock.displayWidth = display.getWidth();
        Kathyock.displayHeight = display.getHeight();
        bindView();




        new Davidrinkley(activity);

        // If the stored value matches neither string, no fragment is added from here and the
        // container stays empty.
        if (appPrefs.getFragment().equals("TabMain"))
        {
            FragmentManager fragmentManager=getSupportFragmentManager();
            Liseckenridge readyImage=new Liseckenridge();
            fragmentManager.beginTransaction()
                    .replace(R.id.MainContainer, readyImage)
                    .commit();

        }else if (appPrefs.getFragment().equals("DetailMain"))
        {
            FragmentManager fragmentManager=getSupportFragmentManager();
            Bradshaw readyImage=new Bradshaw();
            fragmentManager.beginTransaction()
                    .replace(R.id.MainContainer, readyImage)
                    .commit();

        }





    }

    private void bindView() {
        databaseAdapter=new Blatner(KarynBryant.this);

        // Both shared lists are reset before refilling, so earlier entries do not carry over.
        Laurompson.arrayListImageDatas=new ArrayList<>();
        Laurompson.arrayListSearchImageData=new ArrayList<>();

        ArrayList<String> arrayListTheme=new ArrayList<>();
        arrayListTheme.addAll(databaseAdapter.getAllThemeData());



        ArrayList<String> arrayListAllImages=new ArrayList<>();
        arrayListAllImages.addAll(databaseAdapter.getAllImage());


        // Every theme is paired with every image. For example, 4 themes and 5 images give 20
        // entries, grouped by theme.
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


        // Liseckenridge is the top level of this screen, so back closes it and moves to Luciliss.
        if (f instanceof Liseckenridge) {

            finish();
            Intent intent=new Intent(KarynBryant.this, Luciliss.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);



        }else  if (f instanceof Scoraun)
        {
            finish();
            // "TabMain" must be saved before the restart, because the new instance's onCreate
            // reads it to choose Liseckenridge. A second back press from there then reaches
            // Luciliss.
            appPrefs.setFragment("TabMain");
            Intent intent=new Intent(KarynBryant.this, KarynBryant.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);


        } else  if (f instanceof Bradshaw)
        {
            finish();

            // Same path as the Scoraun case: Bradshaw leads back to this activity opened on
            // Liseckenridge.
            appPrefs.setFragment("TabMain");
            Intent intent=new Intent(KarynBryant.this, KarynBryant.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);



        }  else {




            // Any other fragment, or none, gets the default back behaviour.
            super.onBackPressed();
        }

    }
}
