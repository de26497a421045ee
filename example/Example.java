/*
 * Builds a one-page template with a styled text item, a rotated QR barcode and a vertical graph,
 * prints its text, then passes the finished creator to a PDF server command that writes the file.
 * All item calls sit between start() and end(), and the creator is closed in finally even when a
 * step throws.
 */
import java.awt.Color;
import java.io.File;

import wfr2016.Wfr;
import wfr2016.WfrBarcode;
import wfr2016.WfrCreator;
import wfr2016.WfrGraph;
import wfr2016.WfrItem;
import wfr2016.WfrPdfServerCmd;

/**
 * wfr2016 の使用例です。テンプレートを作成して表示し、wfr2016pdfs.exe で PDF を出力します。
 * 引数１：出力する PDF ファイルのパス
 */
public class Example {
	public static void main(String[] args) throws Exception {
		WfrCreator creator = new WfrCreator();
		try {
			creator.start();
			WfrItem style = new WfrItem();
			style.setFont("Arial", 10, Color.RED);
			creator.addStyle(style);
			creator.addPage(210000, 148500, Wfr.Orient.LANDSCAPE);
			creator.addItemT(3500, 2800, 187000, 32000, "TEXT01", "VERTICALALIGNMENT=2", "TEST!!");

			WfrBarcode barcode = new WfrBarcode();
			barcode.createQR();
			barcode.setAngle(Wfr.Angle.ANGLE_90);
			barcode.setValue("12345");
			creator.addItemB(3500, 40000, 30000, 30000, barcode);

			WfrGraph graph = new WfrGraph();
			graph.createVert();
			graph.setItems("a,b,c");
			graph.add(true, "S1");
			// The three values pair with the three labels given to setItems.
			graph.setValues(1.0, 5.0, 3.0);
			creator.addItemG(40000, 40000, 100000, 60000, graph);
			creator.end();
			System.out.print(creator.getTemplateString());

			WfrPdfServerCmd cmd = new WfrPdfServerCmd();
			// The command is opened only after end() has been called on the creator.
			cmd.open(creator);
			cmd.setVariable("NAME", "wfr2016");
			cmd.addReport();
			// With no argument, args[0] throws ArrayIndexOutOfBoundsException, and finally still
			// closes the creator.
			cmd.pdfOut(args[0], "");
			System.out.println("PDF を出力しました: " + args[0] + " (" + new File(args[0]).length() + " バイト)");
		} finally {
			creator.close();
		}
	}
}
