package com.zenvotor.xceednext.dashboard.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvotor.xceednext.dashboard.R;

import custom_font.MyTextView;

/**
 * Pager over parallel arrays. rank, country, population and flag must each be at least rank.length
 * long, or instantiateItem throws.
 */
public class ViewPagerAdapter extends PagerAdapter {

    // Declare Variables
    Context context;
    String[] rank;
    String[] country;
    String[] population;
    int[] flag;
    LayoutInflater inflater;

    public ViewPagerAdapter(Context context, String[] rank, String[] country,
                            String[] population, int[] flag) {
        this.context = context;
        this.rank = rank;
        this.country = country;
        this.population = population;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // The page count comes from rank alone. The other arrays are assumed to match its length.
        return rank.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself, as returned from instantiateItem. Its root
        // must be a RelativeLayout, or the cast throws.
        return view == ((RelativeLayout) object);
    }

    /**
     * A fresh view is inflated for every page, with no recycling. It is added to the container and
     * returned as the page key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Declare Variables
        MyTextView txtrank;
        MyTextView txtcountry;
        MyTextView txtpopulation;
        ImageView imgflag;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with false and then calling addView below avoids adding the view twice.
        View itemView = inflater.inflate(R.layout.viewpager_item, container,
                false);

        // Locate the TextViews in viewpager_item.xml
        txtrank = (MyTextView) itemView.findViewById(R.id.title);
        txtcountry = (MyTextView) itemView.findViewById(R.id.total);
        txtpopulation = (MyTextView) itemView.findViewById(R.id.closed);

        // Locate the ImageView in viewpager_item.xml
        imgflag = (ImageView) itemView.findViewById(R.id.flag);

        // Capture position and set to the TextViews
        txtrank.setText(rank[position]);
        txtcountry.setText(country[position]);
        txtpopulation.setText(population[position]);

        // Capture position and set to the ImageView
        imgflag.setImageResource(flag[position]);

        // Add viewpager_item.xml to ViewPager
        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    /**
     * The object is the view returned by instantiateItem, cast back to RelativeLayout to remove
     * it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove viewpager_item.xml from ViewPager
        ((ViewPager) container).removeView((RelativeLayout) object);

    }
}
