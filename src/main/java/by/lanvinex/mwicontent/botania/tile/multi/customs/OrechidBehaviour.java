package by.lanvinex.mwicontent.botania.tile.multi.customs;

import by.lanvinex.mwicontent.botania.tile.multi.SubTileBehaviourOverride;

import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import vazkii.botania.api.BotaniaAPI;

/**
 * Orechid: draws from the overworld ore weights and consumes stone.
 */
public class OrechidBehaviour extends SubTileBehaviourOverride {

  public Map<String, Integer> getOreMap() {
    return BotaniaAPI.oreWeights;
  }

  public ItemStack getConsume() {
    return new ItemStack(Item.func_150898_a(Blocks.field_150348_b));
  }
}
