/*
 * Runs one screen of a picture quiz: each round shows four images, and one of them matches the
 * answer text on Button1. The lifecycle code at the top creates a process-wide BA once, waits
 * until the layout has a size, and then raises the "activity_create", "activity_resume" and
 * "activity_pause" subs below by name. Each round goes from _updatescoreboard to _picksolution,
 * which takes a row from the shared solutions list, and then to _loadoptions, which draws three
 * other CSV rows and places all four in random slots. The click handler scores the pick and loops
 * back to _updatescoreboard. _salir_imagen saves a higher score and closes the screen.
 */
package com.rentavia.southpark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The static fields of this class hold state for the whole process, so the game state outlives any
 * single activity instance; the instance fields hold the views of the current instance.
 */
public class imagenes extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every underscore sub reaches views
	 * through this field, so it is null while the screen is paused.
	 */
	static imagenes mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only on the first onCreate of the process; later instances reuse it, so subs and
	 * events resolve through the same object.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Set in onPause only when the screen is not finishing, so the next onCreate can finish a
     * stale instance that the system left alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFirst becomes false only after the first create event is raised in afterFirstLayout,
        // so a recreation before that still takes this branch.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.southpark", "imagenes");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (imagenes).");
				p.finish();
			}
		}
		// requestFeature must run before setContentView below, or Android throws, so the window
		// flags come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

		// processBA.activityBA stays null until afterFirstLayout builds the activity-level BA;
		// code that needs it has to wait for layout.
		mostCurrent = this;
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    // The create event is delayed until the BALayout has been measured, because layouts loaded
	    // in _activity_create size views against the activity width and height.
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	// waits until the layout has a size before creating the activity
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// This guard stops a second posted runnable from raising create twice once layout has
			// already completed.
			if (afterFirstLayout)
				return;
			// A width of zero means no measure pass has happened yet, so the check is polled again
			// every 5 ms instead of proceeding.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout params are pinned to the measured size, so later layout passes keep the
			// dimensions the create event saw.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA, raises create with the current isFirst value, and then raises
	 * resume, because the real onResume ran earlier while activityBA was still null and skipped
	 * it.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.rentavia.southpark", "imagenes");
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals run before activity globals, and _globals recreates the view wrappers
        // that LoadLayout then binds, so this order is required.
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;

        Common.Log("** Activity (imagenes) Create, isFirst = " + isFirst + " **");
        // The create event is raised with isFirst before the flag is cleared, so _activity_create
        // sees true only once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the activity was paused while waiting for layout, mostCurrent is null or another
		// instance, and resume is not raised here.
		if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (imagenes) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            // The event name is lowercased with BA.cul so that it matches the lowercase sub names
            // that raiseEvent looks up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}
    public static Class<?> getObject() {
		return imagenes.class;
	}
    /**
     * Null means not checked yet; the result of subExists is cached on the first key event so the
     * lookup is done only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // When no keypress sub exists, the key goes straight to the default handling, such as Back
        // finishing the activity.
        if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (a sub with no return value) or true consumes the key; only an
			// explicit false lets the system handle it.
			if (res == null || res == true) {
                return true;
			}
        }
        return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override
	public void onPause() {
        super.onPause();
        // _activity is null if the activity pauses before afterFirstLayout has run; then no pause
        // event is raised, because create was never raised either.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        // isFinishing is true when the user or the code closed the screen and false for a
        // temporary pause, and the pause sub receives the same value.
        Common.Log("** Activity (imagenes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent here makes pending ResumeMessage runnables and _salir_imagen skip
        // work for a paused instance.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are handed to processBA, which routes them to whichever wrapper started
        // the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
    /**
     * Resume is raised through a posted message so it runs after onResume has returned, and only
     * if this instance is still the current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
			// An instance that was paused or replaced before the message ran is ignored, so a
			// stale resume never reaches the subs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (imagenes) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The menu title is passed as the event sender, and the raised sub is the lowercase
			// event name plus "_click".
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
/**
 * Correct answers in the current game; reset in _process_globals and again at each
 * _activity_create.
 */
