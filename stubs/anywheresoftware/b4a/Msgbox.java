// Stand-in for the B4A runtime's Msgbox: keeps the message box on screen so that a pause closes it.
// Unlike B4A's modal box it does not hold up the sub that shows it.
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
