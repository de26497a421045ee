package wfr2016;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 軽量帳票ファイル用のテンプレートファイルに情報を設定します。
 * <pre>
 * {@code
 * WfrCreator creator = new WfrCreator();
 * creator.start();
 * creator.addStyle("TEXTSTYLE01", "FontName=," +
 *                                 "FontColor=ff0000FF," +
 *                                 "Alignment=01," +
 *                                 "FontSize=10pt," +
 *                                 "TextType=FIXED1," +
 *                                 "TextDirection=HORZ," +
 *                                 "RepeatType=None," +
 *                                 "ImagePage=0," +
 *                                 "InputType=String");
 * creator.addPage(210000, 148500, Wfr.Orient.LANDSCAPE);
 * creator.addItemT(3500, 2800, 187000, 32000, "TEXT01", "VERTICALALIGNMENT=2", "TEST!!");
 * creator.end();
 * File template = creator.getTemplateFile();
 * }
 * </pre>
 *
 */
public class WfrCreator {
	/**
	 * The letter code is written as the second field of each AddItem line.
	 */
	public enum ItemType {
		TEXT("T"), LINE("L"), FIGURE("F"), IMAGE("I"), BARCODE("B"), GRAPH("G");
		private String value;
		ItemType(String v) { value= v; }
		public String getValue() { return  value; }
	}


	/**
	 * TempFile is set only when start() creates the file itself, and only that file is deleted by
	 * close(). OpenFile points at the current output either way.
	 */
	private File TempFile = null;
	private File OpenFile = null;
	private WfrTextFile OutObj = null;
	private int StyleNo = 1;

	/**
	 * This writes one command as a single CSV line ending in CRLF. It must run between start() and
	 * end(), because OutObj is null outside that span.
	 */
	private void _writeCmd(List<String> saCmd) throws WfrException {
		try {
			// saTOs wraps a field in quotes when it contains a comma, a quote, a space or a LF, so
			// free text in itemprop or value stays one field.
			OutObj.write(WfrTextFile.saTOs(saCmd) + "\r\n");
		} catch (IOException e) {
			throw new WfrException(-1, e.getMessage());
		}
	}

	private int _addItem(ItemType type, int left,int top,int width,int height,String objname,WfrItem objprop) throws WfrException {
		return  _addItem(type, left, top, width, height, objname, objprop.getPropertyString(), "");
	}

	private int _addItem(ItemType type, int left,int top,int width,int height,String objname,WfrItem objprop, String value) throws WfrException {
		return  _addItem(type, left, top, width, height, objname, objprop.getPropertyString(), value);
	}

	private int _addItem(ItemType type, int left,int top,int width,int height,String objname,String itemprop) throws WfrException {
		return _addItem(type, left, top, width, height, objname, itemprop, "");
	}

	/**
	 * The AddItem line always has nine fields in this order: AddItem, type code, left, top, width,
	 * height, objname, itemprop, value. The result is always 0.
	 */
	private int _addItem(ItemType type, int left,int top,int width,int height,String objname,String itemprop, String value) throws WfrException {
		List<String> saCmd = new ArrayList <String>();
		saCmd.add("AddItem");
		saCmd.add(type.getValue());
		saCmd.add(String.valueOf(left));
		saCmd.add(String.valueOf(top));
		saCmd.add(String.valueOf(width));
		saCmd.add(String.valueOf(height));
		saCmd.add(objname);
		saCmd.add(itemprop);
		saCmd.add(value);
		try {
			_writeCmd(saCmd);
		} catch (WfrException e) {
			throw e;
		} finally {
			saCmd.clear();
			saCmd = null;
		}
		return 0;
	}

	/**
	 * This copies only the AddPage, AddStyle and AddItem lines of another template into the
	 * current output. The header line and any other lines are dropped, so the header written by
	 * start() is not duplicated. start() must have been called first.
	 */
	private void _loadTemplateFile(File file, WfrTextFile.Encoding enc) throws IOException,WfrException {
		WfrTextFile obj = new WfrTextFile();
		List<String> commands = null;
		try {
			obj.open(file, enc);
			// ページ・スタイル・アイテムの命令行だけを書き出す
			while ( (commands = obj.readCsv()) != null ) {
				// readCsv returns at least one field for every line it reads. A blank line gives a
				// single empty key and is skipped.
				String key = commands.get(0);
				if(key.equals("AddPage") ||
				    key.equals("AddStyle") ||
				    key.equals("AddItem") ) {
					_writeCmd(commands);
				}
				commands.clear();
				commands = null;
			}
		} catch (IOException e) {
			throw new WfrException(-1, e.getMessage());
		} finally {
			if(obj != null) {
				obj.close();
				obj = null;
			}
			if(commands != null) {
				commands.clear();
				commands = null;
			}
		}
	}


