/*
 * Gives Room's RoomOpenHelper the schema of printed_orders and station_auto_print_switches, plus
 * the hooks run when the database file is created or opened. createAllTables builds both tables
 * and the master table that holds the schema hash. onValidateSchema compares the live tables
 * against the expected column lists, and dropAllTables removes both entity tables. onCreate and
 * onOpen forward to any callbacks registered on the AppDatabase_Impl passed in; onOpen first hands
 * the database to it.
 */
package app.database;

import com.jalvera.fuelcard.verification.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl appDatabase;

    public OpenHelperDelegate(AppDatabase_Impl appDatabase_Impl, int i) {
        // The int goes to the superclass as the schema version.
        super(i);
        appDatabase = appDatabase_Impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing.
        database.execSQL("CREATE TABLE IF NOT EXISTS `printed_orders` (`channel_token` TEXT, `print_state` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `gas_station_uuid` TEXT, `can_confirm` INTEGER NOT NULL, `print_time` INTEGER, PRIMARY KEY(`uuid`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `station_auto_print_switches` (`station_uuid` TEXT NOT NULL, `auto_print_enable` INTEGER NOT NULL, PRIMARY KEY(`station_uuid`))");
        // The master table keeps the schema hash that the open helper compares on later opens. The
        // fixed id together with OR REPLACE keeps it a single row.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dfe7d38aa20922e315205ff8ddde25e')");
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // Each entry must match createAllTables(). NOT NULL columns pass true, and the primary key
        // uuid passes 1 where other columns pass 0. Any difference makes a freshly created database
        // fail this check.
        HashMap hashMap = new HashMap(6);
        // The Column arguments are name, type, notNull, primary-key position, default value and
        // created-from, so channel_token here is nullable and not part of the key.
        hashMap.put("channel_token", new TableInfo.Column("channel_token", "TEXT", false, 0, null, 1));
        hashMap.put("print_state", new TableInfo.Column("print_state", "INTEGER", true, 0, null, 1));
        hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        hashMap.put("gas_station_uuid", new TableInfo.Column("gas_station_uuid", "TEXT", false, 0, null, 1));
        hashMap.put("can_confirm", new TableInfo.Column("can_confirm", "INTEGER", true, 0, null, 1));
        hashMap.put("print_time", new TableInfo.Column("print_time", "INTEGER", false, 0, null, 1));
        // The two empty sets mean no foreign keys and no indices are expected.
        TableInfo expected = new TableInfo("printed_orders", hashMap, new HashSet(0), new HashSet(0));
        TableInfo found = TableInfo.read(database, "printed_orders");
        // On a mismatch the method returns at once with both table descriptions in the message,
        // and the second table is not checked.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "printed_orders(com.jalvera.fuelcard.verification.vo.Order).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        HashMap hashMap2 = new HashMap(2);
        hashMap2.put("station_uuid", new TableInfo.Column("station_uuid", "TEXT", true, 1, null, 1));
        hashMap2.put("auto_print_enable", new TableInfo.Column("auto_print_enable", "INTEGER", true, 0, null, 1));
        TableInfo expected2 = new TableInfo("station_auto_print_switches", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo found2 = TableInfo.read(database, "station_auto_print_switches");
        if (!expected2.equals(found2)) {
            return new RoomOpenHelper.ValidationResult(false, "station_auto_print_switches(com.jalvera.fuelcard.verification.vo.AutoPrintSwitch).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        // Only the entity tables are dropped; room_master_table stays in place.
        database.execSQL("DROP TABLE IF EXISTS `printed_orders`");
        database.execSQL("DROP TABLE IF EXISTS `station_auto_print_switches`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        // A null callback list is skipped rather than iterated.
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(appDatabase);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(database);
            }
        }
    }

    /**
     * The open database is handed to AppDatabase_Impl and its invalidation tracker, which the
     * LiveData queries rely on.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        // The database and its invalidation tracker are set up before the callbacks run, so the
        // callbacks see an AppDatabase_Impl that already holds this database.
        AppDatabase_Impl.setDatabase(appDatabase, database);
        AppDatabase_Impl.internalInitInvalidationTracker(appDatabase, database);
        List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCallbacks(appDatabase);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(database);
            }
        }
    }
}
