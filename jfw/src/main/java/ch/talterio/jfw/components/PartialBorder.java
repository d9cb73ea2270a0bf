/*
 * Paints a one-pixel gray line along each chosen side. AbstractBorder's default insets are zero,
 * so these lines are drawn over the edge of the component's area.
 */
package ch.talterio.jfw.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.AbstractBorder;

// A one-pixel gray line on each chosen side.
public class PartialBorder extends AbstractBorder {

    private final boolean top, left, bottom, right;

    public PartialBorder(boolean top, boolean left, boolean bottom, boolean right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        g.setColor(Color.gray);
        // The -1 keeps lines inside the area: for x 0 and width 100, the right line is at column
        // 99.
        if (top)
            g.drawLine(x, y, x + width - 1, y);
        if (left)
            g.drawLine(x, y, x, y + height - 1);
        if (bottom)
            g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        if (right)
            g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
    }
}
