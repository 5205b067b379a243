/*
 * Plain holder for one place: public mutable fields for address, contact details, rating and
 * coordinates, with meth1 simply returning its argument.
 */
package com.lannera.mybodymass.bmicalculator.ui.finder.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class PlaceData {
    public String address,name,id,rating,url,types,icon,distantce,vicinity,reference;
    public String Opening_Hours;
    public double startlat,startlong;
    public Location endingpoint;
    public String website,timing,phoneNo,internationPhoneNo;
    public Location meth1(Location var) { return var; }
    public LatLng latLng;
}
