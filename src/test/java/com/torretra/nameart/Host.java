package com.torretra.nameart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torretra.nameart.Caleonham.Gypots;
import com.torretra.nameart.Jennown.Bobbin;
import com.torretra.nameart.Rolack.Luciliss;
import com.torretra.nameart.Samanthwn.Jatymal.KarynBryant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a run: the stand-in server on 127.0.0.1:8080, the main looper, the service
 * that the app starts and the device's side of a download.
 */
public class Host {
    /**
     * Resolved against the working directory of the test run.
     */
    public static final File SERVER = new File("stubs/server");
    /** Bodies a test serves beside stubs/server, by path. */
    public static final Map<String, String> EXTRA = new ConcurrentHashMap<>();
    private static HttpServer server;

    /**
     * Synchronized and idempotent: one server per JVM on the fixed port 8080, since a second bind
     * would fail. The server is never stopped.
     */
    public static synchronized void serve() throws Exception {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            byte[] body = served(exchange.getRequestURI().getPath());
            if (body != null) {
                // The length is known, so the body is sent with a fixed length; 404 with -1 sends
                // no body.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    /** The body the server serves at path: a test's own beside stubs/server, or null. */
    private static byte[] served(String path) throws IOException {
        File file = new File(SERVER, path);
        // EXTRA wins over files, so a test can override a stub such as "/Fonts/Club_08/club.zip".
        // The leading "/" still resolves under SERVER, e.g. stubs/server/three.json.
        return EXTRA.containsKey(path) ? EXTRA.get(path).getBytes("UTF-8") : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    /** Runs the main looper and its clock until done holds, for at most 20 seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time because idleFor advances only the looper's clock. Each
        // round gives the looper 50 ms and other threads 20 ms of real time.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Runs whatever the last step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the app as a user does and returns the service it started, created by the host. */
    public static ServiceController<Gypots> open() {
        // Robolectric only records startService, so the service is built from the recorded intent
        // and sees what the app sent.
        Robolectric.buildActivity(Luciliss.class).setup();
        Intent started = shadowOf(app()).getNextStartedService();
        return Robolectric.buildService(Gypots.class, started).create();
    }

    /** Syncs the settings file fileName, as the service that the app starts does. */
    public static ServiceController<Gypots> sync(String fileName) {
        // The name is stored first; the service is built without an intent.
        new Bobbin(app()).setFileName(fileName);
        return Robolectric.buildService(Gypots.class).create();
    }

    /** Opens the app, lets its sync finish, and opens the home screen again. */
    public static ActivityController<Luciliss> openSynced() throws Exception {
        serve();
        final ServiceController<Gypots> sync = open();
        idleUntil(() -> shadowOf(sync.get()).isStoppedBySelf());
        // A new home screen is built after the sync, so it shows the synced data. It is made
        // visible so layout and clicks work.
        return Robolectric.buildActivity(Luciliss.class).setup().visible();
    }

    /** Opens the app, lets its sync finish, and opens the ready names on the TabMain screen. */
    public static KarynBryant openTabs() throws Exception {
        openSynced();
        // Must be set before KarynBryant is built, because it chooses its screen from this value.
        new Bobbin(app()).setFragment("TabMain");
        return Robolectric.buildActivity(KarynBryant.class, new Intent(app(), KarynBryant.class)).setup().visible().get();
    }

    /** Completes download id as the device does: the served file at its destination, then the broadcast. */
    public static void completeDownload(long id, int status) throws Exception {
        DownloadManager manager = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // CREATE_NEW throws if the file already exists, so every request needs its own
            // destination.
            File destination = new File(shadowOf(request).getDestination().getPath());
            destination.getParentFile().mkdirs();
            Files.write(destination.toPath(), served(shadowOf(request).getUri().getPath()), StandardOpenOption.CREATE_NEW);
        }
        // The status is set before the broadcast, so the receiver reads the final status.
        shadowOf(request).setStatus(status);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs the receiver's work before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The texts of the TextViews with the given id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(root, TextView.class)) {
            if (text.getId() == id) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Every view of the given type under root, in layout order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // root itself counts, then its children depth first, which matches layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
