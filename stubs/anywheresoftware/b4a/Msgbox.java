// Stand-in for the B4A runtime's Msgbox: keeps the message box on screen so that a pause closes it,
// which also ends Common.Msgbox's wait for it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog showing;

    public static void dismiss(boolean onPause) {
        if (showing == null)
            return;
        isDismissing = true;
        showing.dismiss();
        showing = null;
    }
}
