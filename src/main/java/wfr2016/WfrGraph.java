/*
 * Builds two semicolon-separated text strings that describe a chart. One is a property string that
 * starts with "GraphOption;" and holds the graph type and options. The other is a value string
 * that lists the item labels and each data series after its header. A create method resets all
 * state and sets the graph type, and setItems supplies the labels. Each add call appends a series
 * whose header encodes its kind and names, set or setValues fills in its numbers, and the two
 * getters render the text. setValues always targets the most recently added series, so it must
 * follow the matching add call.
 */
package wfr2016;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wfr2016.Wfr.ArrangeH;
import wfr2016.Wfr.ArrangeMode;
import wfr2016.Wfr.ArrangeV;

public class WfrGraph {
	/**
	 * Each constant carries the header keyword written before a series; the SHOW variants, picked
	 * when IsBar is true, add a leading "*". LINE and L_LINE share the same keyword.
	 */
	public enum ValueType {
		NORMAL("Value"),
		NORMAL_SHOW("*Value"),
		LINE("ValueLine"),
		LINE_SHOW("*ValueLine"),
		L_LINE("ValueLine"),
		L_LINE_SHOW("*ValueLine"),
		R_LINE("ValueLineEx"),
		R_LINE_SHOW("*ValueLineEx");
		private String value;
		private ValueType(String s) {
			value = s;
		}
		public String getValue() {
			return value;
		}
	}

	/**
	 * One data series: Header is the prefix written ahead of its numbers, and Values stays null
	 * until set or setValues fills it.
	 */
	public class Value {
		public String Header = "";
		public List<Double> Values = null;
	}

	private String Property = "";
	private List<String> Items = null;
	private List<Value> Values = null;

	// Appends a new value series with the given header and returns its index
	private int _add(ValueType xType, String xDataSetName, String xName, int xNumber) {

		if (Values == null) {
			Values = new ArrayList<Value>();
		}
		
		Values.add(new Value());
		Value xValue = Values.get(Values.size()-1);
		// The most specific form wins. With xNumber above zero all three parts appear, even an
		// empty name, e.g. L_LINE, "A", "", 2 gives ValueLine[A,,2]=. Otherwise an empty name is
		// dropped, and with an empty data set name too the header is just Value=.
		if (xNumber > 0) {
			xValue.Header = xType.getValue() + "[" + xDataSetName + "," + xName + "," + xNumber +"]=";
		}
		else if (! xName.equals("")) {
			xValue.Header = xType.getValue() + "[" + xDataSetName + "," + xName + "]=";
		}
		else if (! xDataSetName.equals("")) {
			xValue.Header = xType.getValue() + "[" + xDataSetName + "]=";
		}
		else {
			xValue.Header = xType.getValue() + "=";
		}
		
		return Values.size() - 1;
	}
	
	/**
	 * Every create method calls this, so each graph starts from an empty property, no items and no
	 * series.
	 */
	public void clear() {
		Property = "";
		Items = null;
		Values = null;
	}
	
	public void createVert() {
		clear();
		Property = "GraphType=VertV3";
	}

	public void createHorz() {
		clear();
		Property = "GraphType=Horz";
	}

	public void createRader() {
		clear();
		Property = "GraphType=Rader";
	}

	public void createDoughnut() {
		clear();
		Property = "GraphType=Doughnut";
	}

	public void createPie() {
		clear();
		Property = "GraphType=Pie";
	}
	
	public int setItems(String xItemList) {
		// A limit of 0 drops trailing empty strings, so "a,b," yields two items; the list from
		// Arrays.asList is fixed-size.
		Items = Arrays.asList(xItemList.split(",",0));
		return Items.size();
	}

	public int setItems(String... xItems) {
		return setItems(Arrays.asList(xItems));
	}
	
	public int setItems(List<String> xItems) {
		// Copying means later changes to the caller's list do not change the stored items.
		Items = new ArrayList<String>(xItems);
		return Items.size();
	}
	
