// Stand-in for the B4A runtime's PanelWrapper: a panel that holds views at absolute places.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected BALayout newView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.Position(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
