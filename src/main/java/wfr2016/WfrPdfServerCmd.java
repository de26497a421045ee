/*
 * Collects a CRLF-line script in CmdText, starting from a header and default title, to which open,
 * importData, setTitle, setVar/setVariable and addReport each append one line; setOption and
 * setOptions build a separate semicolon-terminated option list. pdfOut writes the script to a
 * temporary file in CmdFileEncoding, runs the program with it, the output path, the options and a
 * result file, and raises WfrException on a nonzero exit code. getPdfImage does the same into a
 * temporary PDF and returns its bytes. Most public calls clear the last error first, and close
 * returns script and options to their starting state.
 */
package wfr2016;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import wfr2016.WfrTextFile.Encoding;

public class WfrPdfServerCmd {
	//*****************************************************************************
	//wfr2016pdfs.exe とそのコマンドファイルを使用してPDFを作成するためのクラス
	//*****************************************************************************
	final String WFRPDFSERVERCMD = "WfrPdfServerCmd";

	/**
	 * Initial script; close writes the same literal back, so both must match if the header
	 * changes.
	 */
	private String CmdText = "[WFR2005]\r\nTitle,Untitled\r\n";
	private Encoding CmdFileEncoding = Encoding.SJIS;
	/**
	 * Semicolon-terminated entries from setOption/setOptions, passed to the program as one /o
	 * argument; only close clears it.
	 */
	private String Options = "";

	private int ErrorCode = 0;
	private String ErrorMessage = "";

	public WfrPdfServerCmd() {
	}

	private void initError() {
		ErrorCode = 0;
		ErrorMessage = "";
	}

	private void setError(int code, String message) {
		ErrorCode = code;
		ErrorMessage = message;
	}

	/**
	 * The whole result-file text becomes the message; if reading fails, the read error's message
	 * is kept instead, and the code is set either way.
	 */
	private void setErrorFromFile(int code, File file) {
		ErrorCode = code;
		try {
			ErrorMessage = WfrTextFile.readAll(file);
		}
		catch (IOException ex) {
			ErrorMessage = ex.getMessage();
		}
	}

	public void addReport() {
		initError();
		CmdText = CmdText + "AddReport\r\n";
	}

	public void close() {
		initError();
		CmdText = "[WFR2005]\r\nTitle,Untitled\r\n";
		Options = "";
	}

	public void create() {
		initError();
	}

	public String getCmdText() {
		initError();
		return CmdText;
	}

	/**
	 * A WfrException from the work passes through unchanged; an IOException is recorded as code -1
	 * and rethrown as WfrException, so callers see one exception type.
	 */
	public byte[] getPdfImage(String options) throws WfrException {
		try {
			return _getPdfImage(options);
		}
		catch (WfrException ex) {
			throw ex;
		}
		catch (IOException ex) {
			setError(-1, ex.getMessage());
			throw new WfrException(-1, ex.getMessage());
		}
	}

	private byte[] _getPdfImage(String options) throws IOException, WfrException {
		initError();
		File pdf = null;
		FileInputStream inStream = null;
		//Pdfの一時ファイルを作成
		try {
			pdf = WfrTextFile.getTempFile(WFRPDFSERVERCMD, "pdf", ".pdf");
		} catch (IOException ex) {
			throw ex;
		}
		//PDF作成
		try {
			// Writes into the temporary path; if generation fails, the partial or empty file is
			// removed before the exception leaves.
			pdfOut(pdf.getPath(), options);
		} catch (WfrException ex) {
			if ((pdf != null) && pdf.exists()) {
				pdf.delete();
			}
			throw ex;
		}
		//ファイルを読み込む
		byte[] dataBuff = null;
		try {
			// The buffer is sized from the file length after the program has exited, and the
			// finally block deletes the temporary PDF whether or not reading succeeded, so the
			// returned array is the only copy.
			dataBuff = new byte[(int) pdf.length()];
			inStream = new FileInputStream(pdf);
			inStream.read(dataBuff);
		} catch (IOException ex) {
			throw ex;
		} finally {
			if (inStream != null) {
				inStream.close();
			}
			if ((pdf != null) && pdf.exists()) {
				pdf.delete();
			}
		}
		return dataBuff;
	}

