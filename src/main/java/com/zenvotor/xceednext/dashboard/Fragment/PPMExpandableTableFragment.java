/*
 * Builds a five-level expandable tree of PPM counts (contract, location, building, division and
 * discipline) from the local database when the fragment's view is created. onCreateView opens a
 * DBAdapter and loads the contract rows. It then walks the rows depth-first: for each node it
 * queries that node's children, filtered by the IDs of every ancestor, turns each row into a model
 * object and adds a TreeNode with a level-specific view holder. Each level keeps its own list
 * field, cleared and refilled per parent, and the database stays open until the whole walk ends.
 * The tree view's expansion state is saved and restored through the instance-state bundle.
 */
package com.zenvotor.xceednext.dashboard.Fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.holder.MyPPMBuildingHolder;
import com.zenvotor.xceednext.dashboard.holder.MyPPMContractHolder;
import com.zenvotor.xceednext.dashboard.holder.MyPPMDisciplineHolder;
import com.zenvotor.xceednext.dashboard.holder.MyPPMDivisionHolder;
import com.zenvotor.xceednext.dashboard.holder.MyPPMLocationHolder;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;

/**
 * All loading and tree construction run synchronously inside onCreateView, one database query per
 * node above the discipline level plus one for the contracts, so a large hierarchy costs that many
 * queries before the view is returned.
 */
public class PPMExpandableTableFragment extends Fragment {
    /**
     * Assigned only in doCreateContractTableTreeView, and kept as a field so onSaveInstanceState
     * can read the current expansion state from it.
     */
    private AndroidTreeView tView;

    //DATABASE OBJECT
    DBAdapter database;
    /**
     * Filled once per view creation and walked by doCreateContractTableTreeView. Nested levels
     * never touch this list, so it stays unchanged while its for-each loop runs.
     */
    ArrayList<PPMExpandableTable_ContractDataModel> ppmExpandableTable_contractDataModelArrayList = new ArrayList<PPMExpandableTable_ContractDataModel>();
    /**
     * Cleared and refilled once per contract, from inside the contract loop. Each list is modified
     * only by the level directly above it, so no list changes while its own for-each loop is
     * walking it.
     */
    ArrayList<PPMExpandableTable_LocationDataModel> ppmExpandableTable_LocationDataModelArrayList = new ArrayList<PPMExpandableTable_LocationDataModel>();
    /**
     * Cleared and refilled once per location, while the location list is being iterated one level
     * up.
     */
    ArrayList<PPMExpandableTable_BuildingDataModel> ppmExpandableTable_BuildingDataModelArrayList = new ArrayList<PPMExpandableTable_BuildingDataModel>();
    /**
     * Cleared and refilled once per building, during the building loop.
     */
    ArrayList<PPMExpandableTable_DivisionDataModel> ppmExpandableTable_DivisionDataModelArrayList = new ArrayList<PPMExpandableTable_DivisionDataModel>();
    /**
     * Cleared and refilled once per division. Disciplines are the leaf level, so nothing below
     * reads or writes this list.
     */
    ArrayList<PPMExpandableTable_DisciplineDataModel> ppmExpandableTable_DisciplineDataModelArrayList = new ArrayList<PPMExpandableTable_DisciplineDataModel>();

    /**
     * The order inside is fixed: connect (which also loads contracts), build the whole tree, then
     * close. Every nested level queries the database during the build.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's own root layout_* attributes are not resolved
        // against the container passed in.
        View view = inflater.inflate(R.layout.layout_ppmexpandabletable, null, false);
        // The tree view is added to this ViewGroup. If the layout has no view with this id, the
        // later addView call fails with a NullPointerException.
        ViewGroup containerView = (ViewGroup) view.findViewById(R.id.container);

        // Must run first: it opens the adapter and fills the contract list that the tree build
        // iterates.
        doConnectDb();
        doCreateContractTableTreeView(containerView, savedInstanceState);
        // Closed only after the complete tree exists. Closing any earlier would leave the
        // location, building, division and discipline queries without an open database.
        database.close();

        // Returned with the tree already populated and, when state was saved, already restored.
        return view;

    }

    /**
     * Stores the tree's serialized expansion state under "tState", the same key
     * doCreateContractTableTreeView reads back when the view is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tState", tView.getSaveState());
    }


    //==========CONNECT DATABASE===================================================
    public void doConnectDb() {
        // A new adapter is created on every call, and opening it here is the precondition for
        // every query made during the tree build.
        database = new DBAdapter(getActivity());
        database.open();//open database

        // Loaded here, while the adapter is open, so the contract list is ready before
        // onCreateView builds the tree.
        doGetContractRecords_and_BindinArrayList();
    }

    /**
     * Replaces the contract list with one model per row of the contract query. An empty result
     * leaves the list empty, and the tree root then gets no children.
     */
    public void doGetContractRecords_and_BindinArrayList() {
        float percentage;

        Cursor cursor = database.getAllContract_for_PPMExpandableTable();
        // Cleared so that a repeated call does not append a second copy of the contracts.
        ppmExpandableTable_contractDataModelArrayList.clear();

        // moveToFirst returns false on an empty cursor, which skips the loop. The do-while reads
        // the first row before moveToNext advances.
        if (cursor.moveToFirst()) {
            do {
                // Completed and Total are parsed with Integer.parseInt, so a null or non-numeric
                // value throws NumberFormatException. The division is done in float, and a Total of
                // 0 gives 0.
                percentage = givePercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Completed"))), Integer.parseInt(cursor.getString(cursor.getColumnIndex("Total"))));
                // Counts are kept as the cursor's strings. Acheived is the formatted float, for
                // example Completed "3" and Total "4" give 75.0 and the string "75.0".
                ppmExpandableTable_contractDataModelArrayList.add(
                        new PPMExpandableTable_ContractDataModel(cursor.getString(cursor.getColumnIndex("ContractID")),
                                cursor.getString(cursor.getColumnIndex("ContractName")),
                                cursor.getString(cursor.getColumnIndex("Total")),
                                cursor.getString(cursor.getColumnIndex("Completed")),
                                cursor.getString(cursor.getColumnIndex("Pending")),
                                cursor.getString(cursor.getColumnIndex("WD")),
                                cursor.getString(cursor.getColumnIndex("AW")),
                                cursor.getString(cursor.getColumnIndex("RJ")),
                                cursor.getString(cursor.getColumnIndex("RSD")),
                                cursor.getString(cursor.getColumnIndex("DEF")),
                                String.valueOf(percentage)));
            } while (cursor.moveToNext());
        }
        // Closed after the last row is copied. The models hold plain strings, so nothing reads the
        // cursor afterwards.
        cursor.close();
    }
    //======================================================

