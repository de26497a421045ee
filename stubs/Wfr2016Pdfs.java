/*
 * wfr2016pdfs.exe の代替 (スタンドイン) です。WfrPdfServerCmd からの呼び出し
 *   wfr2016pdfs.exe <コマンドファイル> /pdf <PDFパス> [/o "<オプション>"] /rf <結果ファイル>
 * を受けて、コマンドファイルを確認し、タイトル・コマンドの各行・オプションを文字で並べた
 * 1 ページの PDF を出力します。テンプレートの描画はしません。
 * 失敗したときは結果ファイルに 1 行のメッセージを書き、終了コード 1 で終わります。
 */
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Wfr2016Pdfs {
	public static void main(String[] args) {
		String cmd = args.length > 0 ? args[0] : null, pdf = null, options = null, rf = null;
		for (int i = 1; i + 1 < args.length; i += 2) {
			if (args[i].equalsIgnoreCase("/pdf")) pdf = args[i + 1];
			else if (args[i].equalsIgnoreCase("/o")) options = args[i + 1].replaceAll("^\"|\"$", "");
			else if (args[i].equalsIgnoreCase("/rf")) rf = args[i + 1];
		}
		try {
			if (cmd == null || pdf == null || rf == null) throw new Exception("Missing argument: <command file> /pdf <pdf file> /rf <result file>");
			List<String> lines = readLines(new File(cmd));
			if (lines.isEmpty() || !lines.get(0).equals("[WFR2005]")) throw new Exception("The first line of the command file is not [WFR2005]: " + cmd);
			List<String> text = new ArrayList<String>();
			String title = "";
			for (String line : lines.subList(1, lines.size())) {
				if (line.isEmpty()) continue;
				List<String> f = fields(line);
				if (f.get(0).equals("Title") && f.size() > 1) title = f.get(1);
				if (f.get(0).equals("Open")) mustExist(f.get(1));
				if (f.get(0).equals("Import") && f.get(2).equals("0")) mustExist(f.get(3));
				text.add(line);
			}
			text.add(0, title);
			if (options != null) text.add(options);
			Files.write(Paths.get(pdf), pdfBytes(text));
		} catch (Exception e) {
			String message = e.getClass() == Exception.class ? e.getMessage() : e.toString();
			try {
				Files.write(Paths.get(rf), (message + "\r\n").getBytes(Charset.forName("Shift_JIS")));
			} catch (Exception e2) {
				System.err.println(message);
			}
			System.exit(1);
		}
	}

	// BOM があれば UTF-8 / UTF-16、なければ Shift_JIS として行に分ける
	private static List<String> readLines(File file) throws Exception {
		byte[] b = Files.readAllBytes(file.toPath());
		String s;
		if (b.length >= 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF) s = new String(b, 3, b.length - 3, StandardCharsets.UTF_8);
		else if (b.length >= 2 && ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE || (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF)) s = new String(b, StandardCharsets.UTF_16);
		else s = new String(b, Charset.forName("Shift_JIS"));
		return new ArrayList<String>(Arrays.asList(s.split("\r?\n")));
	}

	// "..." で囲まれ、" を "" と書いたフィールドを , で分ける
	private static List<String> fields(String line) {
		List<String> f = new ArrayList<String>();
		StringBuilder b = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') { b.append(c); i++; }
			else if (c == '"') quoted = !quoted;
			else if (c == ',' && !quoted) { f.add(b.toString()); b.setLength(0); }
			else b.append(c);
		}
		f.add(b.toString());
		return f;
	}

	private static void mustExist(String path) throws Exception {
		if (!new File(path).isFile()) throw new Exception("The file does not exist: " + path);
	}

	// 各行を Helvetica で上から並べた 1 ページの PDF (ASCII 以外は ?)
	private static byte[] pdfBytes(List<String> lines) {
		StringBuilder content = new StringBuilder("BT /F1 10 Tf 12 TL 40 800 Td\n");
		for (String line : lines) {
			content.append('(');
			for (char c : line.toCharArray()) {
				if (c < 0x20 || c > 0x7E) c = '?';
				if (c == '(' || c == ')' || c == '\\') content.append('\\');
				content.append(c);
			}
			content.append(") Tj T*\n");
		}
		content.append("ET\n");
		String[] objects = {
			"<< /Type /Catalog /Pages 2 0 R >>",
			"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
			"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
			"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
			"<< /Length " + content.length() + " >>\nstream\n" + content + "endstream" };
		StringBuilder out = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", out.length()));
			out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int start = out.length();
		out.append(xref).append("trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n")
			.append(start).append("\n%%EOF\n");
		return out.toString().getBytes(StandardCharsets.US_ASCII);
	}
}
