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
 * Pager over parallel arrays. titles, totals, closed and icons must each be at least titles.length
 * long, or instantiateItem throws.
 */
public class ViewPagerAdapter extends PagerAdapter {

    // Declare Variables
    Context context;
    String[] titles;
    String[] totals;
    String[] closed;
    int[] icons;
    LayoutInflater inflater;

    public ViewPagerAdapter(Context context, String[] titles, String[] totals,
                            String[] closed, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.totals = totals;
        this.closed = closed;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The page count comes from titles alone. The other arrays are assumed to match its length.
        return titles.length;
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
        MyTextView txtTitle;
        MyTextView txtTotal;
        MyTextView txtClosed;
        ImageView imgIcon;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with false and then calling addView below avoids adding the view twice.
        View itemView = inflater.inflate(R.layout.viewpager_item, container,
                false);

        // Locate the TextViews in viewpager_item.xml
        txtTitle = (MyTextView) itemView.findViewById(R.id.title);
        txtTotal = (MyTextView) itemView.findViewById(R.id.total);
        txtClosed = (MyTextView) itemView.findViewById(R.id.closed);

        // Locate the ImageView in viewpager_item.xml
        imgIcon = (ImageView) itemView.findViewById(R.id.flag);

        // Capture position and set to the TextViews
        txtTitle.setText(titles[position]);
        txtTotal.setText(totals[position]);
        txtClosed.setText(closed[position]);

        // Capture position and set to the ImageView
        imgIcon.setImageResource(icons[position]);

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
