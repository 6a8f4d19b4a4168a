/*
 * Loads help desk ticket counts from the local database and shows them as a five-level expandable
 * tree: contracts, then locations, buildings, divisions and disciplines. onCreateView opens the
 * database and reads all contracts into a list. It then builds the tree depth-first. For each
 * parent node it runs one query for that parent's children, filtered by every ancestor ID, and
 * adds a TreeNode with that level's view holder. Each level has its own list field, which is
 * cleared, refilled and walked at once for the current parent. Each row's achieved value is Closed
 * as a percentage of Total, kept as text. The tree's expand state is saved under "tState" and
 * reapplied once the tree has been rebuilt.
 */
package com.zenvotor.xceednext.dashboard.Fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.holder.IconTreeItemHolder;
import com.zenvotor.xceednext.dashboard.holder.MyBuildingHolder;
import com.zenvotor.xceednext.dashboard.holder.MyDisciplineHolder;
import com.zenvotor.xceednext.dashboard.holder.MyDivisionHolder;
import com.zenvotor.xceednext.dashboard.holder.MyHolder;
import com.zenvotor.xceednext.dashboard.holder.MyLocationHolder;
import com.zenvotor.xceednext.dashboard.holder.SelectableHeaderHolder;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;

public class HelpDeskExpandableTableFragment extends Fragment {
    /**
     * Assigned in doCreateContractTableTreeView only after every node has been built. It stays
     * null if the build throws before that point, which is the case onSaveInstanceState checks
     * for.
     */
    private AndroidTreeView tView;
    private boolean selectionModeEnabled = false;
    /**
     * Opened in doConnectDb and closed by onCreateView after the whole tree is built. Every fetch
     * method at every level queries it, so none of them may run outside that window.
     */
    DBAdapter database;

    /**
     * Filled once per onCreateView. It is cleared before filling, so creating the view again
     * replaces the contracts rather than adding to them.
     */
    ArrayList<HelpDeskExpandableTable_ContractDataModel> helpDeskExpandableTable_contractDataModelArrayList = new ArrayList<>();
    /**
     * These four lists are buffers for one parent at a time. Each fetch method clears and refills
     * its list, and the matching create method walks it right away. A loop at one level only calls
     * deeper levels, which use other lists, so the list being walked is not changed under it.
     * Calling a same-level fetch from inside that loop would clear the list mid-iteration and
     * break the loop.
     */
    ArrayList<HelpDeskExpandableTable_LocationDataModel> helpDeskExpandableTable_LocationDataModelArrayList = new ArrayList<>();
    ArrayList<HelpDeskExpandableTable_BuildingDataModel> helpDeskExpandableTable_BuildingDataModelArrayList = new ArrayList<>();
    ArrayList<HelpDeskExpandableTable_DivisionDataModel> helpDeskExpandableTable_DivisionDataModelArrayList = new ArrayList<>();
    ArrayList<HelpDeskExpandableTable_DisciplineDataModel> helpDeskExpandableTable_DisciplineDataModelArrayList = new ArrayList<>();

    /**
     * Opens the database, loads the contracts and builds the whole tree at once, down to
     * disciplines, then closes the database. Any exception is only logged. The returned view may
     * then be null or hold a partly built tree.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflate throws, and is then what the caller receives.
        View rootView = null;

        try {
            // No parent is passed and attach is false, so the fragment's host adds the returned
            // view itself.
            rootView = inflater.inflate(R.layout.layout_helpdeskexpandabletable, null, false);
            ViewGroup containerView = (ViewGroup) rootView.findViewById(R.id.container);
            // Must come first. It opens database and fills the contract list that the next call
            // walks.
            doConnectDb();
            doCreateContractTableTreeView(containerView, savedInstanceState);
            // Closed only after the full depth-first build, because every level below contracts
            // runs its own query while the tree is being built.
            database.close();
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tree's expand and collapse state under "tState". The same key is read back in
        // doCreateContractTableTreeView. There is no tree when its build failed.
        if (tView != null) {
            outState.putString("tState", tView.getSaveState());
        }
    }

    /**
     * Makes a new adapter bound to the hosting activity on each call, opens it, and loads the
     * contracts at once, so the contract list is ready when this returns. getActivity() must be
     * non-null, as it is during onCreateView.
     */
    public void doConnectDb() {

        database = new DBAdapter(getActivity());
        // Left open on purpose. The tree build that follows needs it, and onCreateView closes it
        // afterwards.
        database.open();

        doGetContractRecords_and_BindinArrayList();

    }

