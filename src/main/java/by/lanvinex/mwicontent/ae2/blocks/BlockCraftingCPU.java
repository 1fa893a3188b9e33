/*
 * AE2 crafting-unit block with several tiers, where the low three bits of metadata hold the tier
 * and the value 8 marks a formed structure. The constructor derives one unlocalized name per tier,
 * "tile.<name>Mk<n>", where n starts at subtypeOffset. Icon registration fills a table that holds
 * the plain texture of each tier at its tier index and the "Frame" texture at that index plus 8.
 * Item damage and picked-block metadata are reduced to the tier, so the formed flag never reaches
 * items.
 */
package by.lanvinex.mwicontent.ae2.blocks;

import appeng.block.crafting.BlockCraftingUnit;
import appeng.tile.crafting.TileCraftingTile;
import appeng.util.Platform;

import by.lanvinex.mwintegration.common.ContentManager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;

public class BlockCraftingCPU extends BlockCraftingUnit {

    /**
     * Used both as the formed bit in metadata and as the offset from a tier's plain icon to its
     * frame icon in blockTextures.
     */
    protected static final int FLAG_FORMED = 8;
    private final int subtypes;
    private final int subtypeOffset;
    private final String blockName;
    private final String[] unlocalizedNames;
    @SideOnly(Side.CLIENT)
    private IIcon[] blockTextures;

    public BlockCraftingCPU(String name, int subtypes, int subtypeOffset, Class<? extends TileCraftingTile> tileClass) {
        super();
        this.hasSubtypes = true;
        this.func_149663_c(name);
        this.func_149711_c(2.2F);
        this.func_149752_b(50.0F);
        this.setTileEntity(tileClass);
        this.func_149647_a(ContentManager.tabMWIntegration);
        this.blockName = name;
        this.subtypes = subtypes;
        this.subtypeOffset = subtypeOffset;
        unlocalizedNames = new String[subtypes];
        for (int i = 0; i < subtypes; i++) {
            unlocalizedNames[i] = "tile."+name+"Mk"+(i+subtypeOffset);
        }
        // This check runs after the names are built, and any subtypes value above 8 throws. With 8
        // tiers, the tiers fill indices 0 to 7 and the frames fill 8 to 15, so there is no
        // overlap.
        if (subtypes > FLAG_FORMED) {
            throw new RuntimeException("Idiot! Subtype can't be over "+FLAG_FORMED+" because it will overdrive getIcon()");
        }
    }

    public String[] getUnlocalizedNames() {
        return unlocalizedNames;
    }

    @Override
    public boolean onActivated(World w, int x, int y, int z, EntityPlayer p, int side, float hitX, float hitY, float hitZ) {
        if (Platform.isClient()) {
            return true;
        }
        // On the server, the result comes from Invoke.serverValue applied to a lambda that returns
        // false.
        return Invoke.serverValue(() -> {return false;});
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void getCheckedSubBlocks(Item item, CreativeTabs tabs, List<ItemStack> stacks) {
        for (int i = 0; i < this.subtypes; i++) {
            stacks.add(new ItemStack(this, 1, i));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister reg) {
        // For example, with subtypes 3 and subtypeOffset 1 the array has length 11. Indices 0, 1
        // and 2 hold Mk1, Mk2 and Mk3, indices 8, 9 and 10 hold Mk1Frame to Mk3Frame, and indices
        // 3 to 7 are never assigned.
        this.blockTextures = new IIcon[FLAG_FORMED+this.subtypes];
        for (int i = 0; i < this.subtypes; i++) {
            this.blockTextures[i] = reg.func_94245_a("mwi:ae2/"+blockName+"Mk"+(i+subtypeOffset));
            this.blockTextures[i+FLAG_FORMED] = reg.func_94245_a("mwi:ae2/"+blockName+"Mk"+(i+subtypeOffset)+"Frame");
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int dir, int meta) {
        // Metadata inside the array bounds is used as is, so formed values of 8 and above select
        // frame icons. Anything outside the bounds, including negatives, falls back to index 0.
        return meta > -1 && meta < this.blockTextures.length ? this.blockTextures[meta] : this.blockTextures[0];
    }

    @Override
    public int func_149692_a(int dmg) {
        // Only the low three bits, the tier below the formed flag, count, so a damage of 10 gives
        // 2. A value not below subtypes becomes 0.
        int meta = dmg & 0b111;
        return meta > -1 && meta < this.subtypes ? meta : 0;
    }

    @Override
    public int func_149643_k(World w, int x, int y, int z) {
        // The world metadata is masked the same way as in func_149692_a, so a formed block at this
        // position yields its plain tier, or 0 if that tier is out of range.
        int meta = w.func_72805_g(x, y, z) & 0b111;
        return meta > -1 && meta < this.subtypes ? meta : 0;
    }
}
