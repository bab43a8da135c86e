/*
 * Wraps the given open helper in a SqlBrite BriteDatabase whose queries notify on the RxJava io
 * scheduler; each getSQLiteDatabase call builds a new wrapper.
 */
package cn.lorrato.jianloulepai.db;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import rx.schedulers.Schedulers;

public class DatabaseHelper {

    private DbHelper dbHelper;

    public DatabaseHelper(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public BriteDatabase getSQLiteDatabase() {
        SqlBrite sqlBrite = SqlBrite.create();
        BriteDatabase db = sqlBrite.wrapDatabaseHelper(dbHelper, Schedulers.io());
        return db;
    }
}
