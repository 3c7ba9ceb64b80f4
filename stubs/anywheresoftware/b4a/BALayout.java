// Stand-in for the B4A runtime's BALayout: a panel that places each child at an absolute position.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    private static float deviceScale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    public static float getDeviceScale() {
        return deviceScale;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
        }
        // inside a ScrollView the height is open: the panel is as tall as its own layout params say
        LayoutParams own = getLayoutParams();
        setMeasuredDimension(resolveSize(Math.max(own.width, 0), widthSpec), resolveSize(Math.max(own.height, 0), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Position p = (Position) child.getLayoutParams();
            child.layout(p.left, p.top, p.left + p.width, p.top + p.height);
        }
    }

    /** A child's place in pixels. */
    public static class Position extends LayoutParams {
        public final int left;
        public final int top;

        public Position(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }
}
