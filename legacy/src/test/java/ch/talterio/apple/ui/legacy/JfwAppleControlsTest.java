/*
 * Drives the legacy Aqua editors, the popup UI and the menu button UI on jfw components, checking
 * text, selection, bounds, event flags and painted pixels. seen collects what listeners and
 * actions receive. The menu and frame are shared by the menu button tests, and the frame is
 * disposed after each test.
 */
package ch.talterio.apple.ui.legacy;

import static java.awt.event.MouseEvent.*;
import static javax.swing.SwingUtilities.invokeAndWait;
import static org.junit.jupiter.api.Assertions.*;

import ch.talterio.jfw.components.*;
import ch.talterio.jfw.data.DataItem;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.List;

import javax.swing.*;

import org.junit.jupiter.api.*;

class JfwAppleControlsTest {
	private final List<Object> seen = new ArrayList<>();
	private final JPopupMenu menu = new JPopupMenu();
	private final JFrame frame = new JFrame();

	@AfterEach
	void close() {
		frame.dispose();
	}

	private static DataItem item(String name, String code) {
		DataItem item = new DataItem();
		item.put("name", name);
		item.put("code", code);
		return item;
	}

	@Test
	void autoComboEditorShowsAndCompletesItems() {
		AutoComboBox box = new AutoComboBox(new Object[] { item("Bern", "BE"), item("Basel", "BS") }, "{name} ({code})");
		JfwAppleAutoComboBoxEditor editor = new JfwAppleAutoComboBoxEditor(box);
		box.setEditor(editor);
		JTextField field = (JTextField) editor.getEditorComponent();
		editor.setItem(box.getItemAt(1));
		assertEquals("Basel (BS)", field.getText());
		// An item that is not a DataItem is shown as String.valueOf, so 42 is read back as the
		// text "42".
		editor.setItem(42);
		assertEquals("42", editor.getItem());
		field.setText("");
		// Each call acts as one keystroke. "B" completes to "Bern (BE)" with "ern (BE)" selected,
		// so "e" replaces that selection with "Be", which completes again.
		field.replaceSelection("B");
		field.replaceSelection("e");
		assertEquals("Bern (BE)", field.getText());
		assertEquals("rn (BE)", field.getSelectedText());
		field.setText("");
		// "Zug" begins neither item, so the field keeps it unchanged.
		field.replaceSelection("Zug");
		assertEquals("Zug", field.getText());
	}

	@Test
	void dateEditorKeepsDaysAndRejectsOtherText() throws Exception {
		JfwAppleDateChooserEditor editor = new JfwAppleDateChooserEditor();
		JTextField field = (JTextField) editor.getEditorComponent();
		// The day parses to midnight, which the date format writes and reads back as an equal
		// Date.
		Date day = new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-17");
		editor.setItem(day);
		assertEquals(day, editor.getItem());
		field.setText("no date");
		assertNull(editor.getItem());
		editor.setItem(null);
		assertEquals("", field.getText());
	}

	@Test
	void comboFieldPopupPlacesItselfAndFlagsReleases() {
		ComboField field = new ComboField(new Object[] { "one", "two", "three" });
		JfwAppleComboFieldPopupUI popup = new JfwAppleComboFieldPopupUI(field);
		// With the popup width at -1, the box's width of 80 is used, and y comes back one pixel
		// above the 20 asked for.
		Rectangle bounds = popup.computePopupBounds(0, 20, 80, 50);
		assertEquals(19, bounds.y);
		assertEquals(80, bounds.width);
		field.setPopupWidth(160);
		assertEquals(160, popup.computePopupBounds(0, 20, 80, 50).width);
		field.addActionListener(e -> seen.add(field.isPopupReleasing()));
		JList<Object> list = popup.getList();
		list.setSelectedIndex(2);
		// Releasing the mouse on the list selects "three". The action listener sees
		// isPopupReleasing true during the action, and it is false afterwards.
		list.dispatchEvent(new MouseEvent(list, MOUSE_RELEASED, 0, 0, 5, 40, 1, false, BUTTON1));
		assertEquals("three", field.getSelectedItem());
		assertEquals(List.of(true), seen);
		assertFalse(field.isPopupReleasing());
	}

	/**
	 * Each call adds another item to the shared menu, and the button's bounds are exact because of
	 * the null layout.
	 */
	private MenuButton show(Action action) throws Exception {
		menu.add("Item");
		MenuButton button = new MenuButton("Menu", action, menu);
		invokeAndWait(() -> {
			button.setUI(new JfwAppleButtonMenuUI(button));
			frame.setLayout(null);
			button.setBounds(0, 0, 100, 20);
			frame.add(button);
			frame.setSize(200, 100);
			frame.setVisible(true);
		});
		return button;
	}

	private void mouse(MenuButton button, int id, int x, long when) throws Exception {
		invokeAndWait(() -> button.dispatchEvent(
				new MouseEvent(button, id, when, InputEvent.BUTTON1_DOWN_MASK, x, 10, 1, false, BUTTON1)));
	}

	@Test
	void splitButtonRunsItsActionOrOpensItsMenu() throws Exception {
		Action action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				seen.add(e.getSource());
			}
		};
		MenuButton button = show(action);
		MenuButton.Model model = (MenuButton.Model) button.getModel();
		// A press and release at x 20 lie on the main part of the button, so the action runs with
		// the button as source and the menu stays closed.
		mouse(button, MOUSE_PRESSED, 20, 1);
		mouse(button, MOUSE_RELEASED, 20, 2);
		assertEquals(List.of(button), seen);
		assertFalse(menu.isVisible());
		// x 95 lies on the arrow part at the right edge, so the press opens the menu and sets the
		// model's popup flag.
		mouse(button, MOUSE_PRESSED, 95, 3);
		assertTrue(menu.isVisible() && model.isPopupVisible());
		invokeAndWait(() -> menu.setVisible(false));
		assertFalse(model.isPopupVisible());
		// With the action disabled, a press on the main part opens the menu instead, and the
		// action does not run.
		action.setEnabled(false);
		mouse(button, MOUSE_PRESSED, 20, 4);
		assertTrue(menu.isVisible());
		assertEquals(1, seen.size());
	}

	@Test
	void plainButtonOpensItsMenuOnceAndPaintsTheArrow() throws Exception {
		MenuButton button = show(null);
		// The presses come at 1000 and 1100, which is 100 ms apart and inside the 500 ms
		// threshold, so the second press is ignored.
		button.setMultiClickThreshhold(500);
		mouse(button, MOUSE_PRESSED, 20, 1000);
		assertTrue(menu.isVisible());
		invokeAndWait(() -> menu.setVisible(false));
		mouse(button, MOUSE_PRESSED, 20, 1100);
		assertFalse(menu.isVisible());
		BufferedImage image = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
		invokeAndWait(() -> button.paint(image.getGraphics()));
		// Pixel (93, 9) is black where the arrow is drawn, while (80, 9), left of it, is not.
		assertEquals(Color.black.getRGB(), image.getRGB(93, 9));
		assertNotEquals(Color.black.getRGB(), image.getRGB(80, 9));
	}
}
