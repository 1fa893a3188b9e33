package by.lanvinex.mwicontent.ic2.inventory;

import by.lanvinex.mwicontent.ic2.tile.TileMatterGenerator;

import ic2.core.ContainerBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;

/**
 * The mass fabricator's slots (0 amplifier, 1 empty containers, 2 output) and the 36 player slots,
 * laid out as IC2's matter screen moved 18 px right and 12 px down, like the tank gauge of
 * GuiMatterGenerator.
 */
public class ContainerMatterGenerator extends ContainerBase<TileMatterGenerator> {
    public ContainerMatterGenerator(EntityPlayer player, TileMatterGenerator tile) {
        super(tile);
        func_75146_a(new Slot(tile, 0, 90, 52));
        func_75146_a(new Slot(tile, 1, 143, 35));
        func_75146_a(new Slot(tile, 2, 143, 71));

        for (int i = 0; i != 3; i++) {
            for (int j = 0; j != 9; j++) {
                func_75146_a(new Slot(player.field_71071_by, 9 + i * 9 + j, 26 + j * 18, 96 + i * 18));
            }
        }
        for (int i = 0; i != 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, 26 + i * 18, 154));
        }
    }
}
