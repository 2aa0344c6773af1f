package com.dalletec.Libraries;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes table data to a file, in the format that the file's extension names: .csv
 * (comma-separated), .txt (tab-separated), .xls and .xlsx (one sheet). Get a writer with
 * createFileHandler.
 */
public abstract class FileHandler {

	private static final Logger _LOGGER = Logger.getLogger(FileHandler.class);

	/**
	 * Creates the file and its missing parent folders. An existing file is kept, to be
	 * overwritten by writeTableData.
	 *
	 * @param path path of the file
	 * @return true if the file exists afterwards, false if it could not be created or the path is
	 *         a folder
	 */
	public static boolean createFile(String path) {
		try {
			File file = new File(path);
			if (file.exists())
				return file.isFile();
			File parent = file.getAbsoluteFile().getParentFile();
			if (parent != null && !parent.isDirectory() && !parent.mkdirs())
				return false;
			return file.createNewFile();
		} catch (IOException | SecurityException e) {
			_LOGGER.error("Could not create the file '" + path + "': " + e);
			return false;
		}
	}

	/**
	 * Returns the writer for the file's extension (any case): .csv, .txt, .xls or .xlsx.
	 *
	 * @param path path of the file
	 * @return the writer, or null if the extension is not supported
	 */
	public static FileHandler createFileHandler(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		if (dot < 0)
			return null;
		switch (name.substring(dot + 1).toLowerCase()) {
		case "csv":
			return new DelimitedFileHandler(',');
		case "txt":
			return new DelimitedFileHandler('\t');
		case "xls":
			return new ExcelFileHandler(false);
		case "xlsx":
			return new ExcelFileHandler(true);
		default:
			return null;
		}
	}

	/**
	 * Writes the rows to the file in list order, replacing what it held. The first row is the
	 * header row. A null value is written as an empty cell.
	 *
	 * @param rows the rows, header row first
	 * @param path path of the file
	 * @throws IOException if the file cannot be written
	 */
	public abstract void writeTableData(ArrayList<String[]> rows, String path) throws IOException;

	/**
	 * Text file with one line per row, values joined by a separator, in UTF-8. A value that holds
	 * the separator, a double quote or a line break is put in double quotes, with its quotes
	 * doubled.
	 */
	private static class DelimitedFileHandler extends FileHandler {

		private final char separator;

		DelimitedFileHandler(char separator) {
			this.separator = separator;
		}

		@Override
		public void writeTableData(ArrayList<String[]> rows, String path) throws IOException {
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
				for (String[] row : rows) {
					for (int i = 0; i < row.length; i++) {
						if (i > 0)
							writer.write(separator);
						writer.write(quote(row[i]));
					}
					writer.write(System.lineSeparator());
				}
			}
		}

		private String quote(String value) {
			if (value == null)
				return "";
			if (value.indexOf(separator) < 0 && value.indexOf('"') < 0 && value.indexOf('\n') < 0
					&& value.indexOf('\r') < 0)
				return value;
			return "\"" + value.replace("\"", "\"\"") + "\"";
		}
	}

	/**
	 * Excel workbook with one sheet, one sheet row per row, every value a text cell.
	 */
	private static class ExcelFileHandler extends FileHandler {

		private final boolean isXlsx;

		ExcelFileHandler(boolean isXlsx) {
			this.isXlsx = isXlsx;
		}

		@Override
		public void writeTableData(ArrayList<String[]> rows, String path) throws IOException {
			try (Workbook workbook = isXlsx ? new XSSFWorkbook() : new HSSFWorkbook();
					OutputStream out = new FileOutputStream(path)) {
				Sheet sheet = workbook.createSheet();
				for (int r = 0; r < rows.size(); r++) {
					Row row = sheet.createRow(r);
					String[] values = rows.get(r);
					for (int c = 0; c < values.length; c++) {
						row.createCell(c).setCellValue(values[c] == null ? "" : values[c]);
					}
				}
				workbook.write(out);
			}
		}
	}
}
