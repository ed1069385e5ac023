/*
 * Collects 61 int constants, each a resource id; in hex every value begins with 0x010A, where 0x0A
 * is decimal 10, and the low 16 bits are the entry index inside that type. Names match the decimal
 * values and appear in ascending order, with entries missing wherever no constant is declared.
 * These compile-time constants are inlined wherever they are read, so callers pick up a changed
 * value only when they are recompiled.
 */
package com.cmcm.gl.resources;

// Resource ids of package 0x01, type 0x0A.
public final class IdsType0A {
    /**
     * 17432576 = 16777216 + 10 × 65536 (655360) = 0x010A0000, entry 0; entries 0 through 12 then
     * follow without a gap.
     */
    public static final int ResourceId17432576 = 17432576;
    public static final int ResourceId17432577 = 17432577;
    public static final int ResourceId17432578 = 17432578;
    public static final int ResourceId17432579 = 17432579;
    public static final int ResourceId17432580 = 17432580;
    public static final int ResourceId17432581 = 17432581;
    public static final int ResourceId17432582 = 17432582;
    public static final int ResourceId17432583 = 17432583;
    public static final int ResourceId17432584 = 17432584;
    public static final int ResourceId17432585 = 17432585;
    public static final int ResourceId17432586 = 17432586;
    public static final int ResourceId17432587 = 17432587;
    public static final int ResourceId17432588 = 17432588;
    /**
     * 17432593 is entry 17, so entries 13 through 16 have no constant.
     */
    public static final int ResourceId17432593 = 17432593;
    public static final int ResourceId17432598 = 17432598;
    public static final int ResourceId17432599 = 17432599;
    public static final int ResourceId17432600 = 17432600;
    public static final int ResourceId17432601 = 17432601;
    public static final int ResourceId17432602 = 17432602;
    public static final int ResourceId17432603 = 17432603;
    public static final int ResourceId17432604 = 17432604;
    public static final int ResourceId17432605 = 17432605;
    /**
     * 17432619 is entry 43 (0x2B), and the line above is entry 29, so entries 30 through 42 are
     * absent.
     */
    public static final int ResourceId17432619 = 17432619;
    public static final int ResourceId17432620 = 17432620;
    public static final int ResourceId17432621 = 17432621;
    public static final int ResourceId17432624 = 17432624;
    public static final int ResourceId17432633 = 17432633;
    public static final int ResourceId17432635 = 17432635;
    public static final int ResourceId17432637 = 17432637;
    public static final int ResourceId17432638 = 17432638;
    /**
     * 17432643 is entry 67 and begins the longest unbroken run in this list, entries 67 through
     * 89.
     */
    public static final int ResourceId17432643 = 17432643;
    public static final int ResourceId17432644 = 17432644;
    public static final int ResourceId17432645 = 17432645;
    public static final int ResourceId17432646 = 17432646;
    public static final int ResourceId17432647 = 17432647;
    public static final int ResourceId17432648 = 17432648;
    public static final int ResourceId17432649 = 17432649;
    public static final int ResourceId17432650 = 17432650;
    public static final int ResourceId17432651 = 17432651;
    public static final int ResourceId17432652 = 17432652;
    public static final int ResourceId17432653 = 17432653;
    public static final int ResourceId17432654 = 17432654;
    public static final int ResourceId17432655 = 17432655;
    public static final int ResourceId17432656 = 17432656;
    public static final int ResourceId17432657 = 17432657;
    public static final int ResourceId17432658 = 17432658;
    public static final int ResourceId17432659 = 17432659;
    public static final int ResourceId17432660 = 17432660;
    public static final int ResourceId17432661 = 17432661;
    public static final int ResourceId17432662 = 17432662;
    public static final int ResourceId17432663 = 17432663;
    public static final int ResourceId17432664 = 17432664;
    public static final int ResourceId17432665 = 17432665;
    public static final int ResourceId17432671 = 17432671;
    public static final int ResourceId17432673 = 17432673;
    public static final int ResourceId17432676 = 17432676;
    /**
     * 17432691 is entry 115 and starts a run of four consecutive entries, 115 through 118.
     */
    public static final int ResourceId17432691 = 17432691;
    public static final int ResourceId17432692 = 17432692;
    public static final int ResourceId17432693 = 17432693;
    public static final int ResourceId17432694 = 17432694;
    /**
     * The final value, 17432707, is entry 131 (0x83), the highest entry index declared for this
     * type.
     */
    public static final int ResourceId17432707 = 17432707;
}
