/*
 * Static factories build WHERE expressions as trees of two node kinds: Term leaves hold fixed SQL
 * text, and Binary nodes join two subexpressions with an operator. toString renders the SQL
 * recursively, and accept walks the tree for a SqlVisitor.
 */
package com.lanlevio.sql.exp;

import com.lanlevio.sql.Column;
import com.lanlevio.sql.SqlVisitor;

/**
 * Builds the expressions of WHERE clauses. Values are passed as "?" parameters (wildcard()).
 */
public final class ExpBuilder {

    private ExpBuilder() {
    }

    /**
     * @return the reference to the column, "table.column"
     */
    public static Exp c(Column column) {
        return new Term(column.toString());
    }

    /**
     * @return a "?" parameter
     */
    public static Exp wildcard() {
        return new Term("?");
    }

    /**
     * @return the string literal, quoted, with its quotes doubled
     */
    public static Exp l(String literal) {
        // For example, l("O'Brien") renders 'O''Brien'. A null literal throws
        // NullPointerException.
        return new Term("'" + literal.replace("'", "''") + "'");
    }

    public static Exp EQUALS(Exp left, Exp right) {
        // EQUALS and LIKE add no parentheses, while AND wraps itself. For example,
        // AND(EQUALS(c(a), wildcard()), LIKE(c(b), wildcard())) renders "(t.a = ? AND t.b LIKE
        // ?)".
        return new Binary(left, " = ", right, false);
    }

    public static Exp LIKE(Exp left, Exp right) {
        return new Binary(left, " LIKE ", right, false);
    }

    /**
     * @return "(left AND right)"
     */
    public static Exp AND(Exp left, Exp right) {
        return new Binary(left, " AND ", right, true);
    }

    private static class Term implements Exp {

        private final String sql;

        private Term(String sql) {
            this.sql = sql;
        }

        @Override
        public String toString() {
            return sql;
        }

        @Override
        public void accept(SqlVisitor sqlVisitor) {
            sqlVisitor.visit(this);
        }
    }

    private static class Binary implements Exp {

        private final Exp left;
        private final String operator;
        private final Exp right;
        /**
         * Only AND sets this, so that nested conjunctions keep their grouping.
         */
        private final boolean parenthesised;

        private Binary(Exp left, String operator, Exp right, boolean parenthesised) {
            this.left = left;
            this.operator = operator;
            this.right = right;
            this.parenthesised = parenthesised;
        }

        @Override
        public String toString() {
            String sql = left + operator + right;
            return parenthesised ? "(" + sql + ")" : sql;
        }

        @Override
        public void accept(SqlVisitor sqlVisitor) {
            // The walk is pre-order: the visitor sees this node first, then every node of the left
            // subtree, then the right one.
            sqlVisitor.visit(this);
            left.accept(sqlVisitor);
            right.accept(sqlVisitor);
        }
    }
}
