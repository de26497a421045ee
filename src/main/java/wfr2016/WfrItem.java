/*
 * Builds one property string for a report item by turning typed settings into "Key=value" entries
 * joined with semicolons. Each setter formats its own entry and hands it to _add, which is the
 * only place besides clear that changes the shared Property field. Entries keep call order and are
 * never merged, so calling the same setter twice leaves two entries with the same key.
 * getPropertyString returns the text built so far, and clear starts it over.
 */
package wfr2016;

import java.awt.Color;
import java.util.EnumSet;

import wfr2016.Wfr.ArrangeH;
import wfr2016.Wfr.ArrangeMode;
import wfr2016.Wfr.ArrangeV;
import wfr2016.Wfr.Figure;
import wfr2016.Wfr.FigureCtrl;
import wfr2016.Wfr.FillType;
import wfr2016.Wfr.FontType;
import wfr2016.Wfr.FontUnder;
import wfr2016.Wfr.LineEndcap;
import wfr2016.Wfr.LineJoint;
import wfr2016.Wfr.LineType;
import wfr2016.Wfr.RepeatType;
import wfr2016.Wfr.TextDirection;
import wfr2016.Wfr.TextOption;
import wfr2016.Wfr.TextType;

public class WfrItem {
	//変数
	//保存するプロパティ
	private String Property = "";
	//サブルーチン
	//Property追加
	private void _add(String p) {
		if (! p.equals("")) {
			if (! Property.equals("")) {
				Property = Property + ";";
			}
			Property = Property + p;
		}
	}
	//クリア
	public void clear() {
		Property = "";
	}
	//プロパティ文字列取得
	public String getPropertyString() {
		return Property;
	}
	//配置
	public void setArrangeH(ArrangeH xArrangeH, ArrangeV xArrangeV) {
		_add("Arrange=" + xArrangeH.getValue() + "," + xArrangeV.getValue());
	}

	public void setArrangeH(ArrangeH xArrangeH) {
		_add("ArrangeH=" + xArrangeH.getValue());
	}

	public void setArrangeV(ArrangeV xArrangeV) {
		_add("ArrangeV=" + xArrangeV.getValue());
	}

	public void setArrangeMode(ArrangeMode xMode) {
		_add("ArrangeMode=" + xMode.getValue());
	}
	//フォーマット
	public void setTextType(TextType xType) {
		_add("TextType=" + xType.getValue());
	}

	public void setTextFormat(String p) {
		// Doubles every double and single quote before wrapping the text in single quotes, so the
		// format it's becomes TextFormat='it''s'.
		_add("TextFormat='" + p.replaceAll("\"", "\"\"").replaceAll("'", "''") + "'");
	}

	public void setTextDirection(TextDirection p) {
		_add("TextDirection=" + p.getValue());
	}
	//余白
	public void setTextMargin(int xTop, int xLeft, int xRight, int xBottom) {
		// When all four sides match, a shorter TextMarginAll entry is written, e.g. (5,5,5,5)
		// gives TextMarginAll=5; otherwise the values are listed in top, left, right, bottom
		// order, so (1,2,3,4) gives TextMargin=1,2,3,4.
		if ((xTop == xLeft) && (xTop == xRight) && (xTop == xBottom)) {
			_add("TextMarginAll=" + xTop);
		}
		else {
			_add("TextMargin=" + xTop + "," + xLeft + "," + xRight + "," + xBottom);
		}
	}

	public void setTextSpaceX(int xSpaceX) {
		_add("TextSpaceX=" + xSpaceX);
	}

	public void setTextSpaceT(int xSpaceY) {
		_add("TextSpaceY=" + xSpaceY);
	}

	public void setTextOption(EnumSet<TextOption> xOptions) {
		String xOption = "";
		// Each option value is followed by a comma, so two options give TextOption=a,b, and an
		// empty set still adds the entry TextOption= because that text is not empty.
		for (TextOption i: xOptions) {
			xOption = xOption + i.getValue() + ",";
		}
		_add("TextOption=" + xOption);
	}
	//フォント
	public void setFont(String xName, int xSize, Color xColor) {
		// The color is written as lower-case six-digit hex after masking off the alpha byte, so
		// Color.RED becomes #ff0000; the other color setters use the same format, and the font
		// name is wrapped in single quotes as given.
		_add("Font='" + xName +"'," + xSize + "," + String.format("#%06x", xColor.getRGB() & 0xFFFFFF));
	}

