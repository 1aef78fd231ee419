// Stand-in for Trinkets' SlotReference: the slot group and index a trinket is worn in.
package dev.emi.trinkets.api;

public record SlotReference(String group, int index) {
}
