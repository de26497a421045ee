package wfr2016;

/**
 * バーコード/2次元コードを設定するメソッドを実装します。
 */
public class WfrBarcode {
	private String Property = "";
	private String Value = "";

	/**
	 * インスタンスを初期化します。
	 */
	public void clear() {
		Property = "";
		Value = "";
	}
	/**
	 * EAN13タイプのバーコードを生成します。
	 */
	public void createEAN13() {
		clear();
		Property = "BarcodeType=EAN13";
	}
	/**
	 * EAN8タイプのバーコードを生成します。
	 */
	public void createEAN8() {
		clear();
		Property = "BarcodeType=EAN8";
	}
	/**
	 * UPCAタイプのバーコードを生成します。
	 */
	public void createUPCA() {
		clear();
		Property = "BarcodeType=UPCA";
	}
	/**
	 * UPCEタイプのバーコードを生成します。
	 */
	public void createUPCE() {
		clear();
		Property = "BarcodeType=UPCE";
	}
	/**
	 * CODE39タイプのバーコードを生成します。
	 */
	public void createCODE39() {
		clear();
		Property = "BarcodeType=CODE39";
	}
	/**
	 * CODE128タイプのバーコードを生成します。
	 */
	public void createCODE128() {
		clear();
		Property = "BarcodeType=CODE128";
	}
	/**
	 * EAN128タイプのバーコードを生成します。
	 */
	public void createEAN128() {
		clear();
		Property = "BarcodeType=EAN128";
	}
	/**
	 * EAN128Cタイプのバーコードを生成します。
	 */
	public void createEAN128C() {
		clear();
		Property = "BarcodeType=EAN128C";
	}
	/**
	 * NW7タイプのバーコードを生成します。
	 */
	public void createNW7() {
		clear();
		Property = "BarcodeType=NW7";
	}
	/**
	 * ITF16タイプのバーコードを生成します。
	 */
	public void createITF16() {
		clear();
		Property = "BarcodeType=ITF16";
	}
	/**
	 * ITF14タイプのバーコードを生成します。
	 */
	public void createITF14() {
		clear();
		Property = "BarcodeType=ITF14";
	}
	/**
	 * ITF6タイプのバーコードを生成します。
	 * @see #setValue(String)
	 */
	public void createITF6() {
		clear();
		Property = "BarcodeType=ITF6";
	}
	/**
	 * ITFタイプのバーコードを生成します。
	 */
	public void createITF() {
		clear();
		Property = "BarcodeType=ITF";
	}
	/**
	 * CUSTOMERタイプのバーコードを生成します。
	 */
	public void createCUSTOMER() {
		clear();
		Property = "BarcodeType=CUSTOMER";
	}
	/**
	 * QRタイプの2次元コードを生成します。
	 */
	public void createQR() {
		clear();
		Property = "BarcodeType=QR";
	}
	/**
	 * QR(マイクロ)タイプの2次元コードを生成します。
	 */
	public void createQRM() {
		clear();
		Property = "BarcodeType=QRM";
	}

	/**
	 * アイテムの属性を設定します。任意で複数回使用出来ます。
	 *
	 * ＜例＞
	 * <pre>
	 * {@code
	 * setProperty("BarcodeAngle=90");
	 * setProperty("Arrange=Center,Center");
	 * }
	 * </pre>
	 * @param property WFOPENDOC関数の itemprop部に設定する内容。
	 * @see #getPropertyString()
	 */
	public void setProperty(String property) {
		Property += ";" + property;
	}
	/**
	 * 設定されたアイテムの属性を取得します。setProperty()で設定したものを使用するときに使用します。
	 * @return WFOPENDOC関数の itemprop部に設定する内容。
	 * @see #setProperty(String property)
	 */
	public String getPropertyString() {
		return "BarcodeOption;" + Property;
	}
	/**
	 * 設定された埋め込みデータを保存します。
	 * @param value バーコードデータ
	 * @see #getValueString()
	 */
	public void setValue(String value) {
		Value = value;
	}
	/**
	 * 設定された埋め込みデータを取得します。setValue()で設定したものを使用するときに使用します。
	 * @return バーコードデータ
	 * @see #setValue(String value)
	 */
	public String getValueString() {
		return Value;
	}

	/**
	 * バーコードの回転角度設定します。ANGLE_0 から全て設定可能です。
	 * @param angle Angle で定義された値。
	 */
	public void setAngle(Wfr.Angle angle) {
		setProperty("BarcodeAngle=" + angle.getValue() );
	}
	/**
	 * 水平・垂直アラインメントを設定します。
	 * @param horizontal ArrangeH で定義された値。LEFT, CENTER, RIGHT 以外は CENTER と同じ扱い。
	 * @param vertical ArrangeV で定義された値。TOP, CENTER, BOTTOM 以外は CENTER と同じ扱い。
	 */
	public void setArrangeH(Wfr.ArrangeH horizontal, Wfr.ArrangeV vertical) {
		if (horizontal != Wfr.ArrangeH.LEFT && horizontal != Wfr.ArrangeH.CENTER && horizontal != Wfr.ArrangeH.RIGHT) {
			horizontal = Wfr.ArrangeH.CENTER;
		}
		if (vertical != Wfr.ArrangeV.TOP && vertical != Wfr.ArrangeV.CENTER && vertical != Wfr.ArrangeV.BOTTOM) {
			vertical = Wfr.ArrangeV.CENTER;
		}
		setProperty("Arrange=" + horizontal.getValue() + "," + vertical.getValue());
	}
	/**
	 * 水平アラインメントを設定します。
	 * @param horizontal ArrangeH で定義された値。LEFT, CENTER, RIGHT 以外は CENTER と同じ扱い。
	 */
	public void setArrangeH(Wfr.ArrangeH horizontal) {
		if (horizontal != Wfr.ArrangeH.LEFT && horizontal != Wfr.ArrangeH.CENTER && horizontal != Wfr.ArrangeH.RIGHT) {
			horizontal = Wfr.ArrangeH.CENTER;
		}
		setProperty("ArrangeH=" + horizontal.getValue());
	}
	/**
	 * 垂直アラインメントを設定します。
	 * @param vertical ArrangeV で定義された値。TOP, CENTER, BOTTOM 以外は CENTER と同じ扱い。
	 */
	public void setArrangeV(Wfr.ArrangeV vertical) {
		if (vertical != Wfr.ArrangeV.TOP && vertical != Wfr.ArrangeV.CENTER && vertical != Wfr.ArrangeV.BOTTOM) {
			vertical = Wfr.ArrangeV.CENTER;
		}
		setProperty("ArrangeV=" + vertical.getValue());
	}
	/**
	 * 拡張モードを設定します。
	 * @param mode ArrangeMode で定義された値。NORMAL, RESIZE 以外は NORMAL と同じ扱い。
	 */
	public void setArrangeMode(Wfr.ArrangeMode mode) {
		if (mode != Wfr.ArrangeMode.NORMAL && mode != Wfr.ArrangeMode.RESIZE) {
			mode = Wfr.ArrangeMode.NORMAL;
		}
		setProperty("ArrangeMode=" + mode.getValue());
	}
}
