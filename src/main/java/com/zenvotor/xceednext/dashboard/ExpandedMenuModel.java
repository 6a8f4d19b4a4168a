package com.zenvotor.xceednext.dashboard;

/**
 * One header of the complaint screen's drawer menu (RegisterComplaintAct_backup); the name is
 * what the header row shows.
 */
public class ExpandedMenuModel {

    /**
     * Used as a map key by identity, since equals and hashCode are not overridden.
     */
    String iconName = "";

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
