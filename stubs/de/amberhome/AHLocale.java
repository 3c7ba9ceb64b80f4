// Stand-in for the AHLocale user library: the device's language.
package de.amberhome;

import java.util.Locale;

public class AHLocale {
    private Locale locale;

    public void Initialize() {
        locale = Locale.getDefault();
    }

    public String getLanguage() {
        return locale.getLanguage();
    }
}
