package ch.talterio.jfw.components;

import javax.swing.JButton;

// The button whose pressed look a menu button paints behind its arrow.
public class ArrowButton extends JButton {
}
