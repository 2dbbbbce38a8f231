package com.rentanix.algebra;

/**
 * Keys for the settings store; only PREF_SETTINGS is read.
 */
public class Constants {
	
	public static final String PREF_PAT_AUTO = "PREF_PAT_AUTO";
	public static final String PREF_SETTINGS = "PREF_SETTINGS";
	public static final String PREF_RG_NUMBERS_BETWEEN = "PREF_NUMBERS_BETWEEN";

}
