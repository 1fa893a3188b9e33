/*
 * Defines a machine block whose tile entity comes from a supplier given at construction. Placing
 * it turns the placer's yaw into a horizontal facing, a right-click opens the matter generator
 * GUI, and a wrench rotation turns the facing with Forge's rotation. Textures are twelve stitched
 * sprites, six per state. The sprite is chosen from facing and side by
 * BlockBase.getTextureSubIndex, and six is added when the tile is active. getOwnTe compares the
 * tile's exact class with the stored class and, when the block at the position is this one,
 * replaces a tile that does not match.
 */
package by.lanvinex.mwicontent.ic2.block;

import by.lanvinex.basicfml.block.BlockContainerInteractable;
import by.lanvinex.mwicontent.ic2.ContentIC2;
import by.lanvinex.mwicontent.ic2.tile.TileMatterGenerator;
import by.lanvinex.mwintegration.MWIntegration;
import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.tile.IWrenchable;
import ic2.core.IC2;
import ic2.core.block.BlockBase;
import ic2.core.block.BlockTextureStitched;
import ic2.core.block.TileEntityBlock;
import ic2.core.util.LogCategory;
import ic2.core.util.Util;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockMatterGenerator extends BlockContainerInteractable {
    private final String name;
    private final Supplier<? extends TileMatterGenerator> tileEntitySupplier;
    private final Class<? extends TileMatterGenerator> tileEntityClass;
    /**
     * Indices 0 to 5 are the inactive sprites and 6 to 11 the active ones; the array is filled
     * only on the client, in func_149651_a.
     */
    private final IIcon[] icons = new IIcon[12];
    /**
     * The name is the unlocalized name and also the texture path; the supplier makes new tiles,
     * and the class is the exact type that getOwnTe expects.
     */
    public BlockMatterGenerator(String name, Supplier<? extends TileMatterGenerator> tileEntitySupplier, Class<? extends TileMatterGenerator> tileEntityClass) {
        super(Material.field_151573_f);
        func_149663_c(name);
        func_149711_c(2.2F);
        func_149752_b(1000.0F);
        func_149647_a(ContentManager.tabMWIntegration);
        this.name = name;
        this.tileEntitySupplier = tileEntitySupplier;
        this.tileEntityClass = tileEntityClass;
    }

    public void func_149689_a(final World world, final int x, final int y, final int z, final EntityLivingBase entityliving, final ItemStack itemStack) {
        final TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (tileEntity instanceof IWrenchable) {
            final IWrenchable tileWrenchable = (IWrenchable)tileEntity;
            if (entityliving == null) {
                // With no placer, facing 2 is used, the same as a yaw that rounds to quadrant 0.
                tileWrenchable.setFacing((short)2);
            }
            else {
                // Turn the placer's yaw into one of four horizontal facings
                final int side = MathHelper.func_76128_c(entityliving.field_70177_z * 4.0f / 360.0f + 0.5) & 0x3;
                // The facings are ForgeDirection ordinals (2 north, 3 south, 4 west, 5 east), the
                // same numbering that rotateBlock reads back.
                switch (side) {
                    case 0: {
                        tileWrenchable.setFacing((short)2);
                        break;
                    }
                    case 1: {
                        tileWrenchable.setFacing((short)5);
                        break;
                    }
                    case 2: {
                        tileWrenchable.setFacing((short)3);
                        break;
                    }
                    case 3: {
                        tileWrenchable.setFacing((short)4);
                        break;
                    }
                }
            }
        }
    }

    public boolean func_149727_a(final World world, final int x, final int y, final int z, final EntityPlayer player, final int side, final float hitX, final float hitY, final float hitZ) {
        // The GUI is opened only when the world is not remote, yet true is returned on both sides
        // so the click counts as handled.
        if (!world.field_72995_K)
            player.openGui(MWIntegration.INSTANCE, ContentIC2.GuiIDMatterGenerator, world, x, y, z);
        return true;
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(final IIconRegister register) {
        final String name = "mwi:ic2/" + this.name;
        // Sprites are named "mwi:ic2/<name>:<subIndex>"; subIndex 7, for example, is the active
        // sprite for side slot 1.
        for (int types = 0; types < 2; ++types) {
            for (int sides = 0; sides < 6; ++sides) {
                final int subIndex = types * 6 + sides;
                final TextureAtlasSprite sprite = new BlockTextureStitched(name + ":" + subIndex, subIndex);
                icons[subIndex] = sprite;
                ((TextureMap)register).setTextureEntry(name + ":" + subIndex, sprite);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_149673_e(final IBlockAccess blockAccess, final int x, final int y, final int z, final int side) {
        final int facing = this.getFacing(blockAccess, x, y, z);
        final boolean active = this.isActive(blockAccess, x, y, z);
        final int meta = blockAccess.func_72805_g(x, y, z);
        final int index = meta;
        // Metadata of 12 or more gives no icon; below that, metadata has no effect on which icon
        // is chosen.
        if (index >= icons.length) {
            return null;
        }
        int subIndex = BlockBase.getTextureSubIndex(facing, side);
        // Active tiles use the second half of the array.
        if (active) {
            subIndex += 6;
        }
        // An index outside the array is caught and reported with the position, side, facing and
        // indices, and no icon is returned.
        try {
            return icons[subIndex];
        }
        catch (Exception e) {
            IC2.platform.displayError(e, "Coordinates: %d/%d/%d\nSide: %d\nBlock: %s\nMeta: %d\nFacing: %d\nActive: %s\nIndex: %d\nSubIndex: %d", x, y, z, side, this, meta, facing, active, index, subIndex);
            return null;
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(final int side, final int meta) {
        // With no world position, facing 3 and the inactive sprites are used, which matches the
        // default that getFacing returns.
        final int facing = 3;
        final int index = meta;
        int subIndex = BlockBase.getTextureSubIndex(facing, side);
        if (index >= icons.length) {
            return null;
        }
        try {
            return icons[subIndex];
        }
        catch (Exception e) {
            IC2.platform.displayError(e, "Side: " + side + "\nBlock: " + this + "\nMeta: " + meta + "\nFacing: " + facing + "\nIndex: " + index + "\nSubIndex: " + subIndex, new Object[0]);
            return null;
        }
    }

    public boolean rotateBlock(final World world, final int x, final int y, final int z, final ForgeDirection axis) {
        // The UNKNOWN axis cannot be rotated around and is rejected.
        if (axis == ForgeDirection.UNKNOWN) {
            return false;
        }
        final TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (tileEntity instanceof IWrenchable) {
            final IWrenchable tileWrenchable = (IWrenchable)tileEntity;
            final int newFacing = ForgeDirection.getOrientation(tileWrenchable.getFacing()).getRotation(axis).ordinal();
            // The tile decides whether to accept the new facing; no player is passed.
            if (tileWrenchable.wrenchCanSetFacing(null, newFacing)) {
                tileWrenchable.setFacing((short)newFacing);
            }
        }
        // False is returned even when the facing changed.
        return false;
    }

    public void func_149695_a(final World world, final int x, final int y, final int z, final Block block) {
        // getOwnTe replaces a tile of the wrong class before the neighbour change is forwarded.
        final TileEntity tileEntity = this.getOwnTe(world, x, y, z);
        if (tileEntity instanceof TileEntityBlock) {
            ((TileEntityBlock)tileEntity).onNeighborUpdate(block);
        }
    }

    public int getFacing(final IBlockAccess blockAccess, final int x, final int y, final int z) {
        final TileEntity te = blockAccess.func_147438_o(x, y, z);
        if (te instanceof TileEntityBlock) {
            return ((TileEntityBlock)te).getFacing();
        }
        // Facing 3 is the fallback when there is no TileEntityBlock.
        return 3;
    }
    /**
     * Without a TileEntityBlock at the position, the block shows as inactive.
     */
    private boolean isActive(final IBlockAccess blockAccess, final int x, final int y, final int z) {
        final TileEntity te = blockAccess.func_147438_o(x, y, z);
        return te instanceof TileEntityBlock && ((TileEntityBlock)te).getActive();
    }

    public TileEntity createTile(final World world, final int metadata) {
        // World and metadata are ignored; each call gets a new instance from the supplier.
        return tileEntitySupplier.get();
    }

    // Returns this block's tile entity, replacing it with a fresh one if the class does not match
    @Deprecated
    public TileEntity getOwnTe(final IBlockAccess blockAccess, final int x, final int y, final int z) {
        final Block block;
        int meta;
        TileEntity te;
        Class<? extends TileEntity> actualClass;
        if (blockAccess instanceof World) {
            // Only a chunk that is already loaded is read, so this lookup never loads one; x >> 4
            // is the chunk coordinate and x & 0xF the position inside the chunk.
            final Chunk chunk = Util.getLoadedChunk((World)blockAccess, x >> 4, z >> 4);
            if (chunk == null) {
                return null;
            }
            block = chunk.func_150810_a(x & 0xF, y, z & 0xF);
            meta = chunk.func_76628_c(x & 0xF, y, z & 0xF);
            te = blockAccess.func_147438_o(x, y, z);
        }
        else {
            block = blockAccess.func_147439_a(x, y, z);
            meta = blockAccess.func_72805_g(x, y, z);
            te = blockAccess.func_147438_o(x, y, z);
        }
        actualClass = ((te != null) ? te.getClass() : null);
        // The classes must be exactly equal, so a subclass or a missing tile both count as a
        // mismatch.
        if (actualClass != this.tileEntityClass) {
            // When another block sits here, null is returned; in a dev environment the calling
            // stack frame, st[1], is logged as well.
            if (block != this) {
                if (Util.inDev()) {
                    final StackTraceElement[] st = new Throwable().getStackTrace();
                    IC2.log.warn(LogCategory.Block, "Own tile entity query from %s to foreign block %s instead of %s at %s.", (st.length > 1) ? st[1] : "?", (block != null) ? block.getClass() : null, this.getClass(), Util.formatPosition(blockAccess, x, y, z));
                }
                return null;
            }
            IC2.log.warn(LogCategory.Block, "Mismatched tile entity at %s, got %s, expected %s.", Util.formatPosition(blockAccess, x, y, z), actualClass, this.tileEntityClass);
            // Only a World can have its tile replaced; other block accesses get null.
            if (!(blockAccess instanceof World)) {
                return null;
            }
            final World world = (World)blockAccess;
            // A new tile from createTileEntity for the stored metadata is put at the position and
            // returned in place of the old one.
            te = this.createTileEntity(world, meta);
            world.func_147455_a(x, y, z, te);
        }
        return te;
    }
}
