package com.lanlevio.edrive.manager.user.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * The user session in the client database, one row. The column names are those of
 * DatabaseManager.saveUser's parameters: ENSEIGNE holds the user id, URL_BASE_IMAGE the name,
 * URL_BOUTIQUE_EXTERNE the surname, LOGIN the title, flag2 the shop id, MAX_ORDER the encrypted
 * token and URL_APP_PARTENAIRE the email (login).
 */
public interface UserDataBase {

    Table USER_SESSION_TABLE = new Table("userSession");

    Column USER_ENSEIGNE = new Column(USER_SESSION_TABLE, "ENSEIGNE", Column.Type.TEXT);
    Column USER_URL_BASE_IMAGE = new Column(USER_SESSION_TABLE, "URL_BASE_IMAGE", Column.Type.TEXT);
    Column USER_URL_BOUTIQUE_EXTERNE = new Column(USER_SESSION_TABLE, "URL_BOUTIQUE_EXTERNE", Column.Type.TEXT);
    Column USER_LOGIN = new Column(USER_SESSION_TABLE, "LOGIN", Column.Type.TEXT);
    Column USER_FLAG2 = new Column(USER_SESSION_TABLE, "flag2", Column.Type.INTEGER);
    Column USER_CP = new Column(USER_SESSION_TABLE, "CP", Column.Type.TEXT);
    Column USER_MAX_ORDER = new Column(USER_SESSION_TABLE, "MAX_ORDER", Column.Type.TEXT);
    Column USER_URL_APP_PARTENAIRE = new Column(USER_SESSION_TABLE, "URL_APP_PARTENAIRE", Column.Type.TEXT);
}