    public void doGetContractRecords_and_BindinArrayList() {

        // Columns are looked up by name, so this query must return ContractID, ContractName,
        // Total, Open, Closed, Approved and Rejected.
        Cursor c_contract_name = database.getAllContract_for_helpdeskExpandableTable();
        helpDeskExpandableTable_contractDataModelArrayList.clear();
        // moveToFirst is false for an empty result, which leaves the list empty and the tree with
        // no contracts. Otherwise the do-while visits each row once, in cursor order.
        if (c_contract_name.moveToFirst()) {
            do {

                // Closed and Total are parsed as ints for the percentage, so both must be
                // whole-number text. A blank, null or decimal value throws NumberFormatException,
                // which reaches onCreateView's catch and stops the build at this point.
                String contract_achieved = c_contract_name.getString(c_contract_name.getColumnIndex("Closed"));
                String contract_total = c_contract_name.getString(c_contract_name.getColumnIndex("Total"));


                // Six fields are the raw column text. Only Achieved is computed: Closed 21 and
                // Total 56 give the float 37.5, stored as "37.5", while a zero Total gives "0.0".
                HelpDeskExpandableTable_ContractDataModel helpDeskExpandableTable_contractDataModel = new HelpDeskExpandableTable_ContractDataModel(
                        c_contract_name.getString(c_contract_name.getColumnIndex("ContractID")),
                        c_contract_name.getString(c_contract_name.getColumnIndex("ContractName")),
                        c_contract_name.getString(c_contract_name.getColumnIndex("Total")),
                        c_contract_name.getString(c_contract_name.getColumnIndex("Open")),
                        c_contract_name.getString(c_contract_name.getColumnIndex("Closed")),
                        c_contract_name.getString(c_contract_name.getColumnIndex("Approved")),
                        c_contract_name.getString(c_contract_name.getColumnIndex("Rejected")),
                       String.valueOf(givePercentage(Integer.parseInt(contract_achieved), Integer.parseInt(contract_total)))

                );
                // Appended in cursor order, which becomes the on-screen order of the contract
                // nodes.
                helpDeskExpandableTable_contractDataModelArrayList.add(helpDeskExpandableTable_contractDataModel);
            }
            while (c_contract_name.moveToNext());

        }
        // Released before the tree is built. The models hold the strings that getString returned,
        // not the cursor.
        c_contract_name.close();
    }


    /**
     * Walks the contract list in order. Each add call builds that contract's whole subtree, with
     * all of its nested queries, before the next contract is reached. The total is one contract
     * query plus one query per contract, location, building and division.
     */
    public void doCreateContractTableTreeView(ViewGroup containerView, Bundle savedInstanceState) {


        TreeNode root = TreeNode.root();

        // only the first row of each level shows the column header
        int i = 0;
        for (HelpDeskExpandableTable_ContractDataModel helpDeskExpandableTable_ContractDataModel : helpDeskExpandableTable_contractDataModelArrayList) {


            if (i == 0) {

                addContractChildinTreeRoot(root, helpDeskExpandableTable_ContractDataModel, "With Header");


            } else {
                addContractChildinTreeRoot(root, helpDeskExpandableTable_ContractDataModel, "With No Header");
            }

            i = i + 1;
        }

        // Created only once every node exists. Assigning tView here is what makes
        // onSaveInstanceState save state from then on.
        tView = new AndroidTreeView(getActivity(), root);
        tView.setDefaultAnimation(true);
        // Places the tree's view inside R.id.container of the inflated layout. Without this the
        // tree would be built but not shown.
        containerView.addView(tView.getView());

        // This must follow the build, because the saved string can only be applied to nodes that
        // already exist. It is null on first creation, and an empty or missing "tState" is also
        // skipped.
        if (savedInstanceState != null) {
            String state = savedInstanceState.getString("tState");
            if (!TextUtils.isEmpty(state)) {
                tView.restoreState(state);
            }
        }


    }

    /**
     * Builds one contract node shown through MyHolder, adds it under the root, then fills its
     * locations. The item takes the header flag, an icon string and seven display strings in a
     * fixed order: name, Total, Open, Closed, Approved, Rejected, Achieved.
     */
    public void addContractChildinTreeRoot(TreeNode my_root, HelpDeskExpandableTable_ContractDataModel helpDeskExpandableTable_ContractDataModel, String mode) {

        // Normalises mode without regard to case. "with header" becomes "With Header", and any
        // other text becomes "With No Header", so the holder only sees one of these two strings.
        String con = mode.equalsIgnoreCase("With Header") ? "With Header" : "With No Header";
        TreeNode child1 = new TreeNode(new MyHolder.IconTreeContractItem(con, R.string.ic_folder,
                helpDeskExpandableTable_ContractDataModel.ContractName,
                helpDeskExpandableTable_ContractDataModel.Total,
                helpDeskExpandableTable_ContractDataModel.Open,
                helpDeskExpandableTable_ContractDataModel.Closed,
                helpDeskExpandableTable_ContractDataModel.Approved,
                helpDeskExpandableTable_ContractDataModel.Rejected,
                helpDeskExpandableTable_ContractDataModel.Achieved)

        ).setViewHolder(new MyHolder(getActivity()));
        my_root.addChild(child1);

        // Only ContractID goes down from here. Every deeper query is keyed by the chain of
        // ancestor IDs that starts with it.
        doFillContractChild(child1, helpDeskExpandableTable_ContractDataModel.ContractID);


    }


