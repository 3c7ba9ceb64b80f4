/*
 * Checks that choosing menu entry 1 through App.menu on the main screen starts an ACTION_VIEW
 * Intent whose data is a market search URI.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    @Test
    public void moreOpensTheMarketSearch() {
        main screen = App.launch().get();
        App.menu(screen, 1);
        // getNextStartedActivity hands back the Intent the screen asked to start, and no activity
        // actually opens, so its action and data can be compared here.
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=sampledeveloper", market.getDataString());
    }
}
