/*
 * Opens the settings from main's fourth button and checks the defaults: 3 errors, 2 hints and an
 * unchecked box. An empty error field is refused without a write. The test then saves 1, 3 and a
 * checked box, after which main holds 1 error and 4 hints. The image quiz then finishes at its
 * second wrong pick.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracionTest {
    @Test
    public void savedSettingsReachTheGamesAndAnEmptyNumberIsRefused() {
        ActivityController<main> home = App.launch();
        App.click(home.get()._button4.getObject());
        ActivityController<configuracion> settings = App.follow(home, configuracion.class);
        configuracion screen = settings.get();
        assertEquals("3", screen._txterrores.getText());
        assertEquals("2", screen._txtpistas.getText());
        assertFalse(screen._chksolucion.getChecked());

        screen._txterrores.setText("");
        App.click(screen._btnguardar.getObject());
        assertEquals("Enter whole numbers only", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(3, App.stored("SELECT ERRORES FROM CONFIGURACION"));

        screen._txterrores.setText("1");
        screen._txtpistas.setText("3");
        screen._chksolucion.setChecked(true);
        App.click(screen._btnguardar.getObject());
        assertTrue(screen.isFinishing());
        App.back(settings, home);
        assertEquals(1, main._errores);
        // The typed 3 is not what main ends up with, because the checked box gives 4.
        assertEquals(4, main._pistas);

        // the image quiz now ends at the second wrong pick
        App.click(home.get()._button1.getObject());
        imagenes quiz = App.follow(home, imagenes.class).get();
        App.click(ImagenesTest.pick(quiz, false));
        assertFalse(quiz.isFinishing());
        // Queued before the second wrong pick, whose score box shows 0.
        App.pressOkOnBox(quiz, "Your score", "0");
        App.click(ImagenesTest.pick(quiz, false));
        assertTrue(quiz.isFinishing());
    }
}
