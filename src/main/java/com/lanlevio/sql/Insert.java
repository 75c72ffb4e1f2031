package com.lanlevio.sql;

/**
 * An INSERT of one row into the table of its columns, one "?" parameter per column, bound in
 * column order.
 */
public class Insert {

    public enum Conflict {
        REPLACE
    }

    private final Conflict conflict;
    private final Column[] columns;

    Insert(Conflict conflict, Column... columns) {
        this.conflict = conflict;
        this.columns = columns;
    }

    @Override
    public String toString() {
        StringBuilder names = new StringBuilder();
        StringBuilder wildcards = new StringBuilder();
        for (Column column : columns) {
            if (names.length() > 0) {
                names.append(", ");
                wildcards.append(", ");
            }
            names.append(column.name);
            wildcards.append('?');
        }
        return "INSERT OR " + conflict.name() + " INTO " + columns[0].table
                + " (" + names + ") VALUES (" + wildcards + ")";
    }
}