    /**
     * Fetch must run before create, because the create step walks the shared location list that
     * the fetch has just refilled for this contract.
     */
    public void doFillContractChild(TreeNode node, String contractID) {

        doGetLocationRecords_and_BindinArrayList(contractID);
        doCreateLocationChildTableTreeView(node, contractID);


    }


    /**
     * Reads one contract's locations the same way contracts are read, with LocalityID and
     * LocalityName instead of the contract ID and name. A contract with no rows gets no location
     * children, but its own node is still shown.
     */
    public void doGetLocationRecords_and_BindinArrayList(String contractID) {


        Cursor c_tiket = database.getAllLocation_for_helpdeskExpandableTable(contractID);
        helpDeskExpandableTable_LocationDataModelArrayList.clear();
        if (c_tiket.moveToFirst()) {
            do {

                // A zero Total gives 0 (givePercentage checks it); the result is shown as text.
                String achieved = c_tiket.getString(c_tiket.getColumnIndex("Closed"));
                String total = c_tiket.getString(c_tiket.getColumnIndex("Total"));

                HelpDeskExpandableTable_LocationDataModel helpDeskExpandableTable_LocationDataModel = new HelpDeskExpandableTable_LocationDataModel(
                        c_tiket.getString(c_tiket.getColumnIndex("LocalityID")),
                        c_tiket.getString(c_tiket.getColumnIndex("LocalityName")),
                        c_tiket.getString(c_tiket.getColumnIndex("Total")),
                        c_tiket.getString(c_tiket.getColumnIndex("Open")),
                        c_tiket.getString(c_tiket.getColumnIndex("Closed")),
                        c_tiket.getString(c_tiket.getColumnIndex("Approved")),
                        c_tiket.getString(c_tiket.getColumnIndex("Rejected")),
                        String.valueOf(givePercentage(Integer.parseInt(achieved), Integer.parseInt(total)))

                );
                // Sibling order on screen follows the order in which the query returns the rows.
                helpDeskExpandableTable_LocationDataModelArrayList.add(helpDeskExpandableTable_LocationDataModel);
            } while (c_tiket.moveToNext());

        }

        c_tiket.close();

    }


    /**
     * Adds one node per location under the given contract node. contractID is passed along
     * unchanged so that the building query can pair it with each LocalityID.
     */
    public void doCreateLocationChildTableTreeView(TreeNode node, String contractID) {

        // The counter is local and restarts at zero for every parent. So the first location under
        // each contract gets "With Header", not just the very first location in the tree: with
        // contracts A and B, the first location of A and the first of B both show a header.
        int i = 0;
        for (HelpDeskExpandableTable_LocationDataModel helpDeskExpandableTable_LocationDataModel : helpDeskExpandableTable_LocationDataModelArrayList) {


            if (i == 0) {

                addLocationChildinContractRoot(node, helpDeskExpandableTable_LocationDataModel, contractID, "With Header");


            } else {
                addLocationChildinContractRoot(node, helpDeskExpandableTable_LocationDataModel, contractID, "With No Header");
            }

            i = i + 1;
        }

    }


    /**
     * Builds the location node with MyLocationHolder, adds it, then fills in its buildings. A
     * contract's subtree is therefore finished one location at a time.
     */
    public void addLocationChildinContractRoot(TreeNode my_root, HelpDeskExpandableTable_LocationDataModel helpDeskExpandableTable_LocationDataModel, String contractID, String mode) {

        String con = mode.equalsIgnoreCase("With Header") ? "With Header" : "With No Header";
        TreeNode child1 = new TreeNode(new MyLocationHolder.IconTreeLocationItem(con, R.string.ic_folder,

                helpDeskExpandableTable_LocationDataModel.LocalityName,
                helpDeskExpandableTable_LocationDataModel.Total,
                helpDeskExpandableTable_LocationDataModel.Open,
                helpDeskExpandableTable_LocationDataModel.Closed,
                helpDeskExpandableTable_LocationDataModel.Approved,
                helpDeskExpandableTable_LocationDataModel.Rejected,
                helpDeskExpandableTable_LocationDataModel.Achieved)
        ).setViewHolder(new MyLocationHolder(getActivity()));
        my_root.addChild(child1);

        // Both IDs are passed because buildings are fetched by contract and location together.
        doFillLocationChild(child1, contractID, helpDeskExpandableTable_LocationDataModel.LocalityID);


    }


    /**
     * The same fetch-then-create order as for contracts, one level down, using the building list.
     */
    public void doFillLocationChild(TreeNode node, String contractID, String locationID) {

        doGetBuildingRecords_and_BindinArrayList(contractID, locationID);
        doCreateBuildingChildTableTreeView(node, contractID, locationID);

    }