    //=============CONTRACT=========================================================
    public void doCreateContractTableTreeView(ViewGroup containerView, Bundle savedInstanceState) {
        // The root itself carries no data here; each contract becomes one of its direct children.
        TreeNode root = TreeNode.root();
        // Counts positions only to tell the first contract from the rest.
        int i = 0;

        for (PPMExpandableTable_ContractDataModel item : ppmExpandableTable_contractDataModelArrayList) {
            // Only the first contract gets "With Header". With three contracts, the first is
            // marked with header and the other two without, and the same first-only rule repeats
            // at every level below, per parent.
            if (i == 0) {
                addContractChildinTreeRoot(root, item, "With Header");
            } else {
                addContractChildinTreeRoot(root, item, "With No Header");
            }

            i++;
        }

        //TREEVIEW SETTING
        tView = new AndroidTreeView(getActivity(), root);
        // Turns on the library's default animation when nodes expand or collapse.
        tView.setDefaultAnimation(true);
        // Attached before any state is restored, so restoreState acts on a tree that already has
        // all its nodes.
        containerView.addView(tView.getView());

        // On first creation the bundle is null and every node keeps its default state. After a
        // recreation, the string saved in onSaveInstanceState is applied.
        if (savedInstanceState != null) {
            String state = savedInstanceState.getString("tState");
            // A missing key gives null, which isEmpty also treats as empty, so neither null nor ""
            // reaches restoreState.
            if (!TextUtils.isEmpty(state)) {
                tView.restoreState(state);
            }
        }
    }

    /**
     * Adds one contract node under the root, then immediately fills it with its locations, which
     * makes the build depth-first: a contract's whole subtree is finished before the next contract
     * is added.
     */
    public void addContractChildinTreeRoot(TreeNode treeNode, PPMExpandableTable_ContractDataModel item, String withHeader) {
        String value;
        // The flag is normalized: any casing of "With Header" becomes the canonical "With Header",
        // and any other string becomes "With No Header". A null flag throws NullPointerException,
        // though the callers here pass only literals.
        if (withHeader.equalsIgnoreCase("With Header")) {
            value = "With Header";
        } else {
            value = "With No Header";
        }

        // The node's value carries the display strings and the R.string.ic_folder resource id.
        // Each node gets its own holder instance built from the current activity.
        TreeNode child = new TreeNode(new MyPPMContractHolder.IconTreeContractItem(value, R.string.ic_folder,
                item.ContractName, item.Total, item.Completed, item.Pending, item.WD, item.AW, item.RJ,
                item.RSD, item.DEF, item.Acheived))
                .setViewHolder(new MyPPMContractHolder(getActivity()));

        //add child in TreeNode
        treeNode.addChild(child);

        //Fill contract child with its locations===============
        doFillContractChild(child, item.ContractID);
        //================================================
    }

    /**
     * Load must come before build, because the build step iterates the location list the load has
     * just replaced for this contract.
     */
    public void doFillContractChild(TreeNode treeNode, String contractID) {
        // Replaces the shared location list with this contract's locations.
        doGetLocationRecords_and_BindinArrayList(contractID);
        // contractID is passed on so the deeper queries can filter by the full ancestor path.
        doCreateLocationChildTableTreeView(treeNode, contractID);
    }

