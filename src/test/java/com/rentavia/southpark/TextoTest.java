/*
 * Plays the name quiz opened from the main screen's second button. It gives one right answer, then
 * wrong answers until the game ends, checking the toasts, the right and wrong counters, the score
 * box and the stored score. A second round then leaves through Home while the score box is up, and
 * checks that the score is still stored and the screen finishes once it is back.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextoTest {
    /** The button with the shown character's name, or another; checks that the four are four names with it among them once. */
    static Button pick(texto screen, boolean right) {
        List<Button> buttons = List.of(screen._button1.getObject(), screen._button2.getObject(), screen._button3.getObject(), screen._button4.getObject());
        assertEquals(4, buttons.stream().map(b -> b.getText().toString()).distinct().count());
        assertEquals(1, buttons.stream().filter(b -> b.getText().toString().equals(texto._answer)).count());
        // texto._answer is read as a static field, so it must hold the current character's name
        // when pick runs. With right false, findFirst takes the first wrong button in the order
        // button1 to button4.
        return buttons.stream().filter(b -> b.getText().toString().equals(texto._answer) == right).findFirst().get();
    }

    @Test
    public void rightAndWrongAnswersCountAndTheGameEndsAtTheErrorLimit() {
        ActivityController<main> home = App.launch();
        App.click(home.get()._button2.getObject());
        ActivityController<texto> quiz = App.follow(home, texto.class);
        texto screen = quiz.get();

        App.click(pick(screen, true));
        assertEquals("Right!", ShadowToast.getTextOfLatestToast());
        assertEquals("OK : 1", screen._label1.getText());
        assertEquals("1 / 49", screen._label2.getText());
        // Each wrong answer raises the NOK label by one. After the third, the screen is still open
        // and a box titled "Your score" showing 1 is expected. One more wrong answer after OK then
        // finishes the screen.
        for (int wrong = 1; wrong <= 3; wrong++) {
            App.click(pick(screen, false));
            assertEquals("Wrong!", ShadowToast.getTextOfLatestToast());
            assertEquals("NOK : " + wrong, screen._label3.getText());
        }
        assertFalse(screen.isFinishing());
        App.pressOkOnBox(screen, "Your score", "1");
        App.click(pick(screen, false));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(screen.isFinishing());
        // The stored NOMBRE matches the single right answer, and back on the home screen its label
        // shows the same value.
        assertEquals(1, App.stored("SELECT NOMBRE FROM PUNTUACION"));
        App.back(quiz, home);
        assertEquals("Name quiz: 1", home.get()._label2.getText());

        // Home closes the score box; the score is kept and the screen leaves once it is back
        ActivityController<texto> again = App.homeOnScoreBox(home, home.get()._button2.getObject(), texto.class, TextoTest::pick);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(2, App.stored("SELECT NOMBRE FROM PUNTUACION"));
        App.comeBack(again);
        assertTrue(again.get().isFinishing());
    }
}
