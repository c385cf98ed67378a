/*
 * Puts twelve entries through Blughge in a five-column grid and checks the adapter's behaviour.
 * Only ten labels appear, and every icon gets a drawable from the server that Host starts.
 * Clicking the fourth icon must start a view intent for that entry's market details page.
 */
package com.torretra.nameart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.torretra.nameart.Anthony.Blughge;
import com.torretra.nameart.Budklig.Eriolling.Alafair;
import com.torretra.nameart.Rolack.Luciliss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void theRowShowsTenEntriesWithTheirIconsAndOpensTheirStorePages() throws Exception {
        // Starts the local server so the icon files named below can be fetched.
        Host.serve();
        Luciliss activity = Robolectric.buildActivity(Luciliss.class).setup().get();
        ArrayList<Alafair> apps = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Names alternate with i % 2: i = 3 gives icon2.jpg, "App 3" and package
            // com.example.app3.
            apps.add(new Alafair("icon" + (1 + i % 2) + ".jpg", "App " + i, "com.example.app" + i));
        }
        RecyclerView row = new RecyclerView(activity, null);
        row.setLayoutManager(new GridLayoutManager(activity, 5));
        row.setAdapter(new Blughge(apps, activity));

        // Twelve entries are given, but only ten label views with id text_vertival_image are
        // created.
        assertEquals(10, Host.texts(row, R.id.text_vertival_image).size());
        // Polls the main looper for up to 20 seconds until every ImageView in the row holds a
        // loaded drawable.
        Host.idleUntil(() -> Host.find(row, ImageView.class).stream().allMatch(icon -> icon.getDrawable() != null));

        // The fourth ImageView in layout order belongs to entry 3, so the started intent must
        // carry com.example.app3.
        Host.find(row, ImageView.class).get(3).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app3", store.getDataString());
    }
}
