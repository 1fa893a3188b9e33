/*
 * Base for custom sub-tile behaviour driven through EitherCustomOrNormalSubTile. It keeps the
 * owning TileMultiFlower and a tick counter, and every block hook does nothing by default.
 */
package by.lanvinex.mwicontent.botania.tile.multi;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class SubTileBehaviourOverride {
    protected TileMultiFlower supertile;
    protected int ticksExisted = 0;

    public void writeToPacketNBT(NBTTagCompound cmp) {
        // The counter travels in packet NBT under the key "ticks". Subclasses that override these
        // two methods, or onUpdate, should call super to keep it.
        cmp.func_74768_a("ticks", ticksExisted);
    }

    public void readFromPacketNBT(NBTTagCompound cmp) {
        ticksExisted = cmp.func_74762_e("ticks");
    }

    public void setSupertile(TileMultiFlower te) {
        this.supertile = te;
    }

    public void onUpdate() {
        ticksExisted++;
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack) {}

    public void onBlockAdded(World world, int x, int y, int z) {}

    public void onBlockHarvested(World world, int x, int y, int z, int side, EntityPlayer player) {}

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean bindTo(EntityPlayer player, ItemStack wand, int x, int y, int z, int side) {
        return false;
    }
}