	public void setFontType(FontType xType) {
		_add("FontType=" + xType.getValue());
	}

	public void setFontName(String xName) {
		_add("FontName='" + xName + "'");
	}

	public void setFontSize(int xSize) {
		_add("FontSize='" + xSize + "'");
	}

	public void setFontRatio(int xRatio) {
		_add("FontRatio='" + xRatio + "'");
	}

	public void setFontBold(boolean p) {
		if (p) {
			_add("FontBold=True");
		}
		else {
			_add("FontBold=False");
		}
	}

	public void setFontItalic(boolean p) {
		if (p) {
			_add("FontItalic=True");
		}
		else {
			_add("FontItalic=False");
		}
	}

	public void setFontUnder(FontUnder p) {
		_add("FontUnder=" + p.getValue());
	}

	public void setFontColor(Color xColor) {
		_add("FontColor=" + String.format("#%06x", xColor.getRGB() & 0xFFFFFF));
	}

	public void setFontLineColor(Color xColor) {
		_add("FontLineColor=" + String.format("#%06x", xColor.getRGB() & 0xFFFFFF));
	}

	public void setFontLineSize(int xSize) {
		_add("FontLineSize=" + xSize);
	}
	//線種
	public void setLine(LineType xType, int xSize, Color xColor) {
		_add("Line=" + xType.getValue() + "," + xSize + "," + String.format("#%06x", xColor.getRGB() & 0xFFFFFF));
	}

	public void setLineType(LineType p) {
		_add("LineType=" + p.getValue());
	}

	public void setLineType(LineType p, LineEndcap p1, LineJoint p2) {
		_add("LineType=" + p.getValue() + "," + p1.getValue() + "," + p2.getValue());
	}

	public void setLineWidth(int xWidth) {
		_add("LineWidth=" + xWidth);
	}

	public void setLineColor(Color xColor) {
		_add("LineColor=" + String.format("#%06x", xColor.getRGB() & 0xFFFFFF));
	}
	//背景色
	public void setFill(FillType xType, Color xColor1, Color xColor2) {
		_add("Fill=" + xType.getValue() + "," + String.format("#%06x", xColor1.getRGB() & 0xFFFFFF) + "," + String.format("#%06x", xColor2.getRGB() & 0xFFFFFF));
	}

	public void setFillType(FillType p) {
		_add("FillType=" + p.getValue());
	}

	public void setFillColor1(Color p) {
		_add("FillColor1=" + String.format("#%06x", p.getRGB() & 0xFFFFFF));
	}

	public void setFillColor2(Color p) {
		_add("FillColor2=" + String.format("#%06x", p.getRGB() & 0xFFFFFF));
	}
	//画像ファイル名
	public void setImage(String p) {
		_add("Image='" + p + "'");
	}

	public void setFigure(Figure p) {
		_add("Figure=" + p.getValue());
	}

	public void setFigure(Figure p, int x, int y) {
		// Adds a control point after the shape, e.g. x=10, y=20 gives Figure=<shape
		// value>,Ctrl1,10,20.
		_add("Figure=" + p.getValue() + ",Ctrl1," + x + "," + y);
	}

	public void setFigureCtrl(FigureCtrl p) {
		_add("FigureCtrl=" + p.getValue());
	}

	public void setFigureCtrl(FigureCtrl p, FigureCtrl p2) {
		_add("FigureCtrl=" + p.getValue() + "," + p2.getValue());
	}

	public void setRepeat(RepeatType p, int xCount, int xH) {
		_add("Repeat=" + p.getValue() + "," + xCount + "," + xH);
	}
	//プロパティ追加
	public void setProperty(String p) {
		// Appends caller-built text unchanged, with no quoting; an empty string adds nothing.
		_add(p);
	}
}
