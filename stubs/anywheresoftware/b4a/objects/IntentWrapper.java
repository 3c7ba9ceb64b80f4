// Stand-in for the B4A runtime's IntentWrapper: builds an Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
    private Intent intent;

    public void Initialize(String action, String uri) {
        intent = new Intent(action, uri.isEmpty() ? null : Uri.parse(uri));
    }

    public void SetType(String type) {
        intent.setType(type);
    }

    public void PutExtra(String name, Object value) {
        intent.putExtra(name, String.valueOf(value));
    }

    public void WrapAsIntentChooser(String title) {
        intent = Intent.createChooser(intent, title);
    }

    public Intent getObject() {
        return intent;
    }
}