    /**
     * Reads the buildings under one contract and location, by the BuildingID and BuildingName
     * columns plus the same count columns.
     */
    public void doGetBuildingRecords_and_BindinArrayList(String contractID, String locationID) {


        Cursor c_tiket = database.getAllBuilding_for_helpdeskExpandableTable(contractID, locationID);
        helpDeskExpandableTable_BuildingDataModelArrayList.clear();
        if (c_tiket.moveToFirst()) {
            do {
                // The same parsing rule as the other levels. No rounding happens: String.valueOf
                // keeps the float's digits, so 3 closed of 4 gives "75.0" and 1 of 3 gives a long
                // fraction.
                String achieved = c_tiket.getString(c_tiket.getColumnIndex("Closed"));
                String total = c_tiket.getString(c_tiket.getColumnIndex("Total"));

                HelpDeskExpandableTable_BuildingDataModel helpDeskExpandableTable_BuildingDataModel = new HelpDeskExpandableTable_BuildingDataModel(
                        c_tiket.getString(c_tiket.getColumnIndex("BuildingID")),
                        c_tiket.getString(c_tiket.getColumnIndex("BuildingName")),
                        c_tiket.getString(c_tiket.getColumnIndex("Total")),
                        c_tiket.getString(c_tiket.getColumnIndex("Open")),
                        c_tiket.getString(c_tiket.getColumnIndex("Closed")),
                        c_tiket.getString(c_tiket.getColumnIndex("Approved")),
                        c_tiket.getString(c_tiket.getColumnIndex("Rejected")),
                        String.valueOf(givePercentage(Integer.parseInt(achieved), Integer.parseInt(total)))

                );
                helpDeskExpandableTable_BuildingDataModelArrayList.add(helpDeskExpandableTable_BuildingDataModel);
            } while (c_tiket.moveToNext());

        }

        c_tiket.close();
    }


    /**
     * Adds one location's buildings in query order. Contract and location IDs go to each child so
     * the division query can use all three keys.
     */
    public void doCreateBuildingChildTableTreeView(TreeNode node, String contractID, String locationID) {

        int i = 0;
        for (HelpDeskExpandableTable_BuildingDataModel helpDeskExpandableTable_BuildingDataModel : helpDeskExpandableTable_BuildingDataModelArrayList) {


            if (i == 0) {

                addBuildingChildinLocation(node, helpDeskExpandableTable_BuildingDataModel, contractID, locationID, "With Header");


            } else {
                addBuildingChildinLocation(node, helpDeskExpandableTable_BuildingDataModel, contractID, locationID, "With No Header");
            }

            i = i + 1;
        }

    }

    /**
     * Adds a MyBuildingHolder node and fills its divisions before returning. The next building is
     * added only after this one's subtree is complete.
     */
    public void addBuildingChildinLocation(TreeNode my_root, HelpDeskExpandableTable_BuildingDataModel helpDeskExpandableTable_BuildingDataModel, String contractID, String locationID, String mode) {

        String con = mode.equalsIgnoreCase("With Header") ? "With Header" : "With No Header";
        TreeNode child2 = new TreeNode(new MyBuildingHolder.IconTreeBuildingItem(con, R.string.ic_folder,
                helpDeskExpandableTable_BuildingDataModel.BuildingName,
                helpDeskExpandableTable_BuildingDataModel.Total,
                helpDeskExpandableTable_BuildingDataModel.Open,
                helpDeskExpandableTable_BuildingDataModel.Closed,
                helpDeskExpandableTable_BuildingDataModel.Approved,
                helpDeskExpandableTable_BuildingDataModel.Rejected,
                helpDeskExpandableTable_BuildingDataModel.Achieved)
        ).setViewHolder(new MyBuildingHolder(getActivity()));
        my_root.addChild(child2);
        doFillBuildingChild(child2, contractID, locationID, helpDeskExpandableTable_BuildingDataModel.BuildingID);

    }


    /**
     * Fetch then create again. At this point the division list holds only this building's
     * divisions.
     */
    public void doFillBuildingChild(TreeNode node, String contractID, String locationID, String buildingID) {


        doGetDivisionRecords_and_BindinArrayList(contractID, locationID, buildingID);
        doCreateDivisionChildTableTreeView(node, contractID, locationID, buildingID);

    }