public static int _puntos_imagenes = 0;
public static String[] _optionone = null;
public static String[] _optiontwo = null;
public static String[] _optionthree = null;
public static String[] _rowpoola = null;
public static String[] _rowpoolb = null;
public static int _slotone = 0;
public static int _slottwo = 0;
public static int _slotthree = 0;
public static int _slotfour = 0;
public static int _numero_solucion = 0;
public static String[] _texto_solucion = null;
/**
 * Column 1 of the chosen solution row; a clicked image matches when its tag equals this text.
 */
public static String _correctanswer = "";
public static int _startindex = 0;
public static int _optiontotal = 0;
public static String _btn_respuesta = "";
public static String _btn_botones = "";
/**
 * Rounds left. It starts as the number of solution rows and drops by one on every answer that does
 * not end the game.
 */
public static int _rondas = 0;
/**
 * Set only when the error limit is reached; it makes _updatescoreboard and _activity_resume leave
 * the screen.
 */
public static boolean _finjuego = false;
public static boolean _ad_oculto = false;
public static String _mensaje_ok = "";
public static String _mensaje_ko = "";
public static String _titulo_puntos = "";
/**
 * Wrong answers so far; compared with main._errores before it is incremented, so the limit check
 * sees the old count.
 */
public static int _errores_imagen = 0;
public static int _row = 0;
public Common __c = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button4 = null;
public AdViewWrapper _ad = null;
public StringUtils _stringutils = null;
public List _tbltmp_botones = null;
public List _tbltmp_soluciones = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public ImageViewWrapper _imageview3 = null;
public ImageViewWrapper _imageview4 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public TypefaceWrapper _fuente = null;
public LabelWrapper _label3 = null;
public main _main = null;
public texto _texto = null;
public adivinalo _adivinalo = null;
public informacion _informacion = null;
public configuracion _configuracion = null;
public adivinalo2 _adivinalo2 = null;

/**
 * Loads the layout, reads the translated texts, shares the solution table, places a banner ad and
 * starts the first round through _updatescoreboard.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LayoutValues _lv = null;
int _y_admob = 0;
mostCurrent._activity.LoadLayout("imagenes",mostCurrent.activityBA);
_puntos_imagenes = (int) (0);
mostCurrent._fuente.setObject(TypefaceWrapper.LoadFromAssets("southpark.ttf"));
_mensaje_ok = mostCurrent._main._translator.GetText("notificacionCorrecto");
_mensaje_ko = mostCurrent._main._translator.GetText("notificacionFallo");
_titulo_puntos = mostCurrent._main._translator.GetText("puntuacion");
// This copies the reference, not the list, so RemoveAt in _picksolution shrinks
// main._tbl_soluciones too, and solutions used here stay removed for later screens that read it.
mostCurrent._tbltmp_soluciones = mostCurrent._main._tbl_soluciones;
mostCurrent._tbltmp_botones = mostCurrent._main._tbl_botones;
_lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// the ad goes below ImageView4, at an offset that depends on the screen height
if (_lv.Height>1000) {
_y_admob = (int) (mostCurrent._imageview4.getTop()+355);
 }else
{
if (_lv.Height>750) {
_y_admob = (int) (mostCurrent._imageview4.getTop()+230);
 }else
{
if (_lv.Height>400) {
_y_admob = (int) (mostCurrent._imageview4.getTop()+140);
 }else
{
// At a height of 800 the second branch applies and the ad goes 230 px below the top of ImageView4;
// at a height of 250 or less no branch matches and _y_admob stays 0.
if (_lv.Height>250) {
_y_admob = (int) (mostCurrent._imageview4.getTop()+100);
 }}}}
;
// one round per remaining solution
_rondas = mostCurrent._tbltmp_soluciones.getSize();
mostCurrent._ad.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_PUBLISHER_ID");
// The left edge is (activity width - 320dip) / 2, which centres the 320x50dip banner; on a 720 px
// wide screen at scale 2 it is (720-640)/2 = 40.
mostCurrent._activity.AddView(mostCurrent._ad.getObject(),(int) ((mostCurrent._activity.getWidth()-Common.DipToCurrent(320))/(double)2),_y_admob,Common.DipToCurrent(320),Common.DipToCurrent(50));
mostCurrent._ad.setVisible(Common.True);
mostCurrent._ad.setEnabled(Common.True);
mostCurrent._ad.LoadAd();
// Must run after _rondas is set, because with zero rows the scoreboard shows the success box and
// leaves right away.
_updatescoreboard();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// A pause that closed the end-of-game box left the screen open: it leaves once it is back.
if (_finjuego || _rondas==0) {
_salir_imagen();
 };
return "";
}
/**
 * Refreshes the three labels and then either starts the next round or ends the game; every answer
 * path goes through here.
 */
