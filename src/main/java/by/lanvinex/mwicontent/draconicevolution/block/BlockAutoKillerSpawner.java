/*
 * An iron block that holds a TileAutoKillerSpawner and supplies text lines to the Draconic
 * Evolution HUD. getDisplayData reads the tile at the looked-at position and picks its lines by
 * side and by whether the local player is sneaking. Right-clicks go to the tile's insert method,
 * on the server only. Like the auto killer block, it is marked as neither opaque nor a normal
 * cube, so neighbouring blocks still draw the faces that touch it.
 */
package by.lanvinex.mwicontent.draconicevolution.block;

import by.lanvinex.basicfml.block.BlockInventory;
import by.lanvinex.mwicontent.draconicevolution.tile.TileAutoKillerSpawner;
import by.lanvinex.mwintegration.common.ContentManager;

import com.brandon3055.brandonscore.common.utills.InfoHelper;
import com.brandon3055.draconicevolution.common.utills.IHudDisplayBlock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class BlockAutoKillerSpawner extends BlockInventory implements IHudDisplayBlock {

    public BlockAutoKillerSpawner() {
        super(Material.field_151573_f);
        func_149663_c("blockAutoKillerSpawner");
        func_149711_c(2.2F);
        func_149752_b(50);
        func_149647_a(ContentManager.tabMWIntegration);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg) {
        this.field_149761_L = reg.func_94245_a("mwi:draconicevolution/blockAutoKillerSpawner");
    }

    @Override
    public List<String> getDisplayData(World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        // Any other tile at the position, or no tile at all, yields an empty list rather than
        // null.
        if (tileEntity instanceof TileAutoKillerSpawner) {
            TileAutoKillerSpawner tileModSpawner = (TileAutoKillerSpawner) tileEntity;
            List<String> text = new ArrayList<>();
            text.add(InfoHelper.HITC() + this.func_149732_F());
            // Both branches read the client's own Minecraft player, so they run only in a client
            // world; on the server the list holds just the name line. When not sneaking, the list
            // shows the spawnable entity, the spawn count and a hint line. When sneaking, those
            // lines are replaced by four other translated lines.
            if (world.field_72995_K && !Minecraft.func_71410_x().field_71439_g.func_70093_af()) {
                text.add(StatCollector.func_74838_a("msg.spawnerInfo1.txt") + ": " + EnumChatFormatting.DARK_AQUA + tileModSpawner.getSpawnableEntity());
                text.add(StatCollector.func_74838_a("msg.spawnerInfo4.txt") + ": " + EnumChatFormatting.DARK_AQUA + tileModSpawner.getSpawnsAmount());
                text.add(StatCollector.func_74838_a("msg.spawnerInfo3.txt"));
            } else if (world.field_72995_K && Minecraft.func_71410_x().field_71439_g.func_70093_af()) {
                text.add(StatCollector.func_74838_a("msg.spawnerInfo5.txt"));
                text.add(StatCollector.func_74838_a("msg.spawnerInfo6.txt"));
                text.add(StatCollector.func_74838_a("msg.spawnerInfo7.txt"));
                text.add(StatCollector.func_74838_a("msg.spawnerInfo8.txt"));
            }

            return text;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        // Evaluation stops at the first false term. On the client it returns false without
        // touching the tile. On the server the click counts as handled only when the tile's insert
        // call returns true.
        return !world.field_72995_K && tileEntity instanceof TileAutoKillerSpawner && ((TileAutoKillerSpawner) tileEntity).insert(player);
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public TileEntity createTile(World world, int metadata) {
        return new TileAutoKillerSpawner();
    }
}
