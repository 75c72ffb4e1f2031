package com.lanlevio.edrive.manager.search.sql;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.Table;

/**
 * The search history in the client database: one row per searched text, with the time of its last
 * search.
 */
public interface SearchDataBase {

    Table SEARCH_RES_TABLE = new Table("searchHistory");

    Column SEARCH_RES_WORD = new Column(SEARCH_RES_TABLE, "word", Column.Type.TEXT, Column.Constraint.PRIMARY_KEY);
    Column SEARCH_RES_DATE = new Column(SEARCH_RES_TABLE, "date", Column.Type.INTEGER);
}
