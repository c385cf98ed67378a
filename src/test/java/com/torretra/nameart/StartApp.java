/*
 * Launches the home activity through Host.openSynced(), waits for its font previews, prints the
 * screen's visible text, then draws the whole window into a PNG file.
 */
package com.torretra.nameart;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torretra.nameart.Rolack.Luciliss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app against stubs/server (mvn -q test -Dtest=StartApp): the first start syncs the
 * settings, the second shows the fonts; prints them and saves the screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Luciliss home = Host.openSynced().get();
        View screen = home.getWindow().getDecorView();
        // Only ImageViews with id fontImage must have a drawable and any other image passes, so
        // the wait ends once every font preview has one.
        Host.idleUntil(() -> Host.find(screen, ImageView.class).stream()
                .allMatch(image -> image.getId() != R.id.fontImage || image.getDrawable() != null));

        StringBuilder shown = new StringBuilder();
        for (TextView text : Host.find(screen, TextView.class)) {
            shown.append(text.getText()).append(" | ");
        }
        System.out.println("Home screen: " + shown);

        // Runs the main-looper tasks due within the next second before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bitmap takes the decor view's laid-out size, and in native graphics mode draw()
        // paints real pixels into it; the file path is relative to the working directory.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
