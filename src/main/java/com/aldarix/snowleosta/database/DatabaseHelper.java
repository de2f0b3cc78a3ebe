/*
 * Keeps the items in one SQLite table and reads them back as Item objects. The table is built and
 * seeded only when the database file is first created. getCategories and getItems both go through
 * query, which maps each row by column position.
 */
package com.aldarix.snowleosta.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

// The stored items, filled on first run from assets/items.txt.
public class DatabaseHelper extends SQLiteOpenHelper {

    private Context context;

    public DatabaseHelper(Context context) {
        super(context, "items.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY, url TEXT, category TEXT, featured INTEGER, downloaded INTEGER)");
        try (Scanner in = new Scanner(context.getAssets().open("items.txt"))) {
            while (in.hasNextLine()) {
                // Each line is split on commas into url, category, featured and downloaded, which
                // are bound to the four placeholders; NULL lets SQLite assign the next id, so ids
                // follow file order.
                db.execSQL("INSERT INTO items VALUES (NULL, ?, ?, ?, ?)", in.nextLine().split(","));
            }
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Category> getCategories() {
        // Keeps the lowest id of each category, giving one row per category in order of first
        // appearance: with Snow at ids 1 and 2 and Forest at 3, rows 1 and 3 come back.
        return new ArrayList<Category>(query("id IN (SELECT MIN(id) FROM items GROUP BY category)"));
    }

    public List<Item> getItems(String category) {
        return query("category = ?", category);
    }

    private List<Item> query(String where, String... args) {
        List<Item> items = new ArrayList<Item>();
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM items WHERE " + where + " ORDER BY id", args);
        while (c.moveToNext()) {
            Item item = new Item();
            item.id = c.getInt(0);
            item.url = c.getString(1);
            item.category = c.getString(2);
            // Any nonzero stored value reads as featured.
            item.featured = c.getInt(3) != 0;
            item.downloaded = c.getInt(4);
            items.add(item);
        }
        c.close();
        return items;
    }
}