public static String  _updatescoreboard() throws Exception{
String _txt_retoOk = "";
String _txt_titulo = "";
String _cad_sum_errores = "";
_txt_retoOk = mostCurrent._main._translator.GetText("retosuperado");
_txt_titulo = mostCurrent._main._translator.GetText("enhorabuena");
mostCurrent._label1.setVisible(Common.True);
mostCurrent._label1.setEnabled(Common.True);
mostCurrent._label1.setColor(Common.Colors.Green);
mostCurrent._label1.setTextColor(Common.Colors.White);
mostCurrent._label1.setTypeface(mostCurrent._fuente.getObject());
mostCurrent._label1.setText("OK : "+BA.NumberToString(_puntos_imagenes));
mostCurrent._label3.setTypeface(mostCurrent._fuente.getObject());
mostCurrent._label3.setColor(Common.Colors.Red);
mostCurrent._label3.setTextColor(Common.Colors.White);
mostCurrent._label3.setText("NOK : "+BA.NumberToString(_errores_imagen));
// Answers given so far; with 5 correct and 2 wrong, Label2 shows "7 / 49".
_cad_sum_errores = BA.NumberToString((_errores_imagen+_puntos_imagenes));
mostCurrent._label2.setVisible(Common.True);
mostCurrent._label2.setEnabled(Common.True);
mostCurrent._label2.setColor(Common.Colors.Black);
mostCurrent._label2.setTextColor(Common.Colors.White);
mostCurrent._label2.setGravity(Common.Gravity.CENTER_HORIZONTAL+Common.Gravity.CENTER_VERTICAL);
mostCurrent._label2.setText(_cad_sum_errores+" / 49");
// The order of the checks matters: a finished game leaves without the success box even if _rondas
// is also 0.
if (Common.Not(_finjuego) && _rondas!=0) {
_picksolution();
_loadoptions();
 }else if(_rondas==0) {
Common.Msgbox(_txt_retoOk,_txt_titulo,mostCurrent.activityBA);
_salir_imagen();
 }else {
_salir_imagen();
 };
return "";
}
/**
 * Builds the four choices for the round: the solution picked by _picksolution plus three distinct
 * other rows from the CSV, each image tagged with its answer text.
 */
