/*
 * Stand-in for the maker's desktop framework class com.peasx.desktop.print.preview.ui.PrintSilent
 * (not served): prints a table without a preview, its parameters as "key: value" lines above the
 * rows of each page. To the default print service when there is one; otherwise to a PostScript
 * file under out/print/ (the printer stand-in). The report file named by the caller (a .jasper
 * name) only gives the page title and the output file's name.
 */
package com.peasx.desktop.print.preview.ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.swing.JTable;

public class PrintSilent {

    /**
     * Prints the table under the report's name. dialog shows the print dialog first (only when a
     * real print service exists). Returns the PostScript file written when there is no printer,
     * null when the job went to a print service.
     */
    public File printTable(JTable table, String file, Map<?, ?> params, boolean dialog) {
        String name = reportName(file);
        if (!table.isShowing()) {
            table.setSize(table.getPreferredSize());
            table.doLayout();
            if (table.getTableHeader() != null) {
                table.getTableHeader().setSize(table.getTableHeader().getPreferredSize());
            }
        }
        MessageFormat header = new MessageFormat(name.replace("'", "''").replace("{", "'{'"));
        MessageFormat footer = new MessageFormat("- {0} -");
        try {
            PrinterJob job = PrinterJob.getPrinterJob();
            job.setPrintable(withParams(table.getPrintable(JTable.PrintMode.FIT_WIDTH, header, footer), params));
            PrintService service = PrintServiceLookup.lookupDefaultPrintService();
            if (service != null) {
                job.setPrintService(service);
                if (!dialog || job.printDialog()) {
                    job.print();
                }
                return null;
            }
            File dir = new File("out/print");
            dir.mkdirs();
            File out = new File(dir, name + "_" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()) + ".ps");
            StreamPrintServiceFactory factory = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                    DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0];
            try (OutputStream stream = new FileOutputStream(out)) {
                StreamPrintService ps = factory.getPrintService(stream);
                job.setPrintService(ps);
                job.print();
                ps.dispose();
            }
            return out;
        } catch (PrinterException | IOException e) {
            throw new RuntimeException("Printing " + name + " failed", e);
        }
    }

    /** Each page of the rows below the parameters' lines, which are drawn at the top. */
    private static Printable withParams(Printable rows, Map<?, ?> params) {
        List<String> lines = paramLines(params);
        return (graphics, format, page) -> {
            graphics.setFont(new Font(Font.DIALOG, Font.PLAIN, 9));
            FontMetrics metrics = graphics.getFontMetrics();
            int height = lines.isEmpty() ? 0 : (lines.size() + 1) * metrics.getHeight();
            PageFormat below = (PageFormat) format.clone();
            Paper paper = below.getPaper();
            paper.setImageableArea(format.getImageableX(), format.getImageableY() + height,
                    format.getImageableWidth(), format.getImageableHeight() - height);
            below.setPaper(paper);
            Graphics tableGraphics = graphics.create();
            int result = rows.print(tableGraphics, below, page);
            tableGraphics.dispose();
            if (result == Printable.PAGE_EXISTS) {
                for (int i = 0; i < lines.size(); i++) {
                    graphics.drawString(lines.get(i), (int) format.getImageableX(),
                            (int) format.getImageableY() + i * metrics.getHeight() + metrics.getAscent());
                }
            }
            return result;
        };
    }

    /** The parameters as "key: value" lines, sorted by key (the preview shows the same lines). */
    static List<String> paramLines(Map<?, ?> params) {
        List<String> lines = new ArrayList<>();
        new TreeMap<Object, Object>(params).forEach((key, value) -> lines.add(key + ": " + value));
        return lines;
    }

    /** "info/print/restro_kot.jasper" gives "restro_kot". */
    static String reportName(String file) {
        String name = new File(file).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
