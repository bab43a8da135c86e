/*
 * Creates the SQLite user table when the database is first opened, and rebuilds it when the
 * version in DbConstants rises.
 */
package cn.lorrato.jianloulepai.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app database with its user table, one column for each field of UserBean.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Every column is TEXT, flags and addTime included; userId is the primary key, so a second row
     * with the same id violates it.
     */
    private static final String CREATE_USER_TABLE = "CREATE TABLE " + DbConstants.USER_TABLE + " ("
            + "userId TEXT PRIMARY KEY, userName TEXT, mobile TEXT, signature TEXT, ocKey TEXT, "
            + "email TEXT, oauthType TEXT, avatarImg TEXT, avatarImg_s TEXT, sex TEXT, isIDAuth TEXT, "
            + "isSafe TEXT, isPayPwd TEXT, handPwd TEXT, isHandPwd TEXT, isTouchID TEXT, "
            + "isFinanceAuth TEXT, addTime TEXT)";

    public DbHelper(Context context) {
        super(context, DbConstants.DB_NAME, null, DbConstants.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_USER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version increase drops the table with all saved user rows, then onCreate recreates it
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + DbConstants.USER_TABLE);
        onCreate(db);
    }
}
