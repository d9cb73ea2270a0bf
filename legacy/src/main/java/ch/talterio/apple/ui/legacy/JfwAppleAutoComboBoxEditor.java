/*
 * Aqua combo box editor whose field is an AutoComboTextField bound to the owning AutoComboBox.
 * setItem shows a DataItem in the owner's display format and any other value through toString.
 */
package ch.talterio.apple.ui.legacy;

import apple.laf.AquaComboBoxEditor;

import ch.talterio.jfw.components.AutoComboBox;
import ch.talterio.jfw.components.AutoComboTextField;
import ch.talterio.jfw.components.ItemFormatter;
import ch.talterio.jfw.data.DataItem;

public class JfwAppleAutoComboBoxEditor extends AquaComboBoxEditor {
	
	private AutoComboBox owner = null;
	
	public JfwAppleAutoComboBoxEditor(AutoComboBox owner) {
		this.owner = owner; 
		this.editor = new AutoComboTextField(owner);
	}

	@Override
	public Object getItem() {
		// Returns the typed text rather than the object passed to setItem, so a DataItem comes
		// back as its formatted string.
		return this.editor.getText();
	}

	@Override
	public void setItem(Object anObject) {
		String aString = null;
		
		if (anObject instanceof DataItem) {
			aString = ItemFormatter.format((DataItem)anObject, owner.getDisplayFormat());
		} else {
			aString = anObject != null ? anObject.toString() : null;
		}
		
		this.editor.setText(aString);
	}
	
	@Override
	public void selectAll () {
		this.editor.selectAll();
	}
}
