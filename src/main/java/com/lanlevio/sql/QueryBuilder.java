package com.lanlevio.sql;

import com.lanlevio.sql.exp.Exp;

/**
 * Entry points of the query builder.
 */
public final class QueryBuilder {

    private QueryBuilder() {
    }

    /**
     * @param selection columns, or COUNT / Distinct of a column
     */
    public static Select SELECT(Object... selection) {
        return new Select(selection);
    }

    public static Exp COUNT(Column column) {
        return new ColumnExp("COUNT(%s)", column);
    }

    public static Exp Distinct(Column column) {
        return new ColumnExp("DISTINCT %s", column);
    }

    public static Exp ASC(Column column) {
        return new ColumnExp("%s ASC", column);
    }

    public static Exp DESC(Column column) {
        return new ColumnExp("%s DESC", column);
    }

    public static Insert INSERT(Insert.Conflict conflict, Column... columns) {
        return new Insert(conflict, columns);
    }

    public static Delete DELETE() {
        return new Delete();
    }

    /**
     * @return "CREATE TABLE IF NOT EXISTS t (c1 TYPE [PRIMARY KEY], ...)" with the columns created
     * on the table
     */
    public static String CREATE_IF_NOT_EXIST(Table table) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < table.columns.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(table.columns.get(i).definition());
        }
        return sb.append(')').toString();
    }

    static void join(StringBuilder sb, Iterable<?> parts) {
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                sb.append(", ");
            }
            sb.append(part);
            first = false;
        }
    }
}
