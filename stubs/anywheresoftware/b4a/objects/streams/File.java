// Stand-in for the B4A runtime's File: the app's assets and internal folder.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    /**
     * Looks only on disk, so assets aren't found, unlike B4A, which also searches the assets.
     */
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource); OutputStream out = OpenOutput(dirTarget, fileTarget)) {
            in.transferTo(out);
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
    }

    /**
     * No append flag: always overwrites, unlike B4A.
     */
    public static OutputStream OpenOutput(String dir, String fileName) throws IOException {
        return new FileOutputStream(new java.io.File(dir, fileName));
    }
}