    //====================================================
    //==========LOCATION===================================================
    public void doGetLocationRecords_and_BindinArrayList(String ContractID) {
        // Holds the computed percentage for the current row only, and is overwritten on each loop
        // pass.
        float percentage;

        // The query is filtered by ContractID alone, the only ancestor at this level.
        Cursor cursor = database.getAllLocation_for_PPMExpandableTable(ContractID);
        // Without this clear, the locations of earlier contracts would stay in the list and be
        // added again under every later contract.
        ppmExpandableTable_LocationDataModelArrayList.clear();

        if (cursor.moveToFirst()) {
            do {
                // Total of 0 gives 0 here, as givePercentage checks it before the float division.
                percentage = givePercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Completed"))), Integer.parseInt(cursor.getString(cursor.getColumnIndex("Total"))));
                // The LocalityID and LocalityName columns are stored in the model's LocationID and
                // LocationName.
                ppmExpandableTable_LocationDataModelArrayList.add(
                        new PPMExpandableTable_LocationDataModel(cursor.getString(cursor.getColumnIndex("LocalityID")),
                                cursor.getString(cursor.getColumnIndex("LocalityName")),
                                cursor.getString(cursor.getColumnIndex("Total")),
                                cursor.getString(cursor.getColumnIndex("Completed")),
                                cursor.getString(cursor.getColumnIndex("Pending")),
                                cursor.getString(cursor.getColumnIndex("WD")),
                                cursor.getString(cursor.getColumnIndex("AW")),
                                cursor.getString(cursor.getColumnIndex("RJ")),
                                cursor.getString(cursor.getColumnIndex("RSD")),
                                cursor.getString(cursor.getColumnIndex("DEF")),
                                String.valueOf(percentage)));
            } while (cursor.moveToNext());
        }

        // Closed before doCreateLocationChildTableTreeView walks the list, which only needs the
        // copied models.
        cursor.close();
    }

    /**
     * Walks the locations just loaded for one contract and adds each under that contract's node.
     * contractID is carried along for the building queries.
     */
    public void doCreateLocationChildTableTreeView(TreeNode parentTreeNode, String contractID) {
        int i = 0;

        for (PPMExpandableTable_LocationDataModel item : ppmExpandableTable_LocationDataModelArrayList) {
            // The first location under each contract gets the header flag, so the header resets
            // for every parent rather than appearing once per level.
            if (i == 0) {
                addLocationChildinContractRoot(parentTreeNode, item, contractID, "With Header");
            } else {
                addLocationChildinContractRoot(parentTreeNode, item, contractID, "With No Header");
            }
            i++;
        }

    }

    /**
     * Same pattern as the contract level: normalize the flag, create the node, attach it, then
     * recurse into buildings using the contract ID and this location's ID.
     */
    public void addLocationChildinContractRoot(TreeNode treeNode, PPMExpandableTable_LocationDataModel item, String contractID, String withHeader) {
        String value;
        if (withHeader.equalsIgnoreCase("With Header")) {
            value = "With Header";
        } else {
            value = "With No Header";
        }

        // LocationName comes from the LocalityName column, and Acheived is the percentage string
        // computed at load time.
        TreeNode child = new TreeNode(new MyPPMLocationHolder.IconTreePPMLocationItem(value, R.string.ic_folder,
                item.LocationName, item.Total, item.Completed, item.Pending, item.WD, item.AW, item.RJ,
                item.RSD, item.DEF, item.Acheived))
                .setViewHolder(new MyPPMLocationHolder(getActivity()));

        //add child in TreeNode
        treeNode.addChild(child);

        //Fill location child with its buildings===============
        doFillLocationChild(child, contractID, item.LocationID);
        //================================================
    }

    /**
     * Loads, then builds. The building list is refilled here for each location, while the location
     * list above is still being iterated.
     */
    public void doFillLocationChild(TreeNode treeNode, String contractID, String locationID) {
        doGetBuildingRecords_and_BindinArrayList(contractID, locationID);
        doCreateBuildingChildTableTreeView(treeNode, contractID, locationID);
    }

    //=======================================================
    //==========BULDING===================================================
    public void doGetBuildingRecords_and_BindinArrayList(String ContractID, String LocationID) {
        // Reused for each row. The value is formatted into the model, so the float itself is not
        // kept.
        float percentage;

        // Filtered by both the contract and the location, so one building ID can appear under
        // several locations with different counts.
        Cursor cursor = database.getAllBuilding_for_PPMExpandableTable(ContractID, LocationID);
        // Required because the list is shared by all locations of all contracts.
        ppmExpandableTable_BuildingDataModelArrayList.clear();

        if (cursor.moveToFirst()) {
            do {
                // For Completed "0" and Total "5", givePercentage returns 0.0 and the model stores
                // "0.0".
                percentage = givePercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Completed"))), Integer.parseInt(cursor.getString(cursor.getColumnIndex("Total"))));
                // BuildingID is kept so doFillBuildingChild can pass it down to the division
                // query.
                ppmExpandableTable_BuildingDataModelArrayList.add(
                        new PPMExpandableTable_BuildingDataModel(cursor.getString(cursor.getColumnIndex("BuildingID")),
                                cursor.getString(cursor.getColumnIndex("BuildingName")),
                                cursor.getString(cursor.getColumnIndex("Total")),
                                cursor.getString(cursor.getColumnIndex("Completed")),
                                cursor.getString(cursor.getColumnIndex("Pending")),
                                cursor.getString(cursor.getColumnIndex("WD")),
                                cursor.getString(cursor.getColumnIndex("AW")),
                                cursor.getString(cursor.getColumnIndex("RJ")),
                                cursor.getString(cursor.getColumnIndex("RSD")),
                                cursor.getString(cursor.getColumnIndex("DEF")),
                                String.valueOf(percentage)));
            } while (cursor.moveToNext());
        }

        // Closed before the list is walked, so the cursor is not open during the nested division
        // and discipline queries.
        cursor.close();
    }

