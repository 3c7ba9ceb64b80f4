// Stand-in for the B4A runtime's Gravity: Android's gravity values under B4A's names.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int FILL = android.view.Gravity.FILL;
    public static final int CENTER = android.view.Gravity.CENTER;
    public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
}
