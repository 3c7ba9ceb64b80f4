// Stand-in for the ad banner (anywheresoftware.b4a.admobwrapper.AdViewWrapper): no ad service is
// reached; the banner is a plain grey placeholder, and LoadAd loads nothing.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    @Override
    protected View newView(Context context) {
        View placeholder = new View(context);
        placeholder.setBackgroundColor(Color.LTGRAY);
        return placeholder;
    }

    public void Initialize(BA ba, String eventName, String publisherId) {
        setObject(newView(ba.context));
    }

    public void LoadAd() {
    }
}