    /**
     * Adds one node per building under the given location node. The two ancestor IDs travel with
     * each call so the division query can filter by all three.
     */
    public void doCreateBuildingChildTableTreeView(TreeNode parentTreeNode, String contractID, String locationID) {
        int i = 0;

        for (PPMExpandableTable_BuildingDataModel item : ppmExpandableTable_BuildingDataModelArrayList) {
            // Only the first building under each location receives the header flag.
            if (i == 0) {
                addBuildingChildinLocation(parentTreeNode, item, contractID, locationID, "With Header");
            } else {
                addBuildingChildinLocation(parentTreeNode, item, contractID, locationID, "With No Header");
            }
            i++;
        }

    }

    /**
     * Creates the building node, attaches it to the location node, then fills it with divisions
     * using the contract, location and building IDs.
     */
    public void addBuildingChildinLocation(TreeNode treeNode, PPMExpandableTable_BuildingDataModel item, String contractID, String locationID, String withHeader) {
        String value;
        if (withHeader.equalsIgnoreCase("With Header")) {
            value = "With Header";
        } else {
            value = "With No Header";
        }

        // Building nodes show BuildingName and the counts as read, with Acheived computed at load
        // time.
        TreeNode child = new TreeNode(new MyPPMBuildingHolder.IconTreePPMBuildingItem(value, R.string.ic_folder,
                item.BuildingName, item.Total, item.Completed, item.Pending, item.WD, item.AW, item.RJ,
                item.RSD, item.DEF, item.Acheived))
                .setViewHolder(new MyPPMBuildingHolder(getActivity()));

        //add child in TreeNode
        treeNode.addChild(child);

        //Fill building child with its divisions===============
        doFillBuildingChild(child, contractID, locationID, item.BuildingID);
        //================================================

    }

    /**
     * Load then build, for one building's divisions.
     */
    public void doFillBuildingChild(TreeNode treeNode, String contractID, String locationID, String BuildingID) {
        doGetDivisionRecords_and_BindinArrayList(contractID, locationID, BuildingID);
        doCreateDivisionChildTableTreeView(treeNode, contractID, locationID, BuildingID);
    }

    //===============================================

    //==========Division===================================================
    public void doGetDivisionRecords_and_BindinArrayList(String ContractID, String LocationID, String BuildingID) {
        // Holds only the current row's percentage.
        float percentage;

        // Filtered by all three ancestor IDs: contract, location and building.
        Cursor cursor = database.getAllDivision_for_PPMExpandableTable(ContractID, LocationID, BuildingID);
        // Cleared for each building, so divisions from a previous building are not repeated here.
        ppmExpandableTable_DivisionDataModelArrayList.clear();

        // An empty result gives the building node no children.
        if (cursor.moveToFirst()) {
            do {
                // Follows the same parse and divide rules as the other computed levels.
                // Non-numeric counts throw, and a zero Total gives 0.
                percentage = givePercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Completed"))), Integer.parseInt(cursor.getString(cursor.getColumnIndex("Total"))));
                // DivisionID is kept to filter the discipline query for this division.
                ppmExpandableTable_DivisionDataModelArrayList.add(
                        new PPMExpandableTable_DivisionDataModel(cursor.getString(cursor.getColumnIndex("DivisionID")),
                                cursor.getString(cursor.getColumnIndex("DivisionName")),
                                cursor.getString(cursor.getColumnIndex("Total")),
                                cursor.getString(cursor.getColumnIndex("Completed")),
                                cursor.getString(cursor.getColumnIndex("Pending")),
                                cursor.getString(cursor.getColumnIndex("WD")),
                                cursor.getString(cursor.getColumnIndex("AW")),
                                cursor.getString(cursor.getColumnIndex("RJ")),
                                cursor.getString(cursor.getColumnIndex("RSD")),
                                cursor.getString(cursor.getColumnIndex("DEF")),
                                String.valueOf(percentage)));
            } while (cursor.moveToNext());
        }

        // Closed before the division loop starts any discipline queries.
        cursor.close();
    }

