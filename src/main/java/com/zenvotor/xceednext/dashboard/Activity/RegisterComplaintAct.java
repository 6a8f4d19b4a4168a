/*
 * Hosts the complaint screen: onCreate reads a user id, complaint key and session id from the
 * launching intent, sets a toolbar titled "XCEED", and builds a tabbed ViewPager from
 * MyFragmentPagerAdapter. The adapter can map positions 0–14 to fragments and titles, but its
 * count is 1, so only the Home page is built. That page receives the three intent values as
 * fragment arguments. Pressing back hands the stored session type and the user id to
 * SessionManager, opens TaskInbox and finishes this screen.
 */
package com.zenvotor.xceednext.dashboard.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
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
import com.zenvotor.xceednext.dashboard.Task.TaskInbox;

public class RegisterComplaintAct extends AppCompatActivity  {

    /**
     * Holds this activity itself. It is set in onCreate and passed to SessionManager both when the
     * manager is built and again in onBackPressed.
     */
    private Context context;
    private DrawerLayout mDrawerLayout;
    TabLayout tabLayout;

    SharedPreferences sharedpreferences;

    SessionManager manager;

    /**
     * Name of the private SharedPreferences file opened in onCreate. onBackPressed reads its
     * "SessionType" key, falling back to an empty string.
     */
    public static final String mypreference = "mypref";

    /**
     * Starts as an empty string, but onCreate overwrites it with Bundle.getString, which returns
     * null when the intent has extras but no "USERID" key. CompIDPK and SessionID behave the same
     * way.
     */
    String userid="";

    String CompIDPK = "";
    String SessionID = "";
    String status_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_complaint);

        // The toolbar's own TextView shows the fixed title, and the built-in action bar title is
        // switched off so that only one title is shown.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title_dashboard = (TextView)toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        title_dashboard.setText("XCEED");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        context = RegisterComplaintAct.this;

        manager = new SessionManager(context);

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Extras are read before InitUI, so the fields already hold the intent values when the
        // adapter builds the Home fragment. With no extras at all, the three fields keep their
        // empty-string defaults.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
        {
            // The intent key is upper-case "USERID", while getItem passes the value on under
            // lower-case "userid".
            userid = bundle.getString("USERID");

            CompIDPK = bundle.getString("CompIDPK");
            SessionID = bundle.getString("SessionID");


        }

        // Runs before InitUI and binds the toolbar, found again by id, as the action bar once
        // more.
        ShowActionBar();
        InitUI();

    }

    private void InitUI()
    {
        tabLayout = (TabLayout)findViewById(R.id.tasktab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.taskViewpager);
        // setupWithViewPager builds tabs from the adapter's count and page titles, so the adapter
        // must be set first. With a count of 1, a single " Home " tab appears.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));

        tabLayout.setupWithViewPager(viewPager);
        // All three callbacks are empty. Switching pages follows only from the TabLayout–ViewPager
        // link made above.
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

    private void ShowActionBar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // The home/Up item is consumed by returning true but starts no navigation. Any other item
        // gets the default handling.
        switch (item.getItemId())
        {
            case android.R.id.home:
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The session type ("" if absent) and the user id are passed to SessionManager under the
        // keys "Analysis" and "0" before TaskInbox starts.
        String UserType = sharedpreferences.getString("SessionType","");
        Intent ini = new Intent(getApplication(), TaskInbox.class);

        manager.setPreferences(context,"Analysis",UserType);
        manager.setPreferences(context,"0",userid);

        startActivity(ini);
        // finish destroys this activity, so pressing back from TaskInbox does not return to it.
        finish();
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }


    /**
     * FragmentPagerAdapter calls getItem only the first time a position is needed and reuses that
     * fragment afterwards, so the Home arguments hold the field values from that first call.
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
                // Only the Home page gets arguments. The other fragments are created with none.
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
            // Starts empty, and that empty title is returned for positions outside 0–14. The
            // titles keep their padding spaces; for example, position 0 returns " Home ".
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
            // Because the count is 1, the pager only ever requests position 0, so the branches for
            // 1–14 in getItem and getPageTitle are not reached.
            return 1;
        }
    }

}
