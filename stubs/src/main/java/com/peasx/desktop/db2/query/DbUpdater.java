/*
 * Stand-in for the maker's desktop framework: writes to the local H2 database. save/update take
 * the table from the model's @Table, the columns from its @Fields fields and the key from its
 * @Identity field; setQuery/bindParam/execute run any statement with values bound in order.
 */
package com.peasx.desktop.db2.query;

import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.StringJoiner;

public class DbUpdater {

    private String query;
    private final ArrayList<Object> params = new ArrayList<>();

    public DbUpdater setQuery(String query) {
        this.query = query;
        params.clear();
        return this;
    }

    public DbUpdater bindParam(Object value) {
        params.add(value);
        return this;
    }

    public int execute() {
        synchronized (DbConnection.class) {
            try (PreparedStatement ps = DbConnection.prepare(query, params)) {
                return ps.executeUpdate();
            } catch (Exception ex) {
                System.out.println("Error: " + ex);
                return 0;
            }
        }
    }

    /**
     * Inserts the model's row, or replaces the row with the same key.
     */
    public int save(Object model) {
        try {
            StringJoiner cols = new StringJoiner(", ");
            StringJoiner marks = new StringJoiner(", ");
            String key = "";
            ArrayList<Object> values = new ArrayList<>();
            for (Field f : fields(model.getClass())) {
                cols.add(f.getAnnotation(Fields.class).column());
                marks.add("?");
                values.add(f.get(model));
                if (f.isAnnotationPresent(Identity.class)) {
                    key = f.getAnnotation(Fields.class).column();
                }
            }
            setQuery("MERGE INTO " + table(model) + " (" + cols + ") KEY(" + key + ") VALUES (" + marks + ")");
            params.addAll(values);
        } catch (Exception ex) {
            System.out.println("Error: " + ex);
            return 0;
        }
        return execute();
    }

    /**
     * Updates every column of the model's row, found by its key.
     */
    public int update(Object model) {
        try {
            StringJoiner sets = new StringJoiner(", ");
            ArrayList<Object> values = new ArrayList<>();
            String key = "";
            Object keyValue = null;
            for (Field f : fields(model.getClass())) {
                String column = f.getAnnotation(Fields.class).column();
                if (f.isAnnotationPresent(Identity.class)) {
                    key = column;
                    keyValue = f.get(model);
                } else {
                    sets.add(column + " = ?");
                    values.add(f.get(model));
                }
            }
            setQuery("UPDATE " + table(model) + " SET " + sets + " WHERE " + key + " = ?");
            params.addAll(values);
            params.add(keyValue);
        } catch (Exception ex) {
            System.out.println("Error: " + ex);
            return 0;
        }
        return execute();
    }

    private static String table(Object model) {
        return model.getClass().getAnnotation(Table.class).tableName();
    }

    /**
     * The @Fields fields of the class and its superclasses.
     */
    private static ArrayList<Field> fields(Class<?> c) {
        ArrayList<Field> list = new ArrayList<>();
        for (; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Fields.class)) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }
}
