/*
 * A Paint that also carries a colour string, stored and returned through a plain getter and
 * setter.
 */
package com.example.appsogen.picturedrawing;

import android.graphics.Paint;

public class ColourA extends Paint {
    String colr;
    public String getColr() {
        return colr;
    }

    public void setColr(String colr) {
        this.colr = colr;
    }

}
