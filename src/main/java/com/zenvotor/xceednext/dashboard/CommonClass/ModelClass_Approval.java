/*
 * Holds one row of an approval hierarchy: hierarchy IDs, user ID, user name, and whether the row
 * is currently selected. Every value is kept as a String. The fields without a modifier are
 * package-private, so other classes in CommonClass can read them directly without the getters.
 */
package com.zenvotor.xceednext.dashboard.CommonClass;

public class ModelClass_Approval {
    String HierarchyDetailsID;
    String userName;
    String UserID;
    String HierarchyID;
    String hierarchySubDetailsIDPK;
    /**
     * Starts as false, so a new row is unselected until setSelected(true) is called.
     */
    private boolean isSelected=false;

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }



    public String getHierarchySubDetailsIDPK() {
        return hierarchySubDetailsIDPK;
    }
    public void setHierarchySubDetailsIDPK(String hierarchySubDetailsIDPK) {
        this.hierarchySubDetailsIDPK = hierarchySubDetailsIDPK;
    }


    public String getUserID() {
        return UserID;
    }
    public void setUserID(String ID) {
        UserID = ID;
    }

    public String getHierarchyID() {
        return HierarchyID;
    }
    public void setHierarchyID(String ID) {
        HierarchyID = ID;
    }

    public String getHierarchyDetailsID() {
        return HierarchyDetailsID;
    }
    public void setHierarchyDetailsID(String ID) {
        HierarchyDetailsID = ID;
    }


    public String getUserName() {
        return userName;
    }
    public void setUserName(String ID) {
        userName = ID;
    }
}
