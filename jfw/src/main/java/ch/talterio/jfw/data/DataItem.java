package ch.talterio.jfw.data;

import java.util.LinkedHashMap;

// A record of values by field name.
public class DataItem extends LinkedHashMap<String, Object> {
}
