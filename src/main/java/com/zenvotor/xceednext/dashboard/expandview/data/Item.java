package com.zenvotor.xceednext.dashboard.expandview.data;

/**
 * Item of a checked list; RecyclerAdapter's unused OnItemCheckListener names it as its parameter type.
 */
public class Item {
}
