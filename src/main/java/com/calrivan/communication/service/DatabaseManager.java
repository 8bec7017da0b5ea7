/*
 * Stores protobuf SensorVal values in SQLite in two tables. Sensors keeps only the latest value
 * for each sensor id, with its timestamp and ttl. SensorsHistory appends a row for each write that
 * asks for history. addSensorValue writes both tables in one transaction. The two readSensorValue
 * overloads read the latest values, either as a decoded array for one sensor or as a cursor for
 * several. readSensorValueHistory first deletes history older than 24 hours and then returns a
 * cursor over a time range. The public read and write methods are synchronized on the instance, so
 * they do not interleave, and several of them close the database when they finish.
 */
package com.calrivan.communication.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.calrivan.smarttrailer.protobuf.SensorValProtos;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DatabaseManager extends SQLiteOpenHelper {

    // Logging
    private static final String TAG = "Cargo_DatabaseManager";

    //DataBase Info
    public static final String DATABASE_NAME = "Sensors_Storage";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops both tables, so every stored
     * value is lost.
     */
    private static final int DB_VERSION = 1;

    //Table names
    private static final String SENSORS_TABLE = "Sensors";
    private static final String SENSORS_HISTORY_TABLE = "SensorsHistory";

    //Table Columns
    private static final String _ID = "id";
    /**
     * addSensorValue writes these columns by string literals that match these constants, so
     * renaming a constant means changing those literals too.
     */
    private static final String _SENSOR_ID = "sensor_id";
    private static final String _SENSOR_VALUE = "value";
    private static final String _TIMESTAMP = "last_update";
    private static final String _TTL = "ttl";

    // 24h in milliseconds
    private static final long DAY_IN_MILLISECONDS = 24 * 60 * 60 * 1000;

    //Creating sensors table query
    private String CREATE_SENSORS_TABLE = "CREATE TABLE " + SENSORS_TABLE + "(" +
            _SENSOR_ID + " INTEGER PRIMARY KEY," +
            _SENSOR_VALUE + " BLOB," +
            _TIMESTAMP + " INTEGER," +
            _TTL + " INTEGER)";

    /**
     * In Sensors, sensor_id is the primary key, so there is one row per sensor. History rows are
     * keyed by an autoincrement id instead, so each insert adds a row and one sensor can have
     * many.
     */
    private String CREATE_SENSORS_HISTORY_TABLE = "CREATE TABLE " + SENSORS_HISTORY_TABLE + "(" +
            _ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            _SENSOR_ID + " INTEGER," +
            _SENSOR_VALUE + " BLOB," +
            _TIMESTAMP + " INTEGER)";

    /**
     * The database file is not opened here; it is created or opened on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    /**
     * Check is appropriate db present
     */
    private boolean dbExists(Context ctx, String dbName) {
        File dbFile = ctx.getDatabasePath(dbName);
        return dbFile.exists();
    }

    /**
     * Creating database tables
     * called when there is no database and the app needs one.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SENSORS_TABLE);
        db.execSQL(CREATE_SENSORS_HISTORY_TABLE);
        Log.e(TAG, "Database has been created");
    }

    /**
     * Destroying database.
     * Dropping table and create new instance.
     * Called when the database need to be upgraded.
     * DB_VERSION is more than previous version (checks automatically)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Whatever oldVersion and newVersion are, the data is discarded and onCreate rebuilds
        // empty tables.
        db.execSQL("DROP TABLE IF EXISTS " + SENSORS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SENSORS_HISTORY_TABLE);
        onCreate(db);
    }

    /**
     * A null where clause deletes every row in both tables but keeps the schema.
     */
    public void wipeSensorValuesFromDataBase() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(SENSORS_TABLE, null, null);
        db.delete(SENSORS_HISTORY_TABLE, null, null);
    }


    /**
     * Writes the latest value for sensor_id, and also a history row when addToHistory is true. A
     * timestamp of 0 means the current time in epoch milliseconds. The ttl is stored as given.
     */
    public synchronized void addSensorValue(int sensor_id, SensorValProtos.SensorVal value, boolean addToHistory, long timestamp, long ttl) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("sensor_id", sensor_id);
        contentValues.put("value", value.toByteArray());
        if (timestamp != 0) {
            contentValues.put("last_update", timestamp);
        } else {
            contentValues.put("last_update", Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
        }
        contentValues.put("ttl", ttl);

        try {
            db.beginTransaction();
            // CONFLICT_REPLACE deletes any existing row with the same sensor_id before inserting,
            // so Sensors only ever holds the newest value.
            db.insertWithOnConflict(SENSORS_TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            if (addToHistory) {
                // The history table has no ttl column, so ttl must be removed or the insert fails.
                // When timestamp is 0, the clock is read again, so the history time can be a few
                // milliseconds later than the Sensors row.
                contentValues.remove("ttl");
                contentValues.remove("last_update");
                contentValues.put("last_update", timestamp == 0 ? Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() : timestamp);
                db.insert(SENSORS_HISTORY_TABLE, null, contentValues);
            }
            // This is reached only if both writes succeed; otherwise endTransaction rolls back
            // both. Only SQLiteException is caught, and other exceptions still end the transaction
            // and then propagate.
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            Log.e(TAG, "Exception during data insertion");
        } finally {
            db.endTransaction();

            // The database is closed after every write, and the next call reopens it through the
            // helper.
            closeDatabase(db);
        }

    }


    /**
     * Returns null when the sensor has no row or any exception occurs. Otherwise it returns
     * {SensorVal, Boolean isValid, Date of last_update}, which callers must cast by position.
     */
    public synchronized Object[] readSensorValue(int sensor_id) {

        Object result[] = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getReadableDatabase();
            String columns[] = {_SENSOR_VALUE, _TIMESTAMP, _TTL};
            cursor = db.query(SENSORS_TABLE, columns, "sensor_id=?", new String[]{String.valueOf(sensor_id)}, null, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();

                // A corrupt blob makes parseFrom throw, and the generic catch turns that into a
                // null result.
                SensorValProtos.SensorVal retVal = SensorValProtos.SensorVal.parseFrom(cursor.getBlob(0));
                long timestamp = cursor.getLong(1);
                long ttl = cursor.getLong(2);
                // The value is valid while its ttl has not expired; a ttl of 0 never expires.
                boolean isValid = ttl == 0 || Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTime().before(new Date(timestamp + ttl));
                // Example: with timestamp 1,000,000 and ttl 60,000, the value is valid until the
                // clock reaches 1,060,000. After that isValid is false, but the value and date are
                // still returned.
                result = new Object[]{retVal, isValid, new Date(timestamp)};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            closeDatabase(db);
            if(cursor!=null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns a cursor with the columns sensor_id, value, last_update and ttl for the listed ids.
     * The caller owns it and must close it. For [3, 7, 12] the selection becomes "sensor_id IN (3,
     * 7, 12)". An empty list gives "IN ()", which SQLite accepts and which matches no row. It
     * returns null if the query throws.
     */
    public synchronized Cursor readSensorValue(List<Integer> sensorIDList) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getReadableDatabase();
            StringBuilder sensorIdBuilder = new StringBuilder();
            // Iterate through the list and append each item to the StringBuilder
            for (Iterator<Integer> iterator = sensorIDList.iterator(); iterator.hasNext(); ) {
                sensorIdBuilder.append(iterator.next());

                if (iterator.hasNext()) {
                    sensorIdBuilder.append(", ");
                }
            }
            cursor = db.query(SENSORS_TABLE, new String[]{"sensor_id", "value", "last_update", "ttl"}, "sensor_id IN (" + sensorIdBuilder + ")", null, null, null, null, null);
            if (cursor != null) {
                // On an empty result moveToFirst returns false, and that result is ignored here,
                // so callers must check the count before reading columns.
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeDatabase(db);

        return cursor;
    }


    /**
     * Returns null when endTimestamp is more than 24 hours in the past or when startTimestamp is
     * greater than endTimestamp. Example: if now is 100,000,000, the cutoff is 13,600,000, so an
     * end of 10,000,000 gives null. Otherwise the returned cursor covers the inclusive BETWEEN
     * range, and the caller must close it.
     */
    public synchronized Cursor readSensorValueHistory(int sensor_id, long startTimestamp, long endTimestamp) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        // Get the current time in UTC
        long currentTimeUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
        long twentyFourHoursAgoUTC = currentTimeUTC - DAY_IN_MILLISECONDS;

        if (endTimestamp < twentyFourHoursAgoUTC) {
            // If the provided interval is older than 24 hours from now in UTC, immediately reply with no data
            return cursor; // Return null
        }
        // Check if the first timestamp in the arguments is higher than the second one from the same arguments
        if (startTimestamp > endTimestamp) {
            // If it is, immediately reply with no data
            return cursor; // Return null
        }

        // Otherwise get the data between startTimestamp and endTimestamp in UTC

        // Set the desired SimpleDateFormat
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            db = this.getWritableDatabase();
            // Remove data older than 24 hours in UTC
            String deleteQuery = "DELETE FROM " + SENSORS_HISTORY_TABLE + " WHERE last_update < "
                    + (Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() - DAY_IN_MILLISECONDS);
            // History is pruned only here, on each history read, and addSensorValue never deletes.
            // A range that starts before the cutoff therefore effectively begins at the cutoff.
            db.execSQL(deleteQuery);

            // No orderBy is passed, so the query does not fix the row order.
            cursor = db.query(SENSORS_HISTORY_TABLE, new String[]{"value", "last_update"}, "sensor_id = " + sensor_id + " AND last_update BETWEEN " + startTimestamp + " AND " + endTimestamp, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the cursor is closed, so the finally block sees it closed and closes the
            // database. On success the database is left open because the returned cursor still
            // reads from it.
            if (cursor != null) {
                cursor.close();
            }
        }finally {
            if (cursor == null || cursor.isClosed()) {
                closeDatabase(db);
            }
        }

        return cursor;
    }

    /**
     * db is null when opening the database threw, so both null and already closed are skipped.
     */
    private void closeDatabase(SQLiteDatabase db){
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
