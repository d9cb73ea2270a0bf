package apple.laf;

// Stands in for the Aqua combo box editor that only macOS's Java has.
public class AquaComboBoxEditor extends javax.swing.plaf.basic.BasicComboBoxEditor {
}
