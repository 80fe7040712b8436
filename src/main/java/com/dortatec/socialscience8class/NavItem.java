package com.dortatec.socialscience8class;

/**
 * One entry of the navigation drawer: a SECTION heading, or an ITEM or EXTRA that opens its
 * fragment class with its data string.
 */
public class NavItem {
    /**
     * SECTION entries are disabled headings; ITEM and EXTRA entries must carry a fragment class
     * that can be instantiated by name.
     */
    public static final int SECTION = 0;
    public static final int ITEM = 1;
    public static final int EXTRA = 2;

    private final String text;
    private final int icon;
    private final int type;
    private final Class fragment;
    private final String data;

    /**
     * A heading: no icon, fragment or data.
     */
    public NavItem(String text, int type) {
        this(text, 0, type, null, null);
    }

    public NavItem(String text, int icon, int type, Class fragment, String data) {
        this.text = text;
        this.icon = icon;
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public Class getFragment() {
        return fragment;
    }

    public String getData() {
        return data;
    }

    // Lists show an entry by its text.
    @Override
    public String toString() {
        return text;
    }
}
