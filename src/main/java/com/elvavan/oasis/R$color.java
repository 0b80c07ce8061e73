/*
 * Identifiers for color resources under the 0x7f09 prefix, covering entry indices 0x0000 through
 * 0x0029, with each of the 42 constants holding a different value. The grouping comments mark
 * themed blocks, but the numbering runs in a different order from the declarations.
 */
package com.elvavan.oasis;

public final class R$color {
    /** Theme primary color
     */
    public static final int primary=0x7f090014;
    public static final int primary_light=0x7f090015;
    public static final int orange_alpha=0x7f090016;
    public static final int orange_dark=0x7f090017;
    /** Typographic
     */
    public static final int txt_black=0x7f090018;
    public static final int txt_gray=0x7f090019;
    public static final int txt_light_gray=0x7f09001a;
    public static final int txt_orange_title=0x7f09001b;
    /** Background Colors (gray-based)
     */
    public static final int bg_gray=0x7f09001c;
    public static final int bg_gray_light=0x7f09001d;
    public static final int bg_gray_dark=0x7f09001e;
    public static final int bg_agray=0x7f09001f;
    public static final int bg_gray_pressed=0x7f090020;
    /**
     * txt_at_blue shares the txt_ prefix of the typographic colors but is declared inside the
     * background block, at 0x7f090021.
     */
    public static final int txt_at_blue=0x7f090021;
    public static final int bg_gray_bar=0x7f090022;
    public static final int divider_gray=0x7f090023;
    public static final int btnOrange=0x7f090024;
    public static final int lightBlack=0x7f090025;
    public static final int out_of_stock=0x7f090026;
    public static final int left_stock=0x7f090027;
    public static final int in_stock=0x7f090028;
    public static final int mm_btn_text=0x7f090029;
    /**
     * The basic palette, from white to geek_green, takes the low indices 0x0000 to 0x0012 even
     * though it is declared after the themed entries, which start at primary = 0x7f090014.
     */
    public static final int white=0x7f090000;
    public static final int blue=0x7f090001;
    public static final int purple=0x7f090002;
    public static final int green=0x7f090003;
    public static final int orange=0x7f090004;
    public static final int red=0x7f090005;
    public static final int darkblue=0x7f090006;
    public static final int darkpurple=0x7f090007;
    public static final int darkgreen=0x7f090008;
    public static final int darkorange=0x7f090009;
    public static final int darkred=0x7f09000a;
    public static final int lightGray=0x7f09000b;
    public static final int textGray=0x7f09000c;
    public static final int price=0x7f09000d;
    public static final int globalTint=0x7f09000e;
    /**
     * primary_dark sits among the palette declarations yet holds 0x7f090013, the index just below
     * primary, while transparent resumes the palette run at 0x7f09000f.
     */
    public static final int primary_dark=0x7f090013;
    public static final int transparent=0x7f09000f;
    public static final int alpha_white=0x7f090010;
    public static final int black=0x7f090011;
    public static final int geek_green=0x7f090012;
}
