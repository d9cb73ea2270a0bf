/*
 * Aqua look for a MenuButton that decides on a left press whether to run the button's action or
 * show its menu, and paints a black drop-down triangle in a 12-pixel zone at the right edge. The
 * listener and paint share the button's MenuButton.Model. A press sets armed and pressed, and the
 * release clears them and hides the popup unless the press set the consumed flag. While a split
 * button's popup is open, paint draws a divider and a pressed arrow face over its right zone.
 */
package ch.talterio.apple.ui.legacy;

import apple.laf.AquaButtonUI;

import ch.talterio.jfw.components.ArrowButton;
import ch.talterio.jfw.components.MenuButton;
import ch.talterio.jfw.components.PartialBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;

/**
 * Aqua UI delegate for menu buttons that paints a drop-down arrow at the right edge.
 */
public class JfwAppleButtonMenuUI extends AquaButtonUI {
	protected class MenuButtonListener extends BasicButtonListener {
		private long lastClickTime = -1;
		/**
		 * Set by a press that opens a split button's menu or is ignored as a repeat click, so the
		 * matching release skips resetting the model and leaves the popup alone.
		 */
		private boolean consumed = false;

		public MenuButtonListener(final AbstractButton b) {
			super(b);
		}

		@Override
		public void mousePressed(final MouseEvent e) {
			if (!SwingUtilities.isLeftMouseButton(e))
				return;
			final MenuButton b = (MenuButton) e.getSource();

			if (!b.contains(e.getX(), e.getY()))
				return;

			final long threshhold = b.getMultiClickThreshhold();

			final long lastTime = lastClickTime;
			// Every press inside the button records its time, ignored ones included, so a rapid
			// series keeps being ignored while each gap stays below the threshold.
			final long curTime = lastClickTime = e.getWhen();

			// ignore repeated clicks within the multi-click threshold
			if (lastTime != -1 && curTime - lastTime < threshhold) {
				consumed = true;
				return;
			}

			final MenuButton.Model model = (MenuButton.Model) b.getModel();
			if (!model.isEnabled())
				return;
			if (!model.isArmed())
				model.setArmed(true);

			// Example: on a 100-pixel split button, a press at x above 88 opens the menu.
			// Elsewhere the action runs if it is enabled, and otherwise the menu opens too.
			if (b.isSplitButton() && b.contains(e.getX(), e.getY()) && e.getX() > b.getWidth() - arrowZoneWidth) {
				consumed = true;
				b.showMenu();
			} else if (b.isSplitButton() && b.getAction().isEnabled()) {
				b.performAction();
				model.setPressed(true);
			} else if (b.isSplitButton()) {
				consumed = true;
				b.showMenu();
			} else {
				b.showMenu();
				model.setPressed(true);
			}

			if (!b.hasFocus() && b.isRequestFocusEnabled())
				b.requestFocus();
		}

		@Override
		public void mouseReleased(final MouseEvent e) {
			if (!SwingUtilities.isLeftMouseButton(e))
				return;
			if (consumed) {
				consumed = false;
				return;
			}

			final AbstractButton b = (AbstractButton) e.getSource();
			final MenuButton.Model model = (MenuButton.Model) b.getModel();
			model.setPopupVisible(false);
			model.setPressed(false);
			model.setArmed(false);
		}
	}

	private static final int arrowWidth = 5;
	private static final int arrowHeight = 3;
	private static final int arrowZoneWidth = 12;

	public static ComponentUI createUI(final JComponent c) {
		return new JfwAppleButtonMenuUI((MenuButton) c);
	}

	private MenuButton button = null;

	private ArrowButton arrowComponent;

    public JfwAppleButtonMenuUI(MenuButton button) {
    	this.button = button;
    }
	
	@Override
	protected BasicButtonListener createButtonListener(final AbstractButton b) {
		return new MenuButtonListener(b);
	}

	protected ArrowButton getArrowComponent() {
		if (arrowComponent == null) {
			arrowComponent = new ArrowButton();
			arrowComponent.getModel().setArmed(true);
			arrowComponent.getModel().setPressed(true);
		}
		return arrowComponent;
	}

	@Override
	public void paint(final Graphics g, final JComponent c) {
		final MenuButton.Model model = (MenuButton.Model) button.getModel();
		// A plain menu button paints as pushed while its popup is open. The flags are set only for
		// this paint and cleared again at its end.
		if (!(button.isSplitButton()) && model.isPopupVisible()) {
			model.setArmed(true);
			model.setPressed(true);
		}
		super.paint(g, c);

		final PartialBorder ab = new PartialBorder(false, true, false, false);

		if (button.isSplitButton() && (model.isRollover() || model.isPopupVisible())) {
			ab.paintBorder(button, g, button.getWidth() - arrowZoneWidth + 1, 0, 0, button.getHeight());
		}
		if (button.isSplitButton() && model.isPopupVisible()) {
			getArrowComponent().setSize(button.getSize());
			g.setClip(button.getWidth() - arrowZoneWidth, 0, button.getWidth(), button.getHeight());
			getArrowComponent().paint(g);
			g.setClip(null);
		}

		final Graphics2D g2 = (Graphics2D) g;
		// Centres the arrow in the zone: on a 100 by 20 button, x is 88 + 3 = 91 and y is 8, and
		// both shift by the text offset when the button is shown pressed.
		int x = button.getWidth() - arrowZoneWidth + (arrowZoneWidth - arrowWidth) / 2;
		int y = (button.getHeight() - arrowHeight) / 2;
		if ((button.isSplitButton() && model.isPopupVisible()) || model.isPressed()) {
			x += defaultTextShiftOffset;
			y += defaultTextShiftOffset;
		}

		final int xs[] = new int[] { x, x + arrowWidth, x + arrowWidth / 2 };
		final int ys[] = new int[] { y, y, y + arrowHeight };
		final Polygon p = new Polygon(xs, ys, 3);
		g2.setColor(Color.black);
		g2.fill(p);

		if (!(button.isSplitButton()) && model.isPopupVisible()) {
			model.setArmed(false);
			model.setPressed(false);
		}
	}
}
