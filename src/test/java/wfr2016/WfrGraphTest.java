/*
 * Checks how WfrGraph renders its items, series and values as GraphOption properties and an
 * Item/Value string, and how it treats positions outside them.
 */
package wfr2016;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class WfrGraphTest {
	@Test
	void buildsGraphData() {
		WfrGraph graph = new WfrGraph();
		graph.createVert();
		assertEquals(3, graph.setItems("a,b,c"));
		graph.add(true, "S1");
		graph.setValues(1.0, 5.0, 3.0);
		assertEquals("GraphOption;GraphType=VertV3", graph.getPropertyString());
		assertEquals("Item=a,b,c;*Value[S1]=1.0,5.0,3.0;", graph.getValueString());

		graph.createRader();
		assertEquals(2, graph.setItems(Arrays.asList("x", "y")));
		assertEquals(0, graph.addL(false, "D", "N"));
		assertEquals(1, graph.addR(true, "D", "N", 2));
		graph.set(1, 1, 4.0);
		assertEquals(4.0, graph.get(1, 1));
		// set and get take the series index first: the unset item 0 of series 1 prints as
		// Wfr.EMPTY, the series with no values gives an empty list, and true adds a leading star.
		assertEquals("Item=x,y;ValueLine[D,N]=;*ValueLineEx[D,N,2]=" + Wfr.EMPTY + ",4.0;", graph.getValueString());
	}

	@Test
	void ignoresPositionsOutsideItemsAndSeries() {
		WfrGraph graph = new WfrGraph();
		graph.createHorz();
		assertEquals(Wfr.EMPTY, graph.get(0, 0));
		graph.setItems("a", "b");
		graph.add(false, "S1");
		assertEquals(Wfr.EMPTY, graph.get(0, 0));
		// Item 2 and series 1 do not exist, so both writes are expected to be ignored.
		graph.set(0, 2, 9.0);
		graph.set(1, 0, 9.0);
		graph.set(0, 0, 1.0);
		assertEquals(Wfr.EMPTY, graph.get(1, 0));
		assertEquals(Wfr.EMPTY, graph.get(0, 1));
		assertEquals("Item=a,b;Value[S1]=1.0;", graph.getValueString());
	}
}
