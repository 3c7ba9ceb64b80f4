/*
 * Runs one picture quiz screen. Each round shows an image from a shared solutions table and puts
 * its correct text, plus three other texts from a CSV table, on four buttons in shuffled order.
 * The Android lifecycle methods hand control to the BA runtime, which raises activity_create,
 * activity_resume, activity_pause and click events by name into the static underscore subs. Those
 * subs share game state through static fields. _refreshscreen draws the score labels and, while
 * rounds remain, calls _picksolution and then _setupbuttons, which reads the _numero_solucion and
 * _texto_solucion that the first call set. A click updates the counters and calls _refreshscreen
 * again, and _salir_texto stores a higher score in main's database and closes the screen.
 */
package com.rentavia.southpark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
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

public class texto extends Activity implements B4AActivity {
    /**
     * Guards WaitForLayout so afterFirstLayout() runs once per onCreate; onCreate resets it to
     * false.
     */
    static boolean afterFirstLayout;
    private static final boolean fullScreen = true;
    private static final boolean includeTitle = false;
    /**
     * The resumed instance: set in onCreate and onResume, cleared in onPause. The static subs
     * reach every view through it; only _salir_texto checks it for null.
     */
    static texto mostCurrent;
    /**
     * Held weakly so a paused instance that was not finishing can be finished by the next
     * onCreate; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    /**
     * True until the first afterFirstLayout of the process; it decides whether onCreate builds
     * processBA and is passed to activity_create as its argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Score kept as a numeric string and parsed with Double.parseDouble by the click, refresh and
     * exit subs, so it must hold a number; activity_create sets it to zero before any of them
     * runs.
     */
    public static String _puntos_texto = "";
    public static String _sparetext1 = "";
    public static String _sparetext2 = "";
    public static String _sparetext3 = "";
    public static String _sparetext4 = "";
    public static String[] _picked_row1 = null;
    public static String[] _picked_row2 = null;
    public static String[] _picked_row3 = null;
    public static String[] _spare_row1 = null;
    public static String[] _spare_row2 = null;
    public static String _optiontext1 = "";
    public static String _optiontext2 = "";
    public static String _optiontext3 = "";
    public static String _optiontext4 = "";
    public static String _sparetext = "";
    /**
     * Button positions 0 to 3 for the four option texts, all distinct, written by
     * _pickrandomoptions.
     */
    public static int _optionindex1 = 0;
    public static int _optionindex2 = 0;
    public static int _optionindex3 = 0;
    public static int _optionindex4 = 0;
    /**
     * Zero-based row of the current solution in the button CSV, taken from column 0 of the
     * solution row minus one.
     */
    public static int _numero_solucion = 0;
    public static String[] _texto_solucion = null;
    public static String _answer = "";
    /**
     * Rounds left: starts at the size of the solutions table, drops by one for each counted
     * answer, and zero ends the game.
     */
    public static int _remaining = 0;
    public static boolean _finished = false;
    public static String _correctmessage = "";
    public static String _wrongmessage = "";
    public static String _scorecaption = "";
    public static int _wrongcount = 0;
    public static int _randomindex = 0;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached lookup of whether the sub exists, null until the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ImageViewWrapper _imageview1 = null;
    public ButtonWrapper _button1 = null;
    public ButtonWrapper _button2 = null;
    public ButtonWrapper _button3 = null;
    public ButtonWrapper _button4 = null;
    public StringUtils _stringutils = null;
    public List _tbltmp_botones = null;
    public List _tbltmp_soluciones = null;
    public AdViewWrapper _adview = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public TypefaceWrapper _typeface = null;
    public LabelWrapper _label3 = null;
    public main _main = null;
    public imagenes _imagenes = null;
    public adivinalo _adivinalo = null;
    public informacion _informacion = null;
    public configuracion _configuracion = null;
    public adivinalo2 _adivinalo2 = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first creation builds the process-wide BA and loads its subs. A later creation
        // finishes the earlier instance kept in previousOne, unless that instance is this one.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.rentavia.southpark", "texto");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                Common.Log("Killing previous instance (texto).");
                activity.finish();
            }
        }
        // This must come before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Stays null until the layout is measured; afterFirstLayout then stores the activity BA
        // here.
        processBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Activity setup waits until WaitForLayout sees a non-zero layout width, polling every 5
        // ms.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Builds the activity BA bound to the measured layout, then runs the process globals and the
     * per-activity globals before activity_create, so the view wrappers exist when LoadLayout
     * binds them. Resume is raised here because onResume skipped it while activityBA was still
     * null.
     */
    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "com.rentavia.southpark", "texto");
        processBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (texto) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so only the first creation in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If the screen was paused before layout finished, mostCurrent is no longer this instance
        // and resume is not raised.
        if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (texto) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        boolean created;
        // Returning false with no items means no options menu is shown.
        if (menuItems == null) {
            created = false;
        } else {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                // The event name is lowercased with BA.cul, and a click raises that name plus
                // "_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    public static Class<?> getObject() {
        return texto.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean b = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (b == null || b) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null) {
            Msgbox.dismiss(true);
            Common.Log("** Activity (texto) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
        }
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
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are forwarded to processBA, which routes them to whichever sub started the
        // request.
        processBA.onActivityResult(requestCode, resultCode, intent);
    }

    private static void initializeGlobals() {
        // Raising "globals" runs _globals through the runtime by name.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Loads the "texto" layout, which binds the view wrappers. The table fields hold main's own
     * list objects, so rows that _picksolution removes are removed from main._tbl_soluciones as
     * well.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        int _adtop = 0;
        texto.mostCurrent._activity.LoadLayout("texto", texto.mostCurrent.activityBA);
        texto.mostCurrent._typeface.setObject(TypefaceWrapper.LoadFromAssets("southpark.ttf"));
        // The score restarts at zero on every creation of this screen.
        _puntos_texto = BA.NumberToString(0);
        texto.mostCurrent._tbltmp_soluciones = main._tbl_soluciones;
        texto.mostCurrent._tbltmp_botones = main._tbl_botones;
        _correctmessage = main._translator.GetText("notificacionCorrecto");
        _wrongmessage = main._translator.GetText("notificacionFallo");
        _scorecaption = main._translator.GetText("puntuacion");
        texto.mostCurrent._imageview1.setEnabled(true);
        texto.mostCurrent._imageview1.setVisible(true);
        texto.mostCurrent._imageview1.setBitmap(Common.LoadBitmap(File.getDirAssets(), "image10.png").getObject());
        texto.mostCurrent._imageview1.setGravity(Gravity.FILL);
        _remaining = texto.mostCurrent._tbltmp_soluciones.getSize();
        // Place the ad banner below the fourth button, depending on the screen height
        LayoutValues _devicevalues = Common.GetDeviceLayoutValues(texto.mostCurrent.activityBA);
        // Bands are tested from the tallest down. For example, a height of 800 gives the fourth
        // button's top plus 80; a height of 250 or less leaves _adtop at 0, so the banner sits at
        // the top.
        if (_devicevalues.Height > 1000) {
            _adtop = texto.mostCurrent._button4.getTop() + 105;
        } else if (_devicevalues.Height > 750) {
            _adtop = texto.mostCurrent._button4.getTop() + 80;
        } else if (_devicevalues.Height > 400) {
            _adtop = texto.mostCurrent._button4.getTop() + 45;
        } else if (_devicevalues.Height > 250) {
            _adtop = texto.mostCurrent._button4.getTop() + 35;
        }
        texto.mostCurrent._adview.Initialize(texto.mostCurrent.activityBA, "Ad", "YOUR_ADMOB_PUBLISHER_ID");
        // The 320x50 dip banner is centered horizontally at (width minus 320 dip) / 2. For
        // example, a width of 720 px at scale 2 gives (720 - 640) / 2 = 40.
        texto.mostCurrent._activity.AddView(texto.mostCurrent._adview.getObject(),
                (int) ((texto.mostCurrent._activity.getWidth() - Common.DipToCurrent(320)) / 2.0), _adtop,
                Common.DipToCurrent(320), Common.DipToCurrent(50));
        texto.mostCurrent._adview.setVisible(true);
        texto.mostCurrent._adview.setEnabled(true);
        texto.mostCurrent._adview.LoadAd();
        // Draws the labels and sets up the first round.
        _refreshscreen();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        // A pause that closed the end-of-game box left the screen open: it leaves once it is back.
        if (_finished || _remaining == 0) {
            _salir_texto();
        }
        return "";
    }

    public static String _button1_click() throws Exception {
        // The clicked button comes from Sender. Its text is compared with _answer by exact,
        // case-sensitive equality.
        ButtonWrapper _buttontmp = new ButtonWrapper();
        _buttontmp.setObject((Button) Common.Sender(texto.mostCurrent.activityBA));
        String _text = _buttontmp.getText();
        if (_text.equals(_answer)) {
            Common.ToastMessageShow(_correctmessage, false);
            // The score string is parsed, incremented and written back. For example, "3" becomes
            // 4.0, stored as "4".
            _puntos_texto = BA.NumberToString(Double.parseDouble(_puntos_texto) + 1.0);
            _remaining--;
            _refreshscreen();
        } else {
            Common.ToastMessageShow(_wrongmessage, false);
            // The check comes before the increment. With main._errores at 3, the fourth wrong
            // answer ends the game instead of counting as a wrong answer.
            if (_wrongcount == main._errores) {
                // The score box shows before the exit. On this path _remaining and _wrongcount are
                // left unchanged.
                Common.Msgbox(_puntos_texto, _scorecaption, texto.mostCurrent.activityBA);
                _finished = true;
                _salir_texto();
            } else {
                // A wrong answer also uses up a round, so _remaining counts correct and wrong
                // answers alike.
                _remaining--;
                _wrongcount++;
                _refreshscreen();
            }
        }
        return "";
    }

    /**
     * Repaints the green OK, red NOK and black progress labels, then either starts the next round
     * or leaves.
     */
    public static String _refreshscreen() throws Exception {
        String _superadotext = main._translator.GetText("retosuperado");
        String _enhorabuena = main._translator.GetText("enhorabuena");
        mostCurrent._label1.setVisible(true);
        mostCurrent._label1.setEnabled(true);
        mostCurrent._label1.setColor(Colors.Green);
        mostCurrent._label1.setTextColor(Colors.White);
        mostCurrent._label1.setTypeface(mostCurrent._typeface.getObject());
        mostCurrent._label1.setText("OK : " + _puntos_texto);
        mostCurrent._label3.setTypeface(mostCurrent._typeface.getObject());
        mostCurrent._label3.setColor(Colors.Red);
        mostCurrent._label3.setTextColor(Colors.White);
        mostCurrent._label3.setText("NOK : " + BA.NumberToString(_wrongcount));
        // Answered so far, from wrong plus correct. For example, 2 wrong and a score of "5" gives
        // 7, shown as "7 / 49".
        int _current = (int) (_wrongcount + Double.parseDouble(_puntos_texto));
        mostCurrent._label2.setVisible(true);
        mostCurrent._label2.setEnabled(true);
        mostCurrent._label2.setColor(Colors.Black);
        mostCurrent._label2.setTextColor(Colors.White);
        // The two gravity flags do not overlap, so adding them combines horizontal and vertical
        // centering.
        mostCurrent._label2.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        mostCurrent._label2.setText(BA.NumberToString(_current) + " / 49");
        // Three cases: a live game with rounds left starts the next round; zero rounds left shows
        // the congratulations box and exits; a finished game with rounds left exits without a box.
        if (Common.Not(_finished) && _remaining != 0) {
            // The order matters because _setupbuttons needs the solution that _picksolution has
            // just chosen.
            _picksolution();
            _setupbuttons();
        } else if (_remaining == 0) {
            Common.Msgbox(_superadotext, _enhorabuena, mostCurrent.activityBA);
            _salir_texto();
        } else {
            _salir_texto();
        }
        return "";
    }

    public static String _setupbuttons() throws Exception {
        List _buttontexts = new List();
        // Four empty strings give _buttontexts four slots, so Set can fill positions 0 to 3.
        String[] _optiontextarray = new String[4];
        Arrays.fill(_optiontextarray, "");
        _pickrandomoptions();
        _buttontexts.Initialize2(Common.ArrayToList(_optiontextarray));
        // Pick three wrong answers from the button table, leaving out the correct one
        texto.mostCurrent._tbltmp_botones = StringUtils.LoadCSV(File.getDirInternal(), main._csvfile, BA.ObjectToChar(";"));
        // The correct answer's row is removed by its zero-based number, so the CSV row order must
        // match column 0 of the solutions table.
        texto.mostCurrent._tbltmp_botones.RemoveAt(_numero_solucion);
        // Rnd's upper bound is exclusive, so the pick is 0 to size minus one; removing each picked
        // row keeps the three wrong answers distinct.
        int _randcal1 = Common.Rnd(0, texto.mostCurrent._tbltmp_botones.getSize());
        _picked_row1 = (String[]) texto.mostCurrent._tbltmp_botones.Get(_randcal1);
        Common.Log("Imagen Palicula:" + _picked_row1[2]);
        texto.mostCurrent._tbltmp_botones.RemoveAt(_randcal1);
        int _randcal2 = Common.Rnd(0, texto.mostCurrent._tbltmp_botones.getSize());
        _picked_row2 = (String[]) texto.mostCurrent._tbltmp_botones.Get(_randcal2);
        Common.Log("Imagen Palicula:" + _picked_row2[2]);
        texto.mostCurrent._tbltmp_botones.RemoveAt(_randcal2);
        // When only one row is left, it is taken directly.
        if (texto.mostCurrent._tbltmp_botones.getSize() == 1) {
            _picked_row3 = (String[]) texto.mostCurrent._tbltmp_botones.Get(0);
            Common.Log("Imagen Palicula:" + _picked_row3[2]);
        } else {
            int _randcal3 = Common.Rnd(0, texto.mostCurrent._tbltmp_botones.getSize());
            _picked_row3 = (String[]) texto.mostCurrent._tbltmp_botones.Get(_randcal3);
            Common.Log("Imagen Palicula:" + _picked_row3[2]);
            texto.mostCurrent._tbltmp_botones.RemoveAt(_randcal3);
        }
        // Reloaded so the field holds the full table again after the removals.
        texto.mostCurrent._tbltmp_botones = StringUtils.LoadCSV(File.getDirInternal(), main._csvfile, BA.ObjectToChar(";"));
        // The correct text always goes in option 2, but its button position comes from
        // _optionindex2, so which button holds it is random.
        _optiontext1 = _picked_row1[1];
        _optiontext2 = _texto_solucion[1];
        _optiontext3 = _picked_row3[1];
        _optiontext4 = _picked_row2[1];
        // _buttontexts starts with four entries, and the four indices are distinct, so every slot
        // gets exactly one text.
        _buttontexts.Set(_optionindex1, _optiontext1);
        _buttontexts.Set(_optionindex2, _optiontext2);
        _buttontexts.Set(_optionindex3, _optiontext3);
        _buttontexts.Set(_optionindex4, _optiontext4);
        texto.mostCurrent._button1.setTypeface(texto.mostCurrent._typeface.getObject());
        texto.mostCurrent._button2.setTypeface(texto.mostCurrent._typeface.getObject());
        texto.mostCurrent._button3.setTypeface(texto.mostCurrent._typeface.getObject());
        texto.mostCurrent._button4.setTypeface(texto.mostCurrent._typeface.getObject());
        texto.mostCurrent._button1.setTextSize(16.0F);
        texto.mostCurrent._button2.setTextSize(16.0F);
        texto.mostCurrent._button3.setTextSize(16.0F);
        texto.mostCurrent._button4.setTextSize(16.0F);
        // Buttons 1 to 4 read slots 0 to 3 in order.
        texto.mostCurrent._button1.setText(_buttontexts.Get(0));
        texto.mostCurrent._button2.setText(_buttontexts.Get(1));
        texto.mostCurrent._button3.setText(_buttontexts.Get(2));
        texto.mostCurrent._button4.setText(_buttontexts.Get(3));
        return "";
    }

    // Assigns the four options to the four button positions in random order
    public static String _pickrandomoptions() throws Exception {
        // _source holds 60 entries, 15 copies of each position 0 to 3. Every copy of each picked
        // position is then removed, so every later pick is uniform over the positions still free.
        List _source = new List();
        List _dest = new List();
        _source.Initialize();
        _dest.Initialize();
        _source.AddAll(Common.ArrayToList(new int[]{0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3,
                0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, 2,
                3}));
        // For example, a first pick of 2 leaves 45 entries of 0, 1 and 3.
        _optionindex1 = (int) BA.ObjectToNumber(_source.Get(Common.Rnd(0, _source.getSize())));
        int _last = _source.getSize() - 1;
        // Removing at _i shifts the next entry into _i, and the loop then steps past it. No copy
        // is missed because copies of one index sit four apart, and at least three apart after
        // earlier removals, so two copies are never adjacent. _last shrinks with each removal
        // so the bound follows the list size.
        for (int _i = 0; _i <= _last; _i++) {
            if (_optionindex1 == BA.ObjectToNumber(_source.Get(_i))) {
                _source.RemoveAt(_i);
                _last--;
            }
        }
        // Drawn from 45 entries, and the third pick from 30; after that, 15 copies of a single
        // position remain.
        _optionindex2 = (int) BA.ObjectToNumber(_source.Get(Common.Rnd(0, _source.getSize())));
        _last = _source.getSize() - 1;
        for (int _i = 0; _i <= _last; _i++) {
            if (_optionindex2 == BA.ObjectToNumber(_source.Get(_i))) {
                _source.RemoveAt(_i);
                _last--;
            }
        }
        _optionindex3 = (int) BA.ObjectToNumber(_source.Get(Common.Rnd(0, _source.getSize())));
        _last = _source.getSize() - 1;
        for (int _i = 0; _i <= _last; _i++) {
            if (_optionindex3 == BA.ObjectToNumber(_source.Get(_i))) {
                _source.RemoveAt(_i);
                _last--;
            }
        }
        // Only copies of the last unpicked position remain, so the first entry is it.
        _optionindex4 = (int) BA.ObjectToNumber(_source.Get(0));
        return "";
    }

    public static void initializeProcessGlobals() {
        // Delegates to main; afterFirstLayout calls this before the per-activity globals.
        main.initializeProcessGlobals();
    }

    public static String _globals() throws Exception {
        // Recreates the view and helper wrappers before LoadLayout binds them, and resets round
        // state and counters. _puntos_texto is not reset here; activity_create resets it.
        texto.mostCurrent._imageview1 = new ImageViewWrapper();
        texto.mostCurrent._button1 = new ButtonWrapper();
        texto.mostCurrent._button2 = new ButtonWrapper();
        texto.mostCurrent._button3 = new ButtonWrapper();
        texto.mostCurrent._button4 = new ButtonWrapper();
        _sparetext1 = "";
        _sparetext2 = "";
        _sparetext3 = "";
        _sparetext4 = "";
        _picked_row1 = new String[0];
        Arrays.fill(_picked_row1, "");
        _picked_row2 = new String[0];
        Arrays.fill(_picked_row2, "");
        _picked_row3 = new String[0];
        Arrays.fill(_picked_row3, "");
        _spare_row1 = new String[0];
        Arrays.fill(_spare_row1, "");
        _spare_row2 = new String[0];
        Arrays.fill(_spare_row2, "");
        _optiontext1 = "";
        _optiontext2 = "";
        _optiontext3 = "";
        _optiontext4 = "";
        _sparetext = "";
        _optionindex1 = 0;
        _optionindex2 = 0;
        _optionindex3 = 0;
        _optionindex4 = 0;
        _numero_solucion = 0;
        _texto_solucion = new String[0];
        Arrays.fill(_texto_solucion, "");
        _answer = "";
        texto.mostCurrent._stringutils = new StringUtils();
        texto.mostCurrent._tbltmp_botones = new List();
        texto.mostCurrent._tbltmp_soluciones = new List();
        _remaining = 0;
        _finished = false;
        texto.mostCurrent._adview = new AdViewWrapper();
        _correctmessage = "";
        _wrongmessage = "";
        _scorecaption = "";
        texto.mostCurrent._label1 = new LabelWrapper();
        texto.mostCurrent._label2 = new LabelWrapper();
        _wrongcount = 0;
        _randomindex = 0;
        texto.mostCurrent._typeface = new TypefaceWrapper();
        texto.mostCurrent._label3 = new LabelWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        // Leaves the score empty for the process; activity_create sets it to zero before anything
        // parses it.
        _puntos_texto = "";
        return "";
    }

    /**
     * Compares the numeric score with main._puntuacionnombre. A higher score is written into the
     * NOMBRE column of every PUNTUACION row, inside a transaction that is marked successful before
     * it is ended.
     */
    public static String _salir_texto() throws Exception {
        // Store the score if it beats the saved one
        if (main._puntuacionnombre < Double.parseDouble(_puntos_texto)) {
            String _sql1 = "UPDATE PUNTUACION SET NOMBRE='" + _puntos_texto + "'";
            main._configdb.BeginTransaction();
            main._configdb.ExecNonQuery(_sql1);
            main._configdb.TransactionSuccessful();
            main._configdb.EndTransaction();
        }
        // A pause closes the box before the sub goes on, and a paused screen is no longer mostCurrent.
        if (mostCurrent != null) {
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _picksolution() throws Exception {
        // A random row is chosen and removed, so solutions do not repeat. With one row left it is
        // read without removal, so the table never becomes empty.
        if (texto.mostCurrent._tbltmp_soluciones.getSize() > 1) {
            _randomindex = Common.Rnd(0, texto.mostCurrent._tbltmp_soluciones.getSize());
            _texto_solucion = (String[]) texto.mostCurrent._tbltmp_soluciones.Get(_randomindex);
            texto.mostCurrent._tbltmp_soluciones.RemoveAt(_randomindex);
        } else {
            _texto_solucion = (String[]) texto.mostCurrent._tbltmp_soluciones.Get(0);
        }
        // Columns: 0 is the one-based row number, 1 the answer text, 2 the image asset name.
        _answer = _texto_solucion[1];
        String _imagepath = _texto_solucion[2];
        // For example, "12" parses to 12.0, becomes 12, and then 11 as a zero-based row.
        _numero_solucion = (int) Double.parseDouble(_texto_solucion[0]);
        _numero_solucion--;
        Common.Log(_answer);
        Common.Log(_imagepath);
        Common.Log(BA.NumberToString(_numero_solucion));
        texto.mostCurrent._imageview1.setEnabled(true);
        texto.mostCurrent._imageview1.setVisible(true);
        texto.mostCurrent._imageview1.setBitmap(Common.LoadBitmap(File.getDirAssets(), _imagepath).getObject());
        texto.mostCurrent._imageview1.setGravity(Gravity.FILL);
        return "";
    }

    /**
     * Holds the activity weakly and raises resume only if that activity is still mostCurrent when
     * the message runs, so a pause between post and run drops the event.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (texto.mostCurrent != null && texto.mostCurrent == activity.get()) {
                texto.processBA.setActivityPaused(false);
                Common.Log("** Activity (texto) Resume **");
                texto.processBA.raiseEvent(texto.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises the item's click event with the item title as sender and returns true, so the click
     * is always consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            texto.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, pins the layout parameters to the measured
     * size, then sets the flag and runs afterFirstLayout once.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!texto.afterFirstLayout) {
                if (texto.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    texto.mostCurrent.layout.getLayoutParams().height = texto.mostCurrent.layout.getHeight();
                    texto.mostCurrent.layout.getLayoutParams().width = texto.mostCurrent.layout.getWidth();
                    texto.afterFirstLayout = true;
                    texto.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
