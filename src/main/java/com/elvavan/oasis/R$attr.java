/*
 * Identifiers for the ptr-prefixed custom attributes, under the 0x7f01 prefix, with entry indices
 * 0x0000 through 0x0012, one per constant and none skipped.
 */
package com.elvavan.oasis;

public final class R$attr {
    /**
     * Declaration order does not follow the numbers. ptrRefreshableViewBackground holds the lowest
     * value, 0x7f010000, and ptrHeaderTextAppearance (0x7f01000a) is declared after
     * ptrSubHeaderTextAppearance (0x7f01000b), so neighbouring fields need not have neighbouring
     * values.
     */
    public static final int ptrAdapterViewBackground=0x7f010010;
    public static final int ptrAnimationStyle=0x7f01000c;
    public static final int ptrDrawable=0x7f010006;
    public static final int ptrDrawableBottom=0x7f010012;
    public static final int ptrDrawableEnd=0x7f010008;
    public static final int ptrDrawableStart=0x7f010007;
    public static final int ptrDrawableTop=0x7f010011;
    public static final int ptrHeaderBackground=0x7f010001;
    /** Sub Header Text Color
     */
    public static final int ptrHeaderSubTextColor=0x7f010003;
    public static final int ptrHeaderTextColor=0x7f010002;
    public static final int ptrMode=0x7f010004;
    public static final int ptrOverScroll=0x7f010009;
    public static final int ptrRefreshableViewBackground=0x7f010000;
    public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
    public static final int ptrShowIndicator=0x7f010005;
    public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    public static final int ptrHeaderTextAppearance=0x7f01000a;
    public static final int ptrListViewExtrasEnabled=0x7f01000e;
}