public static String  _loadoptions() throws Exception{
List _listimages = null;
String[] _rowfinal = null;
_listimages = new List();
// Eight entries: index s holds the image file name (column 2) for slot s, and index s+4 holds the
// answer text (column 1) shown by that slot.
_rowfinal = new String[(int) (8)];
Arrays.fill(_rowfinal,"");
_shuffleslotindices();
// positions 0-3 hold the image file names, 4-7 the matching answers
_listimages.Initialize2(Common.ArrayToList(_rowfinal));
// The CSV is reloaded for each round because rows are removed from this list below while the
// options are drawn.
mostCurrent._tbltmp_botones = mostCurrent._stringutils.LoadCSV(File.getDirInternal(),mostCurrent._main._csvfile,BA.ObjectToChar(";"));
// the solution row must not be picked as a wrong option
mostCurrent._tbltmp_botones.RemoveAt(_numero_solucion);
// Rnd(0, size) gives an index from 0 to size-1; each picked row is removed so that the three
// options differ.
int _num_row1 = Common.Rnd((int) (0),(int) (mostCurrent._tbltmp_botones.getSize()));
_optionone = (String[])(mostCurrent._tbltmp_botones.Get(_num_row1));
mostCurrent._tbltmp_botones.RemoveAt(_num_row1);
int _num_row2 = Common.Rnd((int) (0),(int) (mostCurrent._tbltmp_botones.getSize()));
_optiontwo = (String[])(mostCurrent._tbltmp_botones.Get(_num_row2));
mostCurrent._tbltmp_botones.RemoveAt(_num_row2);
int _num_row3 = 0;
// When only one row is left it is used directly; the list is reloaded right after, so it does not
// need to be removed.
if (mostCurrent._tbltmp_botones.getSize()==1) {
_optionthree = (String[])(mostCurrent._tbltmp_botones.Get((int) (0)));
 }else {
_num_row3 = Common.Rnd((int) (0),(int) (mostCurrent._tbltmp_botones.getSize()));
_optionthree = (String[])(mostCurrent._tbltmp_botones.Get(_num_row3));
mostCurrent._tbltmp_botones.RemoveAt(_num_row3);
 };
// reload the full list for the next round
mostCurrent._tbltmp_botones = mostCurrent._stringutils.LoadCSV(File.getDirInternal(),mostCurrent._main._csvfile,BA.ObjectToChar(";"));
// Each option fills its slot's image entry and the answer entry four places later; the solution
// goes into _slotfour.
_listimages.Set(_slotone,_optionone[2]);
_listimages.Set(_slotone+4,_optionone[1]);
_listimages.Set(_slottwo,_optiontwo[2]);
_listimages.Set(_slottwo+4,_optiontwo[1]);
_listimages.Set(_slotthree,_optionthree[2]);
_listimages.Set(_slotthree+4,_optionthree[1]);
_listimages.Set(_slotfour,_texto_solucion[2]);
_listimages.Set(_slotfour+4,_texto_solucion[1]);
mostCurrent._imageview1.setEnabled(Common.True);
mostCurrent._imageview1.setVisible(Common.True);
// Image views 1 to 4 show slots 0 to 3 in fixed order, so the shuffled slot numbers decide where
// the solution appears.
mostCurrent._imageview1.setBitmap(Common.LoadBitmap(File.getDirAssets(),String.valueOf(_listimages.Get(0))).getObject());
mostCurrent._imageview1.setGravity(Common.Gravity.FILL);
// The tag carries the answer text for this image, and the click handler compares it with
// _correctanswer.
mostCurrent._imageview1.setTag(_listimages.Get((int) (4)));
mostCurrent._imageview2.setEnabled(Common.True);
mostCurrent._imageview2.setVisible(Common.True);
mostCurrent._imageview2.setBitmap(Common.LoadBitmap(File.getDirAssets(),String.valueOf(_listimages.Get(1))).getObject());
mostCurrent._imageview2.setGravity(Common.Gravity.FILL);
mostCurrent._imageview2.setTag(_listimages.Get((int) (5)));
mostCurrent._imageview3.setEnabled(Common.True);
mostCurrent._imageview3.setVisible(Common.True);
mostCurrent._imageview3.setBitmap(Common.LoadBitmap(File.getDirAssets(),String.valueOf(_listimages.Get(2))).getObject());
mostCurrent._imageview3.setGravity(Common.Gravity.FILL);
mostCurrent._imageview3.setTag(_listimages.Get((int) (6)));
mostCurrent._imageview4.setEnabled(Common.True);
mostCurrent._imageview4.setVisible(Common.True);
mostCurrent._imageview4.setBitmap(Common.LoadBitmap(File.getDirAssets(),String.valueOf(_listimages.Get(3))).getObject());
mostCurrent._imageview4.setGravity(Common.Gravity.FILL);
mostCurrent._imageview4.setTag(_listimages.Get((int) (7)));
return "";
}
// picks four different slots (0-3): three for the wrong options, the last for the solution
public static String  _shuffleslotindices() throws Exception{
List _slots = null;
List _values = null;
int _last = 0;
int _i = 0;
_slots = new List();
_values = new List();
_slots.Initialize();
_values.Initialize();
// The pool repeats 0,1,2,3 so each slot appears equally often, and each pick is uniform over the
// slots not yet taken.
_slots.AddAll(Common.ArrayToList(new int[]{0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3,
        0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2,
        3, 0, 1, 2, 3}));
// Picks a random entry; the value found there is the slot number.
_slotone = (int)(BA.ObjectToNumber(_slots.Get(Common.Rnd((int) (0),(int) (_slots.getSize())))));
// remove every occurrence of the picked slot
_last = _slots.getSize()-1;
// After RemoveAt the next element moves into index i and i++ skips it, but equal values are never
// adjacent in this pool, so the skipped element is never the picked slot; decrementing _last keeps
// the index inside the list.
for (_i = 0; _i <= _last; _i++) {
if (_slotone==BA.ObjectToNumber(_slots.Get(_i))) {
_slots.RemoveAt(_i);
_last--;
 }
}
_slottwo = (int)(BA.ObjectToNumber(_slots.Get(Common.Rnd((int) (0),(int) (_slots.getSize())))));
_last = _slots.getSize()-1;
for (_i = 0; _i <= _last; _i++) {
if (_slottwo==BA.ObjectToNumber(_slots.Get(_i))) {
_slots.RemoveAt(_i);
_last--;
 }
}
_slotthree = (int)(BA.ObjectToNumber(_slots.Get(Common.Rnd((int) (0),(int) (_slots.getSize())))));
_last = _slots.getSize()-1;
for (_i = 0; _i <= _last; _i++) {
if (_slotthree==BA.ObjectToNumber(_slots.Get(_i))) {
_slots.RemoveAt(_i);
_last--;
 }
}
// After three slots have been removed, every remaining entry has the one unused value, so entry 0
// gives the last slot.
_slotfour = (int)(BA.ObjectToNumber(_slots.Get((int) (0))));
return "";
}
/**
 * Process globals are kept by main, so this only delegates to it.
 */
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
/**
 * Runs on each activity creation through the "globals" event: it rebuilds the view and ad wrappers
 * before LoadLayout binds them and resets the round state, the error count and _finjuego, but not
 * the points.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._button3 = new ButtonWrapper();
mostCurrent._button4 = new ButtonWrapper();
_optionone = new String[(int) (0)];
Arrays.fill(_optionone,"");
_optiontwo = new String[(int) (0)];
Arrays.fill(_optiontwo,"");
_optionthree = new String[(int) (0)];
Arrays.fill(_optionthree,"");
_rowpoola = new String[(int) (0)];
Arrays.fill(_rowpoola,"");
_rowpoolb = new String[(int) (0)];
Arrays.fill(_rowpoolb,"");
_slotone = (int) (0);
_slottwo = (int) (0);
_slotthree = (int) (0);
_slotfour = (int) (0);
_numero_solucion = (int) (0);
_texto_solucion = new String[(int) (0)];
Arrays.fill(_texto_solucion,"");
_correctanswer = "";
mostCurrent._ad = new AdViewWrapper();
// _startindex and _optiontotal are set here, but no code shown here reads them.
_startindex = (int) (1);
_optiontotal = (int) (4);
_btn_respuesta = "";
_btn_botones = "";
mostCurrent._stringutils = new StringUtils();
mostCurrent._tbltmp_botones = new List();
mostCurrent._tbltmp_soluciones = new List();
_rondas = (int) (0);
_finjuego = Common.False;
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._imageview4 = new ImageViewWrapper();
_ad_oculto = Common.False;
_mensaje_ok = "";
_mensaje_ko = "";
_titulo_puntos = "";
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
_errores_imagen = (int) (0);
_row = (int) (0);
mostCurrent._fuente = new TypefaceWrapper();
mostCurrent._label3 = new LabelWrapper();
return "";
}
/**
 * Scores a picked image. A correct pick or a wrong pick under the limit uses up a round and moves
 * on; a wrong pick at the limit ends the game.
 */
