/*
 * Room database at schema version 3, stored in fuel_card_verific.db, with AutoPrintSwitch as its
 * entity and DAOs for print switches and orders. getInstance lazily builds one shared instance,
 * and the migrations bring older files to version 3 either by 1 to 2 to 3 or straight from 1 to 3.
 */
package com.jalvera.fuelcard.verification.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.AutoPrintSwitchDao
import app.database.OrderDao
import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch

@Database(entities = [AutoPrintSwitch::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun printedOrderDao(): AutoPrintSwitchDao

    abstract fun orderDao(): OrderDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The volatile field plus the second null check inside the lock keep two threads from each
         * building a separate database.
         */
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Using the application context keeps the database from holding an activity. Room takes
         * the migration that reaches furthest, so a version 1 file uses MIGRATION_1_3 rather than
         * chaining MIGRATION_1_2 and MIGRATION_2_3.
         */
        fun buildDatabase(context: Context) = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            "fuel_card_verific.db"
        )
            .addMigrations(MIGRATION_1_2, MIGRATION_1_3, MIGRATION_2_3)
            .build()

        @JvmField
        val MIGRATION_1_2 = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE unprint_orders")
                database.execSQL(
                    "CREATE TABLE printed_orders (" +
                            "uuid TEXT PRIMARY KEY NOT NULL," +
                            "gas_station_uuid TEXT," +
                            "can_confirm INTEGER NOT NULL," +
                            "print_time INTEGER)"
                )
            }
        }

        @JvmField
        val MIGRATION_1_3 = object: Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE unprint_orders")
                database.execSQL(
                    "CREATE TABLE printed_orders (" +
                            "uuid TEXT PRIMARY KEY NOT NULL," +
                            "gas_station_uuid TEXT," +
                            "can_confirm INTEGER NOT NULL," +
                            "print_time INTEGER," +
                            "print_state INTEGER NOT NULL," +
                            "channel_token TEXT)"
                )
            }
        }

        @JvmField
        val MIGRATION_2_3 = object: Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows already present get print_state 3 through the default while channel_token
                // stays null, giving the same columns that MIGRATION_1_3 creates directly.
                database.execSQL("ALTER TABLE printed_orders ADD COLUMN print_state INTEGER NOT NULL DEFAULT 3")
                database.execSQL("ALTER TABLE printed_orders ADD COLUMN channel_token TEXT")
            }
        }
    }
}
