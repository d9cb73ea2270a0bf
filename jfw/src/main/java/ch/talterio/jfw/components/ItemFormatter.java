package ch.talterio.jfw.components;

import ch.talterio.jfw.data.DataItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Fills each {field} of a format with the item's value; a field the item lacks stays as written.
public class ItemFormatter {

    private static final Pattern FIELD = Pattern.compile("\\{([^{}]*)}");

    public static String format(DataItem item, String format) {
        return FIELD.matcher(format).replaceAll(m -> Matcher.quoteReplacement(
                item.containsKey(m.group(1)) ? String.valueOf(item.get(m.group(1))) : m.group()));
    }
}
