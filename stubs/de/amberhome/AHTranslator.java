// Stand-in for the AHTranslator user library: the texts of a plain key=value file.
package de.amberhome;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

public class AHTranslator {
    private final Properties texts = new Properties();

    /** Reads the texts of fileName in dir; the file holds one language, so language picks nothing. */
    public void Initialize2(String dir, String fileName, String language) throws IOException {
        texts.load(new StringReader(File.ReadString(dir, fileName)));
    }

    /** The text of key, or the key itself where the file has none. */
    public String GetText(String key) {
        return texts.getProperty(key, key);
    }
}
