/*
 * Completes typed text to the first item of its combo box whose display text begins with it. A
 * DataItem is shown through the box's display format and any other item through String.valueOf.
 * The completed tail is left selected, so the next keystroke replaces it.
 */
package ch.talterio.jfw.components;

import ch.talterio.jfw.data.DataItem;

import javax.swing.JTextField;

// Completes typed text to the first item of the owner that it begins.
public class AutoComboTextField extends JTextField {

    private final AutoComboBox owner;

    public AutoComboTextField(AutoComboBox owner) {
        this.owner = owner;
    }

    @Override
    public void replaceSelection(String content) {
        super.replaceSelection(content);
        String typed = getText();
        // Empty text skips the search, and text that begins no item stays as typed.
        for (int i = 0; !typed.isEmpty() && i < owner.getItemCount(); i++) {
            Object item = owner.getItemAt(i);
            String text = item instanceof DataItem ? ItemFormatter.format((DataItem) item, owner.getDisplayFormat())
                    : String.valueOf(item);
            if (text.startsWith(typed)) {
                setText(text);
                // For typed "Be" and the item "Bern (BE)", this selects from 2 to 9, which is "rn
                // (BE)".
                select(typed.length(), text.length());
                return;
            }
        }
    }
}
