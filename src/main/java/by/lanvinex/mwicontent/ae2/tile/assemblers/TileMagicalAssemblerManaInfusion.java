/*
 * Magical assembler for magical pattern items with damage 2 that takes mana from bursts up to a
 * capacity set in config. It draws a Botania mana HUD with its own block icon under the bar, and
 * when wanded it records the current mana, queues a sync on the server and plays a sound.
 */
package by.lanvinex.mwicontent.ae2.tile.assemblers;

import by.lanvinex.mwicontent.ae2.ContentAE2;
import by.lanvinex.mwicontent.ae2.ContentAE2Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import vazkii.botania.client.core.handler.HUDHandler;

public final class TileMagicalAssemblerManaInfusion extends TileMagicalAssembler {
    private static final String UNLOCALIZED_NAME = "text.blockMagicalAssemblerManaInfusion.name";

    public TileMagicalAssemblerManaInfusion() {
        // true: mana bursts are accepted.
        super(true);
    }

    /**
     * Draws the mana bar, then this block's icon just below the screen centre.
     */
    public void renderHUD(Minecraft mc, ScaledResolution res) {
        String name = StatCollector.func_74838_a(getUnlocalizedName());
        int color = 0x4444FF;
        HUDHandler.drawSimpleManaHUD(color, getCurrentMana(), getMaxMana(), name, res);

        // Places the icon about 11 pixels left of centre and 30 below it, drawn at x + 4.
        int x = res.func_78326_a() / 2 - 11;
        int y = res.func_78328_b() / 2 + 30;

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1F, 1F, 1F, 1F);

        // Uses the tile's block metadata so the icon matches the placed block.
        ItemStack blockStack = new ItemStack(ContentAE2.blockMagicalAssemblerManaInfusion, 1, func_145832_p());
        RenderHelper.func_74520_c();

        RenderItem.getInstance().func_82406_b(mc.field_71466_p, mc.field_71446_o, blockStack, x + 4, y);

        // Lighting and blending are switched back off after the item is drawn, so later HUD
        // drawing is not affected.
        RenderHelper.func_74518_a();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
    }

    public boolean onWanded(EntityPlayer player, ItemStack wand) {
        if (player != null) {
            // Records the mana seen at the moment of wanding.
            knownMana = getCurrentMana();
            // Syncs only from the server world; both sides play the sound and return true.
            if (!field_145850_b.field_72995_K) markForUpdate();
            player.field_70170_p.func_72956_a(player, "botania:ding", 0.1F, 1F);
            return true;
        }
        return false;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Only the magical pattern item with damage 2.
        return stack != null && stack.func_77973_b() == ContentAE2.itemCraftingPatternMagical
                && stack.func_77960_j() == 2;
    }

    @Override
    public ItemStack getCrafterIcon() {
        return new ItemStack(ContentAE2.blockMagicalAssemblerManaInfusion);
    }

    @Override
    public int getMaxMana() {
        // The config capacity caps recieveMana and is the full mark for isFull.
        return ContentAE2Config.MAGICAL_ASSEMBLER_MANA_CAPACITY_MANAINFUSION;
    }

    @Override
    public String getUnlocalizedName() {
        return UNLOCALIZED_NAME;
    }
}
