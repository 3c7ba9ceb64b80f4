/*
 * Plays both quizzes to their end with right answers only: the image quiz from main's first button
 * and the name quiz from its second. Each must ask 49 different characters, end with a
 * congratulation box and finish. Stored bests of 60 are set first, so a game of 49 right answers
 * must leave them at 60.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AllAnsweredTest {
    @Test
    public void bothQuizzesAskEveryCharacterOnceThenCongratulateAndKeepAHigherBest() {
        ActivityController<main> home = App.launch();
        App.sql("UPDATE PUNTUACION SET IMAGEN = 60, NOMBRE = 60");
        // Pausing and resuming main makes it read the changed bests.
        home.pause().resume();
        App.idle();

        App.click(home.get()._button1.getObject());
        ActivityController<imagenes> images = App.follow(home, imagenes.class);
        Set<String> asked = new HashSet<>();
        for (int round = 0; round < 49; round++) {
            asked.add(images.get()._button1.getText());
            // The box check is queued before the last pick, so OK is pressed once the box is up.
            if (round == 48)
                App.pressOkOnBox(images.get(), "Congratulations", "You answered every question!");
            App.click(ImagenesTest.pick(images.get(), true));
        }
        assertEquals(49, asked.size());
        assertCongratulated(images.get());
        assertEquals(60, App.stored("SELECT IMAGEN FROM PUNTUACION"));
        App.back(images, home);

        App.click(home.get()._button2.getObject());
        ActivityController<texto> names = App.follow(home, texto.class);
        asked.clear();
        for (int round = 0; round < 49; round++) {
            // The name quiz keeps its current answer in the static texto._answer.
            asked.add(texto._answer);
            if (round == 48)
                App.pressOkOnBox(names.get(), "Congratulations", "You answered every question!");
            App.click(TextoTest.pick(names.get(), true));
        }
        assertEquals(49, asked.size());
        assertCongratulated(names.get());
        assertEquals(60, App.stored("SELECT NOMBRE FROM PUNTUACION"));
    }

    /**
     * By now the box has closed and the quiz screen is finishing.
     */
    private static void assertCongratulated(Activity quiz) {
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(quiz.isFinishing());
    }
}
