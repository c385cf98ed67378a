/*
 * Runs the Gypots service against settings JSON served through Host and checks what it writes: the
 * version strings in Bobbin preferences and the font, theme and name lists read back through
 * Blatner. Each run is started by Host.open or Host.sync and awaited until the service stops
 * itself, and then the stored data is compared. The later tests first reach the synced state of
 * the first test, then serve extra files from Host.EXTRA to show that a list is replaced only when
 * its entry count changes, and that incomplete or unreachable settings leave the lists as they
 * were.
 */
package com.torretra.nameart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.torretra.nameart.Anthony.Blatner;
import com.torretra.nameart.Caleonham.Gypots;
import com.torretra.nameart.Jennown.Bobbin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * Both are built per test instance from the application context, so they read whatever the
     * service wrote during that test.
     */
    private final Blatner db = new Blatner(Host.app());
    private final Bobbin prefs = new Bobbin(Host.app());

    @Test
    public void startFillsTheCatalogueFromTheSettingsAndStops() throws Exception {
        Host.serve();
        ServiceController<Gypots> sync = Host.open();
        Host.idleUntil(() -> shadowOf(sync.get()).isStoppedBySelf());

        assertEquals("3", prefs.getCurrentVersion());
        // The base version is left empty after a first sync.
        assertEquals("", prefs.getbaseVersion());
        assertEquals(Arrays.asList("Club_08", "Star_12"), new ArrayList<>(db.getAllData()));
        assertEquals(Arrays.asList("Gold", "Blue Sky"), new ArrayList<>(db.getAllThemeData()));
        assertEquals(Arrays.asList("Anna", "Adam", "Bella", "bella", "Chris"), new ArrayList<>(db.getAllImage()));
    }

    @Test
    public void aTableIsRebuiltOnlyWhenItsCountDiffers() throws Exception {
        Host.openSynced();
        // Compared with the synced state: 2 fonts as before, 3 themes instead of 2 and 1 name
        // instead of 5. So only themes and names are rebuilt, and the two old font names stay even
        // though the new file lists other ones.
        Host.EXTRA.put("/counts.json", "{\"VersionCode\":\"4\",\"Fonts\":[{\"FontName\":\"Rose_01\"},{\"FontName\":\"Leaf_02\"}],"
                + "\"Names\":[{\"ThemeNames\":\"Red\"},{\"ThemeNames\":\"Green\"},{\"ThemeNames\":\"Blue\"}],"
                + "\"ReadyNames\":{\"FontsNamess\":[{\"name\":\"Zoe\"}]}}");
        ServiceController<Gypots> counts = Host.sync("counts.json");
        Host.idleUntil(() -> shadowOf(counts.get()).isStoppedBySelf());

        assertEquals("4", prefs.getCurrentVersion());
        assertEquals(Arrays.asList("Club_08", "Star_12"), new ArrayList<>(db.getAllData()));
        assertEquals(Arrays.asList("Red", "Green", "Blue"), new ArrayList<>(db.getAllThemeData()));
        assertEquals(Arrays.asList("Zoe"), new ArrayList<>(db.getAllImage()));
    }

    @Test
    public void brokenSettingsOrNoServerChangeNoTable() throws Exception {
        Host.openSynced();
        List<String> fonts = new ArrayList<>(db.getAllData());
        List<String> themes = new ArrayList<>(db.getAllThemeData());
        List<String> names = new ArrayList<>(db.getAllImage());
        // The font count of 1 differs from 2, yet with Names empty and no ReadyNames section the
        // font list is unchanged; only the version moves to 5.
        Host.EXTRA.put("/partial.json", "{\"VersionCode\":\"5\",\"Fonts\":[{\"FontName\":\"Rose_01\"}],\"Names\":[]}");
        ServiceController<Gypots> partial = Host.sync("partial.json");
        Host.idleUntil(() -> shadowOf(partial.get()).isStoppedBySelf());
        assertEquals("5", prefs.getCurrentVersion());
        assertEquals(fonts, new ArrayList<>(db.getAllData()));

        // Each list holds an empty object without its key. Every count differs from the stored
        // one, yet no list changes, and the version check after the next step reads 6.
        Host.EXTRA.put("/broken.json", "{\"VersionCode\":\"6\",\"Fonts\":[{\"FontName\":\"Rose_01\"},{},{\"FontName\":\"Leaf_02\"}],"
                + "\"Names\":[{\"ThemeNames\":\"Red\"},{},{\"ThemeNames\":\"Blue\"}],\"ReadyNames\":{\"FontsNamess\":[{\"name\":\"Zoe\"},{}]}}");
        ServiceController<Gypots> broken = Host.sync("broken.json");
        Host.idleUntil(() -> shadowOf(broken.get()).isStoppedBySelf());
        assertEquals(fonts, new ArrayList<>(db.getAllData()));
        assertEquals(themes, new ArrayList<>(db.getAllThemeData()));
        assertEquals(names, new ArrayList<>(db.getAllImage()));

        // Points downloads at loopback port 1, where the request is expected to fail. The test
        // does not wait for the service to stop; it idles two seconds, then expects version 6, the
        // same fonts and 5 rows in FontsNameMaster.
        prefs.setDownloadURL("http://127.0.0.1:1/");
        Host.sync("settings.json");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("6", prefs.getCurrentVersion());
        assertEquals(fonts, new ArrayList<>(db.getAllData()));
        assertEquals(5, db.getNoOfRecord("FontsNameMaster"));
    }
}
