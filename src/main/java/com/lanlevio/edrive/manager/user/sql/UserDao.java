package com.lanlevio.edrive.manager.user.sql;

import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.db.SqlWriter;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.sql.Insert;

/**
 * Reads and writes the stored user session, through DatabaseManager.
 */
public interface UserDao {

    /**
     * @return the work reading the stored session (token decrypted), or an empty session when none
     * is stored
     */
    SqlWriter<UserSession> get();

    SqlWriter<?> remove();

    Insert getSaveUserSessionInsert();

    /**
     * @return the receiver binding these values to the statement of getSaveUserSessionInsert and
     * executing it
     */
    SQLStatementReceiver save(String ENSEIGNE, String URL_BASE_IMAGE, String URL_BOUTIQUE_EXTERNE, String LOGIN, int flag2,
                              String CP, String MAX_ORDER, String URL_APP_PARTENAIRE);
}
