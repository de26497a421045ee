/*
 * Tests WfrTextFile's temporary file names, line and CSV reading and writing, its default
 * Shift_JIS encoding, byte order marks per encoding, and CSV field rules.
 */
package wfr2016;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WfrTextFileTest {
	@TempDir
	Path dir;

	/**
	 * Every call overwrites the same file in the temporary folder and returns its raw bytes.
	 */
	private byte[] written(WfrTextFile.Encoding enc, String text) throws IOException {
		File file = dir.resolve("w.txt").toFile();
		WfrTextFile.writeAll(file, text, enc);
		return Files.readAllBytes(file.toPath());
	}

	@Test
	void writesAndReadsFile() throws Exception {
		File file = WfrTextFile.getTempFile("T", "x", ".csv");
		assertTrue(file.getName().startsWith("T_") && file.getName().endsWith(".csv"));
		WfrTextFile out = new WfrTextFile();
		out.create(file);
		out.write("見出し\r\n");
		out.writeCsv(Arrays.asList("a,b", ""));
		out.writeCsv(Arrays.asList("c"));
		out.close();
		// With no encoding the file is Shift_JIS; only the field holding a comma is quoted, and
		// each record ends with \r\n.
		assertArrayEquals("見出し\r\n\"a,b\",\r\nc\r\n".getBytes("SJIS"), Files.readAllBytes(file.toPath()));

		WfrTextFile in = new WfrTextFile();
		in.open(file);
		assertEquals("見出し", in.readLine());
		assertEquals(Arrays.asList("a,b", ""), in.readCsv());
		assertEquals(Arrays.asList("c"), in.readCsv());
		assertNull(in.readCsv());
		in.close();
		// readAll is expected to turn each \r\n into \n, including the one on the last line.
		assertEquals("見出し\n\"a,b\",\nc\n", WfrTextFile.readAll(file));
		file.delete();
	}

	@Test
	void writesBomOnlyForUtf8() throws Exception {
		assertArrayEquals(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'A' }, written(WfrTextFile.Encoding.UTF8, "A"));
		assertArrayEquals(new byte[] { 'A' }, written(WfrTextFile.Encoding.UTF8_UNM, "A"));
		// Only UTF8 writes the mark EF BB BF; UTF8_UNM writes none, and AUTO is expected to write
		// Shift_JIS.
		assertArrayEquals("字".getBytes("SJIS"), written(WfrTextFile.Encoding.AUTO, "字"));
	}

	@Test
	void openDetectsBom() throws Exception {
		File file = dir.resolve("bom.txt").toFile();
		for (WfrTextFile.Encoding enc : new WfrTextFile.Encoding[] { WfrTextFile.Encoding.UTF16, WfrTextFile.Encoding.UTF16_BIG,
				WfrTextFile.Encoding.UTF8 }) {
			WfrTextFile.writeAll(file, "日本語\r\n", enc);
			assertEquals("日本語\n", WfrTextFile.readAll(file), enc.name());
			// A byte order mark is expected to override the encoding argument, so both reads give
			// the same text.
			assertEquals("日本語\n", WfrTextFile.readAll(file, WfrTextFile.Encoding.UTF8), enc.name());
		}
		WfrTextFile.writeAll(file, "日本語\r\n", WfrTextFile.Encoding.SJIS);
		assertEquals("日本語\n", WfrTextFile.readAll(file));
		WfrTextFile.writeAll(file, "", WfrTextFile.Encoding.UTF16);
		assertEquals("", WfrTextFile.readAll(file));
		Files.write(file.toPath(), "字".getBytes(StandardCharsets.UTF_8));
		assertEquals("字\n", WfrTextFile.readAll(file, WfrTextFile.Encoding.UTF8));
		// Unmarked UTF-8 reads correctly only when UTF8 is named.
		assertNotEquals("字\n", WfrTextFile.readAll(file));
	}

	@Test
	void readCsvFieldRules() throws Exception {
		File file = dir.resolve("r.csv").toFile();
		// Spaces around an unquoted field and after a closing quote are dropped, "" inside quotes
		// is one quote, and a quoted \r\n becomes \n; the unclosed last field makes readCsv throw.
		Files.write(file.toPath(), "  a b ,\"x \"\"y\"\", z\" ,,\"1\r\n2\"\r\n\"\"\"\"\r\n\"open".getBytes(Charset.forName("SJIS")));
		WfrTextFile in = new WfrTextFile();
		in.open(file);
		assertEquals(Arrays.asList("a b", "x \"y\", z", "", "1\n2"), in.readCsv());
		assertEquals(Arrays.asList("\""), in.readCsv());
		assertThrows(IOException.class, in::readCsv);
		in.close();
	}

	@Test
	void csvStringRoundTrip() {
		List<String> fields = Arrays.asList("a,b", " x ", "say \"hi\"", "", "1\n2", "plain");
		String csv = WfrTextFile.saTOs(fields);
		assertEquals("\"a,b\",\" x \",\"say \"\"hi\"\"\",,\"1\n2\",plain", csv);
		// saTOs quotes fields holding the separator, edge spaces, quotes or a line break, and
		// sTOsa reverses it, also with a tab separator; an empty string gives no fields.
		assertEquals(fields, WfrTextFile.sTOsa(csv, ',', '"'));
		assertEquals(Arrays.asList("a", "b c"), WfrTextFile.sTOsa(WfrTextFile.saTOs(Arrays.asList("a", "b c"), '\t', '"'), '\t', '"'));
		assertTrue(WfrTextFile.sTOsa("", ',', '"').isEmpty());
	}
}
