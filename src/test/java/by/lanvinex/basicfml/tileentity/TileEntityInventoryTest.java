/*
 * Exercises the inventory tile through the alchemy furnace, placed at 1, 2, 3 with a stack of 5
 * items of damage 2 in slot 0. It covers NBT save and load, the update packet that syncs the
 * inventory to a client copy, dropping the contents when the block is replaced, and the
 * container's check of the player's distance and of the block still being there.
 */
package by.lanvinex.basicfml.tileentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import by.lanvinex.mwicontent.thaumcraft.block.BlockAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.inventory.ContainerAdvancedAlchemyFurnace;
import by.lanvinex.mwicontent.thaumcraft.tile.TileAdvancedAlchemyFurnace;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

import org.junit.Test;

/** Through the mod's alchemy furnace: a TileEntityInventory behind a BlockInventory. */
public class TileEntityInventoryTest {

    private final World world = new World(false);
    private final Item item = new Item();

    private TileAdvancedAlchemyFurnace placeFurnace() {
        // Flag 3 both notifies neighbours and sends the change to clients; the block creates the
        // tile, which is then fetched back from the world.
        world.func_147465_d(1, 2, 3, new BlockAdvancedAlchemyFurnace(), 0, 3);
        TileAdvancedAlchemyFurnace furnace = (TileAdvancedAlchemyFurnace) world.func_147438_o(1, 2, 3);
        furnace.getInventory().func_70299_a(0, new ItemStack(item, 5, 2));
        return furnace;
    }

    @Test
    public void inventoryIsSavedLoadedAndSyncedToTheClient() {
        TileAdvancedAlchemyFurnace furnace = placeFurnace();
        NBTTagCompound nbt = new NBTTagCompound();
        furnace.func_145841_b(nbt);

        TileAdvancedAlchemyFurnace loaded = new TileAdvancedAlchemyFurnace();
        loaded.func_145839_a(nbt);
        // func_77989_b compares item, count, damage and tag, so the loaded stack must match in
        // full.
        assertTrue(ItemStack.func_77989_b(furnace.func_70301_a(0), loaded.func_70301_a(0)));

        TileAdvancedAlchemyFurnace client = new TileAdvancedAlchemyFurnace();
        // The client copy starts with a stack the server no longer has, so the packet must also
        // clear slots that are empty on the server.
        client.getInventory().func_70299_a(0, new ItemStack(item, 1, 0));
        furnace.getInventory().func_70299_a(0, null);
        client.onDataPacket(null, (S35PacketUpdateTileEntity) furnace.func_145844_m());
        assertNull(client.func_70301_a(0));
    }

    @Test
    public void breakingTheBlockDropsTheInventory() {
        placeFurnace();
        // Replacing the furnace with air breaks it, and its slot comes out as one item entity
        // holding all 5 items.
        world.func_147449_b(1, 2, 3, Blocks.field_150350_a);
        EntityItem drop = (EntityItem) world.field_72996_f.get(0);
        assertEquals(1, world.field_72996_f.size());
        assertEquals(5, drop.func_92059_d().field_77994_a);
    }

    @Test
    public void containerStaysOpenOnlyWhileThePlayerIsNearTheTile() {
        TileAdvancedAlchemyFurnace furnace = placeFurnace();
        EntityPlayer player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "player"));
        ContainerAdvancedAlchemyFurnace container = new ContainerAdvancedAlchemyFurnace(player, furnace);
        // The squared distance to the tile's centre (1.5, 2.5, 3.5) is 0.25 + 6.9² = 47.86 here
        // and 0.25 + 8.1² = 65.86 at z 11.6, so the limit lies between the two.
        player.func_70107_b(1.5, 2, 10.4);
        assertTrue(container.func_75145_c(player));
        player.func_70107_b(1.5, 2, 11.6);
        assertFalse(container.func_75145_c(player));
        player.func_70107_b(1.5, 2, 3.5);
        // Standing right next to the tile is not enough once the block is gone.
        world.func_147449_b(1, 2, 3, Blocks.field_150350_a);
        assertFalse(container.func_75145_c(player));
    }
}