    /**
     * Adds one node per division under the building node, forwarding the three ancestor IDs.
     */
    public void doCreateDivisionChildTableTreeView(TreeNode parentTreeNode, String contractID, String locationID, String BuildingID) {
        int i = 0;

        for (PPMExpandableTable_DivisionDataModel item : ppmExpandableTable_DivisionDataModelArrayList) {
            // The first division under each building gets the header flag, and the rest do not.
            if (i == 0) {
                addDivisionChildinBuilding(parentTreeNode, item, contractID, locationID, BuildingID, "With Header");
            } else {
                addDivisionChildinBuilding(parentTreeNode, item, contractID, locationID, BuildingID, "With No Header");
            }
            i++;
        }

    }

    /**
     * Creates the division node, attaches it, then fills it with disciplines filtered by all four
     * IDs.
     */
    public void addDivisionChildinBuilding(TreeNode treeNode, PPMExpandableTable_DivisionDataModel item, String contractID, String locationID, String BuildingID, String withHeader) {
        String value;
        if (withHeader.equalsIgnoreCase("With Header")) {
            value = "With Header";
        } else {
            value = "With No Header";
        }

        // Division nodes show DivisionName and the counts, plus the percentage string computed at
        // load time.
        TreeNode child = new TreeNode(new MyPPMDivisionHolder.IconTreePPMDivisionItem(value, R.string.ic_folder,
                item.DivisionName, item.Total, item.Completed, item.Pending, item.WD, item.AW, item.RJ,
                item.RSD, item.DEF, item.Acheived))
                .setViewHolder(new MyPPMDivisionHolder(getActivity()));

        //add child in TreeNode
        treeNode.addChild(child);

        //Fill division child with its disciplines===============
        doFillDivisionChild(child, contractID, locationID, BuildingID, item.DivisionID);
        //================================================

    }

    /**
     * Load then build, for one division's disciplines, the last level.
     */
    public void doFillDivisionChild(TreeNode treeNode, String contractID, String locationID, String BuildingID, String DivisionID) {
        doGetDisciplineRecords_and_BindinArrayList(contractID, locationID, BuildingID, DivisionID);
        doCreateDisciplineChildTableTreeView(treeNode, contractID, locationID, BuildingID, DivisionID);
    }


    //==========Discipline===================================================
    public void doGetDisciplineRecords_and_BindinArrayList(String ContractID, String LocationID, String BuildingID, String DivisionID) {
        // Filtered by the full path of four IDs. Unlike the levels above, no percentage is
        // computed here, and no count is parsed.
        Cursor cursor = database.getAllDiscipline_for_PPMExpandableTable(ContractID, LocationID, BuildingID, DivisionID);
        // Cleared for each division, since all divisions share this list.
        ppmExpandableTable_DisciplineDataModelArrayList.clear();

        // An empty result leaves the division node as a leaf.
        if (cursor.moveToFirst()) {
            do {
                // Acheived is taken as-is from the query's Acheived column. Non-numeric Completed
                // or Total values therefore do not throw at this level.
                ppmExpandableTable_DisciplineDataModelArrayList.add(
                        new PPMExpandableTable_DisciplineDataModel(cursor.getString(cursor.getColumnIndex("DisciplineID")),
                                cursor.getString(cursor.getColumnIndex("DisciplineName")),
                                cursor.getString(cursor.getColumnIndex("Total")),
                                cursor.getString(cursor.getColumnIndex("Completed")),
                                cursor.getString(cursor.getColumnIndex("Pending")),
                                cursor.getString(cursor.getColumnIndex("WD")),
                                cursor.getString(cursor.getColumnIndex("AW")),
                                cursor.getString(cursor.getColumnIndex("RJ")),
                                cursor.getString(cursor.getColumnIndex("RSD")),
                                cursor.getString(cursor.getColumnIndex("DEF")),
                                cursor.getString(cursor.getColumnIndex("Acheived"))));
            } while (cursor.moveToNext());
        }

        // Closed before the nodes are built from the copied models.
        cursor.close();
    }

    /**
     * Adds each discipline under the division node. The four IDs are forwarded, though no deeper
     * query follows.
     */
    public void doCreateDisciplineChildTableTreeView(TreeNode parentTreeNode, String contractID, String locationID, String BuildingID, String DivisionID) {
        int i = 0;

        for (PPMExpandableTable_DisciplineDataModel item : ppmExpandableTable_DisciplineDataModelArrayList) {
            // The first discipline under each division is marked "With Header".
            if (i == 0) {
                addDisciplineChildinDivision(parentTreeNode, item, contractID, locationID, BuildingID, DivisionID, "With Header");
            } else {
                addDisciplineChildinDivision(parentTreeNode, item, contractID, locationID, BuildingID, DivisionID, "With No Header");
            }
            i++;
        }

    }

    /**
     * Disciplines are leaves: after the node is attached, no further query runs.
     */
    public void addDisciplineChildinDivision(TreeNode treeNode, PPMExpandableTable_DisciplineDataModel item, String contractID, String locationID, String BuildingID, String DivisionID, String withHeader) {
        String value;
        if (withHeader.equalsIgnoreCase("With Header")) {
            value = "With Header";
        } else {
            value = "With No Header";
        }

        // The node shows DisciplineName, the counts and the Acheived string read from the
        // database.
        TreeNode child = new TreeNode(new MyPPMDisciplineHolder.IconTreePPMDisciplineItem(value, R.string.ic_folder,
                item.DisciplineName, item.Total, item.Completed, item.Pending, item.WD, item.AW, item.RJ,
                item.RSD, item.DEF, item.Acheived))
                .setViewHolder(new MyPPMDisciplineHolder(getActivity()));

        //add child in TreeNode
        treeNode.addChild(child);

    }

