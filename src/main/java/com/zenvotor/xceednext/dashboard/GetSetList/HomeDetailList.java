/*
 * Serializable holder of ten package-private string fields with no accessors, so only code in its
 * own package can read or set them.
 */
package com.zenvotor.xceednext.dashboard.GetSetList;

import java.io.Serializable;

public class HomeDetailList implements Serializable {

    String Building;
    String Code;
    String ContratName;
    String Data;
    String Disipline;
    String Division;
    String Floor;
    String Location;
    String ModeofContract;
    String Spot;

}
