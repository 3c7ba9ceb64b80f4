// Stand-in for the B4A runtime's StringUtils: saves and loads lists of String[] rows as CSV files.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class StringUtils {
    /** Writes each row's fields in quotes, a quote inside a field doubled. */
    public void SaveCSV(String dir, String fileName, char separator, List rows) throws IOException {
        StringBuilder csv = new StringBuilder();
        for (int r = 0; r < rows.getSize(); r++) {
            String[] row = (String[]) rows.Get(r);
            for (int i = 0; i < row.length; i++)
                csv.append(i == 0 ? "" : separator).append('"').append(row[i].replace("\"", "\"\"")).append('"');
            csv.append('\n');
        }
        try (OutputStream out = File.OpenOutput(dir, fileName)) {
            out.write(csv.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public static List LoadCSV(String dir, String fileName, char separator) throws IOException {
        String csv = File.ReadString(dir, fileName);
        List rows = new List();
        rows.Initialize();
        java.util.List<String> row = new java.util.ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < csv.length(); i++) {
            char c = csv.charAt(i);
            if (quoted && c == '"' && i + 1 < csv.length() && csv.charAt(i + 1) == '"') {
                field.append(c);
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && (c == separator || c == '\n')) {
                row.add(field.toString());
                field.setLength(0);
                if (c == '\n') {
                    rows.Add(row.toArray(new String[0]));
                    row.clear();
                }
            } else {
                field.append(c);
            }
        }
        // Text after the last newline is dropped, unlike B4A's LoadCSV, which keeps a final row
        // without one; SaveCSV here ends every row with a newline.
        return rows;
    }
}
