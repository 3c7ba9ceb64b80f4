package com.rentavia.southpark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BiFunction;

/** Drives the app as a player does: starts main from the launcher and follows the screens it opens. */
final class App {
    static ActivityController<main> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.rentavia.southpark");
        ActivityController<main> controller = Robolectric.buildActivity(main.class, launch).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Presses OK on the message box that the next click shows, as the player does once it is on
     * screen; first checks that it says title and message while screen waits behind it, not finishing.
     */
    static void pressOkOnBox(Activity screen, String title, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(title, shadowOf(dialog).getTitle());
            assertEquals(message, shadowOf(dialog).getMessage());
            assertFalse(screen.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    /**
     * Opens quiz with button on main, picks right twice and wrong four times, and presses Home
     * while the score box that the last pick shows is up, as a phone call would pause it too.
     */
    static <T extends Activity> ActivityController<T> homeOnScoreBox(ActivityController<main> home, View button, Class<T> quiz, BiFunction<T, Boolean, View> pick) {
        click(button);
        ActivityController<T> screen = follow(home, quiz);
        for (boolean right : new boolean[] {true, true, false, false, false})
            click(pick.apply(screen.get(), right));
        new Handler(Looper.getMainLooper()).post(() -> screen.pause().stop());
        click(pick.apply(screen.get(), false));
        return screen;
    }

    /** Brings back a screen that Home left. */
    static void comeBack(ActivityController<?> screen) {
        screen.restart().resume();
        idle();
    }

    static void menu(Activity screen, int index) {
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(index)).click();
        idle();
    }

    /** Opens the screen that from has asked for, as Android does: from pauses, the new one starts. */
    static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> screen) {
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        from.pause();
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        idle();
        return controller;
    }

    /** Closes a finished screen and brings main back. */
    static void back(ActivityController<?> finished, ActivityController<main> main) {
        finished.pause().stop().destroy();
        main.resume();
        idle();
    }

    static void sql(String statement) {
        main._configdb.ExecNonQuery(statement);
    }

    static int stored(String query) {
        try (Cursor cursor = main._configdb.ExecQuery(query)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
