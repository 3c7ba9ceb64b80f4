/*
 * Plays one guess of character 1 through adivinalo. An empty field and a wrong name each get the
 * Wrong! toast and leave the screen open. Hints stop at main's PISTAS, and a name that differs
 * only in case and outer spaces is accepted. After the test goes back to main and reopens the
 * grid, index 1 shows as guessed and the score reads 1 / 48.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdivinaloTest {
    @Test
    public void wrongAndEmptyNamesFailHintsStopAtTheLimitAndTheRightNameIsKept() {
        ActivityController<main> home = App.launch();
        App.click(home.get()._button3.getObject());
        ActivityController<adivinalo2> grid = App.follow(home, adivinalo2.class);
        App.click(Adivinalo2Test.image(Adivinalo2Test.grid(grid.get()), 1));
        ActivityController<adivinalo> guess = App.follow(grid, adivinalo.class);
        adivinalo screen = guess.get();
        assertNotNull(screen._imageview1.getObject().getDrawable());

        // The field is still empty at this click.
        App.click(screen._btncomprobar.getObject());
        assertEquals("Wrong!", ShadowToast.getTextOfLatestToast());
        screen._edittext1.setText("Red Square");
        App.click(screen._btncomprobar.getObject());
        assertEquals("Wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // PISTAS is 2: two hints, then nothing more
        App.click(screen._btnpista.getObject());
        assertEquals("R", screen._lblpista.getText());
        App.click(screen._btnpista.getObject());
        App.click(screen._btnpista.getObject());
        assertEquals("Re", screen._lblpista.getText());

        // Trimming and the case-insensitive compare make this a match for "Red Circle".
        screen._edittext1.setText("  red circle ");
        App.click(screen._btncomprobar.getObject());
        assertEquals("Right!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // The finished screen is destroyed and main resumes; the grid is then built anew from the
        // stored guesses.
        App.back(guess, home);
        App.click(home.get()._button3.getObject());
        adivinalo2 again = App.follow(home, adivinalo2.class).get();
        Adivinalo2Test.assertBars(Adivinalo2Test.grid(again), Set.of(1));
        assertEquals("1 / 48", again._lblpunt.getText());
    }
}
