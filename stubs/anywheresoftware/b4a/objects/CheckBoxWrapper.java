// Stand-in for the B4A runtime's CheckBoxWrapper: a check box.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;

public class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
    @Override
    protected CheckBox newView(Context context) {
        return new CheckBox(context);
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }
}