public static String  _imageview1_click() throws Exception{
ImageViewWrapper _respuestausuario = null;
_respuestausuario = new ImageViewWrapper();
_respuestausuario.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
// Every tag holds column 1 of its row, so the match is a plain string comparison with
// _correctanswer.
if (String.valueOf(_respuestausuario.getTag()).equals(_correctanswer)) {
Common.ToastMessageShow(_mensaje_ok,Common.False);
_puntos_imagenes = (int) (_puntos_imagenes+1);
_rondas = (int) (_rondas-1);
_updatescoreboard();
 }else {
Common.ToastMessageShow(_mensaje_ko,Common.False);
// the game ends once the allowed number of errors is reached
if (_errores_imagen==mostCurrent._main._errores) {
// With main._errores set to 3, the wrong picks raise the count from 0 to 3, and the fourth wrong
// pick ends the game here.
Common.Msgbox(BA.NumberToString(_puntos_imagenes),_titulo_puntos,mostCurrent.activityBA);
_finjuego = Common.True;
_salir_imagen();
 }else {
// Wrong answers also use up a round, so the game can end through _rondas reaching 0 with errors
// counted.
_rondas = (int) (_rondas-1);
_errores_imagen = (int) (_errores_imagen+1);
_updatescoreboard();
 };
 };
return "";
}
/**
 * Raised once per process; this is the only process-level variable of this screen.
 */
