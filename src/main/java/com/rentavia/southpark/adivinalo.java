/*
 * Runs the screen where the player types the name of one character picked on the grid screen
 * adivinalo2. Once the layout has a measured size, it loads the row for adivinalo2.selectedId and
 * main._language from main._southparkdb, shows that row's image and keeps its name in _nombre. The
 * check button compares the typed text with _nombre. On a match it records the index in
 * main._configdb and closes the screen. The hint button reveals leading letters of _nombre, up to
 * main._pistas of them. The static event methods reach the views of the live screen only through
 * mostCurrent.
 */
package com.rentavia.southpark;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class adivinalo extends Activity implements B4AActivity{
	/**
	 * Points at the newest instance; the static WaitForLayout and the static event methods reach
	 * views only through it.
	 */
	static adivinalo mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and cleared after it, so only the first creation in the process
	 * sees true.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA and sets the device scale; later
        // instances reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.southpark", "adivinalo");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // Has to come before setContentView, since Android refuses a requestFeature after content
        // is set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Left null until afterFirstLayout builds activityBA for this instance.
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout posted for this new instance does not stop at its first
		// check.
		afterFirstLayout = false;
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	// waits until the layout has a size before creating the activity
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// Width stays zero until Android has measured the layout, so the check is posted again
			// after a short delay.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params before the views are built.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a run still in the queue returns at once instead of building
			// a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.rentavia.southpark", "adivinalo");
        // Held through a WeakReference, so processBA alone does not keep this instance alive.
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (adivinalo) Create, isFirst = " + isFirst + " **");
        // Raised after globals, with isFirst still holding its value from before this creation.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// this screen has no menu
	}
/**
 * Name of the current character, set in activity_create and read by both buttons; it is static, so
 * the latest screen sets it.
 */
public static String _nombre = "";
/**
 * Hints shown so far; _globals puts it back to zero.
 */
public static int _pistasusadas = 0;
public ImageViewWrapper _imageview1 = null;
public EditTextWrapper _edittext1 = null;
public ButtonWrapper _btncomprobar = null;
public ButtonWrapper _btnpista = null;
public LabelWrapper _lblpista = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
mostCurrent._activity.LoadLayout("adivinalo",mostCurrent.activityBA);
mostCurrent._btncomprobar.setText(main._translator.GetText("botonComprobar"));
mostCurrent._btnpista.setText(main._translator.GetText("botonPista"));
// the character of the image picked on the grid
_cursor1.setObject(main._southparkdb.ExecQuery2("SELECT * FROM SOUTHPARK WHERE IDIOMA = ? AND INDICE = ?",new String[]{main._language,BA.NumberToString(adivinalo2.selectedId)}));
// Takes the first row, so the query needs at least one row for this language and index.
_cursor1.setPosition((int) (0));
_nombre = _cursor1.GetString("NOMBRE");
// IMAGEN names an asset file, and FILL on the next line stretches the bitmap over the view.
mostCurrent._imageview1.setBitmap(Common.LoadBitmap(File.getDirAssets(),_cursor1.GetString("IMAGEN")).getObject());
mostCurrent._imageview1.setGravity(Common.Gravity.FILL);
_cursor1.Close();
return "";
}
public static String  _globals() throws Exception{
_pistasusadas = (int) (0);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _btncomprobar_click() throws Exception{
// the name counts whatever its case and outer spaces; adivinalo2 marks the image guessed from then on
if (mostCurrent._edittext1.getText().trim().equalsIgnoreCase(_nombre)) {
// Reached, for example, by typing "  red circle " for "Red Circle", because trim and
// equalsIgnoreCase drop the outer spaces and the case; the index is stored as text.
main._configdb.ExecNonQuery2("INSERT INTO ADIVINALO (ADIVINALO) VALUES (?)",Common.ArrayToList(new Object[]{BA.NumberToString(adivinalo2.selectedId)}));
Common.ToastMessageShow(main._translator.GetText("notificacionCorrecto"),Common.False);
mostCurrent._activity.Finish();
 }else {
// A wrong or empty name stores nothing and leaves the screen open for another try.
Common.ToastMessageShow(main._translator.GetText("notificacionFallo"),Common.False);
 };
return "";
}
public static String  _btnpista_click() throws Exception{
// each hint shows one more leading letter of the name, up to the hints the settings allow
if (_pistasusadas<main._pistas) {
_pistasusadas = (int) (_pistasusadas+1);
// With _nombre "Red Circle" and main._pistas 2, the clicks show "R", then "Re", and then nothing
// changes; Math.min keeps substring inside a name shorter than the hint count.
mostCurrent._lblpista.setText(_nombre.substring(0,Math.min(_pistasusadas,_nombre.length())));
 };
return "";
}
}
