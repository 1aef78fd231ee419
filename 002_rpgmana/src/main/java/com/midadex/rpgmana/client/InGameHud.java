package com.midadex.rpgmana.client;

import com.midadex.globehud.api.GlobeHudApi;
import com.midadex.rpgmana.Rpgmana;
import com.midadex.rpgmana.api.ManaInterface;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

/**
 * RPG Mana's own HUD: the mana bar above the hotbar whenever GlobeHUD is not showing the mana globe,
 * and the rule that hides the EXP bar.
 */
public class InGameHud {
    private static final int BAR_WIDTH = 182;
    private static final int MANA_COLOR = 0xFF3C64FF;
    private static final int EMPTY_COLOR = 0xFF1A1A40;

    public void render(class_332 context, class_9779 tickCounter) {
        class_1657 player = class_310.method_1551().field_1724;
        if (player == null || !ManaElements.hasMana(player) || manaGlobeShown()) return;
        ManaInterface mana = (ManaInterface) player;
        float fraction = class_3532.method_15363(mana.getMana() / mana.getMaxMana(), 0f, 1f);
        int x = (context.method_51421() - BAR_WIDTH) / 2;
        int y = context.method_51443() - 36;
        if (Rpgmana.clientConfig.alt) {
            // Legacy bead style: ten beads, each a tenth of the max mana.
            for (int i = 0; i < 10; i++) {
                int beadX = x + 1 + i * 18;
                context.method_25294(beadX, y - 2, beadX + 8, y + 6, fraction * 10 > i ? MANA_COLOR : EMPTY_COLOR);
            }
        } else {
            context.method_25294(x, y, x + BAR_WIDTH, y + 5, EMPTY_COLOR);
            context.method_25294(x, y, x + Math.round(BAR_WIDTH * fraction), y + 5, MANA_COLOR);
        }
    }

    /** GlobeHUD shows the mana globe while its globes are on and the Mana Globe element is enabled. */
    public static boolean manaGlobeShown() {
        return GlobeHudApi.hudEnabled() && GlobeHudApi.isElementEnabled(ManaElements.MANA_GLOBE);
    }

    /** True while noEXP is on and the client player has mana. */
    public static boolean shouldSuppressExpBar() {
        class_1657 player = class_310.method_1551().field_1724;
        return Rpgmana.clientConfig != null && Rpgmana.clientConfig.noEXP && player != null && ManaElements.hasMana(player);
    }
}
