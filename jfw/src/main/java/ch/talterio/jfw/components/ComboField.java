package ch.talterio.jfw.components;

import javax.swing.JComboBox;

// Combo box with its own popup width (-1 for the box's width) and a flag for releases in the popup list.
public class ComboField extends JComboBox<Object> {

    private int popupWidth = -1;
    private boolean popupReleasing;

    public ComboField(Object[] items) {
        super(items);
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    public void setPopupWidth(int popupWidth) {
        this.popupWidth = popupWidth;
    }

    public boolean isPopupReleasing() {
        return popupReleasing;
    }

    public void setPopupReleasing(boolean popupReleasing) {
        this.popupReleasing = popupReleasing;
    }
}
