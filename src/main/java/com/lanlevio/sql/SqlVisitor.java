package com.lanlevio.sql;

import com.lanlevio.sql.exp.Exp;

/**
 * Visits an expression tree; each expression hands itself, then its operands, to the visitor.
 */
public interface SqlVisitor {

    void visit(Exp exp);
}
