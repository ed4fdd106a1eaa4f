/*
 * Installs a prebuilt SQLite file shipped as an app asset into the app's database location and
 * queries its Hebrew table for word suggestions by prefix. createDatabase checks whether the file
 * exists and, if it does not, copies the asset byte for byte. The two lookup methods clear and
 * refill the shared id and word lists in Constant as parallel lists, so index i in one matches
 * index i in the other. Raising the version makes onUpgrade delete the file, so a later
 * createDatabase call copies the asset again.
 */
package com.teltator.hebrewkeyboard.database

import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.widget.Toast
import com.teltator.hebrewkeyboard.Utils.Constant
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class Databasehelper(private val myContext: Context) :
    SQLiteOpenHelper(myContext, DATABASE_NAME, null, DATABASE_VERSION) {
    init {
        Log.d("Hebrew : pakeg", myContext.packageName)
        Log.e("Hebrew : pakeg", myContext.packageName)
    }

    private var myDataBase: SQLiteDatabase? = null

    @Throws(IOException::class)
    fun createDatabase() {
        val dbExist: Boolean = checkDataBase()
        if (dbExist) {
            Log.v("DB Exists", "db exists")
        }
        val dbExist1: Boolean = checkDataBase()
        if (!dbExist1) {
            // Opening through the helper creates the databases directory and an empty file.
            // Closing it before the copy releases that file so the asset can overwrite it.
            readableDatabase
            try {
                close()
                copyDataBase()
            } catch (e: IOException) {
                // Callers receive an Error rather than an IOException, so handlers that catch only
                // Exception will not stop it.
                throw Error("Error copying database")
            }
        }
    }

    private fun checkDataBase(): Boolean {
        var checkDb = false
        try {
            // The check is only whether the file exists. A file left empty or partly copied still
            // counts as present and is not copied again.
            checkDb = myContext.getDatabasePath(DATABASE_NAME).exists()
        } catch (e: SQLiteException) {
        }

        return checkDb
    }

    @Throws(IOException::class)
    private fun copyDataBase() {
        val myOutput: OutputStream = FileOutputStream(myContext.getDatabasePath(DATABASE_NAME))
        val myInput: InputStream = myContext.getAssets().open(DATABASE_NAME)
        val buffer = ByteArray(1024)
        var length: Int= 0
        // The asset is copied in 1024-byte chunks until read returns no more bytes. For example, a
        // 2500-byte asset is written as 1024, 1024 and then 452 bytes.
        while ((myInput.read(buffer).also({ length = it })) > 0) {
            myOutput.write(buffer, 0, length)
        }

        myInput.close()
        myOutput.flush()
        myOutput.close()
    }

    fun db_delete() {
        try {
            val file =
                myContext.getDatabasePath(DATABASE_NAME)
            if (file.exists()) {
                file.delete()
                println("delete database file.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(SQLException::class)
    fun openDatabase() {
        val myPath: String = myContext.getDatabasePath(DATABASE_NAME).path
        // This read-write handle is separate from the helper's own readableDatabase connection.
        // closeDataBase closes both.
        myDataBase = SQLiteDatabase.openDatabase(
            myPath, null,
            SQLiteDatabase.OPEN_READWRITE
        )
        if (myDataBase!!.isOpen()) Log.d("Hebrew : ", "database is open") else Log.d(
            "Hebrew : ",
            "database is not open"
        )
    }

    @Synchronized
    @Throws(SQLException::class)
    fun closeDataBase() {
        myDataBase?.close()
        super.close()
    }

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The file is deleted only when the version goes up. A downgrade or an equal version
        // leaves it in place.
        if (newVersion > oldVersion) {
            try {
                Log.v("Database Upgrade", "Database version higher than old.")
                db_delete()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showAll() {
        Log.d("Hebrew : Entry", "Entry");
        val db = readableDatabase
        try {
            val cursor = db.rawQuery("SELECT * FROM Hebrew", null)
            // Only the first two columns of each row are logged, read as id and word.
            while (cursor!!.moveToNext()) {
                Log.d("Hebrew id; ", cursor!!.getString(0))
                Log.d("Hebrew word; ", cursor!!.getString(1))
            }
            Log.d("Hebrew : data1 ", cursor.toString())
            // The message is shown only when the table has no rows.
            if (cursor!!.getCount() == 0) {
                Log.d("Hebrew : ", "Data Not Avalable Please Add the data")
                Toast.makeText(myContext!!, "Data Not Avalable Please Add the data", Toast.LENGTH_LONG).show()
            }
            Log.d("Hebrew : cursor", cursor.toString())
            cursor.close()
        } catch (e: IndexOutOfBoundsException) {
            Toast.makeText(myContext!!, "else Data Not Avalable Please Add the data", Toast.LENGTH_LONG).show()
        }
    }

    fun getWordsName(name: String): Boolean {
        var c: Cursor? = null
        // Copies the asset first if needed, so this works on a fresh install. getWordsNameApp
        // skips this step and assumes the file is already in place.
        createDatabase()
        val db = readableDatabase
        try {
            Constant.name_ArrayList.clear()
            Constant.id_ArrayList.clear()
            c = db.rawQuery(
                "SELECT id, word FROM Hebrew where word like ? Order by word ASC limit 11 ",
                arrayOf(name + "%")
            )
            c!!.getCount()
            c!!.moveToFirst()
            // When no row matches, moveToFirst fails and the first getString throws. The exception
            // is caught, so both lists are left empty.
            do {
                Constant.id_ArrayList.add(c!!.getString(c!!.getColumnIndex("id")))
                Constant.name_ArrayList.add(c!!.getString(c!!.getColumnIndex("word")))
                Log.d("Hebrew: nm_search", Constant.name_ArrayList.toString())
                Log.d("Hebrew: ID_search", Constant.id_ArrayList.toString())
            } while (c!!.moveToNext())
        } catch (e: Exception) {
        }
        c?.close()
        // The result is true in every case. Callers learn what was found only from the size of
        // Constant's lists.
        return true
    }

    fun getWordsNameApp(name: String): Boolean {
        var c: Cursor? = null
        val db = getReadableDatabase()
        try {
            Constant.name_ArrayList.clear()
            Constant.id_ArrayList.clear()
            c = db.rawQuery(
                "SELECT id, word FROM Hebrew where word like ? Order by word ASC limit 11 ",
                arrayOf(name.trim() + "%")
            )
            c!!.getCount()
            c!!.moveToFirst()
            do {
                Constant.id_ArrayList.add(c!!.getString(c!!.getColumnIndex("id")))
                Constant.name_ArrayList.add(c!!.getString(c!!.getColumnIndex("word")))
                Log.d("Hebrew: nm_search", Constant.name_ArrayList.toString())
                Log.d("Hebrew: ID_search", Constant.id_ArrayList.toString())
            } while (c!!.moveToNext())
        } catch (e: Exception) {
        }
        c?.close()
        return true
    }

    companion object {
        //The Android's default system writePath of your readApplication database.
        const val DATABASE_PATH: String = "/data/data/com.teltator.hebrewkeyboard/databases/"

        private const val DATABASE_NAME: String = "Hebrew.sqlite"

        /**
         * Setting this above the version stored on the device runs onUpgrade, which deletes the
         * installed file.
         */
        const val DATABASE_VERSION = 1
    }
}
