package com.lanlevio.sql;

/**
 * A database schema name, such as "nat" for a database attached under that alias.
 */
public class Base {

    private final String name;

    public Base(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
