/*
 * Maps a block's six faces to texture-name suffixes and registers each distinct icon once. bind
 * marks faces by bitmask with a suffix index. build collapses the per-face suffixes into a list of
 * distinct suffixes plus a face-to-position table, and blocks further binds. getIcons must run
 * after build: it registers one icon per distinct suffix under "mwi:" plus the path, and hands
 * that icon to every face pointing at its position.
 */
package by.lanvinex.mwintegration.common.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gnu.trove.list.TByteList;
import gnu.trove.list.array.TByteArrayList;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public class BlockTextureMapping {

    /**
     * Indexed by the SUFFIX_ constants below. Unbound faces use SUFFIX_NONE, the last entry.
     */
    private static final String[] SUFFIXES = new String[] {
            "Bottom", "Top", "North", "South", "West", "East", "Horizontal", "Vertical", ""
    };

    public static final byte SUFFIX_DOWN = 0;
    public static final byte SUFFIX_UP = 1;
    public static final byte SUFFIX_NORTH = 2;
    public static final byte SUFFIX_SOUTH = 3;
    public static final byte SUFFIX_WEST = 4;
    public static final byte SUFFIX_EAST = 5;
    public static final byte SUFFIX_HORIZONTAL = 6;
    public static final byte SUFFIX_VERTICAL = 7;
    public static final byte SUFFIX_NONE = 8;

    /**
     * Bit i is 1 << i for Minecraft side i (0 down, 1 up, 2 north, 3 south, 4 west, 5 east).
     * HORIZONTAL sets bits 2 to 5 and VERTICAL sets bits 0 and 1.
     */
    public static final byte SIDE_DOWN = 0b1;
    public static final byte SIDE_UP = 0b10;
    public static final byte SIDE_NORTH = 0b100;
    public static final byte SIDE_SOUTH = 0b1000;
    public static final byte SIDE_WEST = 0b10000;
    public static final byte SIDE_EAST = 0b100000;
    public static final byte SIDE_HORIZONTAL = 0b111100;
    public static final byte SIDE_VERTICAL = 0b11;

    public static final BlockTextureMapping VERTICAL_HORIZONTAL =
            new BlockTextureMapping()
                    .bind(SIDE_VERTICAL, BlockTextureMapping.SUFFIX_VERTICAL)
                    .bind(SIDE_HORIZONTAL, BlockTextureMapping.SUFFIX_HORIZONTAL)
                    .build();
    /**
     * A later bind overwrites earlier ones on shared faces, but these three masks don't overlap.
     */
    public static final BlockTextureMapping TOP_DOWN_HORIZONTAL =
            new BlockTextureMapping()
                    .bind(SIDE_UP, BlockTextureMapping.SUFFIX_UP)
                    .bind(SIDE_DOWN, BlockTextureMapping.SUFFIX_DOWN)
                    .bind(SIDE_HORIZONTAL, BlockTextureMapping.SUFFIX_HORIZONTAL)
                    .build();

                 // 0 1 2 3 4 5
    private byte [] redirectArray = null;
    private byte [] textureSuffixes = null;
    /**
     * Per-face suffix index while binding, with every face starting as SUFFIX_NONE. build consumes
     * this array and drops it.
     */
    private byte [] textureRegistrySuffixes = {
            SUFFIX_NONE, SUFFIX_NONE, SUFFIX_NONE,
            SUFFIX_NONE, SUFFIX_NONE, SUFFIX_NONE
    };

    @SideOnly(Side.CLIENT)
    public IIcon[] getIcons(IIconRegister register , String texturePath) {
        // Without build there is no face table, so the call fails immediately.
        if (this.redirectArray == null) {
            throw new RuntimeException("BlockTextureMapping is not built!");
        }

        IIcon [] icons = new IIcon[6];
        String path = "mwi:" + texturePath;

        // Example for TOP_DOWN_HORIZONTAL: the face suffixes are [0,1,6,6,6,6], so textureSuffixes
        // is [0,1,6] and redirectArray is [0,1,2,2,2,2]. Three icons are registered (Bottom, Top,
        // Horizontal), and faces 2 to 5 share the third.
        for (int suffixArrIdx = 0; suffixArrIdx < this.textureSuffixes.length; suffixArrIdx++) {
            byte suffixIdx = this.textureSuffixes[suffixArrIdx];
            IIcon icon = register.func_94245_a(path + SUFFIXES[suffixIdx]);

            // redirectArray holds positions in textureSuffixes, not suffix values
            for (int idx = 0; idx < icons.length; idx++) {
                if (this.redirectArray[idx] == suffixArrIdx) {
                    icons[idx] = icon;
                }
            }
        }

        return icons;
    }

    /**
     * Each set bit among the low six assigns suffixIndex to that face. Higher mask bits are
     * ignored.
     */
    public BlockTextureMapping bind(int mask, byte suffixIndex) {
        if (this.redirectArray != null) {
            throw new RuntimeException("BlockTextureMapping is already built and cannot be rebound.");
        }

        for (int i = 0; i != 6; i++) {
            int subMask = 1 << i;
            if ((mask & subMask) == subMask) {
                this.textureRegistrySuffixes[i] = suffixIndex;
            }
        }

        return this;
    }

    /**
     * Deduplicates in first-seen face order, so each distinct suffix appears once in
     * textureSuffixes.
     */
    public BlockTextureMapping build() {
        TByteList idxList = new TByteArrayList();

        for  (int i = 0; i < this.textureRegistrySuffixes.length; i++) {
            if (!idxList.contains(this.textureRegistrySuffixes[i])) {
                idxList.add(this.textureRegistrySuffixes[i]);
            }
        }

        this.textureSuffixes = new byte[idxList.size()];

        for (int i = 0; i < idxList.size(); i++) {
            this.textureSuffixes[i] = idxList.get(i);
        }

        this.redirectArray = new byte[this.textureRegistrySuffixes.length];

        // indexOf always finds the face's suffix, since every face value was added above. The list
        // holds at most six entries, so the position fits in a byte.
        for (int i = 0; i < this.redirectArray.length; i++)
            this.redirectArray[i] = (byte)idxList.indexOf(this.textureRegistrySuffixes[i]);

        // bind stays blocked from here on by the non-null redirectArray check.
        this.textureRegistrySuffixes = null;
        return this;
    }
}
