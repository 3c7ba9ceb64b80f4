/*
 * Writes known best scores into the PUNTUACION table and cycles the main screen through pause and
 * resume. It then clicks each of the three image squares and reads the text of the share Intent
 * that each click starts. The checks show that every square shares the score of its own quiz: 7
 * for the image quiz, 5 for the name quiz and 3 for the character count.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void eachShareSquareSharesTheScoreBesideIt() {
        ActivityController<main> controller = App.launch();
        App.sql("UPDATE PUNTUACION SET IMAGEN = 7, NOMBRE = 5, ADIVINALO = 3");
        // The UPDATE bypasses the screen, so the test pauses and resumes it before reading
        // anything, and App.idle runs before the squares are clicked.
        controller.pause().resume();
        App.idle();
        main screen = controller.get();
        assertEquals("My best score in the image quiz: 7. Get the game and beat it!", share(screen, screen._imageview1.getObject()));
        assertEquals("My best score in the name quiz: 5. Get the game and beat it!", share(screen, screen._imageview2.getObject()));
        assertEquals("Characters I have guessed: 3. Get the game and beat it!", share(screen, screen._imageview3.getObject()));
    }

    /**
     * Unwraps what one click starts: a chooser titled "Share your score" around a plain-text
     * ACTION_SEND. The send Intent's EXTRA_TEXT is returned for the caller to compare. Each call
     * reads the next started Intent, so it sees the one its own click produced.
     */
    private static String share(main screen, View square) {
        App.click(square);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share your score", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send Intent as its EXTRA_INTENT, and the two-argument
        // getParcelableExtra names the class it expects.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