    /**
     * Divisions are filtered by contract, location and building together, and read by the
     * DivisionID and DivisionName columns.
     */
    public void doGetDivisionRecords_and_BindinArrayList(String contractID, String locationID, String buildingID) {


        Cursor c_tiket = database.getAllDivisiion_for_helpdeskExpandableTable(contractID, locationID, buildingID);
        helpDeskExpandableTable_DivisionDataModelArrayList.clear();
        if (c_tiket.moveToFirst()) {
            do {

                String achieved = c_tiket.getString(c_tiket.getColumnIndex("Closed"));
                String total = c_tiket.getString(c_tiket.getColumnIndex("Total"));

                HelpDeskExpandableTable_DivisionDataModel helpDeskExpandableTable_DivisionDataModel = new HelpDeskExpandableTable_DivisionDataModel(
                        c_tiket.getString(c_tiket.getColumnIndex("DivisionID")),
                        c_tiket.getString(c_tiket.getColumnIndex("DivisionName")),
                        c_tiket.getString(c_tiket.getColumnIndex("Total")),
                        c_tiket.getString(c_tiket.getColumnIndex("Open")),
                        c_tiket.getString(c_tiket.getColumnIndex("Closed")),
                        c_tiket.getString(c_tiket.getColumnIndex("Approved")),
                        c_tiket.getString(c_tiket.getColumnIndex("Rejected")),
                        String.valueOf(givePercentage(Integer.parseInt(achieved), Integer.parseInt(total)))

                );
                helpDeskExpandableTable_DivisionDataModelArrayList.add(helpDeskExpandableTable_DivisionDataModel);
            } while (c_tiket.moveToNext());

        }

        c_tiket.close();

    }


    /**
     * Adds each division in order with the same per-parent header rule, passing all three ancestor
     * IDs on to the discipline query.
     */
    public void doCreateDivisionChildTableTreeView(TreeNode node, String contractID, String locationID, String buildingID) {

        int i = 0;
        for (HelpDeskExpandableTable_DivisionDataModel helpDeskExpandableTable_DivisionDataModel : helpDeskExpandableTable_DivisionDataModelArrayList) {


            if (i == 0) {

                addDivisionChildinBuilding(node, helpDeskExpandableTable_DivisionDataModel, contractID, locationID, buildingID, "With Header");


            } else {
                addDivisionChildinBuilding(node, helpDeskExpandableTable_DivisionDataModel, contractID, locationID, buildingID, "With No Header");
            }

            i = i + 1;
        }

    }

    /**
     * Builds a MyDivisionHolder node, adds it under its building, then fills its disciplines.
     */
    public void addDivisionChildinBuilding(TreeNode my_root, HelpDeskExpandableTable_DivisionDataModel helpDeskExpandableTable_DivisionDataModel, String contractID, String locationID, String buildingID, String mode) {


        String con = mode.equalsIgnoreCase("With Header") ? "With Header" : "With No Header";
        TreeNode child3 = new TreeNode(new MyDivisionHolder.IconTreeDivisionItem(con, R.string.ic_folder,
                helpDeskExpandableTable_DivisionDataModel.DivisionName,
                helpDeskExpandableTable_DivisionDataModel.Total,
                helpDeskExpandableTable_DivisionDataModel.Open,
                helpDeskExpandableTable_DivisionDataModel.Closed,
                helpDeskExpandableTable_DivisionDataModel.Approved,
                helpDeskExpandableTable_DivisionDataModel.Rejected,
                helpDeskExpandableTable_DivisionDataModel.Achieved)
        ).setViewHolder(new MyDivisionHolder(getActivity()));

        my_root.addChild(child3);
        doFillDivisionChild(child3, contractID, locationID, buildingID, helpDeskExpandableTable_DivisionDataModel.DivisionID);

    }


    /**
     * The last fetch-then-create pair. The discipline list is refilled once per division.
     */
    public void doFillDivisionChild(TreeNode node, String contractID, String locationID, String buildingID, String divisionID) {


        doGetDisciplineRecords_and_BindinArrayList(contractID, locationID, buildingID, divisionID);
        doCreateDisciplineChildTableTreeView(node, contractID, locationID, buildingID, divisionID);
    }

    /**
     * Disciplines are the deepest level, keyed by all four ancestor IDs and read by the
     * DisciplineID and DisciplineName columns.
     */
    public void doGetDisciplineRecords_and_BindinArrayList(String contractID, String locationID, String buildingID, String divisionID) {


        Cursor c_tiket = database.getAllDiscipline_for_helpdeskExpandableTable(contractID, locationID, buildingID, divisionID);
        helpDeskExpandableTable_DisciplineDataModelArrayList.clear();
        if (c_tiket.moveToFirst()) {
            do {
                String achieved = c_tiket.getString(c_tiket.getColumnIndex("Closed"));
                String total = c_tiket.getString(c_tiket.getColumnIndex("Total"));


                HelpDeskExpandableTable_DisciplineDataModel helpDeskExpandableTable_DisciplineDataModel = new HelpDeskExpandableTable_DisciplineDataModel(
                        c_tiket.getString(c_tiket.getColumnIndex("DisciplineID")),
                        c_tiket.getString(c_tiket.getColumnIndex("DisciplineName")),
                        c_tiket.getString(c_tiket.getColumnIndex("Total")),
                        c_tiket.getString(c_tiket.getColumnIndex("Open")),
                        c_tiket.getString(c_tiket.getColumnIndex("Closed")),
                        c_tiket.getString(c_tiket.getColumnIndex("Approved")),
                        c_tiket.getString(c_tiket.getColumnIndex("Rejected")),
                        String.valueOf(givePercentage(Integer.parseInt(achieved), Integer.parseInt(total)))

                );
                helpDeskExpandableTable_DisciplineDataModelArrayList.add(helpDeskExpandableTable_DisciplineDataModel);
            } while (c_tiket.moveToNext());

        }

        c_tiket.close();


    }


