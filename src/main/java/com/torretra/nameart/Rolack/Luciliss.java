/*
 * Stores the download URL and the settings file name from resources in Bobbin before it starts the
 * Gypots service. Host.sync shows the service is built after the file name is set, so that order
 * matters. It then puts the fonts grid into RL_main, and its button marks the TabMain screen
 * before opening KarynBryant.
 */
package com.torretra.nameart.Rolack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torretra.nameart.Blailer.Amandynes;
import com.torretra.nameart.Caleonham.Gypots;
import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.R;
import com.torretra.nameart.Samanthwn.Jatymal.KarynBryant;

/**
 * Launcher: stores the server settings, starts the settings sync and shows the fonts screen; its
 * button opens the ready names.
 */
public class Luciliss extends AppCompatActivity {

    public static AppCompatActivity activity;
    Bobbin appPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the latest created instance in a static, so each new onCreate replaces it.
        activity = Luciliss.this;
        appPrefs = new Bobbin(Luciliss.this);
        // Both values are written on every launch, which overwrites any earlier setting of the
        // download URL or file name.
        appPrefs.setDownloadURL(getString(R.string.download_url));
        appPrefs.setFileName(getString(R.string.file_name));
        // Started only after both preferences are saved, so the service sees this launch's values.
        startService(new Intent(Luciliss.this, Gypots.class));

        getSupportFragmentManager().beginTransaction().replace(R.id.RL_main, new Amandynes(Luciliss.this)).commit();

        findViewById(R.id.btnReadyNames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be stored before KarynBryant starts. Host.openTabs sets the same value
                // before building KarynBryant to reach the TabMain screen.
                appPrefs.setFragment("TabMain");
                startActivity(new Intent(Luciliss.this, KarynBryant.class));
            }
        });
    }
}
