/*
 * Checks that WfrBarcode turns its create and set calls into the expected property and value
 * strings, including fallbacks for arrangements and modes a barcode does not keep.
 */
package wfr2016;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WfrBarcodeTest {
	@Test
	void buildsBarcodeProperties() {
		WfrBarcode barcode = new WfrBarcode();
		barcode.createCODE39();
		barcode.setValue("old");
		// A create call after setValue is expected to reset the value to an empty string.
		barcode.createQR();
		assertEquals("", barcode.getValueString());
		barcode.setAngle(Wfr.Angle.ANGLE_90);
		barcode.setArrangeH(Wfr.ArrangeH.LEFT, Wfr.ArrangeV.BOTTOM);
		barcode.setArrangeMode(Wfr.ArrangeMode.RESIZE);
		barcode.setValue("12345");
		assertEquals("BarcodeOption;BarcodeType=QR;BarcodeAngle=90;Arrange=Left,Bottom;ArrangeMode=Resize",
				barcode.getPropertyString());
		assertEquals("12345", barcode.getValueString());
	}

	@Test
	void unsupportedArrangementsFallBack() {
		WfrBarcode barcode = new WfrBarcode();
		barcode.createEAN13();
		// EQUALIZE1, EQUALIZE2, LEFTTORIGHT and EXTENSION are each expected to fall back to Center
		// or Normal, and each setter adds its own key, so Arrange, ArrangeH and ArrangeV all
		// appear.
		barcode.setArrangeH(Wfr.ArrangeH.EQUALIZE1, Wfr.ArrangeV.EQUALIZE2);
		barcode.setArrangeH(Wfr.ArrangeH.LEFTTORIGHT);
		barcode.setArrangeV(Wfr.ArrangeV.EQUALIZE1);
		barcode.setArrangeMode(Wfr.ArrangeMode.EXTENSION);
		assertEquals("BarcodeOption;BarcodeType=EAN13;Arrange=Center,Center;ArrangeH=Center;ArrangeV=Center;ArrangeMode=Normal",
				barcode.getPropertyString());
	}
}
