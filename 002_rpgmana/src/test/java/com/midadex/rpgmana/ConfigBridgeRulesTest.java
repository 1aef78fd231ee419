/*
 * Tests the Configured bridge directly, with one started game shared by both tests. A
 * ReflectiveConfigValue wraps a float field of ServerConfig and stages edits as doubles apart from
 * the live object until apply writes them back. An AutoConfigModConfig built over the nested
 * Sample class turns only some of its fields into entries. It calls its save callback only after a
 * real change.
 */
package com.midadex.rpgmana;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.rpgmana.compat.configured.AutoConfigModConfig;
import com.midadex.rpgmana.compat.configured.ReflectiveConfigValue;
import com.midadex.rpgmana.config.ServerConfig;
import com.mrcrayfish.configured.Configured;
import com.mrcrayfish.configured.api.ConfigType;
import com.mrcrayfish.configured.api.IConfigEntry;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.shedaniel.autoconfig.annotation.ConfigEntry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules of the Configured bridge: ReflectiveConfigValue and AutoConfigModConfig. */
class ConfigBridgeRulesTest {

    /**
     * Each field of Sample is a case for the entry filter: a static, a public shown field, one
     * excluded from the GUI, a list, an enum and a package-private one. Only shown and mode become
     * entries.
     */
    public static class Sample {
        public static int shared;
        public boolean shown = true;
        @ConfigEntry.Gui.Excluded
        public boolean hidden;
        public List<String> list;
        public Mode mode = Mode.A;
        int packagePrivate;

        public enum Mode { A, B }
    }

    @BeforeAll
    static void start() throws Exception {
        TestGame.start("");
    }

    @Test
    void floatsAreStagedAsDoublesAndNarrowedWhenApplied() throws Exception {
        ServerConfig live = new ServerConfig();
        live.formula_cost_coefficient = 0.1f;
        ReflectiveConfigValue value = new ReflectiveConfigValue(live, new ServerConfig(),
                ServerConfig.class.getField("formula_cost_coefficient"), "key");
        // The live 0.1f comes back as the double 0.1, and the default from the fresh ServerConfig
        // comes back as 1.0. Setting 0.1 again counts as no change.
        assertEquals(0.1, value.get());
        assertEquals(1.0, value.getDefault());
        value.set(0.1);
        assertFalse(value.isChanged());
        assertFalse(value.isValid(3), "an Integer for a float field");
        assertFalse(value.isValid(Double.POSITIVE_INFINITY));
        value.set(0.3);
        assertTrue(value.isChanged());
        // set only stages the value; apply later narrows the staged 0.3 to the float 0.3f.
        assertEquals(0.1f, live.formula_cost_coefficient, "not applied before apply");
        value.apply();
        assertEquals(0.3f, live.formula_cost_coefficient);
        value.restore();
        assertTrue(value.isDefault());
        assertEquals("Multiplier of every formula price (Default: 1.0)", value.getComment().getString());
    }

    @Test
    void onlyPublicEditableFieldsAreEntriesAndOnlyChangedValuesAreSaved() {
        Sample sample = new Sample();
        AtomicInteger saves = new AtomicInteger();
        AutoConfigModConfig config = new AutoConfigModConfig(ConfigType.CLIENT, "sample", Sample.class, () -> sample, saves::incrementAndGet);
        IConfigEntry root = config.createRootEntry();
        assertEquals(List.of("shown", "mode"), root.getChildren().stream().map(IConfigEntry::getEntryName).toList());
        assertEquals("text.autoconfig.rpgmana.option.sample.mode", root.getChildren().get(1).getTranslationKey());
        assertEquals("rpgmana/sample.json5", config.getFileName());

        // With no edit, update neither saves nor marks the config changed. After mode is edited,
        // update saves once and writes B into the live object. It leaves shown, changed directly
        // on the object, at false.
        config.update(root);
        assertEquals(0, saves.get(), "nothing changed, nothing saved");
        assertFalse(config.isChanged());
        Configured.edit(root, "mode", Sample.Mode.B);
        sample.shown = false;
        config.update(root);
        assertEquals(1, saves.get());
        assertEquals(Sample.Mode.B, sample.mode);
        assertFalse(sample.shown, "an unedited value does not overwrite the live one");
        assertTrue(config.isChanged());
    }
}
