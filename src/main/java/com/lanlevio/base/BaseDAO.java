/*
 * Base for DAOs; databaseManager stays null until injection sets it.
 */
package com.lanlevio.base;

import com.lanlevio.edrive.db.DatabaseManager;

import javax.inject.Inject;

public abstract class BaseDAO {

    @Inject
    protected DatabaseManager databaseManager;

    public BaseDAO() {

    }
}
