/*
 * Main launcher activity of a trivia app. On first create it builds the process-wide BA event
 * dispatcher and waits for the first layout pass, then raises activity_create. That handler loads
 * the layout, copies the bundled databases into internal storage and opens them, picks translated
 * texts, and adds menu items and an ad banner. Android lifecycle and key callbacks are forwarded
 * to underscore-named static subs, which processBA finds by event name. Static fields hold
 * process-wide state for every activity, while instance fields hold the current views, reached
 * through mostCurrent. Buttons open other screens, image taps share a score, and button5 closes
 * the databases and exits.
 */
package com.rentavia.southpark;

import android.app.Activity;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.AHLocale;
import de.amberhome.AHTranslator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class main extends Activity implements B4AActivity{
	/**
	 * Activity instance in the foreground, set in onCreate and onResume and cleared in onPause;
	 * the static subs reach views through it, so they expect it to be non-null while they run.
	 */
	static main mostCurrent;
	/**
	 * Becomes true once the layout has a nonzero width, so WaitForLayout calls afterFirstLayout
	 * only once per onCreate; onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; processBA is built only while it is
	 * true, so once per process.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the _process_globals subs of all screens run once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
/**
 * _savesouthparkcsv replaces both table fields with one shared list, so changes through either
 * field are seen by both.
 */
public static List _tbl_soluciones= null;
public static List _tbl_botones= null;
public static AHLocale _locale= null;
public static AHTranslator _translator= null;
public static String _extrafilename = "";
public static String _southparkdbfile = "";
public static String _configdbfile = "";
public static String _csvfile = "";
/**
 * Both databases are opened in _activity_create if not yet initialized and closed only in
 * _button5_click.
 */
public static SQL _southparkdb = null;
public static SQL _configdb = null;
public static String _language = "";
/**
 * _errores and _pistas come from the first CONFIGURACION row in _readconfig, and _pistas is forced
 * to 4 when _solucion is "TRUE".
 */
public static int _errores = 0;
public static int _pistas = 0;
public static String _solucion = "";
public static int _puntuacionimagen = 0;
public static int _puntuacionnombre = 0;
public static int _puntuacionadivinalo = 0;
public static String _shareimagetext = "";
public static String _sharenametext = "";
public static String _shareguesstext = "";
public static String _downloadapptext = "";
public static String _sharetitle = "";
/**
 * View wrappers are instance fields, created empty by _globals for each new activity instance
 * before activity_create loads the layout.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public static String _puntuacionimagentext = "";
public static String _puntuacionnombretext = "";
public static String _puntuacionadivinalotext = "";
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public texto _textscreen = null;
public imagenes _imagesscreen = null;
public adivinalo _guessscreen = null;
public informacion _infoscreen = null;
public configuracion _configscreen = null;
public adivinalo2 _guess2screen = null;

	/**
	 * This event will be raised on the main thread.
	 */
	@Override public void onCreate(android.os.Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // The dispatcher is created only for the first activity of the process; later creates
        // reuse it and finish a stale previous instance instead.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.southpark", "main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView below, or Android throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		mostCurrent = this; 
        // No activity-level BA exists until afterFirstLayout runs, so events raised before then
        // get no activity context.
        processBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Polls every 5 ms through WaitForLayout until the layout has been measured.
		BA.handler.postDelayed(wl, 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size so later views are placed against
			// a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.rentavia.southpark", "main");
        processBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run once per process, while _globals runs for every new instance because
        // the views belong to the instance.
        initializeProcessGlobals();		
        initializeGlobals();
		// Resets the ID counter for views created by the BA wrappers.
		ViewWrapper.lastId = 0;
		Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst as its argument, so subs see true only for the first
        // activity of the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, resume is skipped for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Menu items can be added by subs before Android builds the menu, so they are collected
		// here and turned into real items in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// The event name is lowercased and gets "_click" added on click, e.g. "information" is
			// raised as information_click and reaches _information_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Whether the sub exists is looked up once and cached in the Boolean field, so later key
		// presses skip the lookup.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; only an explicit false lets the default
			// handling run, such as Back closing the activity.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so later getIntent calls return it rather than the launching one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout has run, so no pause
        // event is raised then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity run
            // The resume event is posted to run after the current message, once activity_create
            // has finished for a fresh instance.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// A message queued for an instance that is no longer current is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
            // Results of started activities go to processBA, which routes them to the sub that
            // waits for them.
            processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// The globals event reaches _globals, which creates this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;

public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        _process_globals();
                texto._process_globals();
                imagenes._process_globals();
                adivinalo._process_globals();
                informacion._process_globals();
                configuracion._process_globals();
                adivinalo2._process_globals();
        } catch (Exception e) {
			// Any checked exception from a _process_globals sub becomes unchecked, since this
			// method declares none.
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Layout loading comes first because the label and button steps below expect the loaded views.
mostCurrent._activity.LoadLayout("southParkTrivia",mostCurrent.activityBA);
main.mostCurrent._typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("southpark.ttf"));
// the database is always copied again from the assets
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_southparkdbfile);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_southparkdbfile)==false) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_southparkdbfile,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_southparkdbfile);
 };
