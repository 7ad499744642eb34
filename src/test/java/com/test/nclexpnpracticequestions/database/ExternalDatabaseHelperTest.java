/*
 * Robolectric tests for ExternalDatabaseHelper on a fresh app directory. The first test copies the
 * bundled database and checks each of the eight PAPERS tables and Test1 to Test13 for row count,
 * ids that run 1, 2, 3 without gaps, and a well formed key. The second test checks that a file
 * already present is left untouched.
 */
package com.test.nclexpnpracticequestions.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class ExternalDatabaseHelperTest {

    private static final Object[][] PAPERS = {{"Basic_Care_Comfort", 25}, {"Health_Promotion_Maintenance", 19},
            {"Management_of_Care", 44}, {"Pharmacological_Therapies", 29}, {"Physiological_Adaptation", 28},
            {"Psychosocial_Integrity", 25}, {"Reduction_of_Risk_Potential", 42}, {"Safety_Infection_Control", 28}};

    @Test
    public void freshInstallCopiesTheBankWithEveryPaperTheMenusName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(context.getDatabasePath("questions.db").exists());
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(context);
        helper.createDataBase();
        SQLiteDatabase database = helper.openDataBase();
        // Indexes 0 to 7 read PAPERS. From 8 on, n - 8 + 1 names Test1 to Test13, each of which
        // must hold 50 rows.
        for (int n = 0; n < PAPERS.length + 13; n++) {
            String table = n < PAPERS.length ? (String) PAPERS[n][0] : "Test" + (n - PAPERS.length + 1);
            int count = n < PAPERS.length ? (Integer) PAPERS[n][1] : 50;
            Cursor cursor = database.rawQuery("select * from " + table + " order by _id", null);
            assertEquals(table, count, cursor.getCount());
            while (cursor.moveToNext()) {
                assertEquals(cursor.getPosition() + 1, cursor.getInt(0));
                String key = cursor.getString(9);
                // A key is letters a to f joined by commas, ascending, with no repeats: a,c
                // passes, while c,a and a,a fail because joining the sorted set gives a different
                // string.
                assertTrue(table + " " + cursor.getInt(0), key.matches("[a-f](,[a-f])*")
                        && key.equals(String.join(",", new TreeSet<>(Arrays.asList(key.split(","))))));
            }
            cursor.close();
        }
        helper.close();
        assertFalse(database.isOpen());
    }

    @Test
    public void anExistingDatabaseIsNotCopiedOver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("questions.db");
        file.getParentFile().mkdirs();
        // An empty file is created at the database path, so a length still 0 afterwards shows that
        // createDataBase returned without copying.
        new FileOutputStream(file).close();
        new ExternalDatabaseHelper(context).createDataBase();
        assertEquals(0, file.length());
    }
}
