// Stand-in for Accessories' SlotReference: the slot an accessory is worn in.
package io.wispforest.accessories.api.slot;

public record SlotReference(String slotName, int slot) {
}