	public int getLastErrorCode() {
		return ErrorCode;
	}

	public String getLastErrorMessage() {
		return ErrorMessage;
	}

	public void importData(String fieldName, int dataFormat, String dataString) throws WfrException {
		try {
			importData(fieldName, dataFormat, dataString, "", "", "");
		}
		catch (WfrException ex) {
			throw ex;
		}
	}

	public void importData(String fieldName, int dataFormat, String dataString, String dataSetName, String fieldOptions) throws WfrException {
		try {
			importData(fieldName, dataFormat, dataString, dataSetName, fieldOptions,"");
		}
		catch (WfrException ex) {
			throw ex;
		}
	}

	public void importData(String fieldName, int dataFormat, String dataString, String dataSetName, String fieldOptions, String csvOptions) throws WfrException {
		initError();
		// Format 0 treats dataString as a file path and checks that it exists before anything is
		// appended, so a missing file leaves CmdText unchanged; other formats are appended without
		// checks.
		if (dataFormat == 0) {
			File tempFile = new File(dataString);
			if ((tempFile == null) || (! tempFile.exists())) {
				setError(-1, "The file does not exist or can not be accessed.\r\n" + dataString);
				throw new WfrException(ErrorCode, ErrorMessage);
			}
		}
		// Every text field is wrapped in double quotes with inner quotes doubled; importData("F",
		// 1, "x") appends Import,"F",1,"x","","","" followed by CRLF.
		CmdText = CmdText + "Import,";
		CmdText = CmdText + "\""+ fieldName.replaceAll("\"", "\"\"") + "\",";
		CmdText = CmdText + dataFormat + ",";
		CmdText = CmdText + "\""+ dataString.replaceAll("\"", "\"\"") + "\",";
		CmdText = CmdText + "\""+ dataSetName.replaceAll("\"", "\"\"") + "\",";
		CmdText = CmdText + "\""+ fieldOptions.replaceAll("\"", "\"\"") + "\",";
		CmdText = CmdText + "\""+ csvOptions.replaceAll("\"", "\"\"") + "\"";
		CmdText = CmdText + "\r\n";
	}

	public void open(WfrCreator creator) throws WfrException {
		File tempFile = creator.getTemplateFile();
		if ((tempFile != null) && tempFile.exists()) {
			open(tempFile.getAbsolutePath(),"","");
		}
		else {
			setError(-1, "WfrCreator is empty.");
			throw new WfrException(ErrorCode, ErrorMessage);
		}
	}

	public void open(String openFileName) throws WfrException {
		open(openFileName,"","");
	}

	public void open(String openFileName, String dataOptions, String constOptions) throws WfrException {
		initError();
		File tempWfrFile = new File(openFileName);
		if ((tempWfrFile == null) || (! tempWfrFile.exists())) {
			setError(-1, "The file does not exist or can not be accessed.\r\n" + openFileName);
			throw new WfrException(ErrorCode, ErrorMessage);
		}
		// open("a.wfr") appends Open,"a.wfr","","" and CRLF; the existence check above runs first,
		// so nothing is appended for a missing file.
		CmdText = CmdText + "Open,";
		CmdText = CmdText + "\"" + openFileName.replaceAll("\"", "\"\"") + "\",";
		CmdText = CmdText + "\"" + dataOptions.replaceAll("\"", "\"\"") + "\",";
		CmdText = CmdText + "\"" + constOptions.replaceAll("\"", "\"\"") + "\"";
		CmdText = CmdText + "\r\n";
	}

	public void pdfOut(String pdfFileName, String pdfOptions) throws WfrException {
		try {
			_pdfOut(pdfFileName, pdfOptions);
		}
		catch (WfrException ex) {
			throw ex;
		}
		catch (IOException ex) {
			setError(-1, ex.getMessage());
			throw new WfrException(-1, ex.getMessage());
		}
	}

