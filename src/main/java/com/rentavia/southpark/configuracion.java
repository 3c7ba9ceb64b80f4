/*
 * Shows and saves the game settings kept in the CONFIGURACION table of main._configdb: ERRORES,
 * PISTAS and a SOLUCION flag. On creation it loads the stored values into two text fields and a
 * check box. The save button accepts only fields made of digits, writes all three values back and
 * closes the screen. As in the other screens, the lifecycle code waits for a measured layout
 * before raising activity_create.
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
import anywheresoftware.b4a.objects.CheckBoxWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class configuracion extends Activity implements B4AActivity{
	static configuracion mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first creation in the process finishes, which is also when processBA
	 * gets built.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.southpark", "configuracion");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // Needs to run before the setContentView below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared for each new instance so that its posted WaitForLayout goes ahead.
		afterFirstLayout = false;
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	// waits until the layout has a size before creating the activity
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// The layout is not measured yet, so the check runs again after a short delay.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set first, so any duplicate run still queued returns without building twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.rentavia.southpark", "configuracion");
        // A weak reference, so processBA alone does not keep this instance from being collected.
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (configuracion) Create, isFirst = " + isFirst + " **");
        // activity_create sees true only on the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// this screen has no menu
	}
public LabelWrapper _lblerrores = null;
public EditTextWrapper _txterrores = null;
public LabelWrapper _lblpistas = null;
public EditTextWrapper _txtpistas = null;
public CheckBoxWrapper _chksolucion = null;
public ButtonWrapper _btnguardar = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
mostCurrent._activity.LoadLayout("configuracion",mostCurrent.activityBA);
mostCurrent._lblerrores.setText(main._translator.GetText("configErrores"));
mostCurrent._lblpistas.setText(main._translator.GetText("configPistas"));
mostCurrent._chksolucion.setText(main._translator.GetText("configSolucion"));
mostCurrent._btnguardar.setText(main._translator.GetText("botonGuardar"));
// the stored values, not main's: main turns PISTAS into 4 when SOLUCION is TRUE
_cursor1.setObject(main._configdb.ExecQuery("SELECT * FROM CONFIGURACION"));
// Reads the first row, so the table needs at least one row.
_cursor1.setPosition((int) (0));
// The numbers are shown as their stored text, so whatever was saved comes back unchanged.
mostCurrent._txterrores.setText(_cursor1.GetString("ERRORES"));
mostCurrent._txtpistas.setText(_cursor1.GetString("PISTAS"));
// Only the exact text "TRUE" checks the box; "true", "FALSE" or anything else leaves it clear.
mostCurrent._chksolucion.setChecked(_cursor1.GetString("SOLUCION").equals("TRUE"));
_cursor1.Close();
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _btnguardar_click() throws Exception{
// Stays "FALSE" unless the box is checked; these are the only two values ever written.
String _solucion = "FALSE";
// only whole numbers are saved; main reads them again when it resumes
if (Common.Not(mostCurrent._txterrores.getText().matches("\\d+")) || Common.Not(mostCurrent._txtpistas.getText().matches("\\d+"))) {
// matches needs the whole text to be digits: "3" and "007" pass, while "", "-1", "1.5" and " 3"
// are refused, with nothing written and the screen left open.
Common.ToastMessageShow(main._translator.GetText("configNumeroInvalido"),Common.False);
return "";
 };
if (mostCurrent._chksolucion.getChecked()) {
_solucion = "TRUE";
 };
// The statement has no WHERE clause, so every row of CONFIGURACION gets the new values, stored as
// the typed text.
main._configdb.ExecNonQuery2("UPDATE CONFIGURACION SET ERRORES = ?, PISTAS = ?, SOLUCION = ?",Common.ArrayToList(new Object[]{mostCurrent._txterrores.getText(),mostCurrent._txtpistas.getText(),_solucion}));
mostCurrent._activity.Finish();
return "";
}
}
