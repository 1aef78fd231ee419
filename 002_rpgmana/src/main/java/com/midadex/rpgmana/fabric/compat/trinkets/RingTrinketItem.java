/*
 * A Trinkets item that grants one stored attribute modifier while worn and can mark itself in its
 * tooltip as a unique ring. The constructor's parameter order has to fit the factory reference
 * that TrinketsItemHelper assigns to ManaTrinketItem.factory.
 */
package com.midadex.rpgmana.fabric.compat.trinkets;

import com.google.common.collect.Multimap;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketItem;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

public class RingTrinketItem extends TrinketItem {
	public final class_6880<class_1320> attribute;
	/**
	 * Only this modifier's amount and operation are used; getModifiers replaces its id with the
	 * slot's id.
	 */
	public final class_1322 modifier;
	public final boolean uniqueRing;

	public RingTrinketItem(class_1792.class_1793 settings, class_6880<class_1320> attribute, class_1322 modifier, boolean uniqueRing){
		super(settings);
		this.attribute = attribute;
		this.modifier = modifier;
		this.uniqueRing = uniqueRing;
	}

	@Override
	public Multimap<class_6880<class_1320>, class_1322> getModifiers(class_1799 stack, SlotReference slot, class_1309 entity, class_2960 slotIdentifier) {
		Multimap<class_6880<class_1320>, class_1322> modifiers = super.getModifiers(stack, slot, entity, slotIdentifier);
		// Each call adds a new modifier with the stored one's amount and operation under the slot's
		// id, so copies worn in two slots each add their bonus.
		modifiers.put(this.attribute, new class_1322(slotIdentifier, modifier.comp_2449(), modifier.comp_2450()));
		return modifiers;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		// The uniquerings line is added before the superclass runs, so it sits above any lines the
		// superclass appends.
		if(this.uniqueRing){
			tooltip.add(class_2561.method_43471("rpgmana.uniquerings"));
		}
		super.method_7851(stack, context, tooltip, type);
	}
}
