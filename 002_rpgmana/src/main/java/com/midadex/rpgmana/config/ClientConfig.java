/*
 * Client display settings held in public boolean fields; the constructor's values are the defaults
 * the settings screen compares against and restores.
 */
package com.midadex.rpgmana.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

@Config(
		name = "client"
)
public class ClientConfig implements ConfigData{
	@Comment("Alternate Mana Bar when the mana globe is disabled (Default: false)")
	public boolean alt;
	@Comment("Remove EXP bar while mana bar is up (Default: true)")
	public boolean noEXP;

	/**
	 * The bridge calls this constructor to build its default instance.
	 */
	public ClientConfig(){
		alt = false;
		noEXP = true;
	}
}
