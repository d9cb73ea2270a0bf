/*
 * Aqua combo box editor backed by a DateField, so items pass in and out as Date values. setItem
 * casts, so any other non-null item throws ClassCastException.
 */
package ch.talterio.apple.ui.legacy;

import apple.laf.AquaComboBoxEditor;

import ch.talterio.jfw.components.DateField;

import java.util.Date;

public class JfwAppleDateChooserEditor extends AquaComboBoxEditor {
	public JfwAppleDateChooserEditor() {
		this.editor = new DateField();
	}

	@Override
	public void setItem(Object anObject) {
		((DateField)this.editor).setDate((Date)anObject);
	}

	@Override
	public Object getItem() {
		return ((DateField)this.editor).getDate();
	}
}
