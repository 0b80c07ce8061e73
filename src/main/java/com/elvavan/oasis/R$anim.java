/*
 * Four integer identifiers for slide animations, numbered 0x7f040000 through 0x7f040003 in name
 * order.
 */
package com.elvavan.oasis;

public final class R$anim {
    public static final int slide_in_from_bottom=0x7f040000;
    public static final int slide_in_from_top=0x7f040001;
    public static final int slide_out_to_bottom=0x7f040002;
    public static final int slide_out_to_top=0x7f040003;
}
