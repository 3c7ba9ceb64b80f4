/*
 * Checks main's fifth button: afterwards the CSV written at launch is gone, both databases are
 * closed, main is finishing and the process was killed.
 */
package com.rentavia.southpark;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    public void exitClosesTheDatabasesDeletesTheCsvAndEndsTheApp() {
        main screen = App.launch().get();
        // Launching writes the CSV to internal storage, so it exists before the click.
        assertTrue(File.Exists(File.getDirInternal(), main._csvfile));
        App.click(screen._button5.getObject());
        assertFalse(File.Exists(File.getDirInternal(), main._csvfile));
        assertFalse(main._southparkdb.IsInitialized());
        assertFalse(main._configdb.IsInitialized());
        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
