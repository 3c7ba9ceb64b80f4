// Stand-in for the B4A runtime's ViewWrapper: wraps a view. A wrapper answers its size and place
// from the view's layout params, which hold them before Android lays the views out.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
    public static int lastId;
    private T view;

    protected abstract T newView(Context context);

    /** Makes the view; clicking it raises eventName_click with the view as Sender. */
    public void Initialize(BA ba, String eventName) {
        view = newView(ba.context);
        view.setId(++lastId);
        String event = eventName.toLowerCase(BA.cul) + "_click";
        view.setOnClickListener(v -> ba.raiseEvent(v, event));
    }

    public void setObject(T view) {
        this.view = view;
    }

    public T getObject() {
        return view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public int getTop() {
        return ((BALayout.Position) view.getLayoutParams()).top;
    }

    public int getWidth() {
        return view.getLayoutParams().width;
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public void RemoveView() {
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }
}
