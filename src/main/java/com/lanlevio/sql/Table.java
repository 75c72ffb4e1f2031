package com.lanlevio.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * A table, optionally in a named schema. Its columns register themselves when created, in
 * declaration order.
 */
public class Table {

    private final Base base;
    private final String name;
    final List<Column> columns = new ArrayList<>();

    public Table(String name) {
        this(null, name);
    }

    public Table(Base base, String name) {
        this.base = base;
        this.name = name;
    }

    /**
     * @return the table name without its schema
     */
    public String getName() {
        return name;
    }

    /**
     * @return the name as used in a query, "schema.name" when a schema is set
     */
    @Override
    public String toString() {
        return base == null ? name : base + "." + name;
    }
}