public static String  _process_globals() throws Exception{
_puntos_imagenes = (int) (0);
return "";
}
/**
 * Saves the score when it beats main._puntuacionimagen and then closes the screen.
 */
public static String  _salir_imagen() throws Exception{
// only store the score when it beats the saved one
if (main._puntuacionimagen<_puntos_imagenes) {
// The statement has no WHERE clause, so the IMAGEN column is set in every row of PUNTUACION.
String _sql = "UPDATE PUNTUACION SET IMAGEN='"+BA.NumberToString(_puntos_imagenes)+"'";
main._configdb.BeginTransaction();
main._configdb.ExecNonQuery(_sql);
main._configdb.TransactionSuccessful();
main._configdb.EndTransaction();
 };
// A pause closes the box before the sub goes on, and a paused screen is no longer mostCurrent.
if (mostCurrent != null) {
// When mostCurrent is null the screen is paused, and _activity_resume calls this sub again once
// the screen is current.
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Chooses this round's solution row, shows its answer on Button1, and converts its number to the
 * index that _loadoptions removes from the CSV rows.
 */
public static String  _picksolution() throws Exception{
// The row is removed only while more than one is left; the last row stays, and _rondas alone
// decides when rounds end.
if (mostCurrent._tbltmp_soluciones.getSize()>1) {
_row = Common.Rnd((int) (0),(int) (mostCurrent._tbltmp_soluciones.getSize()));
_texto_solucion = (String[])(mostCurrent._tbltmp_soluciones.Get(_row));
mostCurrent._tbltmp_soluciones.RemoveAt(_row);
 }else {
_texto_solucion = (String[])(mostCurrent._tbltmp_soluciones.Get((int) (0)));
 };
// Column 1 is the answer text shared by the button, the image tags and the match test.
_correctanswer = _texto_solucion[(int) (1)];
mostCurrent._button1.setTypeface(mostCurrent._fuente.getObject());
mostCurrent._button1.setText(_correctanswer);
// column 0 holds the 1-based row number of the solution
_numero_solucion = (int)(Double.parseDouble(_texto_solucion[(int) (0)]));
// A row numbered 7 gives index 6, so the CSV rows must be in the same order as these numbers or
// the wrong row is excluded from the options.
_numero_solucion--;
String _nombre_imagen = _texto_solucion[(int) (2)];
Common.Log(_correctanswer);
Common.Log(BA.NumberToString(_numero_solucion));
Common.Log(_nombre_imagen);
return "";
}
}
