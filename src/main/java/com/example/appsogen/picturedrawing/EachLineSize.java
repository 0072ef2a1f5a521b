package com.example.appsogen.picturedrawing;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One line entry of DrawingView: the Path it follows, its own Paint copy and the recorded size.
 */
public class EachLineSize {
    Path path;
    Paint paint;
    int size;

    public Path getPath() {
        return path;
    }
    public void setPath(Path path) {
        this.path = path;
    }
    public Paint getPaint() {
        return paint;
    }
    public void setPaint(Paint paint) {
        this.paint = paint;
    }
    public int getSize() {
        return size;
    }
    public void setSize(int size) {
        this.size = size;
    }
}
