/*
 * Stores a set of name strings in a single SQLite table, data(id, name), in the database file
 * formula.db at schema version 1. getAllNames reads every row and hasName checks for one name.
 * toggleName combines hasName with either deleteName or an insert, so when names are added only
 * through it, repeated toggles keep at most one row per name.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class FormulaDbHelper extends SQLiteOpenHelper {

    public FormulaDbHelper(Context context) {
        super(context, "formula.db", null, 1);
    }

    public ArrayList<String> getAllNames() {
        ArrayList<String> names = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        try (Cursor cursor = db.rawQuery("select * FROM data", null)) {
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    // Column 1 is name because onCreate defines id first; any exception here is
                    // caught below and the names gathered so far are returned.
                    names.add(cursor.getString(1));
                }while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return names;
    }

    public boolean hasName(String name) {
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            Cursor cursor = db.rawQuery("select name FROM data where name=?", new String[]{name});
            if(cursor != null) {
                cursor.moveToFirst();
                // The query already filters on name=?, so any returned row matches; with zero rows
                // the loop body never runs and the method returns false.
                for(int i = 0; i < cursor.getCount(); i++) {
                    if(cursor.getString(0).equals(name)) {
                        cursor.close();
                        return true;
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // Removes the name if it is stored, otherwise stores it
    public void toggleName(String name) {
        if(hasName(name)) deleteName(name);
        else {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("name", name);
            // Only name is supplied; id is filled by the autoincrement primary key.
            db.insert("data", null, cv);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table data(id integer primary key autoincrement, name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    public void deleteName(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("data", "name=?", new String[]{name});
    }
}
