package com.ralnevio.common.enums;

// Screen layout orientations: 0 portrait, 1 landscape turned left, 2 landscape turned right.
public class LayoutOrientation {
    public static int getDegreeValue(int orientation) {
        switch (orientation) {
            case 1:
                return 90;
            case 2:
                return 270;
            default:
                return 0;
        }
    }
}
