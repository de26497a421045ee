/*
 * Exercises WfrCreator from start through add calls to end and close, checking the assembled
 * template text, the UTF-16LE file, style key numbering, errors before end and reloading a
 * template. getTemplateString is expected to work only after end, and close is expected to remove
 * a temporary file.
 */
package wfr2016;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WfrCreatorTest {
	@TempDir
	Path dir;

	@Test
	void writesTemplate() throws Exception {
		File file = dir.resolve("template.txt").toFile();
		WfrCreator creator = new WfrCreator();
		creator.start(file);
		WfrItem item = new WfrItem();
		item.setFontSize(10);
		// A style added without a key is expected to get the first generated key, and its line
		// carries the item's property string.
		assertEquals("STYLE_0001", creator.addStyle(item));
		creator.addPage(210000, 297000, Wfr.Orient.LANDSCAPE);
		creator.addItemT(1, 2, 3, 4, "T1", item, "A B");
		creator.addItemL(1, 2, 3, 4, "L1", "LineWidth=1");
		WfrBarcode barcode = new WfrBarcode();
		barcode.createQR();
		barcode.setAngle(Wfr.Angle.ANGLE_90);
		barcode.setValue("12345");
		creator.addItemB(1, 2, 3, 4, barcode);
		WfrGraph graph = new WfrGraph();
		graph.createPie();
		graph.setItems("a", "b");
		graph.add(false, "S1");
		graph.setValues(1.0, 2.0);
		creator.addItemG(1, 2, 3, 4, graph);
		creator.end();

		assertEquals(file, creator.getTemplateFile());
		// Lines in the string form end with \n while the file is checked below for \r\n; values
		// holding a space or comma are quoted, as in the CSV rules tested in WfrTextFileTest.
		String expected = "[WFR2016_TEMPLATE]\n"
				+ "AddStyle,STYLE_0001,FontSize='10'\n"
				+ "AddPage,210000,297000,landscape,0,0,0,0\n"
				+ "AddItem,T,1,2,3,4,T1,FontSize='10',\"A B\"\n"
				+ "AddItem,L,1,2,3,4,L1,LineWidth=1,\n"
				+ "AddItem,B,1,2,3,4,,BarcodeOption;BarcodeType=QR;BarcodeAngle=90,12345\n"
				+ "AddItem,G,1,2,3,4,,GraphOption;GraphType=Pie,\"Item=a,b;Value[S1]=1.0,2.0;\"\n";
		assertEquals(expected, creator.getTemplateString());
		byte[] bytes = Files.readAllBytes(file.toPath());
		assertEquals((byte) 0xFF, bytes[0]);
		assertEquals((byte) 0xFE, bytes[1]);
		assertTrue(new String(bytes, StandardCharsets.UTF_16LE).startsWith("\uFEFF[WFR2016_TEMPLATE]\r\nAddStyle,"));
	}

	@Test
	void numbersStylesWithoutKeyAndRestartsAfterStart() throws Exception {
		WfrCreator creator = new WfrCreator();
		creator.start();
		assertEquals("STYLE_0001", creator.addStyle("FontSize=10pt"));
		// An explicit key does not use up a number, so the next keyless or empty-key style gets
		// STYLE_0002, and calling start again resets the count to STYLE_0001.
		assertEquals("MYKEY", creator.addStyle("MYKEY", "FontSize=10pt"));
		assertEquals("STYLE_0002", creator.addStyle("", new WfrItem()));
		creator.start();
		assertEquals("STYLE_0001", creator.addStyle("FontSize=10pt"));
		creator.close();
	}

	@Test
	void templateStringNeedsStartAndEnd() throws Exception {
		WfrCreator creator = new WfrCreator();
		// getTemplateString is expected to throw code -1 both before start and between start and
		// end.
		WfrException e = assertThrows(WfrException.class, creator::getTemplateString);
		assertEquals(-1, e.getCode());
		creator.start();
		e = assertThrows(WfrException.class, creator::getTemplateString);
		assertEquals(-1, e.getCode());
		creator.end();
		assertEquals("[WFR2016_TEMPLATE]\n", creator.getTemplateString());
	}

	@Test
	void closeDeletesTemporaryFile() throws Exception {
		WfrCreator creator = new WfrCreator();
		creator.start();
		File temp = creator.getTemplateFile();
		// start() without a file is expected to create a temporary file at once.
		assertTrue(temp.exists());
		creator.close();
		assertFalse(temp.exists());
		assertNull(creator.getTemplateFile());
	}

	@Test
	void loadsTemplateWrittenByCreator() throws Exception {
		WfrCreator first = new WfrCreator();
		first.start();
		WfrItem item = new WfrItem();
		// The quotes in the text format and in the item value make the comparison depend on CSV
		// escaping surviving both the write and the load.
		item.setTextFormat("say \"hi\"");
		first.addStyle(item);
		first.addPage(210000, 297000);
		first.addItemL(0, 0, 100, 0, "L1", "LineWidth=1");
		first.addItemT(0, 0, 100, 100, "T1", "", "He said \"hi\", ok");
		first.end();

		WfrCreator second = new WfrCreator();
		second.start();
		second.loadTemplateFile(first.getTemplateFile());
		second.end();
		assertEquals(first.getTemplateString(), second.getTemplateString());
		first.close();
		second.close();
	}

	@Test
	void loadCopiesOnlyPageStyleAndItemLines() throws Exception {
		File file = dir.resolve("in.txt").toFile();
		WfrTextFile.writeAll(file, "[WFR2016_TEMPLATE]\r\nTitle,x\r\nAddPage,1,2,portrait,0,0,0,0\r\n"
				+ "SetVariable,A,B\r\nAddStyle,K,P\r\nAddItem,T,1,2,3,4,N,P,V\r\n", WfrTextFile.Encoding.UTF8);
		WfrCreator creator = new WfrCreator();
		creator.start();
		creator.loadTemplateFile(file, WfrTextFile.Encoding.UTF8);
		creator.end();
		// Only AddPage, AddStyle and AddItem lines are expected to be copied, in file order; the
		// header, Title and SetVariable lines are dropped.
		assertEquals("[WFR2016_TEMPLATE]\nAddPage,1,2,portrait,0,0,0,0\nAddStyle,K,P\nAddItem,T,1,2,3,4,N,P,V\n",
				creator.getTemplateString());
		creator.close();
	}
}
