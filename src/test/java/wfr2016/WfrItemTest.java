/*
 * Checks the property string WfrItem builds from its setters, with separate properties joined by
 * semicolons.
 */
package wfr2016;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class WfrItemTest {
	@Test
	void joinsPropertiesWithSemicolon() {
		WfrItem item = new WfrItem();
		item.setFont("Arial", 10, Color.RED);
		item.setLine(Wfr.LineType.DASH, 2, new Color(0x12, 0x34, 0x56));
		item.setTextOption(EnumSet.of(Wfr.TextOption.SENTENCE, Wfr.TextOption.PUN));
		item.setTextFormat("it's \"x\"");
		item.setProperty("");
		// Single and double quotes in TextFormat are both doubled, colors print as lowercase hex,
		// and the empty setProperty adds nothing.
		assertEquals("Font='Arial',10,#ff0000;Line=Dash,2,#123456;TextOption=Sentence,Pun,;TextFormat='it''s \"\"x\"\"'",
				item.getPropertyString());
		item.clear();
		assertEquals("", item.getPropertyString());
	}

	@Test
	void writesOneMarginWhenAllAreEqual() {
		WfrItem item = new WfrItem();
		item.setTextMargin(5, 5, 5, 5);
		item.setTextMargin(1, 2, 3, 4);
		// Four equal margins give the short TextMarginAll form; each call adds its own entry.
		assertEquals("TextMarginAll=5;TextMargin=1,2,3,4", item.getPropertyString());
	}
}
