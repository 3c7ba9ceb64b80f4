/*
 * Checks main after launch: the texts of three buttons, zero scores on three labels and a two-item
 * menu that starts with Information. It also reads the CSV written to internal storage, 49 lines
 * of quoted, semicolon-separated fields, and checks that _tbl_soluciones holds 49 entries. Last,
 * it changes the stored scores and checks that the labels follow.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startShowsTheModesAndScoresAndWritesTheCharacters() throws Exception {
        ActivityController<main> controller = App.launch();
        main screen = controller.get();
        assertEquals("Find the image", screen._button1.getText());
        assertEquals("Find the name", screen._button2.getText());
        assertEquals("Guess them all", screen._button3.getText());
        assertEquals("Image quiz: 0", screen._label1.getText());
        assertEquals("Name quiz: 0", screen._label2.getText());
        assertEquals("Guessed: 0", screen._label3.getText());
        Menu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        assertEquals("Information", menu.getItem(0).getTitle());
        assertEquals(2, menu.size());

        String[] rows = File.ReadString(File.getDirInternal(), main._csvfile).split("\n");
        // One row per character; the first holds index 1, its name, its image file and an empty
        // last field.
        assertEquals(49, rows.length);
        assertEquals("\"1\";\"Red Circle\";\"red_circle.png\";\"\"", rows[0]);
        assertEquals(49, main._tbl_soluciones.getSize());

        // coming back to main reads the stored scores again
        App.sql("UPDATE PUNTUACION SET IMAGEN = 7, NOMBRE = 5, ADIVINALO = 3");
        controller.pause().resume();
        App.idle();
        assertEquals("Image quiz: 7", screen._label1.getText());
        assertEquals("Name quiz: 5", screen._label2.getText());
        assertEquals("Guessed: 3", screen._label3.getText());
    }
}
