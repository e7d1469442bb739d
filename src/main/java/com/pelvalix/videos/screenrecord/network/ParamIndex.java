package com.pelvalix.videos.screenrecord.network;

/** Indexes of the strings handed back by {@link Tracker#getString2(int)}. */
public final class ParamIndex {
    public static final int shownCacheKey = 31;
    public static final int constantIndex35 = 35;
    public static final int constantIndex36 = 36;
    public static final int notificationName = 38;
    public static final int jsonExtra = 40;
    public static final int excludePackageKey = 46;
    public static final int titleKey = 64;
    public static final int nameKey = 65;
    public static final int contentKey = 66;
    public static final int imageUrlKey = 67;
    public static final int bigImageUrlKey = 68;
    public static final int reportUrlKey = 69;
    public static final int includePackageKey = 70;
    public static final int notificationIdKey = 71;
    public static final int countKey = 72;
    public static final int smallIconKey = 73;
    public static final int stickyKey = 74;
    public static final int soundEnabledKey = 75;
    public static final int alwaysShowKey = 76;
    public static final int storeName = 77;
    public static final int linkName = 78;
    public static final int serviceName = 79;
    public static final int downloadName = 80;
    public static final int urlKey = 81;
}
