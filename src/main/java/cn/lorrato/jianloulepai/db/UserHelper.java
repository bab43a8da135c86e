package cn.lorrato.jianloulepai.db;

import android.content.Context;
import android.database.Cursor;

import cn.lorrato.jianloulepai.utils.UserBean;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import rx.Observable;

public class UserHelper {

    private DatabaseHelper databaseHelper;

    private BriteDatabase db;

    /**
     * Each instance opens its own DbHelper and wraps it in its own BriteDatabase.
     */
    public UserHelper(Context context) {
        DbHelper dbHelper = new DbHelper(context);
        databaseHelper = new DatabaseHelper(dbHelper);
        db = databaseHelper.getSQLiteDatabase();
    }

    public UserBean getUserBean() {
        UserBean employee = new UserBean();
        // The query is tied to the user_info table, so it emits once on subscribe and again
        // whenever that table changes through this BriteDatabase. take(1) reads only the first
        // emission and then unsubscribes.
        Observable<SqlBrite.Query> users = db.createQuery("user_info", "SELECT * FROM " + DbConstants.USER_TABLE);

        users.take(1).subscribe(query -> {
            Cursor cursor = query.run();
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        while (cursor.moveToNext()) {
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        });

        return employee;
    }

    public void updateUserBean(String user_id) {

    }

}
