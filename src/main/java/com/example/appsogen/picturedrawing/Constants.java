/*
 * String keys shared across the app, plus two distinct integer request codes so a returned result
 * can be told apart as gallery or camera.
 */
package com.example.appsogen.picturedrawing;

public class Constants {

    public static final String EXTRA_KEY_IMAGE_SOURCE = "e1";
    public static final String EXTRA_KEY_EFFECT = "e2";
    public static final String KEY_URL = "a2";
    public static final String KEY_BITMAP = "a1";
    public static final String KEY_EFFECTS_LIST = "a3";
    public static final String KEY_SOURCE_ID = "a5";
    public static final int REQUEST_GALLERY = 1;
    public static final int REQUEST_CAMERA = 0;
}
