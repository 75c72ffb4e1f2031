package com.lanlevio.sql;

/**
 * A column of a table. Creating it adds it to its table's column list.
 */
public class Column {

    public enum Type {
        TEXT, INTEGER, REAL
    }

    public enum Constraint {
        PRIMARY_KEY("PRIMARY KEY");

        private final String sql;

        Constraint(String sql) {
            this.sql = sql;
        }
    }

    final Table table;
    final String name;
    private final Type type;
    private final Constraint[] constraints;

    public Column(Table table, String name, Type type, Constraint... constraints) {
        this.table = table;
        this.name = name;
        this.type = type;
        this.constraints = constraints;
        table.columns.add(this);
    }

    /**
     * @return the column definition used in CREATE TABLE, e.g. "identifier TEXT PRIMARY KEY"
     */
    String definition() {
        StringBuilder sb = new StringBuilder(name).append(' ').append(type.name());
        for (Constraint constraint : constraints) {
            sb.append(' ').append(constraint.sql);
        }
        return sb.toString();
    }

    /**
     * @return the column reference "table.column"
     */
    @Override
    public String toString() {
        return table + "." + name;
    }
}
