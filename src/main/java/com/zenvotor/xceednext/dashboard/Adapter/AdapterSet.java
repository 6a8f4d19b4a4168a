/*
 * Holds one selectable row for the multi-select adapters. The constructor fills only id, name and
 * category, and each adapter reads its own id and name pair, such as BuildingID and BuildingName,
 * which the setters fill in afterwards. BuildingAdapter's checkbox listener writes the tick into
 * selected, and getView reads selected and shown back on every rebind, so these objects carry the
 * picker's state while rows scroll.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

/**
 * One row of a multi-select picker list: GlobalString's id and name fields for the picker
 * categories, plus the row's tick state.
 */
public class AdapterSet {
    public String id = "";
    public String name = "";
    public String category = "";
    /**
     * Each of these ids and names stays empty until its setter runs, so an adapter keyed on an
     * unset pair shows blank text for that row.
     */
    public String ContractID = "";
    public String ContractName = "";
    public String LocalityGroupIDPK = "";
    public String GroupName = "";
    public String LocalityID = "";
    public String LocalityName = "";
    public String BuildingID = "";
    public String BuildingName = "";
    public String DivisionID = "";
    public String DivisionName = "";
    public String DisciplineID = "";
    public String DisciplineName = "";
    /**
     * Package-private: the adapter's checkbox listener writes it through setSelected, and the row
     * reads it back each time it is bound, so a tick survives the row scrolling out of view.
     */
    boolean selected = false;
    /** Set once the row has been shown: only then does a saved list of ids tick it. */
    boolean shown = false;

    /**
     * Leaves every category-specific id and name empty; call the matching setters before handing
     * the row to an adapter.
     */
    public AdapterSet(String id, String name, String category) {
        this.id = id;
        this.name = name;
        this.category = category;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLocalityGroupIDPK() {
        return LocalityGroupIDPK;
    }

    public void setLocalityGroupIDPK(String localityGroupIDPK) {
        LocalityGroupIDPK = localityGroupIDPK;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getLocalityID() {
        return LocalityID;
    }

    public void setLocalityID(String localityID) {
        LocalityID = localityID;
    }

    public void setLocalityName(String localityName) {
        LocalityName = localityName;
    }

    public String getBuildingID() {
        return BuildingID;
    }

    public void setBuildingID(String buildingID) {
        BuildingID = buildingID;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    public String getDisciplineID() {
        return DisciplineID;
    }

    public void setDisciplineID(String disciplineID) {
        DisciplineID = disciplineID;
    }

    public void setDisciplineName(String disciplineName) {
        DisciplineName = disciplineName;
    }
}
