/*
 * Tests the image quiz, where each round shows a name on Button1 and four images tagged with
 * names. pick checks those tags and returns the right image or a wrong one. The test follows right
 * and wrong counts on the labels and checks that, with the default ERRORES of 3, the fourth wrong
 * pick ends the game. It then checks the stored best and main's label. Last, it leaves through
 * Home while the final score box is up.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagenesTest {
    static List<View> images(imagenes screen) {
        return List.of(screen._imageview1.getObject(), screen._imageview2.getObject(), screen._imageview3.getObject(), screen._imageview4.getObject());
    }

    /** The image of the name on Button1, or another one; checks that the four are four characters with the name among them once. */
    static View pick(imagenes screen, boolean right) {
        String name = screen._button1.getText();
        List<View> images = images(screen);
        // The four tags must be distinct, with exactly one of them equal to the name on Button1.
        assertEquals(4, images.stream().map(View::getTag).distinct().count());
        assertEquals(1, images.stream().filter(v -> name.equals(v.getTag())).count());
        // With right false, this returns the first image whose tag differs from the name.
        return images.stream().filter(v -> name.equals(v.getTag()) == right).findFirst().get();
    }

    @Test
    public void rightAndWrongPicksCountAndTheGameEndsAtTheErrorLimit() {
        ActivityController<main> home = App.launch();
        App.click(home.get()._button1.getObject());
        ActivityController<imagenes> quiz = App.follow(home, imagenes.class);
        imagenes screen = quiz.get();

        App.click(pick(screen, true));
        assertEquals("Right!", ShadowToast.getTextOfLatestToast());
        assertEquals("OK : 1", screen._label1.getText());
        // One question asked out of 49.
        assertEquals("1 / 49", screen._label2.getText());
        for (int wrong = 1; wrong <= 3; wrong++) {
            App.click(pick(screen, false));
            assertEquals("Wrong!", ShadowToast.getTextOfLatestToast());
            assertEquals("NOK : " + wrong, screen._label3.getText());
        }
        assertFalse(screen.isFinishing());
        // ERRORES is 3: a wrong pick with three wrong already ends the game
        App.pressOkOnBox(screen, "Your score", "1");
        App.click(pick(screen, false));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(screen.isFinishing());
        assertEquals(1, App.stored("SELECT IMAGEN FROM PUNTUACION"));
        App.back(quiz, home);
        assertEquals("Image quiz: 1", home.get()._label1.getText());

        // Home closes the score box; the score is kept and the screen leaves once it is back
        ActivityController<imagenes> again = App.homeOnScoreBox(home, home.get()._button1.getObject(), imagenes.class, ImagenesTest::pick);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(2, App.stored("SELECT IMAGEN FROM PUNTUACION"));
        App.comeBack(again);
        assertTrue(again.get().isFinishing());
    }
}
