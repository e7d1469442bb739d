package com.pelvalix.videos.screenrecord.network;

/** Indexes of the strings handed back by {@link Tracker#getString2(int)}. */
public final class ParamIndex {
    public static final int constantIndex31 = 31;
    public static final int constantIndex35 = 35;
    public static final int constantIndex36 = 36;
    public static final int constantIndex38 = 38;
    public static final int constantIndex40 = 40;
    public static final int constantIndex46 = 46;
    public static final int constantIndex64 = 64;
    public static final int constantIndex65 = 65;
    public static final int constantIndex66 = 66;
    public static final int constantIndex67 = 67;
    public static final int constantIndex68 = 68;
    public static final int constantIndex69 = 69;
    public static final int constantIndex70 = 70;
    public static final int constantIndex71 = 71;
    public static final int constantIndex72 = 72;
    public static final int constantIndex73 = 73;
    public static final int constantIndex74 = 74;
    public static final int constantIndex75 = 75;
    public static final int constantIndex76 = 76;
    public static final int constantIndex77 = 77;
    public static final int constantIndex78 = 78;
    public static final int constantIndex79 = 79;
    public static final int constantIndex80 = 80;
    public static final int urlKey = 81;
}
