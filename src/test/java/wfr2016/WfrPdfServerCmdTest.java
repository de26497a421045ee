/*
 * Drives WfrPdfServerCmd with a one-page template that a WfrCreator builds before each test and
 * closes after it, checking the [WFR2005] command text, refusal of missing files, PDF output, how
 * option strings accumulate and how a failing run is reported. The PDF checks expect command lines
 * and options to appear as plain text in the output.
 */
package wfr2016;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WfrPdfServerCmdTest {
	@TempDir
	Path dir;

	private WfrCreator creator = new WfrCreator();
	private WfrPdfServerCmd cmd = new WfrPdfServerCmd();

	@BeforeEach
	void template() throws Exception {
		creator.start();
		creator.addPage(210000, 297000);
		creator.addItemT(0, 0, 100000, 15000, "NAME", "", "");
		creator.end();
	}

	@AfterEach
	void closeTemplate() throws Exception {
		creator.close();
	}

	@Test
	void buildsCommandText() throws Exception {
		File data = dir.resolve("data.csv").toFile();
		data.createNewFile();
		String path = creator.getTemplateFile().getAbsolutePath();
		cmd.open(creator);
		cmd.open(path, "D", "C\"1");
		// In mode 0 the path is expected to exist, hence the empty data file created above; the
		// mode 1 argument is passed on without a file check.
		cmd.importData("F", 0, data.getPath());
		cmd.importData("F", 1, "a,\"b\"", "S", "O", "V");
		cmd.setTitle("T");
		cmd.setVariable("A", "1");
		cmd.setVar("B", "\"2\"");
		cmd.addReport();
		// Each argument is quoted with inner quotes doubled, except the bare Import mode number,
		// and omitted Open and Import arguments become empty strings.
		assertEquals("[WFR2005]\r\nTitle,Untitled\r\n"
				+ "Open,\"" + path + "\",\"\",\"\"\r\n"
				+ "Open,\"" + path + "\",\"D\",\"C\"\"1\"\r\n"
				+ "Import,\"F\",0,\"" + data.getPath() + "\",\"\",\"\",\"\"\r\n"
				+ "Import,\"F\",1,\"a,\"\"b\"\"\",\"S\",\"O\",\"V\"\r\n"
				+ "Title,\"T\"\r\n"
				+ "SetVariable,\"A\",\"1\"\r\n"
				+ "SetVariable,\"B\",\"\"\"2\"\"\"\r\n"
				+ "AddReport\r\n", cmd.getCmdText());
		cmd.close();
		// close is expected to drop the added lines and leave only the header and default title.
		assertEquals("[WFR2005]\r\nTitle,Untitled\r\n", cmd.getCmdText());
	}

	@Test
	void missingFilesAreRefused() throws Exception {
		String missing = dir.resolve("missing.txt").toString();
		// A missing file is expected to throw code -1, set the last error with a message ending in
		// the path, and add no line.
		WfrException e = assertThrows(WfrException.class, () -> cmd.open(missing));
		assertEquals(-1, e.getCode());
		assertEquals(-1, cmd.getLastErrorCode());
		assertTrue(cmd.getLastErrorMessage().endsWith(missing));
		e = assertThrows(WfrException.class, () -> cmd.importData("F", 0, missing));
		assertEquals(-1, e.getCode());
		e = assertThrows(WfrException.class, () -> cmd.open(new WfrCreator()));
		assertEquals("WfrCreator is empty.", e.getMessage());
		assertEquals("[WFR2005]\r\nTitle,Untitled\r\n", cmd.getCmdText());
	}

	@Test
	void writesPdf() throws Exception {
		cmd.open(creator);
		cmd.setVariable("NAME", "Value123");
		cmd.addReport();
		File pdf = dir.resolve("out.pdf").toFile();
		cmd.pdfOut(pdf.getPath(), "");
		String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(text.startsWith("%PDF"));
		assertTrue(text.contains("Value123"));
		assertEquals(0, cmd.getLastErrorCode());
		// getPdfImage is expected to give the same bytes that pdfOut wrote for the same commands.
		assertArrayEquals(Files.readAllBytes(pdf.toPath()), cmd.getPdfImage(""));
	}

	@Test
	void passesOptionsAndCommandFileEncoding() throws Exception {
		cmd.open(creator);
		cmd.setOption("Password", "pw1");
		cmd.setOptions("Copies=2");
		cmd.setCmdFileEncoding(WfrTextFile.Encoding.UTF16);
		String text = new String(cmd.getPdfImage("Size=A4"), StandardCharsets.ISO_8859_1);
		// Stored options are expected to precede the call's own, each ending in a semicolon, and
		// to stay for later calls, while a fresh instance passes only its own.
		assertTrue(text.contains("(Password='pw1';Copies=2;Size=A4;)"));
		text = new String(cmd.getPdfImage(""), StandardCharsets.ISO_8859_1);
		assertTrue(text.contains("(Password='pw1';Copies=2;)"));

		WfrPdfServerCmd other = new WfrPdfServerCmd();
		other.open(creator);
		File pdf = dir.resolve("out.pdf").toFile();
		other.pdfOut(pdf.getPath(), "Copies=3");
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("(Copies=3;)"));
	}

	@Test
	void programErrorIsThrownWithItsCodeAndMessage() throws Exception {
		cmd.open(creator);
		// Deleting the opened template makes the run fail with code 1; its message is expected on
		// the exception and as the last error, and no PDF is left.
		creator.getTemplateFile().delete();
		File pdf = dir.resolve("out.pdf").toFile();
		WfrException e = assertThrows(WfrException.class, () -> cmd.pdfOut(pdf.getPath(), ""));
		assertEquals(1, e.getCode());
		assertTrue(e.getMessage().startsWith("The file does not exist: "));
		assertEquals(1, cmd.getLastErrorCode());
		assertEquals(e.getMessage(), cmd.getLastErrorMessage());
		assertFalse(pdf.exists());
	}
}
