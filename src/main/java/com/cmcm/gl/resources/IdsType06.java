/*
 * Collects 68 int resource-id constants whose hex values all begin with 0x0106, so the low 16 bits
 * of each one are its entry index within type 0x06. Each field name is its own decimal value, and
 * the list runs in ascending order with gaps wherever an entry has no constant. The values are
 * compile-time constants that other classes inline when they are compiled, so code reading them
 * keeps the old number until it is rebuilt.
 */
package com.cmcm.gl.resources;

// Resource ids of package 0x01, type 0x06.
public final class IdsType06 {
    /**
     * 17170432 = 16777216 + 6 × 65536 (393216) = 0x01060000, so this first constant is entry 0,
     * and entries 0 through 27 follow without a break.
     */
    public static final int ResourceId17170432 = 17170432;
    public static final int ResourceId17170433 = 17170433;
    public static final int ResourceId17170434 = 17170434;
    public static final int ResourceId17170435 = 17170435;
    public static final int ResourceId17170436 = 17170436;
    public static final int ResourceId17170437 = 17170437;
    public static final int ResourceId17170438 = 17170438;
    public static final int ResourceId17170439 = 17170439;
    public static final int ResourceId17170440 = 17170440;
    public static final int ResourceId17170441 = 17170441;
    public static final int ResourceId17170442 = 17170442;
    public static final int ResourceId17170443 = 17170443;
    public static final int ResourceId17170444 = 17170444;
    public static final int ResourceId17170445 = 17170445;
    public static final int ResourceId17170446 = 17170446;
    public static final int ResourceId17170447 = 17170447;
    public static final int ResourceId17170448 = 17170448;
    public static final int ResourceId17170449 = 17170449;
    public static final int ResourceId17170450 = 17170450;
    public static final int ResourceId17170451 = 17170451;
    public static final int ResourceId17170452 = 17170452;
    public static final int ResourceId17170453 = 17170453;
    public static final int ResourceId17170454 = 17170454;
    public static final int ResourceId17170455 = 17170455;
    public static final int ResourceId17170456 = 17170456;
    public static final int ResourceId17170457 = 17170457;
    public static final int ResourceId17170458 = 17170458;
    public static final int ResourceId17170459 = 17170459;
    /**
     * 17170482 is entry 50 (0x32), so entries 28 through 49 have no constant.
     */
    public static final int ResourceId17170482 = 17170482;
    public static final int ResourceId17170506 = 17170506;
    public static final int ResourceId17170507 = 17170507;
    public static final int ResourceId17170508 = 17170508;
    /**
     * 17170511 is entry 79; the line above is entry 76, so entries 77 and 78 have no constant, and
     * entries 79 through 82 run unbroken.
     */
    public static final int ResourceId17170511 = 17170511;
    public static final int ResourceId17170512 = 17170512;
    public static final int ResourceId17170513 = 17170513;
    public static final int ResourceId17170514 = 17170514;
    public static final int ResourceId17170520 = 17170520;
    public static final int ResourceId17170521 = 17170521;
    public static final int ResourceId17170522 = 17170522;
    public static final int ResourceId17170523 = 17170523;
    public static final int ResourceId17170524 = 17170524;
    public static final int ResourceId17170525 = 17170525;
    public static final int ResourceId17170526 = 17170526;
    public static final int ResourceId17170527 = 17170527;
    public static final int ResourceId17170528 = 17170528;
    public static final int ResourceId17170529 = 17170529;
    public static final int ResourceId17170530 = 17170530;
    public static final int ResourceId17170531 = 17170531;
    /**
     * From here to 17170588 the values climb by 2, giving only the even entries 144, 146 and so on
     * up to 156.
     */
    public static final int ResourceId17170576 = 17170576;
    public static final int ResourceId17170578 = 17170578;
    public static final int ResourceId17170580 = 17170580;
    public static final int ResourceId17170582 = 17170582;
    public static final int ResourceId17170584 = 17170584;
    public static final int ResourceId17170586 = 17170586;
    public static final int ResourceId17170588 = 17170588;
    public static final int ResourceId17170594 = 17170594;
    /**
     * 17170666 is entry 234 (0xEA); it opens a run of six consecutive entries, 234 through 239.
     */
    public static final int ResourceId17170666 = 17170666;
    public static final int ResourceId17170667 = 17170667;
    public static final int ResourceId17170668 = 17170668;
    public static final int ResourceId17170669 = 17170669;
    public static final int ResourceId17170670 = 17170670;
    public static final int ResourceId17170671 = 17170671;
    public static final int ResourceId17170673 = 17170673;
    public static final int ResourceId17170675 = 17170675;
    public static final int ResourceId17170677 = 17170677;
    public static final int ResourceId17170683 = 17170683;
    public static final int ResourceId17170687 = 17170687;
    /**
     * The last value, 17170732, is entry 300 (0x12C), the highest entry here, and it still fits
     * easily in the low 16 bits.
     */
    public static final int ResourceId17170732 = 17170732;
}
