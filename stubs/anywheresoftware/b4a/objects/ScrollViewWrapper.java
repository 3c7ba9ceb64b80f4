// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView newView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        // The panel starts 0 pixels tall; B4A's ScrollView.Initialize takes that height instead.
        scrollView.addView(new BALayout(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return scrollView;
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((BALayout) getObject().getChildAt(0));
        return panel;
    }
}