	private void _pdfOut(String pdfFileName, String pdfOptions) throws IOException, WfrException {
		initError();
		//変数
		File tempCmdFile = null;
		File tempReturnFile = null;
		//コマンドファイルを作成
		try {
			// The command file is written before the result file is created; if any step fails,
			// whichever temporary files exist are deleted before rethrowing.
			tempCmdFile = WfrTextFile.getTempFile(WFRPDFSERVERCMD, "cmd", ".txt");
			WfrTextFile.writeAll(tempCmdFile, CmdText, CmdFileEncoding);
			tempReturnFile = WfrTextFile.getTempFile(WFRPDFSERVERCMD, "result", ".txt");
		} catch (IOException ex) {
			if ((tempCmdFile != null) && tempCmdFile.exists()) {
				tempCmdFile.delete();
			}
			if ((tempReturnFile != null) && tempReturnFile.exists()) {
				tempReturnFile.delete();
			}
			throw ex;
		}
		//コマンド引数作成
		List<String> command = new ArrayList<String>();
		command.add("wfr2016pdfs.exe");
		command.add(tempCmdFile.getPath());
		command.add("/pdf");
		command.add(pdfFileName);
		//setOption/setOptions の内容に、この呼び出しの pdfOptions を続ける
		String options = this.Options + (pdfOptions.equals("") ? "" : pdfOptions.replaceAll("\"", "\"\"") + ";");
		if (!options.equals("")) {
			command.add("/o");
			command.add("\"" + options + "\"");
		}
		if (tempReturnFile != null) {
			command.add("/rf");
			command.add(tempReturnFile.getPath());
		}
		//コマンド実行
		try {
			Process p = Runtime.getRuntime().exec(command.toArray(new String[0]));
			p.waitFor();
			int returnCode = p.exitValue();
			if (returnCode != 0) {
				// Reads the result file here, before the finally block deletes it; the exception
				// itself is raised only after cleanup.
				setErrorFromFile(returnCode, tempReturnFile);
			}
		} catch (IOException ex) {
			setError(-1, ex.getMessage());
			throw new WfrException(-1, ex.getMessage());
		} catch (InterruptedException ex2) {
			setError(-1, ex2.getMessage());
			throw new WfrException(-1, ex2.getMessage());
		} finally {
			if ((tempCmdFile != null) && tempCmdFile.exists()) {
				tempCmdFile.delete();
			}
			if ((tempReturnFile != null) && tempReturnFile.exists()) {
				tempReturnFile.delete();
			}
		}
		//エラーが出ていれば例外を上げる。
		if (ErrorCode != 0) {
			throw new WfrException(ErrorCode, ErrorMessage);
		}
	}

	/**
	 * Applies only to the next command-file write in pdfOut and, unlike most setters, leaves the
	 * last error as it is.
	 */
	public void setCmdFileEncoding(Encoding encoding) {
		this.CmdFileEncoding = encoding;
	}

	public void setOption(String name, String value) {
		initError();
		this.Options = this.Options + name.replaceAll("\"", "\"\"") + "=";
		this.Options = this.Options + "'" + value.replaceAll("\"", "\"\"") + "'";
		this.Options = this.Options + ";";
	}

	public void setOptions(String options) {
		initError();
		this.Options = this.Options + options.replaceAll("\"", "\"\"") + ";";
	}

	public void setTitle(String value) {
		initError();
		CmdText = CmdText + "Title,";
		CmdText = CmdText + "\"" + value.replaceAll("\"", "\"\"") + "\"";
		CmdText = CmdText + "\r\n";
	}

	/**
	 * Produces the same SetVariable line as setVariable; only the value has its double quotes
	 * doubled, and the name is wrapped as given.
	 */
	public void setVar(String name, String value) {
		initError();
		CmdText = CmdText + "SetVariable,";
		CmdText = CmdText + "\"" + name +"\",";
		CmdText = CmdText + "\"" + value.replaceAll("\"", "\"\"") + "\"";
		CmdText = CmdText + "\r\n";
	}

	public void setVariable(String name, String value) {
		initError();
		CmdText = CmdText + "SetVariable,";
		CmdText = CmdText + "\"" + name +"\",";
		CmdText = CmdText + "\"" + value.replaceAll("\"", "\"\"") + "\"";
		CmdText = CmdText + "\r\n";
	}
}
