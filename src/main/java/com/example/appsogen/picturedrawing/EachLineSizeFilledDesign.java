package com.example.appsogen.picturedrawing;

/**
 * One filled-design entry of DrawingView: the Path it fills, its own Paint copy and the recorded
 * size, held as a line entry holds them.
 */
public class EachLineSizeFilledDesign extends EachLineSize {
}
