package apple.laf;

// Stands in for the Aqua button UI that only macOS's Java has.
public class AquaButtonUI extends javax.swing.plaf.basic.BasicButtonUI {
}