	public int add(boolean IsBar, String xName) {
		ValueType xType = ValueType.NORMAL;
		if (IsBar) {
			xType = ValueType.NORMAL_SHOW;
		}
		return _add(xType, xName, "", 0);
	}
	
	public int addL(boolean IsBar, String xName) {
		ValueType xType = ValueType.L_LINE;
		if (IsBar) {
			xType = ValueType.L_LINE_SHOW;
		}
		return _add(xType, xName, "", 0);
	}

	public int addR(boolean IsBar, String xName) {
		ValueType xType = ValueType.R_LINE;
		if (IsBar) {
			xType = ValueType.R_LINE_SHOW;
		}
		return _add(xType, xName, "", 0);
	}
	
	public int add(boolean IsBar, String xDataSetName, String xName) {
		ValueType xType = ValueType.NORMAL;
		if (IsBar) {
			xType = ValueType.NORMAL_SHOW;
		}
		return _add(xType, xDataSetName, xName, 0);
	}
	
	public int addL(boolean IsBar, String xDataSetName, String xName) {
		ValueType xType = ValueType.L_LINE;
		if (IsBar) {
			xType = ValueType.L_LINE_SHOW;
		}
		return _add(xType, xDataSetName, xName, 0);
	}

	public int addR(boolean IsBar, String xDataSetName, String xName) {
		ValueType xType = ValueType.R_LINE;
		if (IsBar) {
			xType = ValueType.R_LINE_SHOW;
		}
		return _add(xType, xDataSetName, xName, 0);
	}
	
	public int addL(boolean IsBar, String xDataSetName, String xName, int xNumber) {
		ValueType xType = ValueType.L_LINE;
		if (IsBar) {
			xType = ValueType.L_LINE_SHOW;
		}
		return _add(xType, xDataSetName, xName, xNumber);
	}
	
	public int addR(boolean IsBar, String xDataSetName, String xName, int xNumber) {
		ValueType xType = ValueType.R_LINE;
		if (IsBar) {
			xType = ValueType.R_LINE_SHOW;
		}
		return _add(xType, xDataSetName, xName, xNumber);
	}
	
	/**
	 * Returns Wfr.EMPTY instead of throwing when there are no series, the series index is past the
	 * end, the series has no numbers yet, or the item index is past its numbers.
	 */
	public Double get(int xValue, int xItem) {
		if ((Values != null) && (Values.size() > 0)) {
			if ((xValue >= Values.size()) || (Values.get(xValue).Values == null) || (xItem >= Values.get(xValue).Values.size())) {
				return Wfr.EMPTY;
			}
			else {
				return Values.get(xValue).Values.get(xItem);
			}
		}
		else {
			return Wfr.EMPTY;
		}
	}
	
	/**
	 * Ignores a series index past the end and, once item labels exist, any item index at or beyond
	 * their count.
	 */
	public void set(int xValue, int xItem, Double xNumber) {
		if ((Values != null) && (Values.size() > 0)) {
			if (xValue >= Values.size()) {
				return;
			}
			Value xValues = Values.get(xValue);
			if (xValues == null) {
				return;
			}
			if (xValues.Values == null) {
				xValues.Values = new ArrayList<Double>();
			}
			if ((Items != null) && (Items.size() > 0)) {
				if (Items.size() <= xItem) {
					return;
				}
			}
			// Pads with Wfr.EMPTY up to xItem, e.g. setting item 3 on an empty series adds four
			// EMPTY entries and then replaces index 3, so the earlier slots render as EMPTY.
			for (int i = xValues.Values.size(); i <= xItem; i ++) {
				xValues.Values.add(Wfr.EMPTY);
			}
			xValues.Values.set(xItem, xNumber);
		}
	}
	
	public void setValues(Double... xNumbers) {
		if ((Values != null) && (Values.size() > 0)) {
			setValues(Arrays.asList(xNumbers));
		}
	}
	
