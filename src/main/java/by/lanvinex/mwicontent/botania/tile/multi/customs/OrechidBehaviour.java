package by.lanvinex.mwicontent.botania.tile.multi.customs;

import by.lanvinex.mwicontent.botania.ContentBotaniaConfig;
import by.lanvinex.mwicontent.botania.tile.multi.SubTileBehaviourOverride;

import java.util.List;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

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

  /**
   * Every orechid speed ticks, turns one getConsume() item of the multi-flower's inputs into an ore.
   */
  @Override
  public void onUpdate() {
    super.onUpdate();
    // With a speed of 20, a conversion is tried on every 20th value of ticksExisted.
    if (ticksExisted % ContentBotaniaConfig.MULTI_FLOWER_ORECHID_SPEED == 0)
      supertile.convert(getConsume(), pickOre());
  }

  /**
   * One of the first ore of a name picked by its weight in getOreMap(), among the names that have
   * ores; null when none has.
   */
  private ItemStack pickOre() {
    int total = 0;
    for (Map.Entry<String, Integer> entry : getOreMap().entrySet())
      if (!OreDictionary.getOres(entry.getKey()).isEmpty()) total += entry.getValue();
    // With no weight at all the roll stays 0, the loop below finds nothing, and the result is
    // null.
    int roll = total > 0 ? supertile.func_145831_w().field_73012_v.nextInt(total) : 0;
    for (Map.Entry<String, Integer> entry : getOreMap().entrySet()) {
      List<ItemStack> ores = OreDictionary.getOres(entry.getKey());
      // For example, weights 3 and 5 with a roll of 4 skip the first (4 - 3 = 1) and pick the
      // second (1 - 5 < 0).
      if (!ores.isEmpty() && (roll -= entry.getValue()) < 0) {
        // Copied so that setting the size to 1 leaves the dictionary's own stack untouched.
        ItemStack ore = ores.get(0).func_77946_l();
        ore.field_77994_a = 1;
        return ore;
      }
    }
    return null;
  }
}
