/*
 * Shows and reads a date as text in the default date format. A null date shows as an empty field,
 * and text that doesn't parse reads back as null.
 */
package ch.talterio.jfw.components;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JTextField;

// Text field for a date in the default date format.
public class DateField extends JTextField {

    public void setDate(Date date) {
        setText(date == null ? "" : DateFormat.getDateInstance().format(date));
    }

    public Date getDate() {
        try {
            return DateFormat.getDateInstance().parse(getText());
        } catch (ParseException e) {
            return null;
        }
    }
}
