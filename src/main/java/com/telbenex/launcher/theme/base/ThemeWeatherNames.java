/*
 * Fourteen weather name constants, each value the lowercase form of its constant name. All but
 * JUFENG and BACKGROUND end in _upgrade.
 */
package com.telbenex.launcher.theme.base;

public interface ThemeWeatherNames {
    static final String DUOYUN_UPGRADE = "duoyun_upgrade";
    static final String DUOYUN_NIGHT_UPGRADE = "duoyun_night_upgrade";
    static final String QING_UPGRADE = "qing_upgrade";
    static final String QING_NIGHT_UPGRADE = "qing_night_upgrade";
    static final String WU_UPGRADE = "wu_upgrade";
    static final String WU_NIGHT_UPGRADE = "wu_night_upgrade";
    static final String YU_UPGRADE = "yu_upgrade";
    static final String YUJIAXUE_UPGRADE = "yujiaxue_upgrade";
    static final String XUE_UPGRADE = "xue_upgrade";
    static final String LEIYU_UPGRADE = "leiyu_upgrade";
    static final String YIN_UPGRADE = "yin_upgrade";
    static final String FENG_UPGRADE = "feng_upgrade";
    static final String JUFENG = "jufeng";
    static final String BACKGROUND = "background";
}
