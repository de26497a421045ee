package wfr2016;

/**
 * 帳票作成で共通に使用する定数を定義します。
 *
 */
public class Wfr {
	//コンストラクタを使用しない。
	private Wfr() {}

	public static final Double EMPTY = -1.7E308;

	/** ページ/ラベルの「向き」を表す定数です。 */
	public enum Orient {
		/** 縦 */
		PORTRAIT("portrait"),
		/** 横 */
		LANDSCAPE("landscape");

		private String value;
		Orient(String v) { value = v; }
		public String getValue() { return value; }
	}

	/** 水平配置を表す定数です。 */
	public enum ArrangeH {
		/** 左 */
		LEFT("Left"),
		/** 中央 */
		CENTER("Center"),
		/** 右 */
		RIGHT("Right"),
		/** 均等(1) */
		EQUALIZE1("Equalize1"),
		/** 均等(2) */
		EQUALIZE2("Equalize2"),
		LEFTTORIGHT("LeftToRight"),
		RIGHTONLEFT("RightOnLeft"),
		CENTERONLEFT("CenterOnLeft");
		private String value;
		ArrangeH(String v) { value = v;  }
		public String getValue() { return value; }
	}

	/** 垂直配置を表す定数です。 */
	public enum ArrangeV {
		/** 上 */
		TOP("Top"),
		/** 中央 */
		CENTER("Center"),
		/** 下 */
		BOTTOM("Bottom"),
		/** 均等(1) */
		EQUALIZE1("Equalize1"),
		/** 均等(2) */
		EQUALIZE2("Equalize2");
		private String value;
		ArrangeV(String v) { value = v; }
		public String getValue() { return value; }
	}
	/** 拡張モードを表す定数です。 */
	public enum ArrangeMode {
		/** 標準 */
		NORMAL("Normal"),
		/** シュリンク */
		RESIZE("Resize"),
		/** エクステンション */
		EXTENSION("Extension");
		private String value;
		ArrangeMode(String v) { value = v; }
		public String getValue() { return value; }
	}
	/** テキストアイテムの「サイズ属性」を表す定数です。 */
	public enum TextType {
		/** 標準 */
		NORMAL("Normal"),
		/** 自動(1) */
		AUTO1("Auto1"),
		/** 自動(2) */
		AUTO2("Auto2"),
		/** 固定幅(1) */
		FIXED1("Fixed1"),
		/** 固定幅(2) */
		FIXED2("Fixed2"),
		/** 比率(1) */
		RATIO1("Ratio1"),
		/** 比率(2) */
		RATIO2("Ratio2"),
		/** 比率(3) */
		RATIO3("Ratio3");
		private String value;
		TextType(String v) { value = v;  }
		public String getValue() { return value; }
	}
	/** テキストアイテムの「文字データの方向」を表す定数です。 */
	public enum TextDirection {
		/** 横向き */
		HORZ("Horz"),
		/** 横向き(90) */
		HORZ_90("Horz90"),
		/** 横向き(180) */
		HORZ_180("Horz180"),
		/** 横向き(270) */
		HORZ_270("Horz270"),
		/** 縦向き */
		VERT("Vert"),
		/** 縦向き(90) */
		VERT_90("Vert90"),
		/** 縦向き(180) */
		VERT_180("Vert180"),
		/** 縦向き(270) */
		VERT_270("Vert270");
		private String value;
		TextDirection(String v) { value = v;  }
		public String getValue() { return value; }
	}
	/** テキストアイテムの「描画に関わるオプション」を表す定数です。 */
	public enum TextOption {
		/**センテンス配置*/
		SENTENCE("Sentence"),
		/** 禁則処理*/
		PROHIBITION("Prohibition"),
		/**かっこ開始禁則処置 */
		STARTPROHIBITION("StartProhibition"),
		/** 禁則処理かっこ末尾*/
		ENDPROHIBITION("EndProhibition"),
		/**自動間隔調整*/
		AUTOSPACE("AutoSpace"),
		/**句読点ぶら下げ配置*/
		PUN("Pun"),
		/**字候左右間詰め*/
		TAG("Tag"),
		/** スペース折り返し*/
		SPACETURN("SpaceTurn"),
		/** 英単語混在改行*/
		WORDLAP("Wordlap"),
		/** 中央配置*/
		CENTER("Center");
		private String value;
		TextOption(String v) { value = v; }
		public String getValue() { return value; }
	}
	/**  テキストアイテムの「フォントの描画」を表す定数です。 */
	public enum FontType {
		/** 通常 */
		NORMAL("Normal"),
		/** 縁取り */
		STROKE("Stroke"),
		/** 内部塗り＋縁取り */
		FILLANDSTROKE("FillAndStroke"),
		/** 縁取り＋内部塗り */
		STROKEANDFILL("StrokeAndFill"),
		/** 外形アクセス */
		FIGURE("Figure");
		private String value;
		FontType(String v) { value = v;  }
		public String getValue() { return value; }
	}
	/** テキストアイテムの「アンダーライン」を表す定数です。 */
	public enum FontUnder {
		/** なし*/
		NONE("None"),
		/** 下向き。*/
		UNDER1("Under1"),
		/** 上向き。*/
		UNDER2("Under2"),
		/** 打ち消し線(1) */
		DENIAL1("Denial1"),
		/** 打ち消し線(2) */
		DENIAL2("Denial2");
		private String value;
		FontUnder(String v) { value = v;  }
		public String getValue() { return value; }
	}

