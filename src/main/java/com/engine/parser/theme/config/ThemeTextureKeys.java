/*
 * Twelve string constants. As interface fields they are implicitly public static final, so an
 * implementing class sees all of them as its own names.
 */
package com.engine.parser.theme.config;

/**
 *  Names of 3D model and texture configs.
 */
public interface ThemeTextureKeys {
    String TEXTURE_INNER = "inner_texture";
    String TEXTURE_OUTER_BALL = "outer_ball_texture";
    String TEXTURE_EARTH = "earth_texture";
    String MODEL_WALL = "model_wall";
    String TEXTURE_WALL = "wall_texture";
    String MODEL_LIGHT_RAY = "model_light_ray";
    String TEXTURE_LIGHT_BG = "light_bg_texture";
    String TEXTURE_LIGHT_TAIL = "light_tail_texture";
    String MODEL_DOCK = "model_dock";
    String TEXTURE_DOCK = "dock_texture";
    String TEXTURE_DOCK_BOTTOM = "dock_bottom_texture";
    String TEXTURE_LIGHT_RAY = "light_ray_texture";
}
