/*
 * Checks the grid screen adivinalo2 that main's third button opens. Each of its 48 character
 * images follows a coloured bar, green for indexes stored in ADIVINALO and red for the rest. The
 * screen also shows a score label and stores a count. The test checks that a guessed image shows
 * its name and that an unguessed one opens adivinalo with its index. It also checks that the first
 * menu item clears the guesses and that Back finishes the screen.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class Adivinalo2Test {
    static ViewGroup grid(adivinalo2 screen) {
        return (ViewGroup) screen._scvimages.getObject().getChildAt(0);
    }

    /** The image of the character index in the newest grid, each one after its bar. */
    static View image(ViewGroup grid, int index) {
        // Counts from the end, so only the newest 96 children are used; with exactly 96 children,
        // index 1 is child 1 and index 48 is child 95.
        View image = grid.getChildAt(grid.getChildCount() - 96 + 2 * index - 1);
        assertEquals(index, image.getTag());
        return image;
    }

    /** The bars of the newest grid: green over the guessed images, red over the rest. */
    static void assertBars(ViewGroup grid, Set<Integer> guessed) {
        for (int index = 1; index <= 48; index++) {
            // Bars sit on even positions: in a grid of 96 children, index 1 is child 0 and index
            // 48 is child 94.
            View bar = grid.getChildAt(grid.getChildCount() - 96 + 2 * index - 2);
            assertEquals(guessed.contains(index) ? Color.GREEN : Color.RED, ((ColorDrawable) bar.getBackground()).getColor());
        }
    }

    @Test
    public void gridMarksGuessesShowsNamesOpensAGuessAndRestarts() {
        ActivityController<main> home = App.launch();
        App.sql("INSERT INTO ADIVINALO VALUES (2)");
        App.sql("INSERT INTO ADIVINALO VALUES (5)");
        App.click(home.get()._button3.getObject());
        adivinalo2 screen = App.follow(home, adivinalo2.class).get();
        ViewGroup grid = grid(screen);

        assertEquals(96, grid.getChildCount());
        assertTrue(((ImageView) image(grid, 48)).getDrawable() != null);
        assertBars(grid, Set.of(2, 5));
        assertEquals("2 / 48", screen._lblpunt.getText());
        assertEquals(2, App.stored("SELECT ADIVINALO FROM PUNTUACION"));
        // The grid is 16 cell heights tall for its 48 images.
        assertEquals(16 * adivinalo2.cellHeight, grid.getLayoutParams().height);

        App.click(image(grid, 5));
        // Index 5 is already guessed, so clicking it puts its name in _lblimage.
        assertEquals("Red Cross", screen._lblimage.getText());
        App.click(image(grid, 1));
        assertEquals(adivinalo.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, adivinalo2.selectedId);

        // Menu item 0 clears every guess; the bars are then checked on the newest children of the
        // same grid.
        App.menu(screen, 0);
        assertEquals(0, App.stored("SELECT COUNT(*) FROM ADIVINALO"));
        assertBars(grid, Set.of());
        assertEquals("0 / 48", screen._lblpunt.getText());

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
