/*
 * Stand-in for the maker's desktop framework: reads the rows of one sheet of an .xlsx file as
 * text (cells shown as in the sheet, so a whole number reads "12", not "12.0").
 */
package com.peasx.desktop.utils.files;

import java.io.FileInputStream;
import java.util.ArrayList;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class XlsxFileReader {

    private final String path;
    private final int sheet;
    private int columnCount;
    private final ArrayList<Object[]> xlsData = new ArrayList<>();

    /**
     * The sheet is counted from 1, as the sheet tabs are: 2 is the workbook's second sheet.
     */
    public XlsxFileReader(String path, int sheet) {
        this.path = path;
        this.sheet = sheet;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Every row becomes an Object[columnCount] of Strings; an empty cell is "".
     */
    public void read() {
        DataFormatter formatter = new DataFormatter();
        try (FileInputStream in = new FileInputStream(path); Workbook book = new XSSFWorkbook(in)) {
            Sheet rows = book.getSheetAt(sheet - 1);
            for (Row row : rows) {
                Object[] cells = new Object[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    cells[i] = formatter.formatCellValue(row.getCell(i));
                }
                xlsData.add(cells);
            }
        } catch (Exception ex) {
            System.out.println("Error: " + ex);
        }
    }

    public ArrayList<Object[]> getXlsData() {
        return xlsData;
    }
}
