/*
 * Uses the same complaint screen and page adapter as the tabbed version, and adds a navigation
 * drawer holding an expandable menu. prepareListData builds six headers, one of them "Other" with
 * ten children, and ShowActionBar passes them to ExpandableListAdapter. Group clicks on headers
 * 0–4 move the ViewPager to the page with the same index. Child clicks under "Other" move it to
 * pages 5–14. Both kinds of click close the drawer. Position numbers form the shared contract: the
 * header order, the child order and the adapter's position switch must stay aligned. The intent
 * extras flow into the Home fragment's arguments exactly as in the tabbed screen.
 */
package com.zenvotor.xceednext.dashboard.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.ExpandableListAdapter;
import com.zenvotor.xceednext.dashboard.ExpandedMenuModel;
import com.zenvotor.xceednext.dashboard.Fragment.AccountFragment;
import com.zenvotor.xceednext.dashboard.Fragment.AnalysisFragment;
import com.zenvotor.xceednext.dashboard.Fragment.ApprovalLogFragment;
import com.zenvotor.xceednext.dashboard.Fragment.CheckPointFragment;
import com.zenvotor.xceednext.dashboard.Fragment.DocumentFragment;
import com.zenvotor.xceednext.dashboard.Fragment.GeneralFragment;
import com.zenvotor.xceednext.dashboard.Fragment.HomeFragment;
import com.zenvotor.xceednext.dashboard.Fragment.ManpowerFragment;
import com.zenvotor.xceednext.dashboard.Fragment.MaterialsFragment;
import com.zenvotor.xceednext.dashboard.Fragment.RatingFragment;
import com.zenvotor.xceednext.dashboard.Fragment.StaffAssignAnalysisFragment;
import com.zenvotor.xceednext.dashboard.Fragment.StaffAssignExecutionFragment;
import com.zenvotor.xceednext.dashboard.Fragment.ToolsFragment;
import com.zenvotor.xceednext.dashboard.Fragment.VendorFragment;
import com.zenvotor.xceednext.dashboard.Fragment.WorkExecutionFragment;
import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterComplaintAct_backup extends AppCompatActivity {

    private Context context;
    /**
     * Assigned in ShowActionBar and fetched again by id inside each drawer click handler.
     * onOptionsItemSelected and the NavigationView listener use it, so it must be set before any
     * menu or drawer event arrives.
     */
    private DrawerLayout mDrawerLayout;
    TabLayout tabLayout;

    SharedPreferences sharedpreferences;

    SessionManager manager;

    public static final String mypreference = "mypref";

    /**
     * Bundle.getString in onCreate replaces this default with null when extras exist but lack
     * "USERID". The same applies to CompIDPK and SessionID.
     */
    String userid="";

    String CompIDPK = "";
    String SessionID = "";
    String status_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // ShowActionBar expects this layout to contain toolbar, new_drawerLayout and
        // navigationmenu_registercomp. The nav_view is optional.
        setContentView(R.layout.activity_register_complaint);

        context = RegisterComplaintAct_backup.this;

        manager = new SessionManager(context);

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Read before InitUI, so the Home fragment's arguments carry these values. Without extras,
        // the empty-string defaults remain.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
        {
            userid = bundle.getString("USERID");

            CompIDPK = bundle.getString("CompIDPK");
            SessionID = bundle.getString("SessionID");


        }

        // ShowActionBar runs first. It sets up the toolbar and the drawer, and installs the
        // listeners that look up taskViewpager at click time, after InitUI has given that pager
        // its adapter.
        ShowActionBar();
        InitUI();

    }

    private void InitUI()
    {
        tabLayout = (TabLayout)findViewById(R.id.tasktab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.taskViewpager);
        // The adapter must be set before setupWithViewPager, which creates one tab per adapter
        // page using getPageTitle.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));

        tabLayout.setupWithViewPager(viewPager);
        // The tab callbacks are empty. Page changes come from the tab link or from the drawer
        // listeners.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Filled by prepareListData and handed to ExpandableListAdapter. The group positions in the
     * click listeners are indexes into listDataHeader.
     */
    HashMap<ExpandedMenuModel, List<String>> listDataChild;
    ExpandableListAdapter mMenuAdapter;

    List<ExpandedMenuModel> listDataHeader;
    ExpandableListView expandableList;

    private void ShowActionBar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.new_drawerLayout);
        setSupportActionBar(toolbar);

        // The toggle connects the toolbar's navigation button to the drawer. Registering it as a
        // drawer listener keeps its indicator in step while the drawer moves, and syncState
        // matches the indicator to the drawer's current state.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,mDrawerLayout,toolbar,R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();



        expandableList = (ExpandableListView) findViewById(R.id.navigationmenu_registercomp);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // When the layout has no nav_view, no NavigationView listener is installed and only the
        // expandable list drives navigation.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        // Must run before the adapter is built, because it creates the header list and child map
        // that the adapter receives.
        prepareListData();


        mMenuAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild,expandableList);

        // setting list adapter
        expandableList.setAdapter(mMenuAdapter);

        // Returning false leaves the list's default group handling in place, which lets "Other"
        // (group 5) expand to show its children even though its branch is empty.
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,long id) {
                if(groupPosition == 0)
                {
                    mDrawerLayout = (DrawerLayout) findViewById(R.id.new_drawerLayout);
                    ViewPager viewPager1 = (ViewPager) findViewById(R.id.taskViewpager);
                    // While getCount returns 1, ViewPager limits any requested index to count − 1,
                    // that is 0. Every header and child selection therefore stays on the Home page
                    // until the count grows.
                    viewPager1.setCurrentItem(0);
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
                else if(groupPosition == 1)
                {
                    mDrawerLayout = (DrawerLayout) findViewById(R.id.new_drawerLayout);
                    ViewPager viewPager1 = (ViewPager) findViewById(R.id.taskViewpager);
                    viewPager1.setCurrentItem(1);
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
                else if(groupPosition == 2)
                {
                    mDrawerLayout = (DrawerLayout) findViewById(R.id.new_drawerLayout);
                    ViewPager viewPager1 = (ViewPager) findViewById(R.id.taskViewpager);
                    viewPager1.setCurrentItem(2);
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
                else if(groupPosition == 3)
                {
                    mDrawerLayout = (DrawerLayout) findViewById(R.id.new_drawerLayout);
                    ViewPager viewPager1 = (ViewPager) findViewById(R.id.taskViewpager);
                    viewPager1.setCurrentItem(3);
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
                else if(groupPosition == 4)
                {
                    mDrawerLayout = (DrawerLayout) findViewById(R.id.new_drawerLayout);
                    ViewPager viewPager1 = (ViewPager) findViewById(R.id.taskViewpager);
                    viewPager1.setCurrentItem(4);
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
                else if(groupPosition == 5)
                {
                    // "Other" only expands its children
                }


                else
                {
                    // Reached only for group positions other than 0–5. It shows the toast and
                    // still returns false.
                    Toast.makeText(getApplicationContext(),"Select Valid Option",Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Children of group 5 map to page = childPosition + 5. For example, child 0
                // "Generals" gives page 5 and child 9 "Rating" gives page 14. This follows the
                // order of otherChildren in prepareListData.
                mDrawerLayout = (DrawerLayout) findViewById(R.id.new_drawerLayout);
                ViewPager viewPager1 = (ViewPager) findViewById(R.id.taskViewpager);

                // For group 0, child 0 shows a toast, child 1 does nothing and any other child
                // shows "Invalid selection...". Groups 1–4 match no branch here.
                if(groupPosition == 0)
            {
                if (groupPosition == 0 && childPosition == 0)
                {
                    // The + operators evaluate left to right after a String, so each number is
                    // appended as text. Group 0, child 0, id 5 shows "generals 005".
                    Toast.makeText(getApplicationContext(), "generals " + groupPosition + childPosition + id, Toast.LENGTH_SHORT).show();
                }
                else if (groupPosition == 0 && childPosition == 1)
                {

                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Invalid selection...", Toast.LENGTH_SHORT).show();
                }
            }
                else if(groupPosition == 5)
                {
                    // Only childPosition chooses the page here. A child index above 9 reaches the
                    // "Invalid selection..." toast and leaves the drawer open.
                    if (groupPosition == 5 && childPosition == 0)
                    {
                        viewPager1.setCurrentItem(5);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 1)
                    {
                        viewPager1.setCurrentItem(6);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 2)
                    {
                        viewPager1.setCurrentItem(7);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 3)
                    {
                        viewPager1.setCurrentItem(8);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 4)
                    {
                        viewPager1.setCurrentItem(9);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 5)
                    {
                        viewPager1.setCurrentItem(10);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 6)
                    {
                        viewPager1.setCurrentItem(11);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 7)
                    {
                        viewPager1.setCurrentItem(12);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 8)
                    {
                        viewPager1.setCurrentItem(13);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else if (groupPosition == 5 && childPosition == 9)
                    {
                        viewPager1.setCurrentItem(14);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), "Invalid selection...", Toast.LENGTH_SHORT).show();
                    }
                }


                // Returns false, so the child click is reported as not consumed whichever branch
                // ran.
                return false;
            }
        });
    }

    /**
     * Header order fixes the group positions that the click listeners use. Reordering headers or
     * the otherChildren entries changes which page each item opens.
     */
    private void prepareListData() {

        // Header positions come from the order of the add calls, not from the variable names.
        // item5 is position 0 (Home) and item2 is position 5 (Other).
        listDataHeader = new ArrayList<ExpandedMenuModel>();
        listDataChild = new HashMap<ExpandedMenuModel, List<String>>();

        ExpandedMenuModel item5 = new ExpandedMenuModel();
        item5.setIconName("Home");
        listDataHeader.add(item5);

        ExpandedMenuModel item6 = new ExpandedMenuModel();
        item6.setIconName("Staff Assign For Analysis");
        listDataHeader.add(item6);

        ExpandedMenuModel item7 = new ExpandedMenuModel();
        item7.setIconName("Analysis Detail");
        listDataHeader.add(item7);

        ExpandedMenuModel item8 = new ExpandedMenuModel();
        item8.setIconName("Staff Assign For Execution");
        listDataHeader.add(item8);

        ExpandedMenuModel item9 = new ExpandedMenuModel();
        item9.setIconName("Work Execution Detail");
        listDataHeader.add(item9);

        ExpandedMenuModel item2 = new ExpandedMenuModel();
        item2.setIconName("Other");
        listDataHeader.add(item2);


        // Adding child data

        List<String> otherChildren = new ArrayList<String>();
        // Each label corresponds to a getPageTitle entry for its page, apart from spacing and
        // case. For example, "Checkpoint(s)" here becomes " CheckPoint(s)" at page 10.
        otherChildren.add("Generals");
        otherChildren.add("Materials");
        otherChildren.add("Tools & Equipments");
        otherChildren.add("Man Power");
        otherChildren.add("Vendor");
        otherChildren.add("Checkpoint(s)");
        otherChildren.add("Approval Log");
        otherChildren.add("Document");
        otherChildren.add("Account");
        otherChildren.add("Rating");

        List<String> pageChildren = new ArrayList<String>();
        List<String> homeChildren = new ArrayList<String>();
        // Headers 0–4 share one empty list instance. Appending to pageChildren would add children under
        // all five headers at once.
        listDataChild.put(listDataHeader.get(0), pageChildren);
        listDataChild.put(listDataHeader.get(1), pageChildren);
        listDataChild.put(listDataHeader.get(2), pageChildren);
        listDataChild.put(listDataHeader.get(3), pageChildren);
        listDataChild.put(listDataHeader.get(4), pageChildren);
        // HashMap.put with the same header object replaces the entry made a few lines above. Home
        // ends up mapped to the separate empty homeChildren list, and headers 1–4 still share
        // pageChildren.
        listDataChild.put(listDataHeader.get(0), homeChildren);
        // Only Other gets a non-empty list. The child click handler depends on the order of its
        // entries.
        listDataChild.put(listDataHeader.get(5), otherChildren);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The home item opens the drawer from the start edge and is consumed. Other items
                // fall through to the default handling.
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupDrawerContent(NavigationView navigationView)
    {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Marks the tapped item as checked and closes the drawer without changing
                        // the page. Returning true tells NavigationView to show the item as
                        // selected.
                        menuItem.setChecked(true);

                        mDrawerLayout.closeDrawer(GravityCompat.START);

                        return true;
                    }
                });
    }

    /**
     * Returns true without inflating a menu, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    /**
     * Same position scheme as in the tabbed screen: positions 0–4 match headers 0–4, and positions
     * 5–14 match the ten Other children in order.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Any position outside 0–14 matches no branch and returns null.
            Fragment fragment = null;

            if (position == 0)
            {
                // Only Home receives arguments. The intent's "USERID" value is passed on under the
                // key "userid".
                Bundle bundle=new Bundle();

                bundle.putString("userid", userid);
                bundle.putString("CompIDPK", CompIDPK);
                bundle.putString("SessionID", SessionID);

                fragment = new HomeFragment();
                fragment.setArguments(bundle);
            }
            else if (position == 1)
            {
                fragment = new StaffAssignAnalysisFragment();
            }
            else if (position == 2)
            {
                fragment = new AnalysisFragment();
            }
            else if (position == 3)
            {
                fragment = new StaffAssignExecutionFragment();
            }
            else if (position == 4)
            {
                fragment = new WorkExecutionFragment();
            }
            else if (position == 5)
            {
                fragment = new GeneralFragment();
            }
            else if (position == 6)
            {
                fragment = new MaterialsFragment();
            }
            else if (position == 7)
            {
                fragment = new ToolsFragment();
            }
            else if (position == 8)
            {
                fragment = new ManpowerFragment();
            }
            else if (position == 9)
            {
                fragment = new VendorFragment();
            }
            else if (position == 10)
            {
                fragment = new CheckPointFragment();
            }
            else if (position == 11)
            {
                fragment = new ApprovalLogFragment();
            }
            else if (position == 12)
            {
                fragment = new DocumentFragment();
            }
            else if (position == 13)
            {
                fragment = new AccountFragment();
            }
            else if (position == 14)
            {
                fragment = new RatingFragment();
            }





            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // The empty starting value is what positions outside 0–14 return. The other titles
            // keep their padding spaces.
            String title =new String();
            if(position==0)
            {
                title = " Home ";


            }
            else if(position==1)
            {
                title = " Staff Assign for Analysis ";


            }
            else if(position==2)
            {
                title = "Analysis Detail";

            }
            else if(position==3)
            {
                title = " Staff Assign for Execution ";


            }
            else if(position==4)
            {
                title = "Work Execution Detail ";

            }
            else if(position==5)
            {
                title = " Generals ";

            }
            else if(position==6)
            {
                title = " Materials ";

            }
            else if(position==7)
            {
                title = " Tools & Equipments ";

            }
            else if(position==8)
            {
                title = " Man Power ";

            }
            else if(position==9)
            {
                title = " Vendor ";

            }
            else if(position==10)
            {
                title = " CheckPoint(s)";

            }
            else if(position==11)
            {
                title = " Approval Log ";

            }
            else if(position==12)
            {
                title = " Document ";

            }
            else if(position==13)
            {
                title = " Account ";

            }
            else if(position==14)
            {
                title = " Rating ";

            }
            return title;
        }

        // Only the Home page is shown
        @Override
        public int getCount() {
            // With a count of 1, only position 0 is ever requested, so the drawer targets 1–14
            // have no page to show.
            return 1;
        }
    }
}
