package com.lanlevio.sql;

import com.lanlevio.sql.exp.Exp;

import java.util.Arrays;
import java.util.List;

/**
 * A SELECT query. from, where, orderBy and limit may be called in any order; toString always
 * renders the clauses in SQL order. Without from, the FROM table is the table of the first
 * selected column.
 */
public class Select {

    private final List<Object> selection;
    private Table from;
    private Exp where;
    private List<Exp> orderBy;
    private Integer limit;

    Select(Object... selection) {
        this.selection = Arrays.asList(selection);
    }

    public Select from(Table table) {
        this.from = table;
        return this;
    }

    public Select where(Exp exp) {
        this.where = exp;
        return this;
    }

    public Select orderBy(Exp... orders) {
        this.orderBy = Arrays.asList(orders);
        return this;
    }

    public Select limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * @return the 0-based position of the column in the selected list (alone or inside COUNT or
     * DISTINCT), or -1 when it is not selected
     */
    public int indexOf(Column column) {
        for (int i = 0; i < selection.size(); i++) {
            if (columnOf(selection.get(i)) == column) {
                return i;
            }
        }
        return -1;
    }

    private static Column columnOf(Object selected) {
        return selected instanceof ColumnExp ? ((ColumnExp) selected).column : (Column) selected;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SELECT ");
        QueryBuilder.join(sb, selection);
        sb.append(" FROM ").append(from != null ? from : columnOf(selection.get(0)).table);
        if (where != null) {
            sb.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sb.append(" ORDER BY ");
            QueryBuilder.join(sb, orderBy);
        }
        if (limit != null) {
            sb.append(" LIMIT ").append(limit);
        }
        return sb.toString();
    }
}
