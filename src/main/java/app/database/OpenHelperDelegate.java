package app.database;

import com.jalvera.fuelcard.verification.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import k.s.j_2;

/**
 * Creates and checks the two tables behind Order and AutoPrintSwitch.
 */
public class OpenHelperDelegate extends j_2.a {
    public final AppDatabase_Impl appDatabase;

    public OpenHelperDelegate(AppDatabase_Impl appDatabase_Impl, int i) {
        super(i);
        appDatabase = appDatabase_Impl;
    }

    /**
     * IF NOT EXISTS lets this run against a database that already has these tables without
     * failing.
     */
    @Override
    public void a(k.u.a.b database) {
        ((k.u.a.f.a) database).a.execSQL("CREATE TABLE IF NOT EXISTS `printed_orders` (`channel_token` TEXT, `print_state` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `gas_station_uuid` TEXT, `can_confirm` INTEGER NOT NULL, `print_time` INTEGER, PRIMARY KEY(`uuid`))");
        k.u.a.f.a frameworkDatabase = (k.u.a.f.a) database;
        frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS `station_auto_print_switches` (`station_uuid` TEXT NOT NULL, `auto_print_enable` INTEGER NOT NULL, PRIMARY KEY(`station_uuid`))");
        frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE on a fixed id keeps a single row in room_master_table, overwritten each run.
        frameworkDatabase.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dfe7d38aa20922e315205ff8ddde25e')");
    }

    @Override
    public j_2.b b(k.u.a.b database) {
        // Each entry must match a(). NOT NULL columns pass true, and the primary key uuid passes 1
        // where other columns pass 0. Any difference makes a freshly created database fail this
        // check.
        HashMap hashMap = new HashMap(6);
        hashMap.put("channel_token", new k.s.q.c.a("channel_token", "TEXT", false, 0, null, 1));
        hashMap.put("print_state", new k.s.q.c.a("print_state", "INTEGER", true, 0, null, 1));
        hashMap.put("uuid", new k.s.q.c.a("uuid", "TEXT", true, 1, null, 1));
        hashMap.put("gas_station_uuid", new k.s.q.c.a("gas_station_uuid", "TEXT", false, 0, null, 1));
        hashMap.put("can_confirm", new k.s.q.c.a("can_confirm", "INTEGER", true, 0, null, 1));
        hashMap.put("print_time", new k.s.q.c.a("print_time", "INTEGER", false, 0, null, 1));
        k.s.q.c expected = new k.s.q.c("printed_orders", hashMap, new HashSet(0), new HashSet(0));
        k.s.q.c found = k.s.q.c.a(database, "printed_orders");
        // The first table that differs ends the check. Its message carries both the expected and
        // the found layout.
        if (!expected.equals(found)) {
            return new j_2.b(false, "printed_orders(com.jalvera.fuelcard.verification.vo.Order).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        HashMap hashMap2 = new HashMap(2);
        hashMap2.put("station_uuid", new k.s.q.c.a("station_uuid", "TEXT", true, 1, null, 1));
        hashMap2.put("auto_print_enable", new k.s.q.c.a("auto_print_enable", "INTEGER", true, 0, null, 1));
        k.s.q.c expected2 = new k.s.q.c("station_auto_print_switches", hashMap2, new HashSet(0), new HashSet(0));
        k.s.q.c found2 = k.s.q.c.a(database, "station_auto_print_switches");
        if (!expected2.equals(found2)) {
            return new j_2.b(false, "station_auto_print_switches(com.jalvera.fuelcard.verification.vo.AutoPrintSwitch).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        return new j_2.b(true, null);
    }
}
