/*
 * A plain holder that pairs a text string with an integer size and a Path. Each field has its own
 * getter and setter with no checks, and the Path is kept by reference, so later edits to that Path
 * object show through here.
 */
package com.example.appsogen.picturedrawing;

import android.graphics.Path;

public class TextOnLine {
    String textoftextline;
    int sizeoftextline;
    Path pathoftextline;

    public int getSizeoftextline() {
        return sizeoftextline;
    }
    public void setSizeoftextline(int sizeoftextline) {
        this.sizeoftextline = sizeoftextline;
    }
    public Path getPathoftextline() {
        return pathoftextline;
    }
    public void setPathoftextline(Path pathoftextline) {
        this.pathoftextline = pathoftextline;
    }
    public String getTextoftextline() {
        return textoftextline;
    }
    public void setTextoftextline(String textoftextline) {
        this.textoftextline = textoftextline;
    }
}