    //=======================================================

    //=====================================
    private float givePercentage(int Complete, int Total) {
        // Returns Complete as a percentage of Total, or 0 when Total is 0. It is called only for
        // the contract, location, building and division levels.
        float percentage;

        // Complete is promoted to float by the multiply, so no int overflow occurs. Example: 3 and
        // 4 give 300.0 / 4 = 75.0, and 0 and 0 take the zero branch and give 0.
        percentage = Total == 0 ? 0 : Complete * 100.0F / Total;

        return percentage;

    }


    //CONTRACT MODEL CLASS=================================================
    public class PPMExpandableTable_ContractDataModel {

        //////////////PROPERTIES
        String ContractID;
        String ContractName;
        /**
         * All counts stay as the cursor's strings. Acheived holds the text of the percentage
         * computed by givePercentage.
         */
        String Total, Completed, Pending, WD, AW, RJ, RSD, DEF, Acheived;

        ///////CONSTRUCTOR
        public PPMExpandableTable_ContractDataModel(String contractID, String contractName, String total, String completed, String pending, String wd, String aw, String rj, String rsd, String def, String acheived) {
            // Stores the arguments as given, with no parsing or checks. The tree code reads these
            // fields directly.
            this.ContractID = contractID;
            this.ContractName = contractName;
            this.Total = total;
            this.Completed = completed;
            this.Pending = pending;
            this.WD = wd;
            this.AW = aw;
            this.RJ = rj;
            this.RSD = rsd;
            this.DEF = def;
            this.Acheived = acheived;
        }

        //GETTER
        public String getContractID() {
            // Holds the ContractID column value that filters the location query.
            return ContractID;
        }

        //SETTER
        public void setContractID(String value) {
            this.ContractID = value;
        }


        //GETTER
        public String getContractName() {
            return ContractName;
        }

        //SETTER
        public void setContractName(String value) {
            this.ContractName = value;
        }


        //GETTER
        public String getTotal() {
            return Total;
        }

        //SETTER
        public void setTotal(String value) {
            // The node's item got its own references at build time, so changing a field afterwards
            // does not change what the tree shows.
            this.Total = value;
        }

        //GETTER
        public String getCompleted() {
            return Completed;
        }

        //SETTER
        public void setCompleted(String Completed) {
            // Does not recompute Acheived. The percentage is derived only while loading.
            this.Completed = Completed;
        }


        //GETTER
        public String getPending() {
            return Pending;
        }

        //SETTER
        public void setPending(String value) {
            this.Pending = value;
        }

        //GETTER
        public String getWD() {
            return WD;
        }

        //SETTER
        public void setWD(String value) {
            this.WD = value;
        }


        //GETTER
        public String getAW() {
            return AW;
        }

        //SETTER
        public void setAW(String value) {
            this.AW = value;
        }


        //GETTER
        public String getRJ() {
            return RJ;
        }

        //SETTER
        public void setRJ(String value) {
            this.RJ = value;
        }

        //GETTER
        public String getRSD() {
            return RSD;
        }

        //SETTER
        public void setRSD(String value) {
            this.RSD = value;
        }


        //GETTER
        public String getDEF() {
            return DEF;
        }

        //SETTER
        public void setDEF(String value) {
            this.DEF = value;
        }


        //GETTER
        public String getAcheived() {
            // Returns the formatted percentage, for example "75.0", not a number.
            return Acheived;
        }

        //SETTER
        public void setAcheived(String value) {
            this.Acheived = value;
        }
    }
    //======================================================

    //LOCATION MODEL CLASS=================================================
    public class PPMExpandableTable_LocationDataModel {

        //////////////PROPERTIES
        String LocationID;
        String LocationName;
        /**
         * Same count fields as the contract model, and Acheived is computed the same way.
         */
        String Total, Completed, Pending, WD, AW, RJ, RSD, DEF, Acheived;

        ///////CONSTRUCTOR
        public PPMExpandableTable_LocationDataModel(String locationID, String locationName, String total, String completed, String pending, String wd, String aw, String rj, String rsd, String def, String acheived) {
            // LocationID and LocationName receive the LocalityID and LocalityName column values.
            this.LocationID = locationID;
            this.LocationName = locationName;
            this.Total = total;
            this.Completed = completed;
            this.Pending = pending;
            this.WD = wd;
            this.AW = aw;
            this.RJ = rj;
            this.RSD = rsd;
            this.DEF = def;
            this.Acheived = acheived;
        }

        //GETTER
        public String getLocationID() {
            // This value is passed to doFillLocationChild and filters the building query.
            return LocationID;
        }

