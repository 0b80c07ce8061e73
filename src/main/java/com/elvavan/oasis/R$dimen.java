/*
 * Identifiers for dimension resources under the 0x7f05 prefix: 17 constants covering entry indices
 * 0x0000 to 0x0010 with no gaps.
 */
package com.elvavan.oasis;

public final class R$dimen {
    public static final int indicator_right_padding=0x7f050000;
    public static final int indicator_corner_radius=0x7f050001;
    public static final int indicator_internal_padding=0x7f050002;
    public static final int header_footer_left_right_padding=0x7f050003;
    public static final int header_footer_top_bottom_padding=0x7f050004;
    public static final int navigation_drawer_width=0x7f050007;
    /** Text Size
     */
    public static final int txtsize_body=0x7f05000c;
    public static final int activity_horizontal_margin=0x7f050005;
    public static final int activity_vertical_margin=0x7f050006;
    public static final int txtsize_display1=0x7f050008;
    public static final int txtsize_headline=0x7f050009;
    public static final int txtsize_title=0x7f05000a;
    public static final int txtsize_subhead=0x7f05000b;
    public static final int txtsize_caption=0x7f05000d;
    public static final int profile_text_size=0x7f05000e;
    public static final int profile_caption_width=0x7f05000f;
    public static final int reserve_text_size=0x7f050010;
}