	/**
	 * 途中のファイルがあれば削除します。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public void close() throws   WfrException {
		// The writer is closed first, so the temporary file is released before it is deleted.
		end();
		if(TempFile != null) {
			// Only a file created by start() is deleted. A file passed to start(File) is kept.
			TempFile.delete();
			TempFile = null;
		}
		// After close(), getTemplateFile() returns null.
		OpenFile = null;
		StyleNo  = 1;

	}
	/**
	 * テンプレートファイル作成を開始します。
	 * パラメータ指定が無い場合は自動的に生成したテンポラリに出力します。
	 * <pre>
	 * {@code
	 * WfrCreator creator = new WfrCreator();
	 * try {
	 *    creator.start();
	 *    creator.addStyle("SAMPLE1", "FontSize=10pt,FontName=ＭＳ ゴシック");
	 *    creator.addPage(210000, 297000);
	 *    creator.addItemT(0,0,100000,15000,"","","サムネイル確認");
	 *    creator.end();
	 * } catch (WfrException e) {
	 *    e.printStackTrace();
	 * }
	 * }
	 * </pre>
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public void start()  throws WfrException
	{
		// Calling start() again discards the previous run: its temporary file is deleted and style
		// numbering restarts.
		close();
		try {
			TempFile = WfrTextFile.getTempFile("WfrCreator", "", ".txt");
			OutObj = new WfrTextFile();
			// UTF16 maps to the "UnicodeLittle" charset, which writes a little-endian BOM. open()
			// with AUTO detects that BOM when the file is read back.
			OutObj.create(TempFile,  WfrTextFile.Encoding.UTF16);
			// The header must be the first line, ahead of any command.
			OutObj.write("[WFR2016_TEMPLATE]\r\n");
			OpenFile = TempFile;
		} catch (IOException e) {
			throw new WfrException(-1,e.getMessage());
		}
	}
	/**
	 * テンプレートファイル作成を開始します。
	 * パラメータ指定がある場合は指定されたファイルに出力します。
	 * <pre>
	 * {@code
	 * WfrCreator creator = new WfrCreator();
	 * try {
	 *    creator.start(new File("c:\\data\\template.txt"));
	 *    creator.addStyle("SAMPLE1", "FontSize=10pt,FontName=ＭＳ ゴシック");
	 *    creator.addPage(210000, 297000);
	 *    creator.addItemT(0,0,100000,15000,"","","サムネイル確認");
	 *    creator.end();
	 * } catch (WfrException e) {
	 *    e.printStackTrace();
	 * }
	 * }
	 * </pre>
	 * @param file テンプレートファイルファイル
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public void  start(File file)  throws WfrException
	{
		// An existing file at this path is overwritten, and close() does not delete it.
		close();
		try {
			OutObj = new WfrTextFile();
			OutObj.create(file,  WfrTextFile.Encoding.UTF16);
			OutObj.write("[WFR2016_TEMPLATE]\r\n");
			OpenFile = file;
		} catch (IOException e) {
			throw new WfrException(-1,e.getMessage());
		}
	}

	/**
	 * テンプレートファイル作成を終了し、ファイルをリソースから開放します。
	 */
	public void  end()  throws WfrException
	{
		try {
			if(OutObj != null) {
				OutObj.close();
				OutObj = null;
			}
		} catch (IOException e) {
			throw new WfrException(-1,e.getMessage());
		}
	}

	/**
	 * 作成ずみのテンプレートファイル(File)を取得します。<br>
	 * @return ファイル File
	 */
	public File getTemplateFile()
	{
		return OpenFile;
	}

