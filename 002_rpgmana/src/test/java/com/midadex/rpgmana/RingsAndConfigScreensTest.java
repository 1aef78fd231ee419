/*
 * Starts the game with Trinkets, Mod Menu and Configured installed. It checks the rings as
 * Trinkets items, the chooser screen behind Mod Menu's config button, and editing both configs
 * through Configured. The tooltip and config helpers are package-visible, and AccessoriesRingTest
 * reuses tooltip. The Configured test edits the server config and checks the file, the live value
 * and a formula price. It then restores defaults so the value is back at 1.0.
 */
package com.midadex.rpgmana;

import static com.midadex.rpgmana.TestGame.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.rpgmana.api.ManaInterface;
import com.midadex.rpgmana.client.ConfigChooserScreen;
import com.midadex.rpgmana.fabric.compat.trinkets.RingTrinketItem;
import com.midadex.rpgmana.internals.ManaCosts;
import com.midadex.rpgmana.item.ItemInit;
import com.mojang.blaze3d.platform.InputConstants;
import com.mrcrayfish.configured.Configured;
import com.mrcrayfish.configured.api.IConfigEntry;
import com.mrcrayfish.configured.api.IModConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.emi.trinkets.api.TrinketItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.spell_engine.api.spell.Spell;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rings with Trinkets installed, and the config screens: Mod Menu's config button and Configured. */
class RingsAndConfigScreensTest {

    @BeforeAll
    static void start() throws Exception {
        TestGame.start("trinkets,modmenu,configured");
    }

    static List<String> tooltip(class_1792 item) {
        List<class_2561> lines = new ArrayList<>();
        // Collects the lines the item's own method_7851 adds, with fresh class_9635 and class_1836
        // arguments, and returns them as plain strings for equality checks.
        item.method_7851(new class_1799(item, 1), new class_1792.class_9635(), lines, new class_1836());
        return lines.stream().map(class_2561::getString).toList();
    }

    static IModConfig config(String fileName) throws Exception {
        // Picks the rpgmana config with this file name and throws when none matches.
        return Configured.configs("rpgmana").stream().filter(c -> c.getFileName().equals(fileName)).findFirst().orElseThrow();
    }

    @Test
    void wornTrinketsRingAddsItsModifierAndUniqueRingSaysSo() {
        assertInstanceOf(RingTrinketItem.class, ItemInit.MANA_RING);
        Player player = TestGame.player(100);
        class_1799 ring = new class_1799(ItemInit.MANA_RING, 1);
        // Each worn copy of the mana ring adds 50 to max mana. Unequipping goes by slot index, so
        // removing slot 0 leaves the copy in slot 1 counted.
        TrinketItem.equip(player, ring, 0, true);
        assertEquals(150f, ((ManaInterface) player).getMaxMana());
        TrinketItem.equip(player, new class_1799(ItemInit.MANA_RING, 1), 1, true);
        assertEquals(200f, ((ManaInterface) player).getMaxMana(), "two copies in two slots stack");
        TrinketItem.equip(player, ring, 0, false);
        assertEquals(150f, ((ManaInterface) player).getMaxMana());
        TrinketItem.equip(player, ring, 1, false);
        assertEquals(100f, ((ManaInterface) player).getMaxMana());
        assertEquals(List.of("rpgmana.uniquerings"), tooltip(ItemInit.FOCUS_RING));
        assertEquals(List.of(), tooltip(ItemInit.MANA_RING));
    }

    @Test
    void modMenuButtonOpensTheChooserWhoseChoicesOpenEachConfigAndReturn() {
        // An anonymous screen stands for the mod list, so the final escape can be checked to
        // return to it.
        Screen modList = new class_437(class_2561.method_43470("Mods")) {};
        MC.setScreen(modList);
        ModMenuApi.openConfigScreen();
        Screen chooser = MC.screen;
        assertInstanceOf(ConfigChooserScreen.class, chooser);
        // The button whose label ends with the category opens that config's screen. Escape returns
        // to the same chooser instance, not a new one.
        for (String category : List.of("server", "client")) {
            AbstractWidget button = chooser.children().stream()
                    .filter(w -> w.getMessage().getString().endsWith(category)).findFirst().orElseThrow();
            chooser.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
            assertEquals("text.autoconfig.rpgmana.category." + category, MC.screen.getTitle().getString());
            MC.pressKey(InputConstants.KEY_ESCAPE);
            assertSame(chooser, MC.screen);
        }
        MC.pressKey(InputConstants.KEY_ESCAPE);
        assertSame(modList, MC.screen);
    }

    @Test
    void configuredEditsValidatesRestoresAndSavesBothConfigs() throws Exception {
        // At a coefficient of 2.0 this spell prices at 90, twice the 45 that range 10 gives.
        Spell formula = TestGame.spell("test:formula", "{\"range\": 10, \"impacts\": [{\"action\": {\"damage\": {\"knockback\": 0}}}]}").comp_349();
        IModConfig server = config("rpgmana/server.json5");
        IConfigEntry root = server.createRootEntry();
        // A string and NaN are refused. 2.0 is accepted, and update writes it to the live config
        // and to server.json5.
        assertFalse(Configured.edit(root, "formula_cost_coefficient", "abc"));
        assertFalse(Configured.edit(root, "formula_cost_coefficient", Double.NaN));
        assertTrue(Configured.edit(root, "formula_cost_coefficient", 2.0));
        server.update(root);
        assertEquals(2.0f, Rpgmana.config.formula_cost_coefficient);
        assertTrue(Files.readString(Path.of("config", "rpgmana", "server.json5")).contains("\"formula_cost_coefficient\": 2.0"));
        assertEquals(90f, ManaCosts.formulaCost(formula), 1e-4);
        assertTrue(server.isChanged());

        // Restoring defaults resets the live value to 1.0 and rewrites the file with no separate
        // update call.
        server.restoreDefaultsTask().orElseThrow().run();
        assertEquals(1.0f, Rpgmana.config.formula_cost_coefficient);
        assertTrue(Files.readString(Path.of("config", "rpgmana", "server.json5")).contains("\"formula_cost_coefficient\": 1.0"));

        IModConfig client = config("rpgmana/client.json5");
        IConfigEntry clientRoot = client.createRootEntry();
        // The client file was written with noEXP true at start, so false is a real change that
        // update writes out.
        assertTrue(Configured.edit(clientRoot, "noEXP", false));
        client.update(clientRoot);
        assertTrue(Files.readString(Path.of("config", "rpgmana", "client.json5")).contains("\"noEXP\": false"));
    }
}
