/*
 * Wraps exactly one of two sub-tile kinds, a Botania SubTileEntity or a SubTileBehaviourOverride,
 * so that a TileMultiFlower can drive either one through the same set of calls. Every forwarding
 * method checks the Botania sub-tile first and falls back to the custom one. The constructor
 * guarantees the custom one is present whenever the Botania one is null.
 */
package by.lanvinex.mwicontent.botania.tile.multi;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import vazkii.botania.api.subtile.SubTileEntity;

public class EitherCustomOrNormalSubTile {
    /**
     * Label carried alongside the wrapped sub-tile; this class never reads it.
     */
    public final String type;
    private final SubTileEntity subtile;
    private final SubTileBehaviourOverride customSubtile;

    private EitherCustomOrNormalSubTile(String type, SubTileEntity subtile, SubTileBehaviourOverride customSubtile) {
        this.type = type;
        this.subtile = subtile;
        this.customSubtile = customSubtile;
        // Exactly one field is non-null. Each public constructor passes null for one slot, so a
        // null argument leaves both slots null and is rejected here.
        if(subtile == null && customSubtile == null)
            throw new IllegalArgumentException("Can not be neither.");
    }

    public EitherCustomOrNormalSubTile(String type, SubTileEntity subtile) { this(type, subtile, null); }
    public EitherCustomOrNormalSubTile(String type, SubTileBehaviourOverride subtile) { this(type, null, subtile); }

    /**
     * Packet data goes entirely to whichever sub-tile is present, so its layout depends on that
     * sub-tile's kind.
     */
    public void writeToPacketNBT(NBTTagCompound cmp) { if(subtile != null) subtile.writeToPacketNBT(cmp); else customSubtile.writeToPacketNBT(cmp); }
    public void readFromPacketNBT(NBTTagCompound cmp) { if(subtile != null) subtile.readFromPacketNBT(cmp); else customSubtile.readFromPacketNBT(cmp); }
    public void setSupertile(TileMultiFlower te) { if(subtile != null) subtile.setSupertile(te); else customSubtile.setSupertile(te); }
    public void onUpdate() { if(subtile != null) subtile.onUpdate(); else customSubtile.onUpdate(); }
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase player, ItemStack stack) { if(subtile != null) subtile.onBlockPlacedBy(world, x, y, z, player, stack); else customSubtile.onBlockPlacedBy(world, x, y, z, player, stack); }
    public void onBlockAdded(World world, int x, int y, int z) { if(subtile != null) subtile.onBlockAdded(world, x, y, z); else customSubtile.onBlockAdded(world, x, y, z); }
    public void onBlockHarvested(World world, int x, int y, int z, int side, EntityPlayer player) { if(subtile != null) subtile.onBlockHarvested(world, x, y, z, side, player); else customSubtile.onBlockHarvested(world, x, y, z, side, player); }
    public void bindTo(EntityPlayer player, ItemStack wand, int x, int y, int z, int side) { if(subtile != null) subtile.bindTo(player, wand, x, y, z, side); else customSubtile.bindTo(player, wand, x, y, z, side); }

    /**
     * Only the Botania sub-tile has an overgrowth field, so for a custom sub-tile this call does
     * nothing.
     */
    public void setOvergrowth(boolean overgrowth) {
        if(subtile != null)
            subtile.overgrowth = overgrowth;
    }

}
