/*
 * Shows a translated information text. Once the layout has a measured size, activity_create loads
 * the informacion layout and fills _lblinfo with the text for the key informacionTexto. The
 * lifecycle code builds processBA once per process and activityBA for each instance, then raises
 * globals and activity_create; _globals and _process_globals do nothing here.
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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class informacion extends Activity implements B4AActivity{
	static informacion mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA and sets the device scale.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.rentavia.southpark", "informacion");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        // Must run before setContentView.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		processBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    // Building the screen waits for a measured layout; see WaitForLayout.
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	// waits until the layout has a size before creating the activity
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// A zero width means the layout is not measured yet, so the check is queued again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before building, so a run still in the queue returns early.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.rentavia.southpark", "informacion");
        processBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        ViewWrapper.lastId = 0;
        Common.Log("** Activity (informacion) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so that event gets true only once per process.
		isFirst = false;
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// this screen has no menu
	}
public LabelWrapper _lblinfo = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("informacion",mostCurrent.activityBA);
mostCurrent._lblinfo.setText(main._translator.GetText("informacionTexto"));
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
