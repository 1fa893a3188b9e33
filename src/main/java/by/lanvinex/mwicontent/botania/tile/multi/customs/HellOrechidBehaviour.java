/*
 * Changes the ore table and the consumed stack used by OrechidBehaviour: ores are weighted from
 * Botania's nether ore map, and the consumed stack is the item form of a vanilla block.
 */
package by.lanvinex.mwicontent.botania.tile.multi.customs;

import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import vazkii.botania.api.BotaniaAPI;

public class HellOrechidBehaviour extends OrechidBehaviour {

  @Override
  public Map<String, Integer> getOreMap() {
    return BotaniaAPI.oreWeightsNether;
  }

  @Override
  public ItemStack getConsume() {
    // A new stack is built on each call, so a caller that changes it alters no shared value.
    return new ItemStack(Item.func_150898_a(Blocks.field_150424_aL));
  }
}
