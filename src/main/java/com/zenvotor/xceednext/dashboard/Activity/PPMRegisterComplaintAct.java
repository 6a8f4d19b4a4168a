/*
 * Shows a tabbed pager for one PPM complaint, built from the user id, complaint key and session id
 * passed in the intent. InitUI attaches a FragmentPagerAdapter to the ViewPager and links it to
 * the TabLayout, which takes its tab labels from getPageTitle. The adapter reports a single page,
 * so only the home fragment is created, and it receives the three ids as arguments. Back hands the
 * saved session type and the user id to SessionManager, then opens the PPM inbox.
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
import android.support.v7.app.AppCompatActivity;

import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.Fragment.AccountFragment;
import com.zenvotor.xceednext.dashboard.Fragment.AnalysisFragment;
import com.zenvotor.xceednext.dashboard.Fragment.ApprovalLogFragment;
import com.zenvotor.xceednext.dashboard.Fragment.CheckPointFragment;
import com.zenvotor.xceednext.dashboard.Fragment.DocumentFragment;
import com.zenvotor.xceednext.dashboard.Fragment.GeneralFragment;
import com.zenvotor.xceednext.dashboard.Fragment.ManpowerFragment;
import com.zenvotor.xceednext.dashboard.Fragment.MaterialsFragment;
import com.zenvotor.xceednext.dashboard.Fragment.RatingFragment;
import com.zenvotor.xceednext.dashboard.Fragment.StaffAssignAnalysisFragment;
import com.zenvotor.xceednext.dashboard.Fragment.StaffAssignExecutionFragment;
import com.zenvotor.xceednext.dashboard.Fragment.ToolsFragment;
import com.zenvotor.xceednext.dashboard.Fragment.VendorFragment;
import com.zenvotor.xceednext.dashboard.Fragment.WorkExecutionFragment;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.SubFragment.HomeFragmentPPM;
import com.zenvotor.xceednext.dashboard.Task.TaskInboxPPM;

public class PPMRegisterComplaintAct extends AppCompatActivity {

    TabLayout tabLayout;
    private Context context;
    SessionManager manager;
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    /**
     * These stay empty strings when the intent carries no extras.
     */
    String userid="";
    String CompIDPK="";
    String SessionID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppmregister_complaint);
        context = this;
        manager = new SessionManager(context);
        sharedpreferences = getSharedPreferences(mypreference,MODE_PRIVATE);
        Bundle extras = getIntent().getExtras();
        // Bundle.getString returns null for an absent key, so an extras bundle without these keys
        // replaces the empty defaults with null.
        if (extras != null) {
            userid = extras.getString("USERID");
            CompIDPK =  extras.getString("CompIDPK");
            SessionID =  extras.getString("SessionID");
        }
        InitUI();
    }

    private void InitUI()
    {
        tabLayout = (TabLayout) findViewById(R.id.tasktab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.taskViewpager);
        // setupWithViewPager builds the tabs from this adapter's page count and page titles.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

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

    @Override
    public void onBackPressed() {
        // Read with an empty default, so a missing SessionType is passed on as an empty string.
        String sessionType = sharedpreferences.getString("SessionType","");
        // super.onBackPressed is not called; instead the inbox is started and this screen
        // finished, so back always leads to TaskInboxPPM.
        Intent inbox = new Intent(getApplication(), TaskInboxPPM.class);
        manager.setPreferences(context, "Analysis", sessionType);
        manager.setPreferences(context, "0", userid);
        startActivity(inbox);
        finish();
    }

    /**
     * Supplies the pager's pages: position 0 is the home fragment carrying the ids as arguments,
     * and positions 1 to 14 map to the other fragments in the same order as the titles in
     * getPageTitle.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {return 1;}

        @Override
        public Fragment getItem(int position) {
            // Create fragement object
            Fragment fragment = null;
            if (position == 0) {

                // The ids go in through setArguments so the fragment can read them when it is
                // created, including when the system recreates it.
                Bundle bundle = new Bundle();
                bundle.putString("userid",userid);
                bundle.putString("CompIDPK",CompIDPK);
                bundle.putString("SessionID",SessionID);

                fragment = new HomeFragmentPPM();
                 fragment.setArguments(bundle);

            } else if (position == 1) {
                fragment = new StaffAssignAnalysisFragment();
            } else if (position == 2) {
                fragment = new AnalysisFragment();
            }
            else if (position == 3) {
                fragment = new StaffAssignExecutionFragment();
            }
            else if (position == 4) {
                fragment = new WorkExecutionFragment();
            }
            else if (position == 5) {
                fragment = new GeneralFragment();
            }else if (position == 6) {
                fragment = new MaterialsFragment();
            }
            else if (position == 7) {
                fragment = new ToolsFragment();
            }
            else if (position == 8) {
                fragment = new ManpowerFragment();
            }
            else if (position == 9) {
                fragment = new VendorFragment();
            }
            else if (position == 10) {
                fragment = new CheckPointFragment();
            }
            else if (position == 11) {
                fragment = new ApprovalLogFragment();
            }
            else if (position == 12) {
                fragment = new DocumentFragment();
            }
            else if (position == 13) {
                fragment = new AccountFragment();
            }
            else if (position == 14) {
                fragment = new RatingFragment();
            }

            // Null for any position outside 0 to 14.
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Starts empty, so a position outside 0 to 14 gets a blank title; the labels keep
            // their surrounding spaces in the tabs.
            String title = new String();

            if(position == 0){
                title = " Home ";
            }else if(position == 1){
                title = " Staff Assign for Analysis ";
            }else if(position == 2){
                title = "Analysis Detail";
            }else if(position == 3){
                title = " Staff Assign for Execution ";
            }else if(position == 4){
                title = "Work Execution Detail ";
            }else if(position == 5){
                title = " Generals ";
            }else if(position == 6){
                title = " Materials ";
            }else if(position == 7){
                title = " Tools & Equipments ";
            }else if(position == 8){
                title = " Man Power ";
            }else if(position == 9){
                title = " Vendor ";
            }else if(position == 10){
                title = " CheckPoint(s)";
            }else if(position == 11){
                title = " Approval Log ";
            }else if(position == 12){
                title = " Document ";
            }else if(position == 13){
                title = " Account ";
            }else if(position == 14){
                title = " Rating ";
            }

            return title;
        }

    }
}
