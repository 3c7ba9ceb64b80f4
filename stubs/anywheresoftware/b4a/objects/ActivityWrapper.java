// Stand-in for the B4A runtime's ActivityWrapper: a module's screen, its layouts and menu.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /**
     * Loads the layout file name.bal from the assets: a JSON list of views, each with its name and
     * its place in dip (left, top, width, height), and where needed event (the name if left out),
     * tag, text and image. Each view goes into the module's field "_" + name.
     */
    @SuppressWarnings("unchecked")
    public void LoadLayout(String name, BA ba) throws Exception {
        JSONArray views = new JSONArray(File.ReadString(File.getDirAssets(), name + ".bal"));
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            Field field = ba.activity.getClass().getField("_" + v.getString("name").toLowerCase(BA.cul));
            ViewWrapper<View> wrapper = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
            wrapper.Initialize(ba, v.optString("event", v.getString("name")));
            View view = wrapper.getObject();
            view.setTag(v.optString("tag"));
            if (view instanceof TextView)
                ((TextView) view).setText(v.optString("text"));
            if (v.has("image"))
                ((ImageView) view).setImageBitmap(Common.LoadBitmap(File.getDirAssets(), v.getString("image")).getObject());
            AddView(view, Common.DipToCurrent(v.getInt("left")), Common.DipToCurrent(v.getInt("top")),
                    Common.DipToCurrent(v.getInt("width")), Common.DipToCurrent(v.getInt("height")));
            field.set(ba.activity, wrapper);
        }
    }

    public void AddMenuItem(String title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName));
    }

    public void Finish() {
        ba.activity.finish();
    }
}
