package com.lanlevio.sql;

import com.lanlevio.sql.exp.Exp;

/**
 * A DELETE of the rows of a table, all of them without where.
 */
public class Delete {

    private Table from;
    private Exp where;

    public Delete from(Table table) {
        this.from = table;
        return this;
    }

    public Delete where(Exp exp) {
        this.where = exp;
        return this;
    }

    @Override
    public String toString() {
        return "DELETE FROM " + from + (where != null ? " WHERE " + where : "");
    }
}
