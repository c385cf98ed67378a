/*
 * Drives the ready-names screens with Robolectric: the home activity launches KarynBryant, and the
 * fragment it shows in R.id.MainContainer changes as letters, typed names, cells and Back are
 * pressed. Each test acts on a view, lets Host.idleUntil run, then inspects shown(), the imgname
 * texts of its grid or the static Laurompson.arrayListImageDatas list. The expected data is the
 * synced catalogue that SyncTest also checks, with two themes (Gold, Blue Sky) and five names, so
 * each matching name appears once per theme, theme by theme. Bobbin preferences hold the name of
 * the fragment KarynBryant last showed, and the third test checks that a new KarynBryant opens on
 * it.
 */
package com.torretra.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.Petentiques.Peteundall.AnitaManning;
import com.torretra.nameart.Petentiques.Peteundall.JudithMiller;
import com.torretra.nameart.Rolack.Luciliss;
import com.torretra.nameart.Saltyine.Laurompson;
import com.torretra.nameart.Samanthwn.Darrerass.Boaun;
import com.torretra.nameart.Samanthwn.Darrerass.Bradshaw;
import com.torretra.nameart.Samanthwn.Darrerass.Liseckenridge;
import com.torretra.nameart.Samanthwn.Darrerass.Scoraun;
import com.torretra.nameart.Samanthwn.Jatymal.Harhgrison;
import com.torretra.nameart.Samanthwn.Jatymal.KarynBryant;
import com.torretra.nameart.Samanthwn.Victzeman.Joqtohn;
import com.torretra.nameart.Steelrim.Dicknnan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadyNamesTest {

    @Test
    public void aLetterOpensItsNamesAndACellItsDetail() throws Exception {
        // Under Robolectric the click only records the started intent, so the test builds that
        // activity itself with start(), which also checks that it targets KarynBryant.
        Luciliss home = Host.openSynced().get();
        home.findViewById(R.id.btnReadyNames).performClick();
        KarynBryant tabs = start(shadowOf(home).getNextStartedActivity());
        assertTrue(shown(tabs) instanceof Liseckenridge);
        // Ten preview cells, which is the five synced names in each of the two themes.
        assertEquals(10, ((GridView) tabs.findViewById(R.id.gridPreview)).getCount());

        clickLetter(tabs, "A");
        assertTrue(shown(tabs) instanceof JudithMiller);
        assertEquals(Arrays.asList("Anna", "Adam", "Anna", "Adam"), cellNames(tabs));
        // With one image per cell, index 2 is the third cell, which is named Anna in the list just
        // checked.
        Host.find(shown(tabs).getView(), ImageView.class).get(2).performClick();
        Host.idleUntil(() -> true);
        assertTrue(shown(tabs) instanceof AnitaManning);
        assertEquals("Anna", ((TextView) tabs.findViewById(R.id.detailName)).getText().toString());
        final ImageView image = (ImageView) tabs.findViewById(R.id.detailImage);
        // Waits for the detail image to receive a drawable rather than checking it straight after
        // the fragment switch.
        Host.idleUntil(() -> image.getDrawable() != null);

        // Back walks the fragments in reverse (detail, letter list, preview), and the third Back
        // finishes the activity and starts Luciliss again.
        back(tabs);
        assertTrue(shown(tabs) instanceof JudithMiller);
        back(tabs);
        assertTrue(shown(tabs) instanceof Liseckenridge);
        back(tabs);
        assertTrue(tabs.isFinishing());
        assertEquals(Luciliss.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lettersMatchPrefixesAndTypedNamesMatchExactlyOrInLowerCase() throws Exception {
        KarynBryant tabs = Host.openTabs();

        clickLetter(tabs, "A");
        // Every theme is paired with each name starting with A, theme by theme: Gold/Anna,
        // Gold/Adam, then the same two names for Blue Sky.
        assertEquals(Arrays.asList("Gold/Anna", "Gold/Adam", "Blue Sky/Anna", "Blue Sky/Adam"), pairs(Laurompson.arrayListImageDatas));
        back(tabs);
        clickLetter(tabs, "Z");
        // No synced name starts with Z, so the grid has no cells.
        assertEquals(Collections.emptyList(), cellNames(tabs));
        back(tabs);

        tabs.findViewById(R.id.btnName).performClick();
        Host.idleUntil(() -> true);
        // Bella matches itself and also its lower-case form bella, giving two names per theme;
        // bella lowers to itself, so only one name per theme matches; an unknown or empty name
        // yields nothing.
        assertEquals(Arrays.asList("Gold/Bella", "Gold/bella", "Blue Sky/Bella", "Blue Sky/bella"), typed(tabs, "Bella"));
        assertEquals(Arrays.asList("Gold/bella", "Blue Sky/bella"), typed(tabs, "bella"));
        assertEquals(Collections.emptyList(), typed(tabs, "Nobody"));
        assertEquals(Collections.emptyList(), typed(tabs, ""));

        // Thirteen identical items fed to the Joqtohn adapter give a count of 12, so its count
        // stops at 12 for a 13-item list.
        ArrayList<Dicknnan> many = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            many.add(new Dicknnan("Gold", "Anna"));
        }
        assertEquals(12, new Joqtohn(tabs, R.layout.item_image_fragment, many).getCount());
    }

    @Test
    public void backFromTheNameAndItsDetailReopensTheTabs() throws Exception {
        KarynBryant tabs = Host.openTabs();
        // Read after each step to check which fragment name was stored for KarynBryant's next
        // start.
        Bobbin prefs = new Bobbin(Host.app());
        tabs.findViewById(R.id.btnName).performClick();
        Host.idleUntil(() -> true);
        // Backing out of the name entry screen finishes the tabs activity and starts a new one,
        // with TabMain stored.
        back(tabs);
        assertReopened(tabs, prefs);

        tabs = start(new Intent(Host.app(), KarynBryant.class));
        tabs.findViewById(R.id.btnName).performClick();
        Host.idleUntil(() -> true);
        // Chris gives Gold/Chris then Blue Sky/Chris, so the second image opens the Blue Sky
        // detail.
        typed(tabs, "Chris");
        Host.find(shown(tabs).getView(), ImageView.class).get(1).performClick();
        Host.idleUntil(() -> true);
        assertTrue(shown(tabs) instanceof Bradshaw);
        assertEquals("DetailMain", prefs.getFragment());
        // With DetailMain stored, a fresh KarynBryant opens straight on Bradshaw; the static
        // ThemeName together with the detail's name text must read Blue Sky/Chris.
        KarynBryant detail = start(new Intent(Host.app(), KarynBryant.class));
        assertTrue(shown(detail) instanceof Bradshaw);
        assertEquals("Blue Sky/Chris", Laurompson.ThemeName + "/" + ((TextView) detail.findViewById(R.id.detailName)).getText());
        back(detail);
        assertReopened(detail, prefs);

        // Back from Harhgrison finishes it and starts KarynBryant.
        Harhgrison search = Robolectric.buildActivity(Harhgrison.class).setup().get();
        back(search);
        assertTrue(search.isFinishing());
        assertEquals(KarynBryant.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Every intent the tests follow must target KarynBryant; the activity is then built from that
     * same intent through setup() and visible().
     */
    private KarynBryant start(Intent intent) {
        assertEquals(KarynBryant.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(KarynBryant.class, intent).setup().visible().get();
    }

    private Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    private void clickLetter(KarynBryant tabs, String letter) throws Exception {
        GridView letters = (GridView) tabs.findViewById(R.id.gridLetters);
        // The position is the letter's offset from A, so A clicks position 0 and Z position 25,
        // which assumes the letter grid lists A to Z in order; the view argument is null and the
        // id 0.
        letters.performItemClick(null, letter.charAt(0) - 'A', 0);
        Host.idleUntil(() -> true);
    }

    private List<String> typed(KarynBryant tabs, String name) throws Exception {
        // After an earlier call the Boaun results are shown, so one Back returns to the Scoraun
        // entry field before typing again.
        if (!(shown(tabs) instanceof Scoraun)) {
            back(tabs);
        }
        ((EditText) tabs.findViewById(R.id.editName)).setText(name);
        tabs.findViewById(R.id.btnShow).performClick();
        // Waits until the results fragment replaces the entry fragment, then checks that the grid
        // shows one cell per item in the static list.
        Host.idleUntil(() -> shown(tabs) instanceof Boaun);
        assertEquals(pairs(Laurompson.arrayListImageDatas).size(), cellNames(tabs).size());
        return pairs(Laurompson.arrayListImageDatas);
    }

    private void back(Activity activity) throws Exception {
        activity.onBackPressed();
        Host.idleUntil(() -> true);
    }

    /**
     * Leaving either the name screen or its detail ends in the same state: the activity finishing,
     * TabMain stored and KarynBryant started again.
     */
    private void assertReopened(KarynBryant tabs, Bobbin prefs) {
        assertTrue(tabs.isFinishing());
        assertEquals("TabMain", prefs.getFragment());
        assertEquals(KarynBryant.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    private List<String> cellNames(AppCompatActivity activity) {
        return Host.texts(shown(activity).getView(), R.id.imgname);
    }

    /**
     * Formats each item as theme/name so that theme order and name order are checked together.
     */
    private List<String> pairs(List<Dicknnan> cells) {
        List<String> pairs = new ArrayList<>();
        for (Dicknnan cell : cells) {
            pairs.add(cell.getThemeName() + "/" + cell.getImageName());
        }
        return pairs;
    }
}
