/*
 * Abstract tile-entity block whose six face icons come from an optional BlockTextureMapping. The
 * two fluent setters store a texture path and a mapping. During client icon registration, the
 * block either asks the mapping for six icons under that path, or registers its own texture name
 * once and reuses that icon on every face. Face lookup then indexes the resulting array by side,
 * so registration must run before any icon is requested.
 */
package by.lanvinex.mwintegration.common.block;

import by.lanvinex.mwintegration.common.utils.BlockTextureMapping;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public abstract class BlockContainerTextured extends BlockContainer {

    protected IIcon[] blockTextures;
    protected String blockTexturePath;
    protected BlockTextureMapping blockTextureMapping;

    protected BlockContainerTextured(Material material) {
        super(material);
    }

    /**
     * @param texturePath Name will be as follows: mwi:{path} | for {SUFFIX}.
     */
    public BlockContainerTextured setTextureMappingPath(String texturePath) {
        this.blockTexturePath = texturePath;
        return this;
    }

    public BlockContainerTextured setTextureMapping(BlockTextureMapping mapping) {
        this.blockTextureMapping = mapping;
        return this;
    }

    @SuppressWarnings("OverrideOnly")
    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        if (this.blockTextureMapping != null) {
            this.blockTextures = this.blockTextureMapping.getIcons(register, this.blockTexturePath);
        }
        else {
            // With no mapping set, the path from setTextureMappingPath is ignored. The single icon
            // is also kept in the inherited icon field.
            this.field_149761_L = register.func_94245_a(this.func_149641_N());
            this.blockTextures = new IIcon[] {
                    this.field_149761_L,
                    this.field_149761_L,
                    this.field_149761_L,
                    this.field_149761_L,
                    this.field_149761_L,
                    this.field_149761_L
            };
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Meta is ignored. Side must be 0 to 5, matching the six-entry arrays built during
        // registration.
        return this.blockTextures[side];
    }
}
