/*
 * Drives the fonts screen against Host's local server. Host opens and syncs the app, finds buttons
 * and texts in layout order, and completes downloads as the device would. The tests then check the
 * queue order, the extracted files under fontBmp, the list shown, the DOWNLOAD_COMPLETE receivers
 * left registered, dialogs and toasts. The last test exercises Juliond.unzip on its own with a
 * temporary folder.
 */
package com.torretra.nameart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.torretra.nameart.Blailer.Juliond;
import com.torretra.nameart.Caleonham.Gypots;
import com.torretra.nameart.Rolack.Luciliss;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * An installed font is expected here as a folder named after it, such as Club_08/a.png, plus a
     * preview at prev/Club_08.jpg.
     */
    private final File fontBmp = new File(Environment.getExternalStorageDirectory(), ".3DNameMaker4/fontBmp");

    @Test
    public void clickedFontsDownloadOneAfterAnotherAndLeaveTheList() throws Exception {
        Luciliss home = Host.openSynced().get();
        assertEquals(Arrays.asList("Club_08", "Star_12"), fontNames(home));
        // Buttons 1 and 2 are used as the download buttons of the two rows, in order. The request
        // URIs asserted below pin them to Club_08 and Star_12.
        List<Button> buttons = Host.find(home.getWindow().getDecorView(), Button.class);
        buttons.get(1).performClick();
        buttons.get(2).performClick();
        // Two clicks still give one request, so the downloads run one at a time. Request ids count
        // up from 0.
        assertEquals(1, downloads().getRequestCount());
        assertEquals("http://127.0.0.1:8080/Fonts/Club_08/club.zip", uri(0));

        Host.completeDownload(0, DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(new File(fontBmp, "Club_08/a.png").isFile());
        assertTrue(new File(fontBmp, "prev/Club_08.jpg").isFile());
        // Finishing download 0 both installs Club_08 and starts the queued Star_12 as request 1.
        assertEquals(2, downloads().getRequestCount());
        assertEquals("http://127.0.0.1:8080/Fonts/Star_12/star.zip", uri(1));

        Host.completeDownload(1, DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(new File(fontBmp, "Star_12/a.png").isFile());
        assertEquals(new ArrayList<String>(), fontNames(home));
        // After the last download, the list is empty and no receiver is left. No dialog is
        // showing, and the home activity stays open.
        assertTrue(receivers().isEmpty());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertFalse(home.isFinishing());
    }

    @Test
    public void aLayoutPassDuringTheQueueKeepsTheQueuedFonts() throws Exception {
        Host.openSynced();
        // A three-font settings file is served through EXTRA. The service syncs it, and a fresh
        // home screen then lists three rows to click.
        Host.EXTRA.put("/three.json", "{\"VersionCode\":\"4\",\"Fonts\":[{\"FontName\":\"Club_08\"},{\"FontName\":\"Star_12\"},"
                + "{\"FontName\":\"Wave_05\"}],\"Names\":[],\"ReadyNames\":{\"FontsNamess\":[]}}");
        ServiceController<Gypots> sync = Host.sync("three.json");
        Host.idleUntil(() -> shadowOf(sync.get()).isStoppedBySelf());
        Luciliss home = Robolectric.buildActivity(Luciliss.class).setup().visible().get();
        List<Button> buttons = Host.find(home.getWindow().getDecorView(), Button.class);
        buttons.get(1).performClick();
        buttons.get(2).performClick();
        buttons.get(3).performClick();

        Host.completeDownload(0, DownloadManager.STATUS_SUCCESSFUL);
        // A layout pass, which RecyclerView makes at any time, drops the installed font.
        ((RecyclerView) home.findViewById(R.id.LL_NoDataFound)).getAdapter().getItemCount();
        Host.completeDownload(1, DownloadManager.STATUS_SUCCESSFUL);
        // The third queued font must still be requested as id 2, even though the first one dropped
        // out of the list in between.
        assertEquals("http://127.0.0.1:8080/Fonts/Wave_05/wave.zip", uri(2));
    }

    @Test
    public void aFailedDownloadOrABrokenPackInstallsNothingAndAClickTriesAgain() throws Exception {
        Luciliss home = Host.openSynced().get();
        Button club = Host.find(home.getWindow().getDecorView(), Button.class).get(1);
        club.performClick();
        // A failed download installs nothing, keeps both rows and unregisters the receiver.
        Host.completeDownload(0, DownloadManager.STATUS_FAILED);
        assertFalse(new File(fontBmp, "Club_08").exists());
        assertEquals(Arrays.asList("Club_08", "Star_12"), fontNames(home));
        assertTrue(receivers().isEmpty());

        club.performClick();
        // Serves text in place of the archive, so the finished download is not a zip. The entry is
        // removed in finally, so the retry and later tests get the real file again.
        Host.EXTRA.put("/Fonts/Club_08/club.zip", "not a zip");
        try {
            Host.completeDownload(1, DownloadManager.STATUS_SUCCESSFUL);
        } finally {
            Host.EXTRA.remove("/Fonts/Club_08/club.zip");
        }
        assertFalse(new File(fontBmp, "Club_08").exists());
        assertTrue(receivers().isEmpty());
        // A broken pack shows no toast and leaves no folder or receiver behind.
        assertNull(ShadowToast.getTextOfLatestToast());

        club.performClick();
        // Host.completeDownload writes with CREATE_NEW, so this succeeds only if nothing is at
        // request 2's destination.
        Host.completeDownload(2, DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(new File(fontBmp, "Club_08/a.png").isFile());
        assertEquals(Arrays.asList("Star_12"), fontNames(home));
        // Only a successful install shows this toast and removes the font from the list.
        assertEquals("Fonts is save in librery", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void unzipExtractsNestedEntriesByteForByte() throws Exception {
        // A fixed seed of 7 makes the 20000 bytes the same on every run. At more than twice the
        // 8192-byte buffer, they exercise a partial last read.
        byte[] data = new byte[20000];
        new Random(7).nextBytes(data);
        File zip = temp.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("Pack/"));
            // No directory entries exist for deep or er, so unzip must create these parent folders
            // itself.
            out.putNextEntry(new ZipEntry("Pack/deep/er/glyph.bin"));
            out.write(data);
            // An empty directory entry must still become a folder.
            out.putNextEntry(new ZipEntry("Pack/empty/"));
        }
        File target = temp.newFolder("out");
        Juliond.unzip(zip, target.getPath() + "/");

        assertArrayEquals(data, Files.readAllBytes(new File(target, "Pack/deep/er/glyph.bin").toPath()));
        assertTrue(new File(target, "Pack/empty").isDirectory());
    }

    private List<String> fontNames(Luciliss home) {
        // The names shown in the rows: every TextView with id fontName, in layout order.
        return Host.texts(home.getWindow().getDecorView(), R.id.fontName);
    }

    private org.robolectric.shadows.ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) Host.app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private String uri(long id) {
        // The source URI of the download request with the given id.
        return shadowOf(downloads().getRequest(id)).getUri().toString();
    }

    private List<?> receivers() {
        // The receivers still registered for DOWNLOAD_COMPLETE. An empty list shows the app has
        // unregistered after finishing.
        return shadowOf(Host.app()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
