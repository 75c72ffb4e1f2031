package com.lanlevio.sql.exp;

import com.lanlevio.sql.SqlVisitor;

/**
 * An SQL expression. toString gives its SQL text.
 */
public interface Exp {

    @Override
    String toString();

    void accept(SqlVisitor sqlVisitor);
}