// The config database is copied only when it is missing, so its stored settings and scores persist
// across runs, unlike the deleted and recopied one above.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_configdbfile)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_configdbfile,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_configdbfile);
 };
if (_southparkdb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The third argument lets the database file be created if it does not exist.
_southparkdb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_southparkdbfile,anywheresoftware.b4a.keywords.Common.True);
 };
if (_configdb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_configdb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_configdbfile,anywheresoftware.b4a.keywords.Common.True);
 };
_locale.Initialize();
switch (BA.switchObjectToInt(_locale.getLanguage(),"","","","")) {
case 0: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
// Every branch of this switch, default included, sets _language to the same value, and
// _savesouthparkcsv uses it to filter rows.
_language = "";
 break; }
case 1: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = "";
 break; }
case 2: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = "";
 break; }
case 3: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language",_locale.getLanguage());
_language = "";
 break; }
default: {
_translator.Initialize2(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"language","");
_language = "";
 break; }
}
;
_translator.GetText("menuSalir");
final String _moremenu = _translator.GetText("");
final String _infomenu = _translator.GetText("menuInfo");
_translator.GetText("menuPuntuaciones");
_translator.GetText("menuConfig");
_translator.GetText("botonModos");
final String _imagebutton = _translator.GetText("botonImagen");
final String _namebutton = _translator.GetText("botonNombre");
final String _guessbutton = _translator.GetText("botonAdivinalo");
// These translated texts are kept in static fields because _loadscores uses them as label prefixes
// and _imageview1_click uses them for share messages.
_puntuacionimagentext = _translator.GetText("puntuacionesImagen");
_puntuacionnombretext = _translator.GetText("puntuacionesTexto");
_puntuacionadivinalotext = _translator.GetText("puntuacionesAdivinalo");
_shareimagetext = _translator.GetText("shareTextImagen");
_sharenametext = _translator.GetText("shareTextTexto");
_shareguesstext = _translator.GetText("shareTextAdivinalo");
_sharetitle = _translator.GetText("shareTitle");
_downloadapptext = _translator.GetText("descargarAplicacion");
// The event names given here make menu taps raise information_click and more_click.
mostCurrent._activity.AddMenuItem(_infomenu,"information");
mostCurrent._activity.AddMenuItem(_moremenu,"more");
mostCurrent._button1.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._button1.setText(_imagebutton);
mostCurrent._button2.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._button2.setText(_namebutton);
mostCurrent._button3.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._button3.setText(_guessbutton);
mostCurrent._adview.Initialize(mostCurrent.activityBA,BA.ObjectToString(""),"");
// banner centered at the bottom of the screen
mostCurrent._activity.AddView(mostCurrent._adview.getObject(),(int) ((mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(320))/2d),mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
// The banner above is 320 by 50 dip, placed at left = (width - 320 dip) / 2; on a 400 dip wide
// screen that is (400 - 320) / 2 = 40 dip, and its top is 50 dip above the bottom.
mostCurrent._adview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview.LoadAd();
// Config is read first, then the scores are put into the loaded labels, then the CSV is written
// using _language chosen above.
_readconfig();
_loadscores();
_savesouthparkcsv();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Runs the same three steps on every resume, so the labels and CSV show the current database
// contents.
_readconfig();
_loadscores();
_savesouthparkcsv();
return "";
}
public static String  _button1_click() throws Exception{
// Activities are started by module name, e.g. button1 opens imagenes.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"imagenes");
return "";
}
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"texto");
return "";
}
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"adivinalo2");
return "";
}
public static String  _button4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"configuracion");
return "";
}
public static String  _button5_click() throws Exception{
// Both databases are closed and the CSV removed before the activity finishes and the process
// exits.
_southparkdb.Close();
_configdb.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_csvfile);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _readconfig() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first row is read, and setPosition(0) needs the table to hold at least one row.
_cursor1.setObject(_configdb.ExecQuery("SELECT * FROM CONFIGURACION"));
_cursor1.setPosition((int) (0));
_errores = _cursor1.GetInt("ERRORES");
_pistas = _cursor1.GetInt("PISTAS");
_solucion = _cursor1.GetString("SOLUCION");
_cursor1.Close();
// Showing the solution sets the hint count to 4, overriding the stored PISTAS value.
if ((_solucion.equals("TRUE"))) { 
_pistas = (int) (4);
 };
