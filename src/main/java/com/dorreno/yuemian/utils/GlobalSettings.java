package com.dorreno.yuemian.utils;

/**
 * App-wide settings object, created once on demand by MyApplication.getGlobalSettings(). Nothing
 * in the app stores a setting in it yet.
 */
public class GlobalSettings {
}
