/*
 * A screen with a toolbar and a swipeable row of tabs. onCreate builds the toolbar, gives the
 * ViewPager an adapter, and links the TabLayout to the pager. The adapter reads from two parallel
 * arrays: PAGES supplies the fragment for each position and PAGE_TITLES supplies its tab label.
 * Pressing Back opens BDMMainMenu and closes this screen.
 */
package com.zenvotor.xceednext.dashboard.BDM;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.zenvotor.xceednext.dashboard.R;

public class BDM_Tab extends AppCompatActivity {

    private ViewPager mViewPager;


    /**
     * Titles for the pages, in tab order.
     */
    private final String[] PAGE_TITLES = {
            "Execution",
            "Utilization",
            "Performance - Monthwise",
            "Helpdesk Summary by Division",
            "Overall Status",
            "Performance -Day wise",
            "Spares & Material Utilization",
            "Helpdesk Summary by Discipline",
            "Execution by Process Stages",
            "Accumulated BDM Cost",
            "Helpdesk Summary by Contract",
            "Employess Diary",
            "Performance Indicator by SLA Rating",
            "Due by Date (Pending Task's)",
            "Helpdesk summary by Customer"
    };

    /**
     * Page instances, in the same order as the titles.
     */
    private final Fragment[] PAGES = {
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
           new BDM_Execution(),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdm__tab);

        // The toolbar must be set as the support action bar before its title colour is changed;
        // the title it shows comes from the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_bdm);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.viewpager_bdm);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout_bdm);
        // setupWithViewPager creates one tab for each page the adapter reports and labels it with
        // getPageTitle. Because of this, the adapter has to be set before this call.
        tabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity. BDMMainMenu is then started explicitly, so
        // Back always leads there instead of to whatever screen was underneath. The finish() call
        // repeats the close.
        super.onBackPressed();
        startActivity(new Intent(BDM_Tab.this, BDMMainMenu.class));
        finish();
    }

    /**
     * A simple {@link FragmentPagerAdapter} that returns correct fragments
     * and titles for each page to represent it in the adjacent tabs.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment stored for that
            // position. The result for position 3, for example, is the fourth preallocated
            // instance.
            return PAGES[position];
        }

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return PAGE_TITLES[position];
        }
    }

}
