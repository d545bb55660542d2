/*
 * Stand-in for the maker's desktop framework: maps the rows of a ResultSet to models. Each result
 * column (by label, any case) goes to the model's @Column setter of that name, converted to the
 * setter's parameter type; a SQL NULL keeps the model's default, a column without a setter is
 * left out.
 */
package com.peasx.desktop.db2.query;

import com.peasx.desktop.db2.schema.Column;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;

public class Result<T> {

    private final Class<T> model;
    private final ResultSet rs;
    private final ArrayList<T> list = new ArrayList<>();

    public Result(Class<T> model, ResultSet rs) {
        this.model = model;
        this.rs = rs;
    }

    public Result<T> build() {
        try {
            ResultSetMetaData md = rs.getMetaData();
            int count = md.getColumnCount();
            Method[] setters = new Method[count + 1];
            for (int i = 1; i <= count; i++) {
                setters[i] = setter(md.getColumnLabel(i));
            }
            while (rs.next()) {
                T row = model.getDeclaredConstructor().newInstance();
                for (int i = 1; i <= count; i++) {
                    Object value = rs.getObject(i);
                    if (setters[i] != null && value != null) {
                        setters[i].invoke(row, convert(value, setters[i].getParameterTypes()[0]));
                    }
                }
                list.add(row);
            }
        } catch (Exception ex) {
            System.out.println("Error: " + ex);
        }
        return this;
    }

    public ArrayList<T> getList() {
        return list;
    }

    private Method setter(String column) {
        for (Method m : model.getMethods()) {
            Column c = m.getAnnotation(Column.class);
            if (c != null && c.name().equalsIgnoreCase(column)) {
                return m;
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return value.toString();
        }
        BigDecimal number = new BigDecimal(value.toString());
        if (type == int.class) {
            return number.intValue();
        }
        if (type == long.class) {
            return number.longValue();
        }
        if (type == double.class) {
            return number.doubleValue();
        }
        return number;
    }
}