    /**
     * Adds each discipline under the division node in query order, with the first one per division
     * carrying the header.
     */
    public void doCreateDisciplineChildTableTreeView(TreeNode node, String contractID, String locationID, String buildingID, String divisionID) {

        int i = 0;
        for (HelpDeskExpandableTable_DisciplineDataModel helpDeskExpandableTable_DisciplineDataModel : helpDeskExpandableTable_DisciplineDataModelArrayList) {


            if (i == 0) {

                addDisciplineChildinDivision(node, helpDeskExpandableTable_DisciplineDataModel, contractID, locationID, buildingID, divisionID, "With Header");


            } else {
                addDisciplineChildinDivision(node, helpDeskExpandableTable_DisciplineDataModel, contractID, locationID, buildingID, divisionID, "With No Header");
            }

            i = i + 1;
        }


    }


    /**
     * Builds a leaf node with MyDisciplineHolder. Unlike the other add methods it starts no
     * further query, so the recursion ends here.
     */
    public void addDisciplineChildinDivision(TreeNode my_root, HelpDeskExpandableTable_DisciplineDataModel helpDeskExpandableTable_DisciplineDataModel, String contractID, String locationID, String buildingID, String divisionID, String mode) {

        String con = mode.equalsIgnoreCase("With Header") ? "With Header" : "With No Header";
        TreeNode child4 = new TreeNode(new MyDisciplineHolder.IconTreeDisciplineItem(con, R.string.ic_folder,
                helpDeskExpandableTable_DisciplineDataModel.DisciplineName,
                helpDeskExpandableTable_DisciplineDataModel.Total,
                helpDeskExpandableTable_DisciplineDataModel.Open,
                helpDeskExpandableTable_DisciplineDataModel.Closed,
                helpDeskExpandableTable_DisciplineDataModel.Approved,
                helpDeskExpandableTable_DisciplineDataModel.Rejected,
                helpDeskExpandableTable_DisciplineDataModel.Achieved)
        ).setViewHolder(new MyDisciplineHolder(getActivity()));

        my_root.addChild(child4);

    }

