/*
 * Groups attribute identifier arrays with named index constants into them. Each int[] field lists
 * the identifiers for one component, and each int constant after it is the position of one
 * attribute inside that array. Nothing here runs any logic, so a constant and its array must be
 * changed together.
 */
package com.lanrorex.wolfs;

public final class Styleable {

    /**
     * There are six identifiers, and the six state constants below index them 0 to 5. For example,
     * calendar_cell[calendar_cell_state_today] is the third entry.
     */
    public static final int[] calendar_cell = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973 };
    public static final int calendar_cell_state_selectable = 0;
    public static final int calendar_cell_state_current_month = 1;
    public static final int calendar_cell_state_today = 2;
    public static final int calendar_cell_state_range_first = 3;
    public static final int calendar_cell_state_range_middle = 4;
    public static final int calendar_cell_state_range_last = 5;

    /**
     * Each CropImageView_ constant is a position in this array. For example, aspectRatioY = 3
     * selects the fourth identifier.
     */
    public static final int[] CropImageView = {
        2130771974, 2130771975, 2130771976, 2130771977, 2130771978
    };
    public static final int CropImageView_guidelines = 0;
    public static final int CropImageView_fixAspectRatio = 1;
    public static final int CropImageView_aspectRatioX = 2;
    public static final int CropImageView_aspectRatioY = 3;
    public static final int CropImageView_imageResource = 4;

    /**
     * This array has two entries, indexed by border_width (0) and border_color (1).
     */
    public static final int[] CircleImageView = {
        2130771979, 2130771980
    };
    public static final int CircleImageView_border_width = 0;
    public static final int CircleImageView_border_color = 1;

    /**
     * This is a single-entry array, so its only valid index is 0.
     */
    public static final int[] asykimage = {
        2130771981
    };
    public static final int asykimage_child_image = 0;

    /**
     * There are five entries: the bounds at 0 and 1, then duration, width and height at 2 to 4.
     */
    public static final int[] SeekBarPressure = {
        2130771982, 2130771983, 2130771984, 2130771985, 2130771986
    };
    public static final int SeekBarPressure_minValue = 0;
    public static final int SeekBarPressure_maxValue = 1;
    public static final int SeekBarPressure_duration = 2;
    public static final int SeekBarPressure_width = 3;
    public static final int SeekBarPressure_height = 4;
}