	/** アイテムの「線の種類」を表す定数です。 */
	public enum LineType {
		/** なし */
		NONE("None"),
		/** 直線（実線） */
		SOLID("Solid"),
		/** 破線 */
		DASH("Dash"),
		/** 点線 */
		DOT("Dot"),
		/** 破線＋点線 */
		DASHDOT("DashDot"),
		/** 破線＋点線＋点線 */
		DASHDOTDOT("DashDotDot");
		private String value;
		LineType(String v) { value = v;  }
		public String getValue() { return value; }
	}
	/** アイテムの「線末端の形状」を表す定数です。 */
	public enum LineEndcap {
		/** 丸め */
		ROUND("Round"),
		/** square*/
		SQUARE("Square"),
		/** フラット*/
		FLAT("Flat");
		private String value;
		LineEndcap(String v) { value = v;  }
		public String getValue() { return value; }
	}
	/** アイテムの「線ジョイント位置の形状」を表す定数です。 */
	public enum LineJoint {
		/** 丸め*/
		ROUND("Round"),
		/** ベベル*/
		BEVEL("Bevel"),
		/** マイター*/
		MITER("Miter");
		private String value;
		LineJoint(String v) { value = v; }
		public String getValue() { return value; }
	}
	/** アイテムの「塗りつぶし」を表す定数です。*/
	public enum FillType {
		/** なし*/
		NONE("None"),
		/** ベタ。単色*/
		SOLID("Solid"),
		/** 上から下。*/
		GR_TB("Gr_TB"),
		/** 下から上。*/
		GR_BT("Gr_BT"),
		/** 右から左。*/
		GR_RL("Gr_RL"),
		/** 左から右。*/
		GR_LR("Gr_LR"),
		/** 左上から右下。*/
		GR_LTRB("Gr_LTRB"),
		/** 右下から左上。*/
		GR_RBLT("Gr_RBLT"),
		/** 右上から左下。*/
		GR_RTLB("Gr_RTLB"),
		/** 左下から右上。*/
		GR_LBRT("Gr_LBRT"),
		/** 標準。*/
		IM_NORMAL("Im_Normal"),
		/** シュリンク。*/
		IM_RESIZE("Im_Resize"),
		/** エクステンション。*/
		IM_EXTENSION("Im_Extension"),
		/** グリットパターン(1) */
		GRID1("Grid1"),
		/** グリットパターン(2) */
		GRID2("Grid2"),
		/** グリットパターン(3) */
		GRID3("Grid3"),
		/** グリットパターン(4) */
		GRID4("Grid4");
		private String value;
		FillType(String v) { value = v;  }
		public String getValue() { return value; }
	}
	/** フィギュアアイテムの「形状」を表す定数です。 */
	public enum Figure {
		/**矩形（傾き無し。）*/
		RECT("Rect"),
		/** 角丸め。*/
		ROUND1("Round1"),
		/** 角丸め。*/
		ROUND2("Round2"),
		/** 角丸め。*/
		ROUND3("Round3"),
		/** 角丸め。*/
		ROUND4("Round4"),
		/** 角丸め。*/
		ROUND5("Round5"),
		/** 平行四辺形。*/
		PARALLELOGRAM("Parallelogram"),
		/** 台形。*/
		TRAPEZOID("Trapezoid"),
		/** ひし形。*/
		Rhombic("Rhombic"),
		/** 5角形（野球の５角形）。 */
		HOMEBASE("Homebase"),
		/** シェブロン。*/
		CHEVRON("Chevron"),
		/** 三角形(1) */
		TRIANGLE1("Triangle1"),
		/** triangle */
		TRIANGLE2("Triangle2"),
		/** 楕円。*/
		ELLIPSE("Ellipse"),
		/** ドーナッツ。*/
		DOUGHNUT("Doughnut"),
		/** パイ(1) */
		PIE1("Pie1"),
		/** パイ(2) */
		PIE2("Pie2"),
		/** 半円。*/
		HALFELLIPSE1("Halfellipse1"),
		/** 半円。*/
		HALFELLIPSE2("Halfellipse2"),
		/** 矢印(1) */
		ARRAW1("Arraw1"),
		/** 矢印(2) */
		ARRAW2("Arraw2"),
		/** 回転楕円。*/
		ELLIPSPOLE("Ellipspole"),
		/** スター(1) */
		STAR3("Star3"),
		/** スター(2) */
		STAR4("Star4"),
		/** スター(3) */
		STAR5("Star5"),
		/** スター(4) */
		STAR8("Star8"),
		/** スター(5) */
		STAR18("Star18"),
		/** スター(6) */
		STAR24("Star24"),
		/** スター(7) */
		STAR36("Star36"),
		/** 大かっこ。*/
		SQUAREBRACKET("SquareBracket"),
		/** 小かっこ。*/
		PARENTHESIS("Parenthesis"),
		/** かっこ。*/
		Bracket("Bracket"),
		/** 立方体。 */
		CUBE("Cube");
		private String value;
		Figure(String v) { value = v;  }
		public String getValue() { return value; }
	}

	/**  フィギュアアイテムの「コントロールコード」を表す定数です。 */
	public enum FigureCtrl {
		/** 角度変更。 */
		ANGLE_90("90"),
		/** 角度変更。 */
		ANGLE_180("180"),
		/** 角度変更。 */
		ANGLE_270("270"),
		/** 反転。*/
		TURN_H("TurnH"),
		/** 反転。*/
		TURN_V("TurnV");
		private String value;
		FigureCtrl(String v) { value = v;  }
		public String getValue() { return value; }
	}

	/** 角度を表す定数です。 */
	public enum Angle {
		/** 0度*/
		ANGLE_0("0"),
		/** 90度 */
		ANGLE_90("90"),
		/** 180度*/
		ANGLE_180("180"),
		/** 270度*/
		ANGLE_270("270");
		private String value;
		Angle(String v) { value = v;  }
		public String getValue() { return value; }
	}

	/** アイテムの「タイリング」を表す定数です。*/
	public enum RepeatType {
		/** なし*/
		NONE("None"),
		/** 右へのリピート。*/
		RIGHT("Right"),
		/** 下へのリピート。*/
		BOTTOM("Bottom");
		private String value;
		RepeatType(String v)  { value = v;  }
		public String getValue() { return value; }
	}

}