        //SETTER
        public void setLocationID(String value) {
            this.LocationID = value;
        }


        //GETTER
        public String getLocationName() {
            return LocationName;
        }

        //SETTER
        public void setLocationName(String value) {
            this.LocationName = value;
        }


        //GETTER
        public String getTotal() {
            return Total;
        }

        //SETTER
        public void setTotal(String value) {
            this.Total = value;
        }

        //GETTER
        public String getCompleted() {
            return Completed;
        }

        //SETTER
        public void setCompleted(String Completed) {
            // Leaves Acheived unchanged, since it was computed from the loaded values.
            this.Completed = Completed;
        }


        //GETTER
        public String getPending() {
            return Pending;
        }

        //SETTER
        public void setPending(String value) {
            this.Pending = value;
        }

        //GETTER
        public String getWD() {
            return WD;
        }

        //SETTER
        public void setWD(String value) {
            this.WD = value;
        }


        //GETTER
        public String getAW() {
            return AW;
        }

        //SETTER
        public void setAW(String value) {
            this.AW = value;
        }


        //GETTER
        public String getRJ() {
            return RJ;
        }

        //SETTER
        public void setRJ(String value) {
            this.RJ = value;
        }

        //GETTER
        public String getRSD() {
            return RSD;
        }

        //SETTER
        public void setRSD(String value) {
            this.RSD = value;
        }


        //GETTER
        public String getDEF() {
            return DEF;
        }

        //SETTER
        public void setDEF(String value) {
            this.DEF = value;
        }


        //GETTER
        public String getAcheived() {
            // Returns the percentage text formatted at load time.
            return Acheived;
        }

        //SETTER
        public void setAcheived(String value) {
            this.Acheived = value;
        }


    }
    //======================================================

    //BUILDING MODEL CLASS=================================================
    public class PPMExpandableTable_BuildingDataModel {

        //////////////PROPERTIES
        String BuildingID;
        String BuildingName;
        /**
         * Counts as strings, with Acheived computed by givePercentage at load time.
         */
        String Total, Completed, Pending, WD, AW, RJ, RSD, DEF, Acheived;

        ///////CONSTRUCTOR
        public PPMExpandableTable_BuildingDataModel(String buildingID, String buildingName, String total, String completed, String pending, String wd, String aw, String rj, String rsd, String def, String acheived) {
            // Plain assignment. BuildingID is later passed down to filter divisions.
            this.BuildingID = buildingID;
            this.BuildingName = buildingName;
            this.Total = total;
            this.Completed = completed;
            this.Pending = pending;
            this.WD = wd;
            this.AW = aw;
            this.RJ = rj;
            this.RSD = rsd;
            this.DEF = def;
            this.Acheived = acheived;
        }

        //GETTER
        public String getBuildingID() {
            // The ID that filters the division query for this building.
            return BuildingID;
        }

        //SETTER
        public void setBuildingID(String value) {
            this.BuildingID = value;
        }


        //GETTER
        public String getBuildingName() {
            return BuildingName;
        }

        //SETTER
        public void setBuildingName(String value) {
            this.BuildingName = value;
        }


        //GETTER
        public String getTotal() {
            return Total;
        }

        //SETTER
        public void setTotal(String value) {
            this.Total = value;
        }

        //GETTER
        public String getCompleted() {
            return Completed;
        }

        //SETTER
        public void setCompleted(String Completed) {
            // Does not update Acheived or any tree node already built.
            this.Completed = Completed;
        }


        //GETTER
        public String getPending() {
            return Pending;
        }

        //SETTER
        public void setPending(String value) {
            this.Pending = value;
        }

        //GETTER
        public String getWD() {
            return WD;
        }

        //SETTER
        public void setWD(String value) {
            this.WD = value;
        }


        //GETTER
        public String getAW() {
            return AW;
        }

        //SETTER
        public void setAW(String value) {
            this.AW = value;
        }


        //GETTER
        public String getRJ() {
            return RJ;
        }

        //SETTER
        public void setRJ(String value) {
            this.RJ = value;
        }

        //GETTER
        public String getRSD() {
            return RSD;
        }

        //SETTER
        public void setRSD(String value) {
            this.RSD = value;
        }


        //GETTER
        public String getDEF() {
            return DEF;
        }

        //SETTER
        public void setDEF(String value) {
            this.DEF = value;
        }


        //GETTER
        public String getAcheived() {
            return Acheived;
        }

        //SETTER
        public void setAcheived(String value) {
            this.Acheived = value;
        }


    }
    //======================================================

    //DIVISION MODEL CLASS=================================================
    public class PPMExpandableTable_DivisionDataModel {

        //////////////PROPERTIES
        String DivisionID;
        String DivisionName;
        /**
         * Same string counts as the other computed levels.
         */
        String Total, Completed, Pending, WD, AW, RJ, RSD, DEF, Acheived;

