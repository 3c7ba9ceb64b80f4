/*
 * Opens the information screen through main's first menu item, checks the start of its text and
 * checks that Back finishes it.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InformacionTest {
    @Test
    public void theMenuOpensTheInformationAndBackClosesIt() {
        ActivityController<main> home = App.launch();
        App.menu(home.get(), 0);
        informacion screen = App.follow(home, informacion.class).get();
        assertTrue(screen._lblinfo.getText().startsWith("Find the image of a name"));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
