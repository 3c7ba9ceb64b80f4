// Stand-in for the B4A runtime's SQL: an SQLite database file and the cursors of its queries.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNeeded) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
                createIfNeeded ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() {
        return db != null;
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    /** A query whose ? marks take the values of args, in order. */
    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    /** A statement whose ? marks take the items of args, in order. */
    public void ExecNonQuery2(String statement, List args) {
        Object[] values = new Object[args.getSize()];
        for (int i = 0; i < values.length; i++)
            values[i] = args.Get(i);
        db.execSQL(statement, values);
    }

    public void BeginTransaction() {
        db.beginTransaction();
    }

    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void EndTransaction() {
        db.endTransaction();
    }

    public void Close() {
        db.close();
        db = null;
    }

    public static class CursorWrapper {
        private Cursor cursor;

        public void setObject(Cursor cursor) {
            this.cursor = cursor;
        }

        public void setPosition(int position) {
            cursor.moveToPosition(position);
        }

        public int getRowCount() {
            return cursor.getCount();
        }

        public int getColumnCount() {
            return cursor.getColumnCount();
        }

        public int GetInt(String column) {
            return cursor.getInt(cursor.getColumnIndexOrThrow(column));
        }

        public String GetString(String column) {
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }

        public String GetString2(int index) {
            return cursor.getString(index);
        }

        public void Close() {
            cursor.close();
        }
    }
}