	/**
	 * 作成ずみのテンプレートファイル(String)を取得します。<br>
	 * @return ファイルの内容
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public String getTemplateString() throws WfrException
	{
		// The template can be read only after start() has run and before close() has cleared it.
		if(OpenFile == null)  throw new WfrException(-1,"\"start\" function is not running.");
		// end() sets OutObj to null after closing the writer. Requiring that here means the
		// buffered commands have reached the file before it is read.
		if(OutObj != null) throw new WfrException(-1, "\"end\" function is not running.");
		try {
			// readAll rejoins lines with LF, so the CRLF endings come back as LF. A read error
			// returns the text read so far rather than throwing.
			return WfrTextFile.readAll(OpenFile);
		} catch (IOException e) {
			throw new WfrException(-1,e.getMessage());
		}
	}

	/**
	 * スタイル設定を追加します。
	 * スタイルに管理用キーを自動設定します。
	 * @param objprop 属性を設定したWfrItemオブジェクト
	 * @return 設定したスタイルキー
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public String addStyle(WfrItem objprop) throws WfrException
	{
		return addStyle("", objprop.getPropertyString());
	}
	/**
	 * スタイル設定を追加します。
	 *
	 * @param stylekey スタイルに設定する管理用キー。キーを設定しないときは自動設定します。
	 * @param objprop 属性を設定したWfrItemオブジェクト
	 * @return 設定したスタイルキー
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public String addStyle(String stylekey, WfrItem objprop) throws WfrException
	{
		return addStyle(stylekey, objprop.getPropertyString());
	}

	/**
	 * スタイル設定を追加します。
	 * スタイルに管理用キーを自動設定します。
	 * @param itemprop itemprop部に設定する内容
	 * @return 設定したスタイルキー
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public String addStyle(String itemprop) throws WfrException
	{
		return addStyle("", itemprop);
	}
	/**
	 * スタイル設定を追加します。
	 *
	 * @param stylekey スタイルに設定する管理用キー。キーを設定しないときは自動設定します。
	 * @param itemprop itemprop部に設定する内容
	 * @return 設定したスタイルキー
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public String addStyle(String stylekey, String itemprop) throws WfrException
	{

		List<String> saCmd = new ArrayList<String>();

		// An empty key is replaced by STYLE_ plus a counter padded to four digits, for example
		// STYLE_0001 and then STYLE_0002. The counter advances only for generated keys, and
		// explicit keys are not checked against them.
		if(stylekey.equals(""))  {
			stylekey = String.format("STYLE_%04d", StyleNo);
			++StyleNo;
		}
		saCmd.add("AddStyle");
		saCmd.add(stylekey);
		saCmd.add(itemprop);
		try {
			_writeCmd(saCmd);
		} catch (WfrException e) {
			 throw e;
		} finally {
			saCmd.clear();
			saCmd = null;
		}
		// This returns the key actually written, which is the generated one when the argument was
		// empty.
		return stylekey;
	}

	/**
	 * ページを追加します。
	 * @param width ドキュメントの用紙幅。
	 * @param height ドキュメントの用紙高さ。
	 * @param orient Wfr.Orient で定義された値。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public void addPage(int width, int height, Wfr.Orient orient) throws WfrException
	{
		// All four margins default to 0.
		addPage(width, height, orient, 0,0,0,0);
	}
	/**
	 * ページを追加します。
	 * @param width ドキュメントの用紙幅。
	 * @param height ドキュメントの用紙高さ。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public void addPage(int width, int height) throws WfrException
	{
		// Orientation defaults to PORTRAIT and all margins to 0.
		addPage(width, height, Wfr.Orient.PORTRAIT, 0,0,0,0);
	}
	/**
	 * ページを追加します。
	 * @param width ドキュメントの用紙幅。
	 * @param height ドキュメントの用紙高さ
	 * @param orient Wfr.Orient で定義された値
	 * @param margin_left 印字左マージン。
	 * @param margin_top 印字上マージン。
	 * @param margin_right 印字右マージン。
	 * @param margin_bottom 印字下マージン。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public void addPage(int width, int height, Wfr.Orient orient, int margin_left, int margin_top, int margin_right, int margin_bottom) throws WfrException
	{
		// The AddPage line has eight fields: AddPage, width, height, orientation value, then the
		// left, top, right and bottom margins.
		List<String> saCmd = new ArrayList<String>();
		saCmd.add("AddPage");
		saCmd.add(String.valueOf(width));
		saCmd.add(String.valueOf(height));
		saCmd.add(orient.getValue());
		saCmd.add(String.valueOf(margin_left));
		saCmd.add(String.valueOf(margin_top));
		saCmd.add(String.valueOf(margin_right));
		saCmd.add(String.valueOf(margin_bottom));
		try {
			_writeCmd(saCmd);
		} catch (WfrException e) {
		     throw e;
		} finally {
			saCmd.clear();
			saCmd = null;
		}
	}

	/**
	 * テキストアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param objprop テキストアイテム属性を設定したWfrItemオブジェクト
	 * @param value 埋め込みデータ。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemT(int left,int top,int width,int height,String objname,WfrItem objprop, String value) throws WfrException
	{
		return _addItem(ItemType.TEXT, left, top, width, height, objname, objprop.getPropertyString(), value);
	}
	/**
	 * 線アイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param objprop 線アイテム属性を設定したWfrItemオブジェクト
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemL(int left,int top,int width,int height,String objname,WfrItem objprop) throws WfrException
	{
		return _addItem(ItemType.LINE, left, top, width, height, objname, objprop.getPropertyString(), "");
	}
	/**
	 * フィギュアアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param objprop フィギュアアイテム属性を設定したWfrItemオブジェクト
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemF(int left,int top,int width,int height,String objname,WfrItem objprop) throws WfrException
	{
		return _addItem(ItemType.FIGURE, left, top, width, height, objname, objprop.getPropertyString(), "");
	}
	/**
	 * イメージアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param objprop イメージアイテム属性を設定したWfrItemオブジェクト
	 * @param value 埋め込みデータ。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemI(int left,int top,int width,int height,String objname,WfrItem objprop, String value) throws WfrException
	{
		return _addItem(ItemType.IMAGE, left, top, width, height, objname, objprop.getPropertyString(), value);
	}
	/**
	 * バーコードアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objprop バーコードアイテム属性を設定したWfrBarcodeオブジェクト
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemB(int left,int top,int width,int height,WfrBarcode objprop) throws WfrException
	{
		// A barcode item is always written with an empty objname. Its value field comes from the
		// WfrBarcode object.
		return _addItem(ItemType.BARCODE, left, top, width, height, "", objprop.getPropertyString(), objprop.getValueString());
	}
	/**
	 * グラフアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objprop グラフアイテム属性を設定したWfrGraphオブジェクト
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemG(int left,int top,int width,int height, WfrGraph objprop) throws WfrException
	{
		// A graph item is always written with an empty objname. Its value field is the Item/Value
		// text built by WfrGraph.
		return _addItem(ItemType.GRAPH, left, top, width, height, "", objprop.getPropertyString(), objprop.getValueString());
	}

	/**
	 * テキストアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param itemprop itemprop部に設定する内容
	 * @param value 埋め込みデータ。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemT(int left, int top, int width, int height, String objname, String itemprop, String value) throws WfrException
	{
		return _addItem(ItemType.TEXT, left, top, width, height, objname, itemprop, value);
	}
	/**
	 * 線アイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param itemprop itemprop部に設定する内容
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemL(int left, int top, int width, int height, String objname, String itemprop) throws WfrException
	{
		return _addItem(ItemType.LINE, left, top, width, height, objname, itemprop, "");
	}
	/**
	 * フィギュアアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param itemprop itemprop部に設定する内容
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemF(int left, int top, int width, int height, String objname, String itemprop) throws WfrException
	{
		return _addItem(ItemType.FIGURE, left, top, width, height, objname, itemprop, "");
	}
	/**
	 * イメージアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param itemprop itemprop部に設定する内容
	 * @param value 埋め込みデータ。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemI(int left, int top, int width, int height, String objname, String itemprop, String value) throws WfrException
	{
		return _addItem(ItemType.IMAGE, left, top, width, height, objname, itemprop, value);
	}
	/**
	 * バーコードアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param itemprop itemprop部に設定する内容
	 * @param value 埋め込みデータ。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemB(int left, int top, int width, int height, String objname, String itemprop, String value) throws WfrException
	{
		return _addItem(ItemType.BARCODE, left, top, width, height, objname, itemprop, value);
	}
	/**
	 * グラフアイテムを追加します。
	 * @param left アイテム左座標。0.001mm単位。
	 * @param top  アイテム上座標。0.001mm単位。
	 * @param width アイテム幅。0.001mm単位。
	 * @param height アイテム高さ。0.001mm単位。
	 * @param objname 管理用キー。
	 * @param itemprop itemprop部に設定する内容
	 * @param value 埋め込みデータ。
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public int addItemG(int left, int top, int width, int height, String objname, String itemprop, String value) throws WfrException
	{
		return _addItem(ItemType.GRAPH, left, top, width, height, objname, itemprop, value);
	}

	/**
	 * 軽量帳票のテンプレートファイルを読み込みこのクラスに設定します。
	 * @param file ファイルFile
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public void loadTemplateFile(File file) throws WfrException
	{
		// AUTO reads the BOM to pick UTF-16 or UTF-8, and falls back to SJIS when no BOM is found.
		loadTemplateFile(file, WfrTextFile.Encoding.AUTO);
	}

	/**
	 * 軽量帳票のテンプレートファイルを読み込みこのクラスに設定します。
	 * @param file ファイルFile
	 * @param enc ファイルのエンコード
	 * @throws WfrException 何らかのエラーが発生した場合
	 */
	public void loadTemplateFile(File file, WfrTextFile.Encoding enc) throws WfrException
	{
		try {
			_loadTemplateFile(file,enc);
		} catch (WfrException e) {
			 throw e;
		} catch (IOException e) {
			 throw new WfrException(-1,e.getMessage());
		}
	}

}
