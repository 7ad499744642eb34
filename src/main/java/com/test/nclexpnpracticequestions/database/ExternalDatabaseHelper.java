package com.test.nclexpnpracticequestions.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The question bank: a SQLite file packaged in the assets and copied to the app's database path on
 * first use.
 */
public class ExternalDatabaseHelper {

    private static final String DATABASE_NAME = "questions.db";

    private final Context context;
    private final File file;
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        this.context = context;
        this.file = context.getDatabasePath(DATABASE_NAME);
    }

    /**
     * Copies the packaged database to the database path unless it is there already.
     */
    public void createDataBase() throws IOException {
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        InputStream input = context.getAssets().open(DATABASE_NAME);
        OutputStream output = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } finally {
            output.close();
            input.close();
        }
    }

    public SQLiteDatabase openDataBase() {
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