return "";
}
public static String  _savesouthparkcsv() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
String[] _data = null;
int _j = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rows = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._stringutils = new StringUtils();
// Only rows whose IDIOMA equals _language are exported.
_cursor1.setObject(_southparkdb.ExecQuery("SELECT * FROM SOUTHPARK WHERE IDIOMA='"+_language+"'"));
_rows.Initialize();
_rows.Clear();
// one array of column values per row
{
final double step10 = 1;
// The limit is rowCount - 1, so with 3 rows j takes 0, 1 and 2, and with 0 rows the limit is -1
// and the loop body never runs.
final double limit10 = _cursor1.getRowCount()-1;
for (_j = (int) (0); (step10 > 0 && _j <= limit10) || (step10 < 0 && _j >= limit10); _j = (int) (((double)(0 + _j) + step10))) {
_cursor1.setPosition(_j);
_data = new String[_cursor1.getColumnCount()];
// Cells start as empty strings before each column is read into them.
Arrays.fill(_data, "");
{
final double step12 = 1;
final double limit12 = _cursor1.getColumnCount()-1;
for (int _i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = (int) (((double)(0 + _i) + step12))) {
_data[_i] = _cursor1.GetString2(_i);
 }
};
_rows.Add(_data);
 }
};
_cursor1.Close();
// Both table fields now point to the same list of row arrays.
_tbl_botones = _rows;
_tbl_soluciones = _rows;
// Rows are written as semicolon-separated values to internal storage; _button5_click deletes this
// file on exit.
mostCurrent._stringutils.SaveCSV(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_csvfile,BA.ObjectToChar(";"),_rows);
return "";
}
public static String  _loadscores() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Scores come from the first row of PUNTUACION, with one column per game mode.
_cursor1.setObject(_configdb.ExecQuery("SELECT * FROM PUNTUACION"));
_cursor1.setPosition((int) (0));
_puntuacionimagen = _cursor1.GetInt("IMAGEN");
_puntuacionnombre = _cursor1.GetInt("NOMBRE");
_puntuacionadivinalo = _cursor1.GetInt("ADIVINALO");
_cursor1.Close();
// The gravity value is the sum of several Gravity flags; the same setup is repeated for label2 and
// label3.
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// Label text is the translated prefix followed by the score, e.g. a score of 12 shows the prefix
// with 12 after it.
mostCurrent._label1.setText(_puntuacionimagentext+BA.NumberToString(_puntuacionimagen));
mostCurrent._label1.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label1.setTextSize(20);
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label2.setText(_puntuacionnombretext+BA.NumberToString(_puntuacionnombre));
mostCurrent._label2.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label2.setTextSize(20);
mostCurrent._label3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._label3.setText(_puntuacionadivinalotext+BA.NumberToString(_puntuacionadivinalo));
mostCurrent._label3.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label3.setTextSize(20);
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are made for each activity instance, and the translated score prefixes are reset
// until activity_create fills them again.
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._panel = new PanelWrapper();
mostCurrent._stringutils = new StringUtils();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._adview = new AdViewWrapper();
mostCurrent._typeface = new TypefaceWrapper();
mostCurrent._button4 = new ButtonWrapper();
mostCurrent._button5 = new ButtonWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
_puntuacionimagentext = "";
_puntuacionnombretext = "";
_puntuacionadivinalotext = "";
return "";
}
public static String  _imageview1_click() throws Exception{
ImageViewWrapper _sender = null;
IntentWrapper _shareintent = null;
_sender = new ImageViewWrapper();
_shareintent = new IntentWrapper();
// Sender is the ImageView whose click raised this event.
_sender.setObject((ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_shareintent.Initialize("android.intent.action.SEND","");
_shareintent.SetType("text/plain");
// the tag of the pressed image selects which score is shared
switch (BA.switchObjectToInt(_sender.getTag(),"nombre","imagen","adivinalo")) {
case 0: {
// The message is the share text, ": ", the score, ".", then the download text, e.g. a name score
// of 7 gives the share text followed by ": 7." and the download text.
_shareintent.PutExtra("android.intent.extra.TEXT",_sharenametext+": "+BA.NumberToString(_puntuacionnombre)+"."+_downloadapptext);
_shareintent.WrapAsIntentChooser(_sharetitle);
 break; }
case 1: {
_shareintent.PutExtra("android.intent.extra.TEXT",_shareimagetext+": "+BA.NumberToString(_puntuacionimagen)+"."+_downloadapptext);
_shareintent.WrapAsIntentChooser(_sharetitle);
 break; }
case 2: {
_shareintent.PutExtra("android.intent.extra.TEXT",_shareguesstext+": "+BA.NumberToString(_puntuacionadivinalo)+"."+_downloadapptext);
_shareintent.WrapAsIntentChooser(_sharetitle);
 break; }
// An unmatched tag leaves the intent without text and without a chooser, but it is still started
// below.
default: {
 break; }
}
;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_shareintent.getObject());
return "";
}
public static String  _information_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"informacion");
return "";
}
public static String  _more_click() throws Exception{
IntentWrapper _marketintent = null;
_marketintent = new IntentWrapper();
// Opens a market search through a VIEW intent, which the system hands to any app that handles the
// market scheme.
_marketintent.Initialize("android.intent.action.VIEW","market://search?q=sampledeveloper");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_marketintent.getObject());
return "";
}
public static String  _process_globals() throws Exception{
_tbl_soluciones = new anywheresoftware.b4a.objects.collections.List();
_tbl_botones = new anywheresoftware.b4a.objects.collections.List();
_locale = new AHLocale();
_translator = new AHTranslator();
_extrafilename = "";
// The four file names come from BA.__b calls; the two database names are used both for the asset
// and for its copy in internal storage.
_extrafilename = BA.__b(new byte[]{}, 750107);
_southparkdbfile = "";
_southparkdbfile = BA.__b(new byte[]{}, 870691);
_configdbfile = "";
_configdbfile = BA.__b(new byte[]{}, 861386);
_csvfile = "";
_csvfile = BA.__b(new byte[]{}, 505555);
_southparkdb = new anywheresoftware.b4a.sql.SQL();
_configdb = new anywheresoftware.b4a.sql.SQL();
_language = "";
_errores = 0;
_pistas = 0;
_solucion = "";
_puntuacionimagen = (int) (0);
_puntuacionnombre = (int) (0);
_puntuacionadivinalo = (int) (0);
_shareimagetext = "";
_sharenametext = "";
_shareguesstext = "";
_downloadapptext = "";
_sharetitle = "";
return "";
}
public static String  _puntuaciones_click() throws Exception{
// Reached through the puntuaciones_click event and starts the activity named puntuaciones.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("puntuaciones"));
return "";
}
}
