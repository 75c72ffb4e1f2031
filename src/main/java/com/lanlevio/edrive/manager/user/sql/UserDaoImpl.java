/*
 * Maps the one-row userSession table to UserSession and back. Each operation is wrapped as a
 * SqlWriter or SQLStatementReceiver that the caller runs later with its own executor or statement.
 * get selects seven columns, leaving out CP, and decrypts the token held in MAX_ORDER. save binds
 * eight values to the statement built from the REPLACE insert, and remove deletes every row.
 */
package com.lanlevio.edrive.manager.user.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlExecutor;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.utils.EncryptionUtils;
import com.lanlevio.sql.Insert;
import com.lanlevio.sql.QueryBuilder;
import com.lanlevio.sql.Select;

import static com.lanlevio.edrive.manager.user.sql.UserDataBase.*;

public class UserDaoImpl implements UserDao {

    /**
     * Key of the token encryption, the one UserManagerImpl.saveUserSession encrypts with.
     */
    private static final String TOKEN_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    /**
     * Cursor positions are looked up with indexOf, so reordering these columns needs no change in
     * get.
     */
    private static final Select GET_USER_SESSION = QueryBuilder.SELECT(USER_ENSEIGNE, USER_URL_BASE_IMAGE,
            USER_URL_BOUTIQUE_EXTERNE, USER_LOGIN, USER_FLAG2, USER_MAX_ORDER, USER_URL_APP_PARTENAIRE);

    /**
     * Column order here fixes bind positions 1 to 8 in save; changing it means renumbering every
     * bind.
     */
    private static final Insert SAVE_USER_SESSION = QueryBuilder.INSERT(Insert.Conflict.REPLACE, USER_ENSEIGNE,
            USER_URL_BASE_IMAGE, USER_URL_BOUTIQUE_EXTERNE, USER_LOGIN, USER_FLAG2, USER_CP, USER_MAX_ORDER,
            USER_URL_APP_PARTENAIRE);

    @Override
    public SqlWriter<UserSession> get() {
        return new SqlWriter<UserSession>() {
            @Override
            public UserSession execute(SqlExecutor sqlExecutor) {
                Cursor cursor = null;
                try {
                    cursor = sqlExecutor.rawQueryWithType(SqlExecutor.SqlWorkType.READING_CLIENT, GET_USER_SESSION.toString());
                    // No cursor or no row gives a default session rather than null.
                    if (cursor == null || !cursor.moveToFirst()) {
                        return new UserSession();
                    }
                    // MAX_ORDER holds the encrypted token; a NULL value stays null instead of
                    // being passed to the decryption.
                    String encryptedToken = cursor.getString(GET_USER_SESSION.indexOf(USER_MAX_ORDER));
                    return new UserSession(
                            cursor.getString(GET_USER_SESSION.indexOf(USER_ENSEIGNE)),
                            cursor.getString(GET_USER_SESSION.indexOf(USER_URL_BASE_IMAGE)),
                            cursor.getString(GET_USER_SESSION.indexOf(USER_URL_BOUTIQUE_EXTERNE)),
                            cursor.getString(GET_USER_SESSION.indexOf(USER_LOGIN)),
                            cursor.getInt(GET_USER_SESSION.indexOf(USER_FLAG2)),
                            encryptedToken == null ? null : EncryptionUtils.decryptBlowfish(encryptedToken, TOKEN_KEY),
                            cursor.getString(GET_USER_SESSION.indexOf(USER_URL_APP_PARTENAIRE)));
                } finally {
                    // Runs on every path, including the early empty-session return and an
                    // exception from decryption.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        };
    }

    @Override
    public SqlWriter<?> remove() {
        return new SqlWriter<Void>() {
            @Override
            public Void execute(SqlExecutor sqlExecutor) {
                // No WHERE clause, so every row is cleared.
                sqlExecutor.execSQL(QueryBuilder.DELETE().from(USER_SESSION_TABLE).toString());
                return null;
            }
        };
    }

    @Override
    public Insert getSaveUserSessionInsert() {
        return SAVE_USER_SESSION;
    }

    @Override
    public SQLStatementReceiver save(final String ENSEIGNE, final String URL_BASE_IMAGE, final String URL_BOUTIQUE_EXTERNE,
                                     final String LOGIN, final int flag2, final String CP, final String MAX_ORDER,
                                     final String URL_APP_PARTENAIRE) {
        return new SQLStatementReceiver() {
            @Override
            public void onSqlStatement(SQLiteStatement statement) {
                // Bind positions follow SAVE_USER_SESSION's columns.
                bind(statement, 1, ENSEIGNE);
                bind(statement, 2, URL_BASE_IMAGE);
                bind(statement, 3, URL_BOUTIQUE_EXTERNE);
                bind(statement, 4, LOGIN);
                // flag2 is a primitive int, so it has no NULL case and binds as a long.
                statement.bindLong(5, flag2);
                bind(statement, 6, CP);
                bind(statement, 7, MAX_ORDER);
                bind(statement, 8, URL_APP_PARTENAIRE);
                // The receiver both binds and executes, so each call inserts once; the REPLACE
                // conflict rule decides what happens to a clashing row.
                statement.execute();
            }
        };
    }

    /**
     * bindString refuses null; a session without name, surname or title stores NULL.
     */
    private static void bind(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
