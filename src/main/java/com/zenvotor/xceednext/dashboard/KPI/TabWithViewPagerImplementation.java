/*
 * Hosts the KPI screens as swipeable tabs. FragmentPagerItemAdapter builds one page per fragment
 * class, the ViewPager shows the pages, and SmartTabLayout draws the titles and follows the pager.
 * Pressing back reopens kpi_mainmenu.
 */
package com.zenvotor.xceednext.dashboard.KPI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zenvotor.xceednext.dashboard.Fragment.HelpDeskExpandableTableFragment;
import com.zenvotor.xceednext.dashboard.Fragment.PPMExpandableTableFragment;
import com.zenvotor.xceednext.dashboard.R;

public class TabWithViewPagerImplementation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabviewpager_implement);

        // Tab order follows the add calls, so "SLA Rating" is the second page. The adapter creates
        // each fragment from its class.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("Flow", DemoFragment.class)
                .add("SLA Rating", SLARating.class)
                .add("Asset(s)",Asset.class)
                .add("Material and Man Power Cost",MaterialAndManPowerCost.class)
                .add("Helpdesk / Breakdown Maintenance",HelpDeskExpandableTableFragment.class)
                .add("PPM / Preventive Maintenance",PPMExpandableTableFragment.class)
                .add("Material Utilization",MaterialUtilization.class)
                .add("PPM Man Hour Utilization",PPMManHourUtilization.class)
                .add("BDM Man Hour Utilization",BDMManHourUtilization.class)
                .create());

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling runs, kpi_mainmenu is started and this activity is
        // finished, so back always leads to that menu.
        Intent i = new Intent(this, kpi_mainmenu.class);
        startActivity(i);
        finish();
    }
}
