package ch.talterio.apple.ui.legacy;

import ch.talterio.jfw.components.ComboField;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Combo popup without border that is placed one pixel higher and uses the popup width of the
 * combo field if one is set. While the list handles a mouse release, the combo field is flagged.
 */
public class JfwAppleComboFieldPopupUI extends BasicComboPopup {
	private MouseListener listAdapter = null;
	private MouseListener defaultListListener = null;

	public JfwAppleComboFieldPopupUI(JComboBox comboBox) {
		super(comboBox);

		// The wrapping adapter reads this field only when events arrive, so it must be set before
		// the list gets mouse events.
		defaultListListener = super.createListMouseListener();
		setBorder(null);
	}

	@Override
	protected MouseListener createListMouseListener() {
		if (listAdapter == null) {
			listAdapter = new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent anEvent) {
					defaultListListener.mouseClicked(anEvent);
				}

				@Override
				public void mousePressed(MouseEvent anEvent) {
					defaultListListener.mousePressed(anEvent);
				}

				// The flag is true only while the default release handling runs.
				@Override
				public void mouseReleased(MouseEvent anEvent) {
					((ComboField) comboBox).setPopupReleasing(true);
					defaultListListener.mouseReleased(anEvent);
					((ComboField) comboBox).setPopupReleasing(false);
				}
			};
		}

		return listAdapter;
	}

	@Override
	protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
		if (comboBox instanceof ComboField) {
			ComboField pBox = (ComboField) comboBox;
			// A negative popup width keeps the width passed in.
			if (pBox.getPopupWidth() >= 0) {
				pw = pBox.getPopupWidth();
			}
		}

		// Shifts the popup up by one pixel.
		return super.computePopupBounds(px, py - 1, pw, ph);
	}
}