    private void fillFolder_(TreeNode node) {


        TreeNode folder1 = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_folder, "Folder 1"))
                .setViewHolder(new SelectableHeaderHolder(getActivity()));


        node.addChild(folder1);
    }


    private void fillFolder_facilitymaintainance(TreeNode node) {


        TreeNode folder1 = new TreeNode(new MyLocationHolder.IconTreeLocationItem("With Header", R.string.ic_folder,
                "BANGLORE - 2",
                "56",
                "35",
                "21",
                "21",
                "0",
                "37.50")

        ).setViewHolder(new MyLocationHolder(getActivity()));

        TreeNode folder21 = new TreeNode(new MyLocationHolder.IconTreeLocationItem("With No Header", R.string.ic_folder,
                "FAIRMONT THE PALM",
                "7",
                "6",
                "1",
                "1",
                "0",
                "14.29")

        ).setViewHolder(new MyLocationHolder(getActivity()));

        fillFolder_facilitymaintainance_bangalore(folder1);

        node.addChildren(folder1);
    }

    private void fillFolder_facilitymaintainance_bangalore(TreeNode node) {


        TreeNode folder11 = new TreeNode(new MyBuildingHolder.IconTreeBuildingItem("With Header", R.string.ic_folder,
                "BALQIS RESIDENCE",
                "39",
                "23",
                "16",
                "16",
                "0",
                "41.03")

        ).setViewHolder(new MyBuildingHolder(getActivity()));


        node.addChild(folder11);
        fillFolder_facilitymaintainance_bangalore_balqisresi(folder11);

    }


    private void fillFolder_facilitymaintainance_bangalore_balqisresi(TreeNode node) {


        TreeNode folder_a = new TreeNode(new MyDivisionHolder.IconTreeDivisionItem("With Header", R.string.ic_folder,
                "Civil Works",
                "39",
                "23",
                "16",
                "16",
                "0",
                "41.03")

        ).setViewHolder(new MyDivisionHolder(getActivity()));


        node.addChild(folder_a);
        fillFolder_facilitymaintainance_bangalore_balqisresi_civilWorks(folder_a);

    }

    private void fillFolder_facilitymaintainance_bangalore_balqisresi_civilWorks(TreeNode node) {


        TreeNode folder_a_a = new TreeNode(new MyDisciplineHolder.IconTreeDisciplineItem("With Header", R.string.ic_folder,
                "Storm Water Drain",
                "39",
                "23",
                "16",
                "16",
                "0",
                "41.03")

        ).setViewHolder(new MyDisciplineHolder(getActivity()));


        node.addChild(folder_a_a);
    }

    /**
     * Row holder for one contract. Every field is the cursor's text as read, except Achieved,
     * which is the percentage text worked out in the fetch method. As a non-static inner class,
     * each instance keeps a reference to the fragment that created it. The tree-building methods
     * read the fields directly, not through the accessors.
     */
    public class HelpDeskExpandableTable_ContractDataModel {
        String ContractID;
        String ContractName;
        String Total;
        String Open;
        String Closed;
        String Approved;
        String Rejected;
        String Achieved;

        /**
         * Every parameter is a String, so the argument order must match the reads in the fetch
         * method. Swapping two arguments would compile and show one count under another heading.
         */
        public HelpDeskExpandableTable_ContractDataModel(
                String ContractID,
                String ContractName,
                String Total,
                String Open,
                String Closed,
                String Approved,
                String Rejected,
                String Achieved
        ) {
            this.ContractID = ContractID;
            this.ContractName = ContractName;
            this.Total = Total;
            this.Open = Open;
            this.Closed = Closed;
            this.Approved = Approved;
            this.Rejected = Rejected;
            this.Achieved = Achieved;

        }

        public String getContractID() {
            return ContractID;
        }

        public void setContractID(String contractID) {
            ContractID = contractID;
        }

        public String getContractName() {
            return ContractName;
        }

        public void setContractName(String contractName) {
            ContractName = contractName;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public String getOpen() {
            return Open;
        }

        public void setOpen(String open) {
            Open = open;
        }

        public String getClosed() {
            return Closed;
        }

        public void setClosed(String closed) {
            Closed = closed;
        }

        public String getApproved() {
            return Approved;
        }

        public void setApproved(String approved) {
            Approved = approved;
        }

        public String getRejected() {
            return Rejected;
        }

        public void setRejected(String rejected) {
            Rejected = rejected;
        }

        public String getAchieved() {
            return Achieved;
        }

        public void setAchieved(String achieved) {
            Achieved = achieved;
        }
    }

    /**
     * Same shape as the contract holder, for one location row. LocalityID keys the building query
     * and LocalityName is the node's label.
     */
    public class HelpDeskExpandableTable_LocationDataModel {
        String LocalityID;
        String LocalityName;
        String Total;
        String Open;
        String Closed;
        String Approved;
        String Rejected;
        String Achieved;

        /**
         * Arguments arrive in the same order as the cursor reads in
         * doGetLocationRecords_and_BindinArrayList, with ID and name first and Achieved last.
         */
        public HelpDeskExpandableTable_LocationDataModel(String LocalityID,
                                                         String LocalityName,
                                                         String Total,
                                                         String Open,
                                                         String Closed,
                                                         String Approved,
                                                         String Rejected,
                                                         String Achieved
        ) {
            this.LocalityID = LocalityID;
            this.LocalityName = LocalityName;
            this.Total = Total;
            this.Open = Open;
            this.Closed = Closed;
            this.Approved = Approved;
            this.Rejected = Rejected;
            this.Achieved = Achieved;

        }

        public String getLocalityID() {
            return LocalityID;
        }

        public void setLocalityID(String localityID) {
            LocalityID = localityID;
        }

        public String getLocalityName() {
            return LocalityName;
        }

        public void setLocalityName(String localityName) {
            LocalityName = localityName;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public String getOpen() {
            return Open;
        }

        public void setOpen(String open) {
            Open = open;
        }

        public String getClosed() {
            return Closed;
        }

        public void setClosed(String closed) {
            Closed = closed;
        }

        public String getApproved() {
            return Approved;
        }

        public void setApproved(String approved) {
            Approved = approved;
        }

        public String getRejected() {
            return Rejected;
        }

        public void setRejected(String rejected) {
            Rejected = rejected;
        }

        public String getAchieved() {
            return Achieved;
        }

        public void setAchieved(String achieved) {
            Achieved = achieved;
        }
    }

    /**
     * Holder for one building row. BuildingID keys the division query and BuildingName labels the
     * node.
     */
    public class HelpDeskExpandableTable_BuildingDataModel {
        String BuildingID;
        String BuildingName;
        String Total;
        String Open;
        String Closed;
        String Approved;
        String Rejected;
        String Achieved;

        /**
         * The order matches the building fetch: ID, name, the five counts, then the computed
         * Achieved text.
         */
        public HelpDeskExpandableTable_BuildingDataModel(String BuildingID,
                                                         String BuildingName,
                                                         String Total,
                                                         String Open,
                                                         String Closed,
                                                         String Approved,
                                                         String Rejected,
                                                         String Achieved
        ) {
            this.BuildingID = BuildingID;
            this.BuildingName = BuildingName;
            this.Total = Total;
            this.Open = Open;
            this.Closed = Closed;
            this.Approved = Approved;
            this.Rejected = Rejected;
            this.Achieved = Achieved;

        }

        public String getBuildingID() {
            return BuildingID;
        }

        public void setBuildingID(String buildingID) {
            BuildingID = buildingID;
        }

        public String getBuildingName() {
            return BuildingName;
        }

        public void setBuildingName(String buildingName) {
            BuildingName = buildingName;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public String getOpen() {
            return Open;
        }

        public void setOpen(String open) {
            Open = open;
        }

        public String getClosed() {
            return Closed;
        }

        public void setClosed(String closed) {
            Closed = closed;
        }

        public String getApproved() {
            return Approved;
        }

        public void setApproved(String approved) {
            Approved = approved;
        }

        public String getRejected() {
            return Rejected;
        }

        public void setRejected(String rejected) {
            Rejected = rejected;
        }

        public String getAchieved() {
            return Achieved;
        }

        public void setAchieved(String achieved) {
            Achieved = achieved;
        }
    }

    /**
     * Holder for one division row. DivisionID keys the discipline query and DivisionName labels
     * the node.
     */
    public class HelpDeskExpandableTable_DivisionDataModel {
        String DivisionID;
        String DivisionName;
        String Total;
        String Open;
        String Closed;
        String Approved;
        String Rejected;
        String Achieved;

        /**
         * The order matches the division fetch: ID, name, five counts, then Achieved.
         */
        public HelpDeskExpandableTable_DivisionDataModel(String DivisionID,
                                                         String DivisionName,
                                                         String Total,
                                                         String Open,
                                                         String Closed,
                                                         String Approved,
                                                         String Rejected,
                                                         String Achieved
        ) {
            this.DivisionID = DivisionID;
            this.DivisionName = DivisionName;
            this.Total = Total;
            this.Open = Open;
            this.Closed = Closed;
            this.Approved = Approved;
            this.Rejected = Rejected;
            this.Achieved = Achieved;

        }

        public String getDivisionID() {
            return DivisionID;
        }

        public void setDivisionID(String divisionID) {
            DivisionID = divisionID;
        }

        public String getDivisionName() {
            return DivisionName;
        }

        public void setDivisionName(String divisionName) {
            DivisionName = divisionName;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public String getOpen() {
            return Open;
        }

        public void setOpen(String open) {
            Open = open;
        }

        public String getClosed() {
            return Closed;
        }

        public void setClosed(String closed) {
            Closed = closed;
        }

        public String getApproved() {
            return Approved;
        }

        public void setApproved(String approved) {
            Approved = approved;
        }

        public String getRejected() {
            return Rejected;
        }

        public void setRejected(String rejected) {
            Rejected = rejected;
        }

        public String getAchieved() {
            return Achieved;
        }

        public void setAchieved(String achieved) {
            Achieved = achieved;
        }
    }

    /**
     * Leaf-level row holder with the same fields as the other levels. DisciplineName and the
     * counts are what its node shows.
     */
    public class HelpDeskExpandableTable_DisciplineDataModel {
        String DisciplineID;
        String DisciplineName;
        String Total;
        String Open;
        String Closed;
        String Approved;
        String Rejected;
        String Achieved;

        /**
         * The order matches the discipline fetch: ID, name, five counts, then Achieved.
         */
        public HelpDeskExpandableTable_DisciplineDataModel(String DisciplineID,
                                                           String DisciplineName,
                                                           String Total,
                                                           String Open,
                                                           String Closed,
                                                           String Approved,
                                                           String Rejected,
                                                           String Achieved
        ) {
            this.DisciplineID = DisciplineID;
            this.DisciplineName = DisciplineName;
            this.Total = Total;
            this.Open = Open;
            this.Closed = Closed;
            this.Approved = Approved;
            this.Rejected = Rejected;
            this.Achieved = Achieved;

        }

        public String getDisciplineID() {
            return DisciplineID;
        }

        public void setDisciplineID(String disciplineID) {
            DisciplineID = disciplineID;
        }

        public String getDisciplineName() {
            return DisciplineName;
        }

        public void setDisciplineName(String disciplineName) {
            DisciplineName = disciplineName;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public String getOpen() {
            return Open;
        }

        public void setOpen(String open) {
            Open = open;
        }

        public String getClosed() {
            return Closed;
        }

        public void setClosed(String closed) {
            Closed = closed;
        }

        public String getApproved() {
            return Approved;
        }

        public void setApproved(String approved) {
            Approved = approved;
        }

        public String getRejected() {
            return Rejected;
        }

        public void setRejected(String rejected) {
            Rejected = rejected;
        }

        public String getAchieved() {
            return Achieved;
        }

        public void setAchieved(String achieved) {
            Achieved = achieved;
        }
    }


    /**
     * Returns achieved as a percentage of total, for example 21 and 56 give 37.5. The 100.0F makes
     * the division floating point, so 21*100/56 does not truncate to 37. A total of zero gives 0.
     */
    private float givePercentage(int achieved, int total) {
        float percent = 0;

        // The zero check comes before the division. Without it, a float division by zero would not
        // throw but would yield Infinity, or NaN for 0 of 0, and that text would then be shown.
        percent = total == 0 ? 0 : achieved * 100.0F / total;

        return percent;
    }

}
