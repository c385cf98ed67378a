/*
 * Checks the search screen inside KarynBryant: a button shows the JoeMurray fragment and a
 * SearchView, whose query text narrows the grid of name cells. query() sets the text without
 * submitting it, and cells() reads the imgname texts of whatever fragment sits in
 * R.id.MainContainer. The tabs field is set only by openSearch() and is read by every helper, so
 * each test must call openSearch first.
 */
package com.torretra.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.SearchView;

import com.torretra.nameart.Petentiques.Peteundall.AnitaManning;
import com.torretra.nameart.Petentiques.Peteundall.JoeMurray;
import com.torretra.nameart.Samanthwn.Jatymal.Harhgrison;
import com.torretra.nameart.Samanthwn.Jatymal.KarynBryant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private KarynBryant tabs;

    @Test
    public void theSearchFieldFiltersTheGridAndUpOpensTheTabs() throws Exception {
        openSearch();
        assertEquals(10, cells().size());
        // Matching ignores case and accepts any substring: ELL finds Bella and bella in both
        // themes.
        assertEquals(Arrays.asList("Bella", "bella", "Bella", "bella"), query("ELL"));
        assertEquals(Arrays.asList("Chris", "Chris"), query("hri"));

        Host.find(shown().getView(), ImageView.class).get(1).performClick();
        Host.idleUntil(() -> shown() instanceof AnitaManning);
        // Back from the detail returns to the search fragment, not to the tabs.
        tabs.onBackPressed();
        Host.idleUntil(() -> shown() instanceof JoeMurray);

        // The action bar's home item finishes the activity and starts Harhgrison.
        shadowOf(tabs).clickMenuItem(android.R.id.home);
        assertTrue(tabs.isFinishing());
        assertEquals(Harhgrison.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noMatchEmptiesTheGridAndAClearedQueryShowsEveryName() throws Exception {
        openSearch();
        assertEquals(Arrays.asList("Anna", "Anna"), query("nn"));
        assertEquals(Collections.emptyList(), query("xyz"));
        // Repeating nn after a no-match query gives the same two cells, so each query filters the
        // full list rather than the last result; an empty query brings back all ten.
        assertEquals(Arrays.asList("Anna", "Anna"), query("nn"));
        assertEquals(10, query("").size());
    }

    private void openSearch() throws Exception {
        tabs = Host.openTabs();
        tabs.findViewById(R.id.btnSearch).performClick();
        // The wait needs the SearchView as well as the fragment, because query() takes the first
        // SearchView found in the window and would fail on an empty list.
        Host.idleUntil(() -> shown() instanceof JoeMurray
                && !Host.find(tabs.getWindow().getDecorView(), SearchView.class).isEmpty());
    }

    private List<String> query(String text) throws Exception {
        Host.find(tabs.getWindow().getDecorView(), SearchView.class).get(0).setQuery(text, false);
        Host.idleUntil(() -> true);
        return cells();
    }

    private List<String> cells() {
        return Host.texts(shown().getView(), R.id.imgname);
    }

    private Fragment shown() {
        return tabs.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }
}
