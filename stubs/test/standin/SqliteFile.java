/*
 * Part of the stand-in for the app's servers (see StandInServer). Reads the ordinary tables of the
 * shipped SQLite databases (src/main/res/raw) without a JDBC driver, and changes an integer value
 * in place, so that the patch stand-in can serve a newer store database than the shipped one.
 * Only what the stand-in needs of the file format: rowid tables, records, overflow pages.
 */
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SqliteFile {

    /** One row: its values by column name, and where each locally stored value lies in the file. */
    static final class Row {
        final Map<String, Object> values = new LinkedHashMap<>();
        final Map<String, long[]> places = new LinkedHashMap<>();

        String text(String column) {
            Object value = values.get(column);
            return value == null ? "" : value.toString();
        }

        long integer(String column) {
            Object value = values.get(column);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            String text = value == null ? "" : value.toString().trim();
            try {
                return text.isEmpty() ? 0 : Long.parseLong(text);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double real(String column) {
            Object value = values.get(column);
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            try {
                return value == null ? 0 : Double.parseDouble(value.toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final byte[] data;
    private final int pageSize;
    private final int usableSize;

    SqliteFile(byte[] data) throws IOException {
        this.data = data;
        if (data.length < 100 || !new String(data, 0, 15, StandardCharsets.US_ASCII).equals("SQLite format 3")) {
            throw new IOException("not an SQLite database");
        }
        int size = u16(16);
        pageSize = size == 1 ? 65536 : size;
        usableSize = pageSize - (data[20] & 0xFF);
    }

    static SqliteFile read(Path path) throws IOException {
        return new SqliteFile(Files.readAllBytes(path));
    }

    byte[] bytes() {
        return data;
    }

    /** The rows of an ordinary table, in rowid order. */
    List<Row> rows(String table) throws IOException {
        for (Row master : readTree(1, List.of("type", "name", "tbl_name", "rootpage", "sql"), null)) {
            if ("table".equals(master.text("type")) && table.equalsIgnoreCase(master.text("name"))) {
                List<String> columns = new ArrayList<>();
                String rowidColumn = parseColumns(master.text("sql"), columns);
                return readTree((int) master.integer("rootpage"), columns, rowidColumn);
            }
        }
        throw new IOException("no table " + table);
    }

    /**
     * Writes value over the integer stored for column in row, keeping its stored width.
     *
     * @return false when the value is not stored as an integer of a width that holds value
     */
    boolean patchInteger(Row row, String column, long value) {
        long[] place = row.places.get(column);
        if (place == null) {
            return false;
        }
        int width = integerWidth((int) place[1]);
        if (width == 0 || (width < 8 && (value < -(1L << (8 * width - 1)) || value >= (1L << (8 * width - 1))))) {
            return false;
        }
        for (int i = width - 1, at = (int) place[0]; i >= 0; i--, at++) {
            data[at] = (byte) (value >> (8 * i));
        }
        row.values.put(column, value);
        return true;
    }

    private List<Row> readTree(int page, List<String> columns, String rowidColumn) throws IOException {
        List<Row> rows = new ArrayList<>();
        walk(page, columns, rowidColumn, rows, 0);
        return rows;
    }

    private void walk(int page, List<String> columns, String rowidColumn, List<Row> rows, int depth) throws IOException {
        if (depth > 32 || page < 1 || (long) page * pageSize > data.length) {
            throw new IOException("bad page " + page);
        }
        int base = (page - 1) * pageSize;
        int header = base + (page == 1 ? 100 : 0);
        int type = data[header] & 0xFF;
        int cells = u16(header + 3);
        // Only table b-tree pages are read: interior (0x05) and leaf (0x0D). SQLite stores indexes
        // and WITHOUT ROWID tables as index b-trees (0x02, 0x0A), so asking rows() for a WITHOUT
        // ROWID table ends in the IOException below.
        if (type == 0x05) {
            for (int i = 0; i < cells; i++) {
                int cell = base + u16(header + 12 + 2 * i);
                walk((int) u32(cell), columns, rowidColumn, rows, depth + 1);
            }
            walk((int) u32(header + 8), columns, rowidColumn, rows, depth + 1);
        } else if (type == 0x0D) {
            for (int i = 0; i < cells; i++) {
                rows.add(readCell(base + u16(header + 8 + 2 * i), columns, rowidColumn));
            }
        } else {
            throw new IOException("not a table b-tree page: " + page);
        }
    }

    private Row readCell(int cell, List<String> columns, String rowidColumn) throws IOException {
        long[] varint = varint(cell);
        long payloadSize = varint[0];
        int at = cell + (int) varint[1];
        varint = varint(at);
        long rowid = varint[0];
        at += (int) varint[1];

        // The payload starts locally and may go on in a chain of overflow pages.
        int maxLocal = usableSize - 35;
        int local;
        if (payloadSize <= maxLocal) {
            local = (int) payloadSize;
        } else {
            int minLocal = (usableSize - 12) * 32 / 255 - 23;
            int k = (int) (minLocal + (payloadSize - minLocal) % (usableSize - 4));
            local = k <= maxLocal ? k : minLocal;
        }
        byte[] payload = new byte[(int) payloadSize];
        System.arraycopy(data, at, payload, 0, local);
        int copied = local;
        long overflow = local < payloadSize ? u32(at + local) : 0;
        while (copied < payloadSize) {
            if (overflow < 1 || overflow * pageSize > data.length) {
                throw new IOException("bad overflow page " + overflow);
            }
            int page = (int) (overflow - 1) * pageSize;
            int chunk = (int) Math.min(usableSize - 4, payloadSize - copied);
            System.arraycopy(data, page + 4, payload, copied, chunk);
            copied += chunk;
            overflow = u32(page);
        }

        Row row = new Row();
        long[] headerSize = varint(payload, 0);
        int typeAt = (int) headerSize[1];
        int valueAt = (int) headerSize[0];
        for (int column = 0; typeAt < headerSize[0]; column++) {
            long[] serial = varint(payload, typeAt);
            typeAt += (int) serial[1];
            int type = (int) serial[0];
            int length = valueLength(type);
            String name = column < columns.size() ? columns.get(column) : "column" + column;
            row.values.put(name, value(payload, valueAt, type, length));
            if (valueAt + length <= local) {
                row.places.put(name, new long[]{at + valueAt, type});
            }
            valueAt += length;
        }
        for (String name : columns) {
            row.values.putIfAbsent(name, null);
        }
        if (rowidColumn != null) {
            row.values.put(rowidColumn, rowid);
            row.places.remove(rowidColumn);
        }
        return row;
    }

    /** Fills columns from a CREATE TABLE statement; returns the INTEGER PRIMARY KEY column, if any. */
    private static String parseColumns(String sql, List<String> columns) {
        String body = sql.substring(sql.indexOf('(') + 1, sql.lastIndexOf(')'));
        String rowidColumn = null;
        int depth = 0;
        StringBuilder part = new StringBuilder();
        for (char c : (body + ",").toCharArray()) {
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            }
            if (c == ',' && depth == 0) {
                String definition = part.toString().trim();
                part.setLength(0);
                String upper = definition.toUpperCase(Locale.ROOT);
                if (upper.startsWith("PRIMARY KEY") || upper.startsWith("UNIQUE") || upper.startsWith("CHECK")
                        || upper.startsWith("FOREIGN KEY") || upper.startsWith("CONSTRAINT")) {
                    continue;
                }
                String name = definition.split("\\s+")[0].replaceAll("^[\"`\\[]|[\"`\\]]$", "");
                columns.add(name);
                // Only a column whose own definition reads INTEGER PRIMARY KEY is taken as the
                // rowid column here. SQLite also makes a column declared INTEGER the rowid alias
                // when a table-level PRIMARY KEY names it alone, and does not make one of a column
                // declared INTEGER PRIMARY KEY DESC.
                if (upper.matches("\\S+\\s+INTEGER\\s+PRIMARY\\s+KEY.*")) {
                    rowidColumn = name;
                }
            } else {
                part.append(c);
            }
        }
        return rowidColumn;
    }

    private static int valueLength(int type) {
        if (type >= 12) {
            return (type - (type % 2 == 0 ? 12 : 13)) / 2;
        }
        return type == 7 ? 8 : integerWidth(type);
    }

    private static int integerWidth(int type) {
        switch (type) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 6;
            case 6: return 8;
            default: return 0;
        }
    }

    private static Object value(byte[] payload, int at, int type, int length) {
        if (type == 0) {
            return null;
        }
        if (type == 8 || type == 9) {
            return (long) (type - 8);
        }
        if (type == 7) {
            return Double.longBitsToDouble(bigEndian(payload, at, 8));
        }
        if (type < 7) {
            long value = bigEndian(payload, at, length);
            int shift = 64 - 8 * length;
            return (value << shift) >> shift;
        }
        if (type % 2 == 1) {
            // Text is always decoded as UTF-8, whereas SQLite also allows databases whose header
            // declares UTF-16 text; that header field is not read here.
            return new String(payload, at, length, StandardCharsets.UTF_8);
        }
        byte[] blob = new byte[length];
        System.arraycopy(payload, at, blob, 0, length);
        return blob;
    }

    private static long bigEndian(byte[] bytes, int at, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (bytes[at + i] & 0xFF);
        }
        return value;
    }

    private long[] varint(int at) {
        return varint(data, at);
    }

    /** {value, byte length} of the varint at "at". */
    private static long[] varint(byte[] bytes, int at) {
        long value = 0;
        for (int i = 0; i < 9; i++) {
            int b = bytes[at + i] & 0xFF;
            if (i == 8) {
                return new long[]{(value << 8) | b, 9};
            }
            value = (value << 7) | (b & 0x7F);
            if ((b & 0x80) == 0) {
                return new long[]{value, i + 1};
            }
        }
        return new long[]{value, 9};
    }

    private int u16(int at) {
        return ((data[at] & 0xFF) << 8) | (data[at + 1] & 0xFF);
    }

    private long u32(int at) {
        return bigEndian(data, at, 4);
    }
}
