/*
 * Runs a full-screen screen that shows 48 images in a three-column scrolling grid, marking each by
 * whether its index has a row in the ADIVINALO table of the config database, with a label giving
 * the count. Android lifecycle callbacks feed a shared process BA, which raises named events such
 * as activity_create, imvimage_click and reiniciar_click that the static underscore methods
 * handle. Creation waits on a polling runnable until the root layout has a width, then builds the
 * activity BA, runs _globals and raises activity_create, which loads the layout and calls
 * _buildimagegrid. The static methods reach views and databases only through mostCurrent, so they
 * depend on an instance being current. Tapping a guessed image shows its name from the SOUTHPARK
 * table, tapping any other opens the adivinalo activity, and the restart menu item empties
 * ADIVINALO and rebuilds the grid.
 */
package com.rentavia.southpark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class adivinalo2 extends Activity implements B4AActivity {
    private static final boolean fullScreen = true;
    private static final boolean includeTitle = false;
    static boolean isFirst = true;
    /**
     * The instance whose views the static methods use; set in onCreate and onResume and cleared in
     * onPause, so it is null while the screen is paused.
     */
    static adivinalo2 mostCurrent;
    private static boolean processGlobalsRun = false;
    /**
     * Tag of the last tapped image; being static, it keeps its value after this instance is gone.
     */
    public static int selectedId = 0;
    public static int cellWidth = 0;
    public static int cellHeight = 0;
    public static int margin = 0;
    public static int counter = 0;
    public static int centerOffset = 0;
    public static boolean found = false;
    public static int correctCount = 0;
    public static String restartText = "";
    static boolean afterFirstLayout = false;
    /**
     * Shared by every instance in the process; built once, on the first onCreate, and used to
     * raise all events.
     */
    public static BA processBA = null;
    /**
     * A paused instance that was not finishing; a later onCreate finishes it so only one copy
     * remains.
     */
    public static WeakReference<Activity> previousOne = null;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    BALayout layout;
    ActivityWrapper _activity = null;
    public Common __c = null;
    public ScrollViewWrapper _scvimages = null;
    public ImageViewWrapper imvImage = null;
    public CanvasWrapper.BitmapWrapper bitmapWrapper = null;
    public LabelWrapper _lblimage = null;
    public LabelWrapper _lblpunt = null;
    public LabelWrapper lblAcierto = null;
    public AdViewWrapper adView = null;
    public LabelWrapper _label1 = null;
    public main _main = null;
    public texto _texto = null;
    public imagenes _imagenes = null;
    public adivinalo _adivinalo = null;
    public informacion _informacion = null;
    public configuracion _configuracion = null;
    /**
     * Cached subExists results, looked up on the first key event and reused afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public static Class<?> getObject() {
        return adivinalo2.class;
    }

    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polls every 5 ms until the layout has been measured; a zero width means the first
            // layout pass has not run yet.
            if (!adivinalo2.afterFirstLayout) {
                if (adivinalo2.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                    return;
                }
                // Copies the measured size into the layout params, fixing the root size before
                // activity_create runs.
                adivinalo2.mostCurrent.layout.getLayoutParams().height = adivinalo2.mostCurrent.layout.getHeight();
                adivinalo2.mostCurrent.layout.getLayoutParams().width = adivinalo2.mostCurrent.layout.getWidth();
                adivinalo2.afterFirstLayout = true;
                adivinalo2.mostCurrent.afterFirstLayout();
            }
        }
    }

    private void afterFirstLayout() {
        // The per-instance BA is built only now, after measurement, and processBA holds it through
        // a weak reference.
        this.activityBA = new BA(this, this.layout, processBA, "com.rentavia.southpark", "adivinalo2");
        processBA.activityBA = new WeakReference<>(this.activityBA);
        this._activity = new ActivityWrapper(this.activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (adivinalo2) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is true only on the first creation in this
        // process; the flag is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // On the first creation onResume ran before activityBA existed and posted nothing, so the
        // resume event is raised here instead.
        if (mostCurrent != null && mostCurrent == this) {
            processBA.setActivityPaused(false);
            Common.Log("** Activity (adivinalo2) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are queued here until onCreateOptionsMenu turns them into Android menu items.
        if (this.menuItems == null) {
            this.menuItems = new ArrayList<>();
        }
        this.menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (this.menuItems != null) {
            Iterator<B4AMenuItem> it = this.menuItems.iterator();
            while (it.hasNext()) {
                B4AMenuItem bmi = it.next();
                MenuItem menuItem = menu.add(bmi.title);
                if (bmi.drawable != null) {
                    menuItem.setIcon(bmi.drawable);
                }
                // Event names are lowercased, so the item added with "reiniciar" raises
                // "reiniciar_click", handled by _reiniciar_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
            return true;
        }
        // Returning false when no item was added keeps the menu from showing.
        return false;
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            adivinalo2.processBA.raiseEvent(item.getTitle(), this.eventName + "_click");
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Activity activity;
        super.onCreate(savedInstanceState);
        if (isFirst) {
            // Only the first creation in the process builds processBA and sets the device scale;
            // later creations reuse them.
            processBA = new BA(getApplicationContext(), null, null, "com.rentavia.southpark", "adivinalo2");
            processBA.loadHtSubs(getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null && (activity = previousOne.get()) != null && activity != this) {
            Common.Log("Killing previous instance (adivinalo2).");
            activity.finish();
        }
        // Window features such as FEATURE_NO_TITLE must be requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared so no event targets the old activity's BA before afterFirstLayout sets the new
        // one.
        processBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // The layout has no size yet; WaitForLayout continues the creation once it does.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.onKeySubExist == null) {
            this.onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (this.onKeySubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keypress", false, keyCode);
            // The key is consumed when the handler returns true or nothing; a false result passes
            // it to the default handling.
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.onKeyUpSubExist == null) {
            this.onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (this.onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(this._activity, false, "activity_keyup", false, keyCode);
            // Same rule as onKeyDown, applied to the activity_keyup handler.
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only stores the new intent so getIntent returns it; no event is raised.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is still null when the pause comes before the first layout finished, and then
        // no pause event is raised.
        if (this._activity == null) {
            return;
        }
        Msgbox.dismiss(true);
        Common.Log("** Activity (adivinalo2) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(this._activity, true, "activity_pause", false, this.activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when the activity stays alive, so the next onCreate can finish it.
        if (!this.activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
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
        // activityBA is null until afterFirstLayout has run, so the first resume event comes from
        // there; later resumes post a ResumeMessage.
        if (this.activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Drops the message if another instance became current or this one paused before it
            // ran.
            if (adivinalo2.mostCurrent == null || adivinalo2.mostCurrent != this.activity.get()) {
                return;
            }
            adivinalo2.processBA.setActivityPaused(false);
            Common.Log("** Activity (adivinalo2) Resume **");
            adivinalo2.processBA.raiseEvent(adivinalo2.mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("ImageScrollView", mostCurrent.activityBA);
        restartText = mostCurrent._main._translator.GetText("pantallaAdivinaloReiniciar");
        mostCurrent._activity.AddMenuItem(restartText, "reiniciar");
        // cellWidth here still holds the 280 dip set in _globals, because _buildimagegrid assigns
        // the screen-based width only later in this method.
        centerOffset = (int) ((mostCurrent._scvimages.getWidth() - cellWidth) / 2.0d);
        mostCurrent.adView.Initialize(mostCurrent.activityBA, "Ad", "YOUR_ADMOB_PUBLISHER_ID");
        // Centres a 320 x 50 dip ad at the bottom: on a 720 px wide screen at density 2, 320 dip
        // is 640 px, so it starts (720 - 640) / 2 = 40 px from the left and 100 px above the
        // bottom.
        mostCurrent._activity.AddView(mostCurrent.adView.getObject(), (int) ((mostCurrent._activity.getWidth() - Common.DipToCurrent(320)) / 2.0d), mostCurrent._activity.getHeight() - Common.DipToCurrent(50), Common.DipToCurrent(320), Common.DipToCurrent(50));
        mostCurrent.adView.setVisible(true);
        mostCurrent.adView.setEnabled(true);
        mostCurrent.adView.LoadAd();
        _buildimagegrid();
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // switchObjectToInt gives 0 for BACK, 1 for HOME and -1 otherwise; both keys finish the
        // screen, and every case returns false, so onKeyDown still passes the key on to the
        // default handling.
        switch (BA.switchObjectToInt(keyCode, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME)) {
            case 0:
                mostCurrent._activity.Finish();
                return false;
            case 1:
                mostCurrent._activity.Finish();
                return false;
            default:
                return false;
        }
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // Each pause that reaches this handler finishes the screen, so a later visit builds a new
        // instance and a new grid.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    // Fills the scroll panel with a 16 x 3 grid of images; a green bar marks guessed ones, a red bar the rest.
    public static String _buildimagegrid() throws Exception {
        // One cursor is reused for both queries of each cell and closed after each.
        SQL.CursorWrapper cursor1 = new SQL.CursorWrapper();
        // Three equal columns with cells taller than wide: on a 720 px screen cellWidth = 240 and
        // cellHeight = (int)(240 / 0.85) = 282.
        cellWidth = (int) (mostCurrent._activity.getWidth() / 3.0d);
        cellHeight = (int) (cellWidth / 0.85d);
        mostCurrent._lblimage.setColor(Colors.Black);
        mostCurrent._lblimage.setTextColor(Colors.White);
        mostCurrent._lblimage.setGravity(Gravity.CENTER);
        mostCurrent._lblimage.setTextSize(16.0f);
        mostCurrent._lblpunt.setColor(Colors.Black);
        mostCurrent._lblpunt.setTextColor(Colors.White);
        mostCurrent._lblpunt.setGravity(Gravity.CENTER);
        mostCurrent._lblpunt.setTextSize(16.0f);
        _countcorrectanswers();
        // The count comes from _countcorrectanswers, which also updates the stored best score.
        mostCurrent._lblpunt.setText(BA.NumberToString(correctCount) + " / 48");
        int index = 1;
        // Rows i = 0..15 and columns j = 0..2 give 48 cells numbered 1 to 48 row by row; i = 2, j
        // = 1 gets index 3 * 2 + 1 + 1 = 8.
        for (int i = 0; i <= 15; i++) {
            for (int j = 0; j <= 2; j++) {
                mostCurrent.imvImage = new ImageViewWrapper();
                mostCurrent.bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                String sql = "SELECT * FROM ADIVINALO WHERE ADIVINALO='" + BA.NumberToString(index) + "'";
                cursor1.setObject(mostCurrent._main._configdb.ExecQuery(sql));
                mostCurrent.lblAcierto.Initialize(mostCurrent.activityBA, "labelAcierto");
                mostCurrent.lblAcierto.RemoveView();
                // Exactly one ADIVINALO row for this index gives a green bar; no row or several
                // give red.
                if (cursor1.getRowCount() == 1) {
                    mostCurrent.lblAcierto.setColor(Colors.Green);
                } else {
                    mostCurrent.lblAcierto.setColor(Colors.Red);
                }
                cursor1.Close();
                String sql2 = "SELECT * FROM SOUTHPARK WHERE IDIOMA='" + mostCurrent._main._language + "' and INDICE='" + BA.NumberToString(index) + "'";
                cursor1.setObject(mostCurrent._main._southparkdb.ExecQuery(sql2));
                // Expects a SOUTHPARK row for the current language and index; its IMAGEN column
                // names the asset file.
                cursor1.setPosition(0);
                String filename = cursor1.GetString("IMAGEN");
                cursor1.Close();
                // Loads a reduced sample of the asset, sized from 150 x 100, rather than the full
                // bitmap.
                mostCurrent.bitmapWrapper.InitializeSample(File.getDirAssets(), filename, 150, 100);
                mostCurrent.imvImage.Initialize(mostCurrent.activityBA, "imvImage");
                mostCurrent.imvImage.RemoveView();
                mostCurrent.imvImage.setGravity(Gravity.FILL);
                // The tag carries the index so _imvimage_click can look the image up again.
                mostCurrent.imvImage.setTag(index);
                mostCurrent.imvImage.setBitmap(mostCurrent.bitmapWrapper.getObject());
                // The last cell already holds 48, so the guard leaves index at 48 instead of 49
                // when the loop ends.
                if (index < 48) {
                    index++;
                }
                // A bar 5 dip tall runs along the top edge of the cell.
                mostCurrent._scvimages.getPanel().AddView(mostCurrent.lblAcierto.getObject(), cellWidth * j, cellHeight * i, cellWidth, Common.DipToCurrent(5));
                // The image sits inside its cell with a 15 dip margin on each side.
                mostCurrent._scvimages.getPanel().AddView(mostCurrent.imvImage.getObject(), (cellWidth * j) + Common.DipToCurrent(15), (cellHeight * i) + Common.DipToCurrent(15), cellWidth - Common.DipToCurrent(30), cellHeight - Common.DipToCurrent(30));
            }
        }
        // The panel height covers all 16 rows so the whole grid scrolls; with the example above it
        // is 16 x 282 = 4512 px.
        mostCurrent._scvimages.getPanel().setHeight(cellHeight * 16);
        Common.ProgressDialogHide();
        return "";
    }

    // Counts the guessed images and stores the count as the new best score when it is higher.
    public static String _countcorrectanswers() throws Exception {
        SQL.CursorWrapper cursor1 = new SQL.CursorWrapper();
        correctCount = 0;
        // COUNT(*) counts every ADIVINALO row, giving 0 right after a restart.
        cursor1.setObject(mostCurrent._main._configdb.ExecQuery("SELECT COUNT(*) AS ACIERTOS FROM ADIVINALO"));
        cursor1.setPosition(0);
        correctCount = cursor1.GetInt("ACIERTOS");
        cursor1.Close();
        // The stored score only rises: after a restart the count is 0, the comparison fails and
        // the UPDATE is skipped.
        if (mostCurrent._main._puntuacionadivinalo < correctCount) {
            String sql = "UPDATE PUNTUACION SET ADIVINALO='" + BA.NumberToString(correctCount) + "'";
            // The update runs in its own transaction, committed by TransactionSuccessful before
            // EndTransaction.
            mostCurrent._main._configdb.BeginTransaction();
            mostCurrent._main._configdb.ExecNonQuery(sql);
            mostCurrent._main._configdb.TransactionSuccessful();
            mostCurrent._main._configdb.EndTransaction();
        }
        return "";
    }

    public static void initializeProcessGlobals() {
        main.initializeProcessGlobals();
    }

    /**
     * Runs on every creation before activity_create, giving each instance new wrappers and
     * resetting the shared statics.
     */
    public static String _globals() throws Exception {
        mostCurrent._scvimages = new ScrollViewWrapper();
        mostCurrent.imvImage = new ImageViewWrapper();
        mostCurrent.bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        mostCurrent._lblimage = new LabelWrapper();
        mostCurrent._lblpunt = new LabelWrapper();
        // Starting sizes; _buildimagegrid replaces cellWidth and cellHeight with values from the
        // screen width.
        cellWidth = Common.DipToCurrent(280);
        cellHeight = Common.DipToCurrent(210);
        margin = Common.DipToCurrent(5);
        counter = 117;
        centerOffset = 0;
        found = false;
        mostCurrent.lblAcierto = new LabelWrapper();
        mostCurrent.adView = new AdViewWrapper();
        correctCount = 0;
        restartText = "";
        mostCurrent._label1 = new LabelWrapper();
        return "";
    }

    public static String _imvimage_click() throws Exception {
        ConcreteViewWrapper clickedImage = new ConcreteViewWrapper();
        SQL.CursorWrapper cursor1 = new SQL.CursorWrapper();
        found = false;
        // Sender is the image view that raised the event; its tag holds the index set in
        // _buildimagegrid.
        clickedImage.setObject((View) Common.Sender(mostCurrent.activityBA));
        selectedId = (int) BA.ObjectToNumber(clickedImage.getTag());
        String sql = "SELECT * FROM ADIVINALO WHERE ADIVINALO='" + BA.NumberToString(selectedId) + "'";
        cursor1.setObject(mostCurrent._main._configdb.ExecQuery(sql));
        // The same one-row test as the grid bars, so a green bar means a tap shows the name.
        if (cursor1.getRowCount() == 1) {
            found = true;
        } else {
            found = false;
        }
        cursor1.Close();
        if (found) {
            String sql2 = "SELECT * FROM SOUTHPARK WHERE IDIOMA='" + mostCurrent._main._language + "' and INDICE='" + BA.NumberToString(selectedId) + "'";
            cursor1.setObject(mostCurrent._main._southparkdb.ExecQuery(sql2));
            cursor1.setPosition(0);
            mostCurrent._lblimage.setText(cursor1.GetString("NOMBRE"));
            cursor1.Close();
        } else {
            // An image with no ADIVINALO row opens the adivinalo activity instead, while
            // selectedId keeps the tapped index.
            Common.StartActivity(mostCurrent.activityBA, "adivinalo");
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        selectedId = 0;
        return "";
    }

    /**
     * Deletes every ADIVINALO row in one transaction, then clears the panel before rebuilding so
     * old bars and images are not left beneath the new ones; every bar turns red and the label
     * shows 0 / 48.
     */
    public static String _reiniciar_click() throws Exception {
        mostCurrent._main._configdb.BeginTransaction();
        mostCurrent._main._configdb.ExecNonQuery("DELETE FROM ADIVINALO");
        mostCurrent._main._configdb.TransactionSuccessful();
        mostCurrent._main._configdb.EndTransaction();
        mostCurrent._scvimages.getPanel().RemoveAllViews();
        _buildimagegrid();
        return "";
    }
}