        ///////CONSTRUCTOR
        public PPMExpandableTable_DivisionDataModel(String divisionID, String divisionName, String total, String completed, String pending, String wd, String aw, String rj, String rsd, String def, String acheived) {
            // Plain assignment of the row's strings. DivisionID later filters the discipline
            // query.
            this.DivisionID = divisionID;
            this.DivisionName = divisionName;
            this.Total = total;
            this.Completed = completed;
            this.Pending = pending;
            this.WD = wd;
            this.AW = aw;
            this.RJ = rj;
            this.RSD = rsd;
            this.DEF = def;
            this.Acheived = acheived;
        }

        //GETTER
        public String getDivisionID() {
            // The ID that filters the discipline query.
            return DivisionID;
        }

        //SETTER
        public void setDivisionID(String value) {
            this.DivisionID = value;
        }


        //GETTER
        public String getDivisionName() {
            return DivisionName;
        }

        //SETTER
        public void setDivisionName(String value) {
            this.DivisionName = value;
        }


        //GETTER
        public String getTotal() {
            return Total;
        }

        //SETTER
        public void setTotal(String value) {
            this.Total = value;
        }

        //GETTER
        public String getCompleted() {
            return Completed;
        }

        //SETTER
        public void setCompleted(String Completed) {
            // Acheived is not recomputed here.
            this.Completed = Completed;
        }


        //GETTER
        public String getPending() {
            return Pending;
        }

        //SETTER
        public void setPending(String value) {
            this.Pending = value;
        }

        //GETTER
        public String getWD() {
            return WD;
        }

        //SETTER
        public void setWD(String value) {
            this.WD = value;
        }


        //GETTER
        public String getAW() {
            return AW;
        }

        //SETTER
        public void setAW(String value) {
            this.AW = value;
        }


        //GETTER
        public String getRJ() {
            return RJ;
        }

        //SETTER
        public void setRJ(String value) {
            this.RJ = value;
        }

        //GETTER
        public String getRSD() {
            return RSD;
        }

        //SETTER
        public void setRSD(String value) {
            this.RSD = value;
        }


        //GETTER
        public String getDEF() {
            return DEF;
        }

        //SETTER
        public void setDEF(String value) {
            this.DEF = value;
        }


        //GETTER
        public String getAcheived() {
            return Acheived;
        }

        //SETTER
        public void setAcheived(String value) {
            this.Acheived = value;
        }
    }
    //======================================================

    //DISCIPLINE MODEL CLASS=================================================
    public class PPMExpandableTable_DisciplineDataModel {

        //////////////PROPERTIES
        String DisciplineID;
        String DisciplineName;
        /**
         * Acheived here is the query's own Acheived column, not a value computed by this fragment.
         */
        String Total, Completed, Pending, WD, AW, RJ, RSD, DEF, Acheived;

        ///////CONSTRUCTOR
        public PPMExpandableTable_DisciplineDataModel(String disciplineID, String disciplineName, String total, String completed, String pending, String wd, String aw, String rj, String rsd, String def, String acheived) {
            // Stores the row's strings directly. This is the leaf model, and its ID filters no
            // further query.
            this.DisciplineID = disciplineID;
            this.DisciplineName = disciplineName;
            this.Total = total;
            this.Completed = completed;
            this.Pending = pending;
            this.WD = wd;
            this.AW = aw;
            this.RJ = rj;
            this.RSD = rsd;
            this.DEF = def;
            this.Acheived = acheived;
        }

        //GETTER
        public String getDivisionID() {
            // Returns DisciplineID.
            return DisciplineID;
        }

        //SETTER
        public void setDivisionID(String value) {
            this.DisciplineID = value;
        }


        //GETTER
        public String getDivisionName() {
            // Returns DisciplineName.
            return DisciplineName;
        }

        //SETTER
        public void setDivisionName(String value) {
            this.DisciplineName = value;
        }


        //GETTER
        public String getTotal() {
            return Total;
        }

        //SETTER
        public void setTotal(String value) {
            this.Total = value;
        }

        //GETTER
        public String getCompleted() {
            return Completed;
        }

        //SETTER
        public void setCompleted(String Completed) {
            this.Completed = Completed;
        }


        //GETTER
        public String getPending() {
            return Pending;
        }

        //SETTER
        public void setPending(String value) {
            this.Pending = value;
        }

        //GETTER
        public String getWD() {
            return WD;
        }

        //SETTER
        public void setWD(String value) {
            this.WD = value;
        }


        //GETTER
        public String getAW() {
            return AW;
        }

        //SETTER
        public void setAW(String value) {
            this.AW = value;
        }


        //GETTER
        public String getRJ() {
            return RJ;
        }

        //SETTER
        public void setRJ(String value) {
            this.RJ = value;
        }

        //GETTER
        public String getRSD() {
            return RSD;
        }

        //SETTER
        public void setRSD(String value) {
            this.RSD = value;
        }


        //GETTER
        public String getDEF() {
            return DEF;
        }

        //SETTER
        public void setDEF(String value) {
            this.DEF = value;
        }


        //GETTER
        public String getAcheived() {
            // Returns the Acheived column text exactly as read from the database.
            return Acheived;
        }

        //SETTER
        public void setAcheived(String value) {
            this.Acheived = value;
        }
    }
    //======================================================

}
