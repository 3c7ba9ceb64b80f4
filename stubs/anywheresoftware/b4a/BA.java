// Stand-in for the B4A runtime's BA, written for this app: it finds a module's subs and raises
// events on them, and holds the helpers the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public final String packageName;
    public WeakReference<BA> activityBA;
    private final BA processBA;
    private final HashMap<String, Method> subs = new HashMap<>();
    private boolean paused;
    private Object sender;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.packageName = packageName;
        activity = context instanceof Activity ? (Activity) context : null;
        applicationContext = context.getApplicationContext();
    }

    /** Collects the module's static subs: "_button1_click" answers the event "button1_click". */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
                subs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String event) {
        return subs.containsKey(event);
    }

    public void setActivityPaused(boolean paused) {
        this.paused = paused;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub of the event with params and returns its result; a paused module gets none unless allowed. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrors, Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrors, params);
        Method sub = subs.get(event.toLowerCase(cul));
        if (sub == null || (paused && !allowDuringPause))
            return null;
        this.sender = sender;
        try {
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The object that raised the event being handled. */
    public Object getSender() {
        return processBA != null ? processBA.getSender() : sender;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no module of this app starts an activity for a result
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test))
                return i;
        return -1;
    }

    public static String NumberToString(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return String.valueOf(o).charAt(0);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    /** A hidden string: no text is decoded, the key alone names it. */
    public static String __b(byte[] hidden, int key) {
        return String.valueOf(key);
    }
}