	/**
	 * Replaces the last series' numbers with a fresh copy of xNumbers; unlike set, it does not
	 * check them against the item count.
	 */
	public void setValues(List<Double> xNumbers) {
		if ((Values != null) && (Values.size() > 0)) {
			Value xValues = Values.get(Values.size()-1);
			if (xValues == null) {
				return;
			}
			xValues.Values = null;
			xValues.Values = new ArrayList<Double>();
			for (int i = 0; i < xNumbers.size(); i ++) {
				xValues.Values.add(xNumbers.get(i));
			}
		}
	}
	
	public void setProperty(String xProperty) {
		// Options pile up in call order, each after a ";". After clear alone, without a create
		// call, the result starts with ";".
		Property = Property + ";" + xProperty;
	}
	
	public String getPropertyString() {
		return "GraphOption;" + Property;
	}

	/**
	 * For example, items a,b and one series Value[S]= holding 1.0 and 2.0 give
	 * "Item=a,b;Value[S]=1.0,2.0;". A series with no numbers still emits its header and ";".
	 */
	public String getValueString() {
		String xText = "";
		if ((Items != null) && (Items.size() > 0)) {
			xText = "Item=" + Items.get(0);
			for (int i = 1; i < Items.size(); i ++) {
				xText = xText + "," + Items.get(i);
			}
			
			xText = xText + ";";
		}
		if ((Values != null) && (Values.size() > 0)) {
			for (int i = 0; i < Values.size(); i ++) {
				Value xValue = Values.get(i);
				if (xValue != null) {
					xText = xText + xValue.Header;
					if ((xValue.Values != null) && (xValue.Values.size() > 0)) {
						xText = xText + xValue.Values.get(0);
						for (int j = 1; j < xValue.Values.size(); j ++) {
							xText = xText + "," + xValue.Values.get(j);
						}
					}
					
					xText = xText + ";";
				}
			}
		}
		return xText;
	}

	public void setArrangeH(ArrangeH xArrangeH, ArrangeV xArrangeV) {
		// Any value other than the three listed, including null, falls back to CENTER before
		// getValue is called on it.
		if ((xArrangeH != ArrangeH.LEFT) && (xArrangeH != ArrangeH.CENTER) && (xArrangeH != ArrangeH.RIGHT)) {
			xArrangeH = ArrangeH.CENTER;
		}
		if ((xArrangeV != ArrangeV.TOP) && (xArrangeV != ArrangeV.CENTER) && (xArrangeV != ArrangeV.BOTTOM)) {
			xArrangeV = ArrangeV.CENTER;
		}
		// Writes one combined Arrange=h,v option, whereas the single-axis setters write ArrangeH=
		// or ArrangeV= instead.
		setProperty("Arrange=" + xArrangeH.getValue() + "," + xArrangeV.getValue());
	}

	public void setArrangeH(ArrangeH xArrangeH) {
		if ((xArrangeH != ArrangeH.LEFT) && (xArrangeH != ArrangeH.CENTER) && (xArrangeH != ArrangeH.RIGHT)) {
			xArrangeH = ArrangeH.CENTER;
		}
		setProperty("ArrangeH=" + xArrangeH.getValue());
	}

	public void setArrangeV(ArrangeV xArrangeV) {
		if ((xArrangeV != ArrangeV.TOP) && (xArrangeV != ArrangeV.CENTER) && (xArrangeV != ArrangeV.BOTTOM)) {
			xArrangeV = ArrangeV.CENTER;
		}
		setProperty("ArrangeV=" + xArrangeV.getValue());
	}

	public void setArrangeMode(ArrangeMode xMode) {
		// Anything but NORMAL or RESIZE, null included, becomes NORMAL.
		if ((xMode != ArrangeMode.NORMAL) && (xMode != ArrangeMode.RESIZE)) {
			xMode = ArrangeMode.NORMAL;
		}
		setProperty("ArrangeMode=" + xMode.getValue());
	}

}
