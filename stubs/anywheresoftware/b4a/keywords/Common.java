// Stand-in for the B4A runtime's Common: the keywords the modules of this app call. Its Msgbox is
// modal as B4A's is: it runs the main thread's messages until the box is closed.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final File File = new File();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    private static final Random random = new Random();

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.getDeviceScale());
    }

    /** A whole number from min up to, but not including, max. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    /** Starts a module of the app by its name, or the given Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent intent = activity instanceof Intent ? (Intent) activity
                : new Intent(ba.context, Class.forName(ba.packageName + "." + activity));
        ba.context.startActivity(intent);
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows the box and returns once it is closed, by OK or by a pause (Msgbox.dismiss); meanwhile the app's messages go on. */
    public static void Msgbox(String message, String title, BA ba) throws ReflectiveOperationException {
        Dialog box = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
        Msgbox.showing = box;
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (box.isShowing()) {
            Message waiting = (Message) next.invoke(Looper.myQueue());
            waiting.getTarget().dispatchMessage(waiting);
        }
    }

    public static void ProgressDialogHide() {
        // this app shows no progress dialog, so there is none to hide
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues values = new LayoutValues();
        values.Height = ba.context.getResources().getDisplayMetrics().heightPixels;
        return values;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    /** The elements of any array (String[], int[]) as a List. */
    public static List ArrayToList(Object array) {
        List list = new List();
        list.Initialize();
        for (int i = 0; i < Array.getLength(array); i++)
            list.Add(Array.get(array, i));
        return list;
    }
}
