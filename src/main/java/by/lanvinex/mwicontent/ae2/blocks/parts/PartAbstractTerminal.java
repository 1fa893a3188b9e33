/*
 * Supplies the shared behavior of AE2 terminal parts: a saved config manager, a five-slot
 * view-cell inventory, access to the grid's item and fluid monitors, GUI opening on activation,
 * and the monitor-style body rendering. Subclasses choose the three front textures and may choose
 * the GUI by overriding getGuiBridge. View cells are saved with the part, dropped when it is
 * removed, and any change to them marks the host for saving. Rendering draws the case, then the
 * front in three tinted layers, then a smaller rear box with status lights.
 */
package by.lanvinex.mwicontent.ae2.blocks.parts;

import appeng.api.parts.IPartRenderHelper;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.ITerminalHost;
import appeng.api.storage.data.IAEFluidStack;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.IConfigManager;
import appeng.apiext.gui.IGuiCraftConfirmGuiBridgeProvider;
import appeng.client.texture.CableBusTextures;
import appeng.core.sync.GuiBridge;
import appeng.me.GridAccessException;
import appeng.parts.reporting.AbstractPartDisplay;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.IAEAppEngInventory;
import appeng.tile.inventory.InvOperation;
import appeng.util.ConfigManager;
import appeng.util.IConfigManagerHost;
import appeng.util.Platform;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class PartAbstractTerminal extends AbstractPartDisplay implements ITerminalHost, IConfigManagerHost, IAEAppEngInventory, IGuiCraftConfirmGuiBridgeProvider
{
    /**
     * Built with this part as its host, so setting changes are reported to updateSetting.
     */
    protected final ConfigManager configManager = new ConfigManager(this);

    /**
     * Five view-cell slots that report every change to onChangeInventory.
     */
    protected final AppEngInternalInventory inventoryViewCells = new AppEngInternalInventory(this, 5);

    /**
     * The item stack the part was created from; stackItem caches its item.
     */
    protected final ItemStack stack;
    protected final Item stackItem;

    public PartAbstractTerminal(ItemStack stack) {
        super(stack);

        this.stack = stack;
        this.stackItem = stack.func_77973_b();
    }

    @Override
    public void writeToNBT(NBTTagCompound data) {
        super.writeToNBT(data);

        // Stored beside the parent's data in the same compound; readFromNBT must use the same
        // "mwiivc" key to get the view cells back.
        configManager.writeToNBT(data);
        inventoryViewCells.writeToNBT(data, "mwiivc");
    }

    @Override
    public void readFromNBT(NBTTagCompound data) {
        super.readFromNBT(data);

        configManager.readFromNBT(data);
        inventoryViewCells.readFromNBT(data, "mwiivc");
    }

    @Override
    public void getDrops(List<ItemStack> drops, boolean wrenched) {
        super.getDrops(drops, wrenched);

        // Empty slots are skipped, so only real view cells drop, added after whatever the parent
        // already put in the list.
        for (ItemStack stack : inventoryViewCells) {
            if (stack != null) {
                drops.add(stack);
            }
        }
    }

    @Override
    public boolean onPartActivate(EntityPlayer player, Vec3 pos) {
        // The parent gets the first chance to handle the click. The terminal opens only when the
        // parent declines and the player check on this line fails.
        if (!super.onPartActivate(player, pos) && !player.func_70093_af()) {
            // The client reports success without opening anything, while the server opens the GUI
            // chosen by getGuiBridge.
            if (Platform.isClient()) {
                return true;
            }

            Platform.openGUI(player, getHost().getTile(), getSide(), getGuiBridge(player));
            return true;
        }
        return false;
    }

    /**
     * The default GUI is the plain ME terminal. Subclasses override this, and the player is passed
     * in so the choice can depend on them.
     */
    protected GuiBridge getGuiBridge(EntityPlayer player) {
        return GuiBridge.GUI_ME;
    }

    @Override
    public IConfigManager getConfigManager() {
        return configManager;
    }

    @Override
    public void updateSetting(IConfigManager manager, Enum settingName, Enum newValue) {

    }

    @Override
    public void onChangeInventory(IInventory inv, int slot, InvOperation operation, ItemStack removedStack, ItemStack newStack) {
        // Any view-cell change asks the host to save, so the new contents survive a reload.
        getHost().markForSave();
    }

    @Override
    public IMEMonitor<IAEItemStack> getItemInventory() {
        try {
            // Returns null when the grid cannot be reached, so callers must handle a missing
            // monitor; the fluid monitor below behaves the same way.
            return getProxy().getStorage().getItemInventory();
        } catch (GridAccessException e) {
            return null;
        }
    }

    @Override
    public IMEMonitor<IAEFluidStack> getFluidInventory() {
        try {
            return getProxy().getStorage().getFluidInventory();
        } catch (GridAccessException e) {
            return null;
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderInventory(IPartRenderHelper helper, RenderBlocks renderer) {
        IIcon sideTexture = CableBusTextures.PartMonitorSides.getIcon();
        IIcon backTexture = CableBusTextures.PartMonitorBack.getIcon();

        // The case box spans 2 to 14 on x and y and 14 to 16 on z, in sixteenths, with the
        // background texture on the south face.
        helper.setBounds(2.0F, 2.0F, 14.0F, 14.0F, 14.0F, 16.0F);
        helper.setTexture(sideTexture, sideTexture, backTexture, EnumPartTexture.Background.icon, sideTexture, sideTexture);
        helper.renderInventoryBox(renderer);

        // The south face is drawn three times, each icon tinted with a different color variant:
        // bright with white, dark with medium, and colored with black.
        helper.setInvColor(getColor().whiteVariant);
        helper.renderInventoryFace(getTextureBright().icon, ForgeDirection.SOUTH, renderer);

        helper.setInvColor(getColor().mediumVariant);
        helper.renderInventoryFace(getTextureDark().icon, ForgeDirection.SOUTH, renderer);

        helper.setInvColor(getColor().blackVariant);
        helper.renderInventoryFace(getTextureColored().icon, ForgeDirection.SOUTH, renderer);

        // The smaller rear box spans 4 to 12 on x and y and 13 to 14 on z.
        helper.setBounds(4.0F, 4.0F, 13.0F, 12.0F, 12.0F, 14.0F);
        helper.renderInventoryBox(renderer);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void renderStatic(int x, int y, int z, IPartRenderHelper helper, RenderBlocks renderer) {
        Tessellator tessellator = Tessellator.field_78398_a;
        IIcon sideTexture = CableBusTextures.PartMonitorSides.getIcon();
        IIcon backTexture = CableBusTextures.PartMonitorBack.getIcon();
        IIcon sideStatusTexture = CableBusTextures.PartMonitorSidesStatus.getIcon();
        IIcon sideStatusLightTexture = CableBusTextures.PartMonitorSidesStatusLights.getIcon();

        // The helper's simplified-rendering result is stored as the part's render cache before any
        // geometry is drawn.
        setRenderCache(helper.useSimplifiedRendering(x, y, z, this, getRenderCache()));
        helper.setTexture(sideTexture, sideTexture, backTexture, EnumPartTexture.Background.icon, sideTexture, sideTexture);
        helper.setBounds(2.0F, 2.0F, 14.0F, 14.0F, 14.0F, 16.0F);
        helper.renderBlock(x, y, z, renderer);

        // A lit part draws its front at brightness 13, packed into both halves: 13 << 20 | 13 << 4
        // = 13631488 + 208 = 13631696.
        if (getLightLevel() > 0) {
            final int light = 13;
            tessellator.func_78380_c(light << 20 | light << 4);
        }

        byte spin = getSpin();

        // Rotate the front face textures by the part's spin
        renderer.field_147873_r = spin;
        renderer.field_147867_u = spin;
        renderer.field_147871_s = spin;
        renderer.field_147869_t = spin;
        renderer.field_147875_q = spin;
        renderer.field_147865_v = spin;

        tessellator.func_78378_d(getColor().whiteVariant);
        helper.renderFace(x, y, z, getTextureBright().icon, ForgeDirection.SOUTH, renderer);

        tessellator.func_78378_d(getColor().mediumVariant);
        helper.renderFace(x, y, z, getTextureDark().icon, ForgeDirection.SOUTH, renderer);

        tessellator.func_78378_d(getColor().blackVariant);
        helper.renderFace(x, y, z, getTextureColored().icon, ForgeDirection.SOUTH, renderer);

        // Rotation is reset before the status box, so only the three front layers are spun and the
        // renderer is left unrotated for whatever it draws next.
        renderer.field_147873_r = 0;
        renderer.field_147867_u = 0;
        renderer.field_147871_s = 0;
        renderer.field_147869_t = 0;
        renderer.field_147875_q = 0;
        renderer.field_147865_v = 0;

        // The rear box uses the status side textures, and its south face shows the icon of the
        // part's own item stack.
        helper.setTexture(sideStatusTexture, sideStatusTexture, backTexture, getItemStack().func_77954_c(), sideStatusTexture, sideStatusTexture);
        helper.setBounds(4.0F, 4.0F, 13.0F, 12.0F, 12.0F, 14.0F);
        helper.renderBlock(x, y, z, renderer);

        int clientFlags = getClientFlags();
        // 0x14 is 20, so this branch needs both bit 4 and bit 16 set. Flags 0x14 give brightness
        // 14 with the black tint, 0x04 alone gives brightness 9 with white, and anything else,
        // such as 0x10 alone, sets brightness 0 and color 0.
        if ((clientFlags & 0x14) == 20) {
            final int light = 14;
            tessellator.func_78380_c(light << 20 | light << 4);
            tessellator.func_78378_d(getColor().blackVariant);
        }
        else if ((clientFlags & 4) == 4) {
            final int light = 9;
            tessellator.func_78380_c(light << 20 | light << 4);
            tessellator.func_78378_d(getColor().whiteVariant);
        }
        else {
            tessellator.func_78380_c(0);
            tessellator.func_78378_d(0);
        }

        // The brightness and color chosen above apply to all four status-light faces.
        helper.renderFace(x, y, z, sideStatusLightTexture, ForgeDirection.EAST, renderer);
        helper.renderFace(x, y, z, sideStatusLightTexture, ForgeDirection.WEST, renderer);
        helper.renderFace(x, y, z, sideStatusLightTexture, ForgeDirection.UP, renderer);
        helper.renderFace(x, y, z, sideStatusLightTexture, ForgeDirection.DOWN, renderer);
    }

    /**
     * Each subclass names the three EnumPartTexture layers; the icons of the returned constants
     * must be loaded before rendering.
     */
    public abstract EnumPartTexture getTextureBright();

    public abstract EnumPartTexture getTextureDark();

    public abstract EnumPartTexture getTextureColored();

    /**
     * The front is drawn from the getTexture methods instead, so these parent hooks are final and
     * return null.
     */
    @Override
    public final CableBusTextures getFrontBright() {
        return null;
    }

    @Override
    public final CableBusTextures getFrontColored() {
        return null;
    }

    @Override
    public final CableBusTextures getFrontDark() {
        return null;
    }
}
