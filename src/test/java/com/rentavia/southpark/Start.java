/*
 * Builds the main activity from the launch Intent that the package manager resolves and lets the
 * main looper finish its queued work. It then prints the texts of five buttons and three score
 * labels, plus every options-menu title. Last, it draws the window's decor view into a bitmap and
 * writes it as a PNG. Native graphics mode is what gives the drawn bitmap real pixels, and no
 * assertion is made.
 */
package com.rentavia.southpark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.io.FileOutputStream;

/** Starts the app as its launcher does, prints the main screen and draws it to target/main.png: mvn test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The package manager's launch Intent means the activity starts with the same action and
        // categories it gets from the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.rentavia.southpark");
        main screen = Robolectric.buildActivity(main.class, launch).setup().get();
        // setup() takes the activity through create, start and resume and makes it visible. Idling
        // the main looper afterwards runs whatever was posted, so the printed texts are the
        // settled ones.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Buttons: " + screen._button1.getText() + " | " + screen._button2.getText() + " | "
                + screen._button3.getText() + " | " + screen._button4.getText() + " | " + screen._button5.getText());
        System.out.println("Scores:  " + screen._label1.getText() + " | " + screen._label2.getText() + " | " + screen._label3.getText());
        // The options menu is never opened here, so onCreateOptionsMenu is called by hand on a
        // RoboMenu and the loop lists whatever items it added.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("Menu:    \"" + item.getTitle() + "\"");
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
        // is 0.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main.png");
    }
}
