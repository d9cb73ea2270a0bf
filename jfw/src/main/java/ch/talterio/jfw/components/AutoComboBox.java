package ch.talterio.jfw.components;

import javax.swing.JComboBox;

// Editable combo box whose DataItems are shown in a display format.
public class AutoComboBox extends JComboBox<Object> {

    private final String displayFormat;

    public AutoComboBox(Object[] items, String displayFormat) {
        super(items);
        this.displayFormat = displayFormat;
        setEditable(true);
    }

    public String getDisplayFormat() {
        return displayFormat;
    }
}
