package com.zenvotor.xceednext.dashboard.holder;

/**
 * Holds the plain tree item (an icon string id and a text) used by the sample folder rows.
 */
public class IconTreeItemHolder {

    /**
     * SelectableHeaderHolder shows only text; it does not read icon.
     */
    public static class IconTreeItem {
        public int icon;
        public String text;

        public IconTreeItem(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
