package com.lanlevio.sql;

import com.lanlevio.sql.exp.Exp;

/**
 * A column inside a function or with a keyword, such as COUNT(c), DISTINCT c or c ASC.
 */
class ColumnExp implements Exp {

    final Column column;
    private final String format;

    ColumnExp(String format, Column column) {
        this.format = format;
        this.column = column;
    }

    @Override
    public String toString() {
        return String.format(format, column);
    }

    @Override
    public void accept(SqlVisitor sqlVisitor) {
        sqlVisitor.visit(this);
    }
}
